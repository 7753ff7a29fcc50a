package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the gallery cursor's content: when the media store changes, the grid is redrawn.
 */
public final class CursorContentObserver extends ContentObserver {
    public final PickerPhotoAdapter adapter;

    public CursorContentObserver(PickerPhotoAdapter adapter) {
        super(new Handler(Looper.getMainLooper()));
        this.adapter = adapter;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    public void onChange(boolean selfChange) {
        adapter.notifyDataSetChanged();
    }
}
