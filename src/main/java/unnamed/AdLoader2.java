package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared state of ad loading that waits for the first drawn frame; stopped is set once that wait
 * ends (BackgroundTask2 type 18).
 */
public final class AdLoader2 {
    private static final AdLoader2 INSTANCE = new AdLoader2();
    public final AtomicBoolean stopped = new AtomicBoolean();

    public static AdLoader2 getInstance() {
        return INSTANCE;
    }
}
