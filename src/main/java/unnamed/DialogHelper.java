/*
 * Fills a new CustomDialog with the four texts the caller passes and returns it without showing
 * it.
 */
package unnamed;

/**
 * Builds the stock-video screens' alerts.
 */
public final class DialogHelper {

    /**
     * Each text is stored exactly as given, so a null stays null.
     */
    public static CustomDialog createDialog(String title, String message, String positiveText, String negativeText) {
        CustomDialog dialog = new CustomDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.positiveText = positiveText;
        dialog.negativeText = negativeText;
        return dialog;
    }
}
