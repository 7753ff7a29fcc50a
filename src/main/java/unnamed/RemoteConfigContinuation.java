package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Serves as both a Continuation and a SuccessContinuation over the same config.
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
        return FirebaseRemoteConfig.g(this.config, (Void)object);
    }

    @Override
    public Object then(Task task) {
        return FirebaseRemoteConfig.b(this.config, task);
    }
}
