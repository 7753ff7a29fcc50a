package unnamed;

/**
 * Lets the stock video info list take clicks again (posted 500 ms after a click).
 */
public final class ClickUnlockRunnable implements Runnable {
    public final InfoFragment fragment;

    public ClickUnlockRunnable(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.isClickLocked = false;
    }
}
