package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Makes a play-position seek bar display only: it consumes every touch, so the user cannot drag
 * it (the player moves it).
 */
public final class TouchBlocker implements View.OnTouchListener {
    public final int kind;

    public TouchBlocker(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
