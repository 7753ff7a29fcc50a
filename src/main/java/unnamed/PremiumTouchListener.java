/*
 * Watches touches on the feature card list before its cards see them: a down stops the fragment's
 * automatic scrolling, and a lift or a cancel starts it again. Returning false never claims the
 * gesture, so the list still scrolls and its cards still get taps, and onTouchEvent is never
 * called.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The feature cards stop scrolling by themselves while the user touches them, and go on when the
 * finger is lifted.
 */
public final class PremiumTouchListener implements RecyclerView.OnItemTouchListener {
    public final PremiumFragment fragment;
    public final int kind;

    public PremiumTouchListener(PremiumFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            fragment.stopAutoScroll();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            fragment.startAutoScroll();
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
