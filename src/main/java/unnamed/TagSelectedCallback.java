package unnamed;

import android.view.View;

/**
 * Taps in the search screen's lists: kind 0 (found templates) opens the tapped template, after
 * the item-click ad; kind 1 (tags) searches for the tapped tag.
 */
public final class TagSelectedCallback implements ItemClickListener {
    public final SearchTagFragment fragment;
    public final int kind;

    public TagSelectedCallback(SearchTagFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position, Object item) {
        if (kind == 0 && item instanceof FlyerTemplate) {
            fragment.selectedJsonListObj = (FlyerTemplate) item;
            fragment.showItemClickAd();
        }
    }

    @Override
    public void onItemClick(int position, String value) {
        if (kind == 1 && value != null) {
            SearchTagFragment.applySearchQuery(fragment, value);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }
}
