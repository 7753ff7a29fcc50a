/*
 * Runnable that delivers one DRM session event to a listener by calling a static helper on
 * ExoPlayer's DrmSessionEventListener.EventDispatcher. The helper is chosen by an integer kind
 * fixed at construction, and the dispatcher and listener are passed to it as given.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher;

public final class DrmEventRunnable implements Runnable {
    public final int kind;
    public final EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmEventRunnable(EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int i) {
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.listener = drmSessionEventListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0, 1 and 2 select helpers b, c and a; any other value goes to f.
        switch (this.kind) {
            case 0:
                EventDispatcher.b(this.dispatcher, this.listener);
                return;
            case 1:
                EventDispatcher.c(this.dispatcher, this.listener);
                return;
            case 2:
                EventDispatcher.a(this.dispatcher, this.listener);
                return;
            default:
                EventDispatcher.f(this.dispatcher, this.listener);
                return;
        }
    }
}
