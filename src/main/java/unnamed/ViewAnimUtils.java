package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.List;

/**
 * Window insets animations before API 30, run by the app itself: an instance keeps the progress
 * of one animation; the static part hands each frame's insets and the end of the animation to
 * the callbacks that views keep in their insets-animation tag, from the view down its children.
 */
public final class ViewAnimUtils implements AnimationBackend {
    /** The curve of insets animations that show the keyboard or bars. */
    public static final PathInterpolator interpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);

    /** A view's listener to the insets animations that pass it. */
    public interface Callback {
        WindowInsetsWrapper onProgress(WindowInsetsWrapper insets, List runningAnimations);

        void onEnd(AnimationHolder animation);
    }

    public final int typeMask;
    public final Interpolator curve;
    public final long durationMillis;
    public float fraction;

    public ViewAnimUtils(int typeMask, Interpolator curve, long durationMillis) {
        this.typeMask = typeMask;
        this.curve = curve;
        this.durationMillis = durationMillis;
    }

    @Override
    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public float getFraction() {
        return fraction;
    }

    public static Callback getCallback(View view) {
        Object tag = view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
        return tag instanceof Callback ? (Callback) tag : null;
    }

    /** One frame: each callback may change the insets that its view's children then get. */
    public static void dispatchInsets(View view, WindowInsetsWrapper insets, List runningAnimations) {
        Callback callback = getCallback(view);
        if (callback != null) {
            insets = callback.onProgress(insets, runningAnimations);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchInsets(group.getChildAt(i), insets, runningAnimations);
            }
        }
    }

    public static void dispatchOnEnd(View view, AnimationHolder animation) {
        Callback callback = getCallback(view);
        if (callback != null) {
            callback.onEnd(animation);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchOnEnd(group.getChildAt(i), animation);
            }
        }
    }
}
