package unnamed;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Error listener of a Dexter permission request that has no screen to answer (kinds 0, 7, 17):
 * the error is only logged, and the request's own listener decides what the user sees. DEFAULT
 * and jobKey are the shared instances that holders and contexts look it up by.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener, ContextKey, StickerIconEvent {

    public static final PermissionErrorListener DEFAULT = new PermissionErrorListener(12);
    public static final PermissionErrorListener jobKey = new PermissionErrorListener(-1);

    public final int kind;

    public PermissionErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(DexterError error) {
        Log.e("PermissionErrorListener", "Permission request error (" + this.kind + "): " + error);
    }

    // Kind 10 is the flip icon of a sticker: a tap mirrors the selected sticker left to right.
    @Override
    public void onActionDown(com.ui.view.sticker.StickerView view, android.view.MotionEvent event) {
    }

    @Override
    public void onActionMove(com.ui.view.sticker.StickerView view, android.view.MotionEvent event) {
    }

    @Override
    public void onActionUp(com.ui.view.sticker.StickerView view, android.view.MotionEvent event) {
        Sticker sticker = view.currentSticker;
        if (this.kind != 10 || sticker == null || view.isLocked()) {
            return;
        }
        sticker.matrix.preScale(-1f, 1f, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        sticker.flippedHorizontally = !sticker.flippedHorizontally;
        if (view.stickerListener != null) {
            view.stickerListener.onStickerMirrored(sticker);
        }
        view.invalidate();
    }
}
