/*
 * Builds the audio picker's Music tab screen. It inflates a layout holding a tab strip and a
 * pager, gives the pager an adapter with two pages, and links the tabs to the pager so that each
 * tab shows the adapter's page title.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.videoflyermaker.R;

/**
 * The audio picker's Music tab: the catalog's music categories and its sound categories, each on
 * a tab of its own.
 */
public class MusicFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obaudiopicker_layout_music_tabs, container, false);
        tabLayout = view.findViewById(R.id.tabLayoutMusic);
        viewPager = view.findViewById(R.id.viewpagerMusic);
        // The titles are read once per view creation. Their count sets the page count, so adding a
        // page means adding a title here and a branch in getItem.
        final String[] titles = {getString(R.string.obaudiopicker_tab_music), getString(R.string.obaudiopicker_tab_sound)};
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the music catalog list; any other position, here only 1, is the
                // sound list.
                return position == 0 ? new MusicCategoryFragment2() : new SoundCategoryFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
