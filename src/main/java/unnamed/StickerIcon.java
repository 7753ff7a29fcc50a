package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;

/**
 * A corner icon of the selected sticker (remove, scale, flip, rotate): a small drawable sticker
 * placed at the corner given by position (0 top-left, 1 top-right, 2 bottom-left,
 * 3 bottom-right), whose touches go to its event.
 */
public class StickerIcon extends ImageSticker {
    public static final float DEFAULT_RADIUS = 30f;

    public float iconRadius = DEFAULT_RADIUS;
    public float x;
    public float y;
    public int position;
    public StickerIconEvent iconEvent;

    public StickerIcon(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public void onActionDown(StickerView view, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionDown(view, event);
        }
    }

    public void onActionMove(StickerView view, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionMove(view, event);
        }
    }

    public void onActionUp(StickerView view, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionUp(view, event);
        }
    }
}
