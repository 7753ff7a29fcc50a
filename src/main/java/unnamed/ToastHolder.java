package unnamed;

/**
 * Shows a message from the feedback dialog and closes it (BackgroundTask2 type 27).
 */
public final class ToastHolder {
    public final FeedbackFragment dialog;

    public ToastHolder(FeedbackFragment dialog) {
        this.dialog = dialog;
    }
}
