/*
 * Wraps a runnable posted to a Handler: run sends anything the delegate throws to the current
 * thread's uncaught-exception handler, and dispose takes pending posts of this wrapper off the
 * queue.
 */
package unnamed;

import android.os.Handler;

/**
 * A task posted to a handler; disposing it removes it from the handler's queue.
 */
public final class HandlerTask implements Runnable, WorkHandle {
    public final Handler handler;
    public final Runnable delegate;
    /**
     * Volatile, so a thread other than the handler's sees the flag once dispose sets it.
     */
    public volatile boolean disposed;

    public HandlerTask(Handler handler, Runnable delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Throwable t) {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, t);
        }
    }

    @Override
    public void dispose() {
        // removeCallbacks only drops queued posts; a run already in progress still finishes.
        handler.removeCallbacks(this);
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
