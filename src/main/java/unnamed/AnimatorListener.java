package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cjt2325.cameralibrary.CaptureLayout;

/**
 * End of a capture layout's animation. Kind 2: the confirm and cancel buttons slid in after a
 * capture, and only now take taps.
 */
public final class AnimatorListener extends AnimatorListenerAdapter {
    public final CaptureLayout layout;
    public final int kind;

    public AnimatorListener(CaptureLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        switch (kind) {
            case 2:
                layout.d.setClickable(true);
                layout.c.setClickable(true);
                return;
            default:
        }
    }
}
