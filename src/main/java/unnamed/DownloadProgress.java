package unnamed;

/**
 * How far a download has come: the bytes received so far and the total size in bytes.
 */
public final class DownloadProgress {
    public final long currentBytes;
    public final long totalBytes;

    public DownloadProgress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + '}';
    }
}
