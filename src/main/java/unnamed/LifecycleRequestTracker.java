/*
 * Keeps a shared network monitor registered only while at least one tracker is started. onStart
 * adds this tracker's listener to the receiver's set and registers the monitor if it is not yet
 * registered; onStop removes the listener and unregisters once the set is empty. Both lock the
 * receiver, so the set and isRegistered change together.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;

public final class LifecycleRequestTracker implements CallbackInterface {
    public final Context appContext;
    public final NetworkObserver listener;

    public LifecycleRequestTracker(Context context, NetworkObserverImpl networkObserverImpl) {
        context = context.getApplicationContext();
        this.appContext = context;
        this.listener = networkObserverImpl;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        ConnectivityManager2 receiver = ConnectivityManager2.get(appContext);
        NetworkObserver networkListener = listener;
        synchronized (receiver) {
            ((HashSet) receiver.listeners).add(networkListener);
            // register only once, when the first listener arrives
            if (!receiver.isRegistered && !((HashSet) receiver.listeners).isEmpty()) {
                // A false result from register leaves isRegistered false, so the next onStart
                // tries again.
                receiver.isRegistered = ((NetworkCallback) receiver.monitor).register();
            }
        }
    }

    @Override
    public final void onStop() {
        ConnectivityManager2 receiver = ConnectivityManager2.get(appContext);
        NetworkObserver networkListener = listener;
        synchronized (receiver) {
            ((HashSet) receiver.listeners).remove(networkListener);
            if (receiver.isRegistered && ((HashSet) receiver.listeners).isEmpty()) {
                ((NetworkCallback) receiver.monitor).unregister();
                receiver.isRegistered = false;
            }
        }
    }
}
