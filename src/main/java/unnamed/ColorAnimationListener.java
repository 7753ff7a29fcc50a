/*
 * Animator update listener that paints the floating action menu's background with fixed red, green
 * and blue and an alpha taken from each animation frame. The animator must produce Integer values,
 * or the cast throws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.ui.view.fab.FloatingActionMenu;

public final class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int blue;
    public final int green;
    public final FloatingActionMenu menu;
    public final int mode;
    public final int red;

    public ColorAnimationListener(FloatingActionMenu menu, int red, int green, int blue, int mode) {
        this.mode = mode;
        this.menu = menu;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0:
                // Example: an animated value of 128 with red, green and blue all 0 gives a
                // half-transparent black background. The mode does not change this result.
                this.menu.setBackgroundColor(Color.argb(((Integer) animation.getAnimatedValue()).intValue(), this.red, this.green, this.blue));
                return;
            default:
                this.menu.setBackgroundColor(Color.argb(((Integer) animation.getAnimatedValue()).intValue(), this.red, this.green, this.blue));
                return;
        }
    }
}
