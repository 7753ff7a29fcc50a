package unnamed;

import com.android.volley.Response;

/**
 * The catalog's videos arrived: they replace the list of VideoListFragment, which then shows its
 * empty view if there are none.
 */
public final class VideoListListener implements Response.Listener {
    public final VideoListFragment fragment;

    public VideoListListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        PickerResponses.hide(fragment.progressIndicator);
        StickerListResponse response = (StickerListResponse) obj;
        if (response != null && response.getData() != null && response.getData().getImageList() != null) {
            fragment.items.clear();
            fragment.items.addAll(response.getData().getImageList());
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            }
        }
        VideoListFragment.updateEmptyVisibility(fragment);
    }
}
