/*
 * Marker subtype of Glide's LifecycleListener that declares no members of its own.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public interface CallbackInterface extends LifecycleListener {
}
