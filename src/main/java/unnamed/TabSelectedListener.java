/*
 * Bolds the text of a tab when it becomes selected and returns it to normal when it loses
 * selection, by walking the tab view's children; reselecting changes nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the selected home tab's title in bold.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        setBold(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setBold(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private static void setBold(TabLayout.Tab tab, boolean bold) {
        // A tab with no view yet is left alone.
        if (tab.view == null) {
            return;
        }
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            // Only direct TextView children are styled; the null typeface keeps the default family
            // with the given style.
            if (tab.view.getChildAt(i) instanceof android.widget.TextView) {
                ((android.widget.TextView) tab.view.getChildAt(i)).setTypeface(null,
                        bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
            }
        }
    }
}
