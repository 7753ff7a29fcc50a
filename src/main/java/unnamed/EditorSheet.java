package unnamed;

/**
 * An editor sheet that reports its secondary progress to the editor through callbacks.
 */
public class EditorSheet {
    public EditorCallbacks2 callbacks;
}
