package unnamed;

import java.util.List;

/**
 * Items loaded in the background, on their way to the fragment that the holder targets
 * (DispatchRunnable's default kind runs it).
 */
public final class CallbackTask {
    public final ListenerHolder holder;
    public final List items;

    public CallbackTask(ListenerHolder holder, List items) {
        this.holder = holder;
        this.items = items;
    }
}
