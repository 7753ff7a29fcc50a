package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated below API 28: when the old instance is paused after being
 * destroyed without having been started again, its stop is queued on the activity thread
 * (BackgroundTask2 type 3), which the platform would otherwise skip. activity holds the token of
 * the recreation in progress (set by BackgroundTask2 type 1).
 */
public final class ActivityLifecycleHolder implements Application.ActivityLifecycleCallbacks {
    public Object activity;
    public Activity recreating;
    public final int recordHashCode;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public ActivityLifecycleHolder(Activity recreating) {
        this.recreating = recreating;
        this.recordHashCode = recreating.hashCode();
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (recreating == a) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
        if (destroyed && !stopQueued && !started && queueStop(a)) {
            stopQueued = true;
            activity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (recreating == a) {
            recreating = null;
            destroyed = true;
        }
    }

    private boolean queueStop(Activity a) {
        try {
            Object token = ActivityRecreatorHelper.tokenField.get(a);
            if (token != activity || a.hashCode() != recordHashCode) {
                return false;
            }
            Object activityThread = ActivityRecreatorHelper.mainThreadField.get(a);
            ActivityRecreatorHelper.mainHandler.postAtFrontOfQueue(new BackgroundTask2(activityThread, 3, token, false));
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
