/*
 * Exposes an AndroidX Lifecycle so callers can observe the owner's lifecycle state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleProvider {
    Lifecycle getLifecycle();
}
