package unnamed;

/**
 * An update waiting to be applied; apply() runs it once and forgets it.
 */
public final class PendingUpdate {
    public Runnable update;

    public PendingUpdate(Runnable update) {
        this.update = update;
    }

    public static void apply(PendingUpdate pending) {
        Runnable update = pending.update;
        pending.update = null;
        if (update != null) {
            update.run();
        }
    }
}
