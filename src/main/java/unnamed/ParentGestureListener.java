package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ui.feature_layout.view.ParentVideoFrameLayout;

/**
 * Gestures on a ParentVideoFrameLayout: it takes every touch down (so the gesture is delivered),
 * and hands single and double taps with the frame's video view to the frame's listener.
 */
public final class ParentGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ParentVideoFrameLayout frame;
    public final int kind;

    public ParentGestureListener(ParentVideoFrameLayout frame, int kind) {
        this.frame = frame;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        ParentVideoFrameLayoutListener listener = frame.parentListener;
        if (listener != null) {
            listener.onParentTap(frame.getIsFirstDoubleTap());
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        ParentVideoFrameLayoutListener listener = frame.parentListener;
        if (listener != null) {
            listener.onParentDoubleTap(frame.getIsFirstDoubleTap());
        }
        return true;
    }
}
