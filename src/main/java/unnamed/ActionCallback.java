package unnamed;

/**
 * An action that a click runs (ClickDispatcher3 kind 0).
 */
public interface ActionCallback {
    void execute();
}
