package unnamed;

/**
 * Runs after the sample list of the home pager became visible or hidden (kind 0): when it shows,
 * its list is refreshed from the stored templates.
 */
public final class VisibleHintTask implements Runnable {
    public final int kind;
    public final SampleImageListFragment fragment;
    public final boolean visible;

    public VisibleHintTask(int kind, SampleImageListFragment fragment, boolean visible) {
        this.kind = kind;
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (!visible || !fragment.isAdded() || fragment.cardSource == null) {
            return;
        }
        fragment.imageList.clear();
        for (Object item : fragment.cardSource.getAllCards()) {
            CardObj cardObj = (CardObj) item;
            fragment.imageList.add(new FlyerTemplate(cardObj.getSampleImage(), cardObj.getIsFeatured(), 0, cardObj.getJsonId(), cardObj.getIsFree()));
        }
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
