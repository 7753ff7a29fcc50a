package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.ui.user_guide.UserGuideActivity;

/**
 * The user guide's Next button reads DONE on the last page (and closes the guide then) and NEXT
 * on the others; Skip shows only before the last page.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final UserGuideActivity activity;

    public PageChangeListener(UserGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        boolean last = activity.pagerAdapter != null && position == activity.pagerAdapter.getCount() - 1;
        activity.nextButton.setText(last ? "DONE" : "NEXT");
        activity.skipButton.setVisibility(last ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
