package unnamed;

/**
 * The screen that checks for an app update; it shows the update manager's messages.
 */
public interface InAppUpdateListener {
    void showMessage(String message);
}
