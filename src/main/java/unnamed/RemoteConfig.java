package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the app's one FirebaseRemoteConfig. The application sets it up at start; screens read
 * update and feature values from it and treat a null config as all defaults.
 */
public class RemoteConfig {
    private static RemoteConfig instance;

    public FirebaseRemoteConfig firebaseRemoteConfig;

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }
}
