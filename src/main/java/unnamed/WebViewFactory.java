package unnamed;

/**
 * Receives a choice: the pressed dialog button or the chosen list position, with the value that
 * goes with it.
 */
public interface WebViewFactory {
    void onDialogResult(int which, Object result);
}
