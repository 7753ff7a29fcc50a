/*
 * Chooses the animation backend once, at construction: from Android R it wraps
 * AnimationFactory.create's result in AnimationBackendApi30, otherwise ViewAnimUtils takes the
 * same three arguments.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimationHolder {

    public AnimationBackend backend;

    public AnimationHolder(int resId, Interpolator interpolator, long duration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backend = new AnimationBackendApi30(AnimationFactory.create(resId, interpolator, duration));
        } else {
            backend = new ViewAnimUtils(resId, interpolator, duration);
        }
    }

}
