package unnamed;

/**
 * Steps of the stock-video search screen: kind 0, after the tabs are built, opens the first
 * catalog (page 0 is "Pick Your Own"); kind 1 enables the search button again after a tap.
 */
public final class TabSetupRunnable implements Runnable {
    public final SearchCatalogFragment fragment;
    public final int kind;

    public TabSetupRunnable(SearchCatalogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            if (fragment.searchButton != null) {
                fragment.searchButton.setEnabled(true);
            }
            return;
        }
        if (fragment.viewPager != null && fragment.pagerAdapter != null && fragment.pagerAdapter.getCount() > 1) {
            fragment.viewPager.setCurrentItem(1);
        }
    }
}
