package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of a pager that only cares which page got selected: scrolling is ignored, and a
 * selection is handed on as its position.
 */
public abstract class BaseListenerHolder implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        onPositionSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public abstract void onPositionSelected(int position);
}
