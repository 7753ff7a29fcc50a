package unnamed;

/**
 * Hands one value to a listener when run (TaskRunner kind 8), e.g. on the main thread.
 */
public class Updater {
    public final Listener listener;
    public final Object value;

    public Updater(Listener listener, Object value) {
        this.listener = listener;
        this.value = value;
    }

    public interface Listener {
        void onUpdate(Object value);
    }
}
