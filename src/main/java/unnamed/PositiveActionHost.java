package unnamed;

/**
 * A screen that runs an action when its confirm dialog's positive button is pressed.
 */
public abstract class PositiveActionHost {

    public static void _access$2300(PositiveActionHost host) {
        host.onPositiveAction();
    }

    public abstract void onPositiveAction();
}
