package unnamed;

/**
 * Told on the main thread when a file download is paused; a download request's "pausable".
 */
public interface PausableComponent {
    void onPause();
}
