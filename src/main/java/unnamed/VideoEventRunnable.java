/*
 * Runnable that forwards one video renderer event to a static helper on ExoPlayer's
 * VideoRendererEventListener.EventDispatcher. Which constructor is used (set by the order of the
 * long and int parameters) decides the kind and so the helper.
 */
package unnamed;

import com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher;

public final class VideoEventRunnable implements Runnable {
    public final int kind;
    public final int count;
    public final EventDispatcher dispatcher;
    public final long timestamp;

    /**
     * The (long, int) order sets kind 1, which run sends to helper e.
     */
    public VideoEventRunnable(EventDispatcher eventDispatcher, long j, int i) {
        this.kind = 1;
        this.dispatcher = eventDispatcher;
        this.timestamp = j;
        this.count = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches pass count and then timestamp; only the helper called differs.
        switch (this.kind) {
            case 0:
                int i = this.count;
                long j = this.timestamp;
                EventDispatcher.a(this.dispatcher, i, j);
                return;
            default:
                long j2 = this.timestamp;
                int i2 = this.count;
                EventDispatcher.e(this.dispatcher, i2, j2);
                return;
        }
    }

    /**
     * The (int, long) order sets kind 0, which run sends to helper a.
     */
    public VideoEventRunnable(EventDispatcher eventDispatcher, int i, long j) {
        this.kind = 0;
        this.dispatcher = eventDispatcher;
        this.count = i;
        this.timestamp = j;
    }
}
