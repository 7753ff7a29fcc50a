package unnamed;

import android.content.Context;

public final class AppCompatLifecycleObserver implements ContextAvailableListener {

    public final BaseActivity2 activity;

    @Override
    public final void onContextAvailable(Context context) {

        BaseActivity2 appCompatActivity = activity;
        ActivityDelegate delegate = appCompatActivity.getDelegate();
        // Keep this order: prepare the delegate, pass the "androidx:appcompat" key to the
        // saved-state registry, then create.
        delegate.prepare();
        String SAVEDSTATE_KEY = "androidx:appcompat";

        appCompatActivity.getSavedStateRegistry().a(SAVEDSTATE_KEY);
        delegate.create();
    }

    public AppCompatLifecycleObserver(BaseActivity2 activity) {
        this.activity = activity;
    }
}
