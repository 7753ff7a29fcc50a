package unnamed;

/**
 * Starts one stock-video download: the request, an optional progress listener, and the callback
 * that hears of its end.
 */
public final class Downloader {
    public final DownloadRequest request;
    public DownloadProgressListener listener;
    public DownloadProgressListener progressListener;

    public Downloader(DownloadRequest request) {
        this.request = request;
    }

    public int enqueue(ResultCallback callback) {
        request.dataListener = listener != null ? listener : progressListener;
        return request.enqueue(callback);
    }

    public int execute(ResultCallback callback) {
        return enqueue(callback);
    }
}
