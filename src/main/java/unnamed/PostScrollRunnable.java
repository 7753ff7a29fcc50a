package unnamed;

/**
 * Steps of the search screen's paged lists, run after the current layout pass: 0 and 2 put the
 * "loading more" row at the end of the template and tag lists, 1 and 3 take it away again, 4 and
 * 5 redraw the lists once their last page is in.
 */
public final class PostScrollRunnable implements Runnable {
    public final SearchTagFragment fragment;
    public final int kind;

    public PostScrollRunnable(SearchTagFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (fragment.bgImageAdapterNEW != null && (fragment.sampleJsonList.isEmpty()
                        || fragment.sampleJsonList.get(fragment.sampleJsonList.size() - 1) != null)) {
                    fragment.sampleJsonList.add(null);
                    fragment.bgImageAdapterNEW.notifyItemInserted(fragment.sampleJsonList.size() - 1);
                }
                break;
            case 1:
                fragment.hideSampleLoadingState();
                break;
            case 2:
                if (fragment.tagAdapter != null && (fragment.tagList.isEmpty()
                        || fragment.tagList.get(fragment.tagList.size() - 1) != null)) {
                    fragment.tagList.add(null);
                    fragment.tagAdapter.notifyItemInserted(fragment.tagList.size() - 1);
                }
                break;
            case 3:
                fragment.hideTagLoadingState();
                break;
            case 4:
                if (fragment.bgImageAdapterNEW != null) {
                    fragment.bgImageAdapterNEW.notifyDataSetChanged();
                }
                break;
            case 5:
                if (fragment.tagAdapter != null) {
                    fragment.tagAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
