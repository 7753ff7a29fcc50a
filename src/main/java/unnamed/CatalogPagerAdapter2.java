package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ui.activity.BusinessCardMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fragments with their tab titles; remembers the fragment on screen. Made for a
 * BusinessCardMainActivity it shows that screen's catalog fragments, titled with the catalogs'
 * names; otherwise the fragments and titles that the caller adds to its lists.
 */
public final class CatalogPagerAdapter2 extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public BusinessCardMainActivity activity;
    public Fragment currentFragment;

    public CatalogPagerAdapter2(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    public CatalogPagerAdapter2(BusinessCardMainActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity != null ? activity.fragmentList.get(position) : fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity != null ? activity.fragmentList.size() : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (activity != null) {
            return position < activity.data.size() ? activity.data.get(position).getName() : "";
        }
        return position < titles.size() ? titles.get(position) : "";
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
