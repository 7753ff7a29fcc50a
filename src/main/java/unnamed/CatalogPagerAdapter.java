package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a catalog picker (backgrounds, stickers, search): one fragment per tab with its title.
 * The host fills the lists and calls notifyDataSetChanged; every page is then made anew.
 * currentFragment is the page shown now.
 */
public class CatalogPagerAdapter extends FragmentStatePagerAdapter {
    // The fragment that owns the pager, under the names its users know it by.
    public final Fragment host;
    public final Fragment hostFragment;
    public final Fragment ownerFragment;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<Fragment> fragmentList = fragments;
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<String> titleList = titles;
    public Fragment currentFragment;

    public CatalogPagerAdapter(Fragment host, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.host = host;
        this.hostFragment = host;
        this.ownerFragment = host;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
