package unnamed;

/**
 * A screen with a text box whose "done" key finishes the input (EditorActionHandler2 kind 1).
 */
public interface TextInputFragment {
    void onInputDone();
}
