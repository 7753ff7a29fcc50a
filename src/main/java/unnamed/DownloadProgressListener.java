package unnamed;

/**
 * Hears how far a file download has come.
 */
public interface DownloadProgressListener {
    void onProgress(DownloadProgress progress);
}
