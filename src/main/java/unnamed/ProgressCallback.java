package unnamed;

/**
 * A loading screen's progress view: the percent done (may be posted from any thread) and whether
 * the loading view shows.
 */
public interface ProgressCallback {
    void postProgress(int percent);

    void setLoadingVisible(boolean visible);
}
