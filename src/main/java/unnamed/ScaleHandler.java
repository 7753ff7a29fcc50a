/*
 * Turns a drag on the scale icon into a scale and turn of the selected sticker about the view's
 * midPoint. Each move rebuilds the sticker's matrix from the view's savedMatrix, so it relies on
 * midPoint, savedMatrix, oldDistance and oldRotation holding the values from when the drag began.
 * Lifting the finger reports the sticker to the view's listener as zoomed.
 */
package unnamed;

import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;

/**
 * The scale icon's event (kind 0): dragging it scales and turns the selected sticker about its
 * centre, from the matrix it had when the drag began.
 */
public final class ScaleHandler implements StickerIconEvent {
    public final int kind;

    public ScaleHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        Sticker sticker = view.currentSticker;
        if (sticker == null || view.isLocked()) {
            return;
        }
        float distance = StickerView.spacing(view.midPoint.x, view.midPoint.y, event.getX(), event.getY());
        float rotation = StickerView.rotation(view.midPoint.x, view.midPoint.y, event.getX(), event.getY());
        // Starting from savedMatrix on every move keeps the result relative to the drag's start
        // instead of compounding each event's change.
        view.tempMatrix.set(view.savedMatrix);
        // A zero oldDistance would divide by zero, so in that case only the turn is applied.
        if (view.oldDistance > 0f) {
            // For example, an oldDistance of 100 and a finger now 150 from midPoint give a scale
            // of 1.5.
            float scale = distance / view.oldDistance;
            view.tempMatrix.postScale(scale, scale, view.midPoint.x, view.midPoint.y);
        }
        view.tempMatrix.postRotate(rotation - view.oldRotation, view.midPoint.x, view.midPoint.y);
        sticker.setMatrix(view.tempMatrix);
        view.invalidate();
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        if (view.currentSticker != null && view.stickerListener != null) {
            view.stickerListener.onStickerZoomFinished(view.currentSticker);
        }
    }
}
