package unnamed;

/**
 * Runs on the main thread at each tick of the preview's timer (kind 20): the elapsed time label
 * follows the play-time bar.
 */
public final class UiTaskRunnable implements Runnable {
    public final EditorPreviewFragment fragment;
    public final int kind;

    public UiTaskRunnable(EditorPreviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.sbPlayTime != null && fragment.isAdded()) {
            EditorPreviewFragment.updateTimeLabels(fragment, fragment.sbPlayTime.getProgress() / 1000);
        }
    }
}
