package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Callback for adapter changes on a ViewPager. It receives the pager and two AdapterBase values.
 */
public interface AdapterChangeListener {
    void onAdapterChanged(ViewPager viewPager, AdapterBase adapterbase, AdapterBase adapterbase2);
}
