package unnamed;

/**
 * What a font download click hands the download to (the adapter's target); ClickDispatcher4
 * starts it through SharedState.
 */
public interface DownloadTarget {
}
