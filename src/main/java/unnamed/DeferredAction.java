package unnamed;

/**
 * Work the background picker posts for later. Kind 0 (after the tabs are rebuilt) lets the
 * current page go on; kind 1 (after a search tap) enables the search button again.
 */
public final class DeferredAction implements Runnable {
    public final BackgroundPickerFragment fragment;
    public final int kind;

    public DeferredAction(BackgroundPickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void perform() {
        run();
    }

    @Override
    public void run() {
        if (kind == 0) {
            fragment.refreshCurrentCatalog();
        } else if (fragment.searchButton != null) {
            fragment.searchButton.setEnabled(true);
        }
    }
}
