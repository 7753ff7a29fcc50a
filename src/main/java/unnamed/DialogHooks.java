package unnamed;

/**
 * Work that runs whenever a link dialog is dismissed (before the link opens); none is set unless
 * a screen sets it.
 */
public final class DialogHooks {
    public static Runnable dismissHook;

    private DialogHooks() {
    }

    public static void onDismiss() {
        Runnable hook = dismissHook;
        if (hook != null) {
            hook.run();
        }
    }
}
