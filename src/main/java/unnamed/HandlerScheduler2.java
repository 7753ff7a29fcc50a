/*
 * Scheduler that runs tasks on the given Android Handler. Its workers are HandlerBackedWorker
 * instances built with false, and schedule posts a HandlerTask message that also serves as the
 * returned handle.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler2 extends TaskScheduler {
    public final Handler handler;

    public HandlerScheduler2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Worker createWorker() {
        return new HandlerBackedWorker(this.handler, false);
    }

    @Override
    public final WorkHandle schedule(TaskRunnable runnable, TimeUnit unit) {
        if (unit != null) {
            HandlerTask scheduledRunnable = new HandlerTask(this.handler, runnable);
            // The delay is unit.toMillis(0), which is 0, so the task is queued immediately.
            this.handler.sendMessageDelayed(Message.obtain(this.handler, scheduledRunnable), unit.toMillis(0));
            return scheduledRunnable;
        }
        throw new NullPointerException("unit == null");
    }
}
