/*
 * Listener that sets up an activity's AppCompat delegate once its context exists. It installs the
 * view factory first and then runs the delegate's onCreate with any state saved under
 * "androidx:appcompat".
 */
package unnamed;

import android.content.Context;

public final class AppCompatLifecycleObserver implements androidx.activity.contextaware.OnContextAvailableListener {

    public final BaseActivity2 activity;

    @Override
    public final void onContextAvailable(Context context) {

        BaseActivity2 appCompatActivity = activity;
        androidx.appcompat.app.AppCompatDelegate delegate = appCompatActivity.getDelegate();
        delegate.installViewFactory();
        String SAVEDSTATE_KEY = "androidx:appcompat";

        // consumeRestoredStateForKey hands the bundle over once and then drops it, and on a fresh
        // start it returns null.
        delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey(SAVEDSTATE_KEY));
    }

    public AppCompatLifecycleObserver(BaseActivity2 activity) {
        this.activity = activity;
    }
}
