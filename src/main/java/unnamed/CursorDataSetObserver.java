package unnamed;

import android.database.DataSetObserver;

/**
 * Watches the gallery cursor: a valid cursor shows its rows, an invalidated one empties the grid.
 */
public final class CursorDataSetObserver extends DataSetObserver {
    public final PickerPhotoAdapter adapter;
    public final int kind;

    public CursorDataSetObserver(PickerPhotoAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        adapter.cursorValid = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.cursorValid = false;
        adapter.notifyDataSetChanged();
    }
}
