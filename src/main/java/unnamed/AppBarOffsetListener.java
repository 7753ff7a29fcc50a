/*
 * Registered on a home screen's AppBarLayout, it compares each offset with the total scroll range.
 * On collapse it runs the toolbar's TransitionDrawable forward over 300 ms, and on expand it runs
 * it backward. The collapsed flag keeps the last state, so a transition starts only when that
 * state flips.
 */
package unnamed;

import android.graphics.drawable.TransitionDrawable;

import com.google.android.material.appbar.AppBarLayout;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Fades a home screen's toolbar background in when the app bar is fully collapsed, and out
 * again when it opens.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final NEWBusinessCardMainActivity activity;
    public final BusinessCardMainActivity mainActivity;
    public boolean collapsed;

    /**
     * Each constructor sets one activity field and leaves the other null; onOffsetChanged takes
     * mainActivity's drawable whenever activity is null.
     */
    public AppBarOffsetListener(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
        this.mainActivity = null;
    }

    public AppBarOffsetListener(BusinessCardMainActivity activity) {
        this.activity = null;
        this.mainActivity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offsets are zero or negative. With a range of 200, an offset of -200 counts as collapsed
        // and -199 does not.
        boolean isCollapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
        TransitionDrawable background = activity != null ? activity.toolbarBackground : mainActivity.transition;
        // A missing drawable returns before collapsed is updated, so the first state change seen
        // after the drawable exists still runs its transition.
        if (isCollapsed == collapsed || background == null) {
            return;
        }
        collapsed = isCollapsed;
        if (isCollapsed) {
            background.startTransition(300);
        } else {
            background.reverseTransition(300);
        }
    }
}
