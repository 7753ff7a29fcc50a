/*
 * Per-frame updater for a window-insets animation. On each tick it stores the animator's fraction
 * on the animation's backend and reads it back. It then builds insets that blend the start and end
 * values for the animated types and dispatches them to the view together with this one animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHolder animation;
    public final WindowInsetsWrapper startInsets;
    public final WindowInsetsWrapper endInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationUpdateListener(AnimationHolder animationHolder, WindowInsetsWrapper windowInsetsCompat, WindowInsetsWrapper windowInsetsCompat2, int i, View view) {
        this.animation = animationHolder;
        this.startInsets = windowInsetsCompat;
        this.endInsets = windowInsetsCompat2;
        this.typeMask = i;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        WindowInsetsCompatImpl builderImpl;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        AnimationHolder animationHolder = this.animation;
        animationHolder.backend.setFraction(animatedFraction);
        // Interpolation uses whatever value the backend returns, not the raw animator fraction.
        float fraction = animationHolder.backend.getFraction();
        PathInterpolator pathInterpolator = ViewAnimUtils.interpolator;
        int i = Build.VERSION.SDK_INT;
        WindowInsetsWrapper windowInsetsCompat = this.startInsets;
        // The builder class is chosen by API level (30 and above, 29, or older), and each is
        // seeded with the start insets.
        if (i >= 30) {
            builderImpl = new InsetsBuilderApi30(windowInsetsCompat);
        } else if (i >= 29) {
            builderImpl = new WindowInsetsCompatBuilderImpl(windowInsetsCompat);
        } else {
            builderImpl = new WindowInsetsCompatImpl(windowInsetsCompat);
        }
        // Animated types are interpolated between the end and start insets; the rest keep the start value
        for (int i2 = 1; i2 <= 256; i2 <<= 1) {
            if ((this.typeMask & i2) == 0) {
                builderImpl.setInsets(i2, windowInsetsCompat.impl.getInsets(i2));
            } else {
                androidx.core.graphics.Insets insetsValue = windowInsetsCompat.impl.getInsets(i2);
                androidx.core.graphics.Insets insetsValue2 = this.endInsets.impl.getInsets(i2);
                float f = 1.0f - fraction;
                // Each side is passed as (start - end) * (1 - fraction) + 0.5, then cast to int,
                // which truncates toward zero. For example, start top 0, end top 100 and fraction
                // 0.25 give -75 + 0.5 = -74.5, which truncates to -74.
                builderImpl.setInsets(i2, WindowInsetsWrapper.subtractInsets(insetsValue, (int) (((insetsValue.left - insetsValue2.left) * f) + 0.5d), (int) (((insetsValue.top - insetsValue2.top) * f) + 0.5d), (int) (((insetsValue.right - insetsValue2.right) * f) + 0.5d), (int) (((insetsValue.bottom - insetsValue2.bottom) * f) + 0.5d)));
            }
        }
        WindowInsetsWrapper build = builderImpl.build();
        // dispatchInsets receives a list holding only this animation.
        List singletonList = Collections.singletonList(animationHolder);
        ViewAnimUtils.dispatchInsets(this.view, build, singletonList);
    }
}
