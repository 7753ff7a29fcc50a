package unnamed;

import android.os.Handler;

/**
 * Shared between a background task and its screen: the handler the task reports to, and the flag
 * the screen sets to make a running task stop early.
 */
public class CancelFlag {
    public Handler handler;
    public volatile boolean cancelled;
}
