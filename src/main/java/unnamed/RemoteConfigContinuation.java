package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Serves as both a Continuation and a SuccessContinuation over the same config: after a
 * successful fetch the fetched values are activated; the activation's outcome is whether its task
 * succeeded.
 */
public final class RemoteConfigContinuation
implements Continuation,
SuccessContinuation {
    public final FirebaseRemoteConfig config;

    public RemoteConfigContinuation(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.config = firebaseRemoteConfig;
    }

    /**
     * The success result must be Void; any other type fails the cast.
     */
    @Override
    public Task then(Object object) {
        return this.config.activate();
    }

    @Override
    public Object then(Task task) {
        return Boolean.valueOf(task.isSuccessful());
    }
}
