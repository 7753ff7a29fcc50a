package unnamed;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Hears when the ads SDK (or another component started at launch) has finished setting up, and
 * whether it succeeded; it reports the outcome.
 */
public class InitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.i("InitListener", "Initialization complete");
    }

    public void onInitialized() {
        Log.i("InitListener", "Initialized");
    }

    public void onInitFailed() {
        Log.w("InitListener", "Initialization failed");
    }
}
