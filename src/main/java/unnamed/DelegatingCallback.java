/*
 * ActivityResultLauncher that forwards launch, unregister and getContract to a launcher held in a
 * shared AtomicReference. Launching before a launcher is set throws IllegalStateException, and
 * getContract then returns null instead of failing.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingCallback extends ActivityResultLauncher {

    public final AtomicReference mCallback;

    public DelegatingCallback(AtomicReference callback) {
        mCallback = callback;
    }

    @Override
    public final void launch(Object aVoid, ActivityOptionsCompat options) {
        ActivityResultLauncher contract = (ActivityResultLauncher) mCallback.get();
        if (contract != null) {
            contract.launch(aVoid, options);
        } else {
            throw new IllegalStateException("Operation cannot be started before fragment is"
                    + " in created state");
        }
    }

    @Override
    public final void unregister() {
        // getAndSet(null) detaches the delegate atomically, so only one unregister call reaches it
        // and any later launch throws.
        ActivityResultLauncher delegate = (ActivityResultLauncher) mCallback.getAndSet(null);
        if (delegate != null) {
            delegate.unregister();
        }
    }

    @Override
    public final ActivityResultContract getContract() {
        ActivityResultLauncher delegate = (ActivityResultLauncher) mCallback.get();
        return delegate != null ? delegate.getContract() : null;
    }
}
