package unnamed;

import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;

/**
 * What a sticker's corner icon does while it is held: told of the touch going down, moving and
 * going up, with the sticker view whose current sticker it acts on.
 */
public interface StickerIconEvent {
    void onActionDown(StickerView view, MotionEvent event);

    void onActionMove(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);
}
