package unnamed;

import android.view.View;

/**
 * Buttons of the search screen: 0 scrolls the found templates back to the top, 1 (the templates'
 * error view) searches again, 2 (the tags' error view) loads the tags again.
 */
public final class ErrorRetryClickListener2 implements View.OnClickListener {
    public final SearchTagFragment fragment;
    public final int kind;

    public ErrorRetryClickListener2(SearchTagFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (fragment.listBgImg != null) {
                    fragment.listBgImg.smoothScrollToPosition(0);
                }
                break;
            case 1:
                SearchTagFragment.hideSampleErrorView(fragment);
                fragment.loadSampleList(1, fragment.categoryName, true);
                break;
            case 2:
                SearchTagFragment.hideTagErrorView(fragment);
                fragment.reloadTags();
                break;
            default:
                break;
        }
    }
}
