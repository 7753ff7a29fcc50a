/*
 * A Runnable that holds a dispatcher and an exception, so the exception can be delivered later on
 * whichever thread runs the task. eventType picks which of two static dispatcher methods receives
 * them.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class AudioEventTask implements Runnable {
    /**
     * 0 selects EventDispatcher.b; every other value selects h.
     */
    public final int eventType;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception exception;

    public AudioEventTask(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exception, int eventType) {
        this.eventType = eventType;
        this.dispatcher = eventDispatcher;
        this.exception = exception;
    }

    // Hands the stored exception to one of two dispatcher callbacks, chosen by eventType
    @Override
    public final void run() {
        switch (eventType) {
            case 0:
                AudioRendererEventListener.EventDispatcher.b(dispatcher, exception);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.h(dispatcher, exception);
        }
    }
}
