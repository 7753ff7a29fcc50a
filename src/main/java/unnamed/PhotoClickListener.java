package unnamed;

import android.view.View;

/**
 * A tap on a gallery cell: on the photo (kind 0) or on its count badge (kind 1) it picks the
 * photo once more.
 */
public final class PhotoClickListener implements View.OnClickListener {
    public final PickerPhotoAdapter adapter;
    public final CellViewHolder holder;
    public final PhotoItem photoItem;
    public final int kind;

    public PhotoClickListener(PickerPhotoAdapter adapter, CellViewHolder holder, PhotoItem photoItem, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.photoItem = photoItem;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PickerPhotoAdapter.selectPhoto(adapter, holder.layout, photoItem);
    }
}
