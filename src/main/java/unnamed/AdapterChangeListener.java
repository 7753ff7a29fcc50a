/*
 * Single-method callback that receives a ViewPager and two PagerAdapter arguments.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public interface AdapterChangeListener {
    void onAdapterChanged(ViewPager viewPager, PagerAdapter adapterbase, PagerAdapter adapterbase2);
}
