package unnamed;

/**
 * An editor panel that reports its progress to the editor through callbacks.
 */
public class EditorPanel {
    public EditorCallbacks2 callbacks;
}
