/*
 * Single Handler.Callback that routes each Message to one of four static handler methods. The
 * method is picked by the kind fixed at construction, and target is cast to the matching type.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MessageDispatcher implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Kinds 0, 1 and 2 select ConcatenatingMediaSource, DownloadManager and ListenerSet. Every
        // other value, negatives included, falls to PlayerNotificationManager, so target must
        // match the kind or the cast throws.
        switch (this.kind) {
            case 0:
                return ConcatenatingMediaSource.b((ConcatenatingMediaSource) this.target, message);
            case 1:
                return DownloadManager.a((DownloadManager) this.target, message);
            case 2:
                return ListenerSet.b((ListenerSet) this.target, message);
            default:
                return PlayerNotificationManager.a((PlayerNotificationManager) this.target, message);
        }
    }
}
