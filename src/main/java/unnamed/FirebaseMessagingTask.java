/*
 * When run, this Runnable forwards its stored FirebaseMessaging and TaskCompletionSource to one of
 * three static FirebaseMessaging methods, chosen by mode.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final int mode;

    public final FirebaseMessaging messaging;
    public final TaskCompletionSource source;

    public FirebaseMessagingTask(FirebaseMessaging messaging, TaskCompletionSource source, int mode) {
        this.mode = mode;
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public final void run() {
        // Mode 0 and mode 1 each pick their own method; any other value, including negatives,
        // falls to the default.
        switch (this.mode) {
            case 0:
                FirebaseMessaging.o(this.messaging,this.source);
                break;
            case 1:
                FirebaseMessaging.e(this.messaging,this.source);
                break;
            default:
                FirebaseMessaging.f(this.messaging,this.source);
                break;
        }
    }
}
