/*
 * Runs tasks by posting them to an Android Handler, optionally as asynchronous messages, and can
 * cancel all of them at once. Each message carries this worker as its obj token, which dispose
 * uses to remove every pending message in one call. The volatile disposed flag is checked before
 * and after posting, so a schedule racing dispose returns EmptyWorkHandle.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerBackedWorker extends Worker {
    public final Handler handler;
    public final boolean async;

    public volatile boolean disposed;

    public HandlerBackedWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override public WorkHandle schedule(
            Runnable run, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        if (disposed) {
            return EmptyWorkHandle.INSTANCE;
        }

        Handler handler = this.handler;

        HandlerTask scheduled = new HandlerTask(handler, run);

        Message message = Message.obtain(handler, scheduled);
        message.obj = this; // Used as token for batch disposal of this work.

        if (async) {
            // Asynchronous messages are not held back by sync barriers in the looper's queue.
            message.setAsynchronous(true);
        }

        handler.sendMessageDelayed(message, unit.toMillis(0L));

        // Re-check disposed state for removing in case we were racing a call to dispose().
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyWorkHandle.INSTANCE;
        }

        return scheduled;
    }


    @Override
    public void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(this /* token */);
    }
}
