/*
 * Wraps another drawable and forwards drawing, hotspot, state and visibility calls to it only
 * while the public enabled flag is true. While the flag is false nothing is drawn, and setState
 * and setVisible return false to report no change.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

public final class ConditionalRippleDrawable extends DrawableWrapper {
    /**
     * Checked on every call. Assigning it does not redraw anything or replay the state and hotspot
     * calls skipped while it was false.
     */
    public boolean enabled;

    public ConditionalRippleDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override public final void draw(Canvas canvas) {
        if (enabled) {
            super.draw(canvas);
        }
    }

    @Override public final void setHotspot(float x, float y) {
        if (enabled) {
            super.setHotspot(x, y);
        }
    }

    @Override public final void setHotspotBounds(int left, int top, int right, int bottom) {
        if (enabled) {
            super.setHotspotBounds(left, top, right, bottom);
        }
    }

    @Override public final boolean setState(int[] stateSet) {
        if (enabled) return super.setState(stateSet);
        return false;
    }

    @Override public final boolean setVisible(boolean visible, boolean restart) {
        if (enabled) return super.setVisible(visible, restart);
        return false;
    }
}
