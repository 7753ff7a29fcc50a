package unnamed;

/**
 * Confirms the deletion of the design selected in the saved designs list.
 */
public final class DeleteDialogCallback {
    public final SavedDesignsFragment fragment;

    public DeleteDialogCallback(SavedDesignsFragment fragment) {
        this.fragment = fragment;
    }
}
