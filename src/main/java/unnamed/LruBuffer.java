/*
 * Handles drags of a StickerView's rotate icon. Each move rebuilds the selected sticker's matrix
 * from the one the view saved at drag start, turned about the view's midpoint by the change in
 * pointer angle, then redraws. Release reports to the view's listener.
 */
package unnamed;

import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;

/**
 * The rotate icon's event: dragging it turns the selected sticker about its centre, from the
 * matrix it had when the drag began.
 */
public final class LruBuffer implements StickerIconEvent {
    public final boolean flag;

    public LruBuffer(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        Sticker sticker = view.currentSticker;
        // A missing or locked selection ignores the drag.
        if (sticker == null || view.isLocked()) {
            return;
        }
        float rotation = StickerView.rotation(view.midPoint.x, view.midPoint.y, event.getX(), event.getY());
        // Starting from the saved matrix, not the last frame's, keeps turns from piling up: with
        // oldRotation 30 and the pointer now at 75 degrees, the sticker is the saved matrix turned
        // 45.
        view.tempMatrix.set(view.savedMatrix);
        view.tempMatrix.postRotate(rotation - view.oldRotation, view.midPoint.x, view.midPoint.y);
        sticker.setMatrix(view.tempMatrix);
        view.invalidate();
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        // Rotation ends are reported through the zoom-finished callback.
        if (view.currentSticker != null && view.stickerListener != null) {
            view.stickerListener.onStickerZoomFinished(view.currentSticker);
        }
    }
}
