/*
 * Abstract ViewPager page-change listener that also declares a position-selected hook for
 * subclasses.
 */
package unnamed;

public abstract class IndexedPageSelectionListener extends BaseListenerHolder implements DataBundle, androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public abstract void onPositionSelected(int position);
}
