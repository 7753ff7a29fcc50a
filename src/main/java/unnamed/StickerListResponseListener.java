package unnamed;

import com.android.volley.Response;

/**
 * One catalog's stickers arrived: the list is replaced by them and the grid redrawn; an empty
 * answer shows the empty view.
 */
public final class StickerListResponseListener implements Response.Listener {
    public final StickerListFragment stickerListFragment;
    public final StickerListFragment2 stickerListFragment2;

    public StickerListResponseListener(StickerListFragment fragment) {
        this.stickerListFragment = fragment;
        this.stickerListFragment2 = null;
    }

    public StickerListResponseListener(StickerListFragment2 fragment) {
        this.stickerListFragment = null;
        this.stickerListFragment2 = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        StickerListResponse response = (StickerListResponse) obj;
        if (stickerListFragment != null) {
            StickerListFragment fragment = stickerListFragment;
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                PickerResponses.hide(fragment.progressIndicator);
                if (response != null && response.getData() != null) {
                    fragment.stickerItems.clear();
                    fragment.stickerItems.addAll(response.getData().getImageList());
                    if (fragment.adapter != null) {
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
                StickerListFragment.toggleEmptyView(fragment);
            }
        } else if (stickerListFragment2 != null) {
            StickerListFragment2 fragment = stickerListFragment2;
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                PickerResponses.hide(fragment.progressText);
                if (response != null && response.getData() != null) {
                    fragment.stickerItems.clear();
                    fragment.stickerItems.addAll(response.getData().getImageList());
                    if (fragment.adapter != null) {
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
                StickerListFragment2.updateEmptyView(fragment);
            }
        }
    }
}
