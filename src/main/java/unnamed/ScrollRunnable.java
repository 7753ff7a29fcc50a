package unnamed;

/**
 * Steps of the featured-layouts list, run after the current layout pass: 0 lets the adapter ask
 * for the next page again, 1 puts the "loading more" row at the end of the list, 2 takes it away
 * because no next page exists.
 */
public final class ScrollRunnable implements Runnable {
    public final FeaturedLayoutFragment fragment;
    public final int kind;

    public ScrollRunnable(FeaturedLayoutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        BgImageAdapter adapter = fragment.bgImageAdapterNEW;
        if (adapter == null) {
            return;
        }
        switch (kind) {
            case 0:
                adapter.isLoadMoreAllowed = true;
                break;
            case 1:
                if (fragment.sampleJsonList.isEmpty() || fragment.sampleJsonList.get(fragment.sampleJsonList.size() - 1) != null) {
                    fragment.sampleJsonList.add(null);
                    adapter.notifyItemInserted(fragment.sampleJsonList.size() - 1);
                }
                break;
            case 2:
                fragment.hideLoadingState();
                adapter.isLoadMoreAllowed = false;
                break;
            default:
                break;
        }
    }
}
