package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet open: whenever it starts to be dragged or collapses it goes back to
 * expanded, so it cannot be swiped away. Made for VideoToImageFragment's controls sheet instead,
 * it turns the sheet's arrow to show whether the sheet can be opened (up) or closed (down).
 */
public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;
    public final VideoToImageFragment fragment;

    public BottomSheetStateCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
        this.fragment = null;
    }

    public BottomSheetStateCallback(VideoToImageFragment fragment) {
        this.behavior = null;
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (fragment != null) {
            if (fragment.imgArrow != null) {
                fragment.imgArrow.setRotation(newState == BottomSheetBehavior.STATE_EXPANDED ? 180f : 0f);
            }
            return;
        }
        if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_COLLAPSED
                || newState == BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
