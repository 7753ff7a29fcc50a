/*
 * Retry click handler whose value picks the FontFragment list to reload: 0 shows the search error
 * progress bar and calls reloadSearch, while any other value shows the catalog bar and calls
 * reloadCatalog. A null progress bar is skipped, but the reload still runs.
 */
package unnamed;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final int value;
    public final FontFragment fragment;

    public RetryClickListener(FontFragment fontFragment, int i) {
        this.value = i;
        this.fragment = fontFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.value) {
            case 0:
                FontFragment fontFragment = this.fragment;
                if (fontFragment.errorProgressBar_search != null) {
                    fontFragment.errorProgressBar_search.setVisibility(View.VISIBLE);
                }
                FontFragment.reloadSearch(fontFragment);
                return;
            default:
                FontFragment fontFragment2 = this.fragment;
                if (fontFragment2.errorProgressBar_catalog != null) {
                    fontFragment2.errorProgressBar_catalog.setVisibility(View.VISIBLE);
                }
                fontFragment2.reloadCatalog();
                return;
        }
    }
}
