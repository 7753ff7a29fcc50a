package unnamed;

/**
 * Told on the main thread when a download starts (or resumes) running; a download request's
 * "controller".
 */
public interface DownloadStartListener {
    void release();
}
