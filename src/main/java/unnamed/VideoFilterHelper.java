package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.MotionEvent;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.ui.view.sticker.StickerView;

import java.util.Locale;

/**
 * Small jobs of the editor screens, chosen by kind: the remove icon of a sticker (made with a
 * flag), the OK button of a message dialog (28) and the error of a permission request (29); and
 * the ffmpeg command that fits a video into a size.
 */
public final class VideoFilterHelper implements StickerIconEvent, ClickListener2, PermissionRequestErrorListener {
    private static VideoFilterHelper instance;

    public final int kind;
    public final boolean flag;

    public VideoFilterHelper(int kind) {
        this.kind = kind;
        this.flag = false;
    }

    /** The remove icon's event. */
    public VideoFilterHelper(boolean flag) {
        this.kind = -1;
        this.flag = flag;
    }

    public static synchronized VideoFilterHelper getInstance(Context context) {
        if (instance == null) {
            instance = new VideoFilterHelper(0);
        }
        return instance;
    }

    /**
     * ffmpeg arguments that scale the input to fit width x height (keeping its aspect ratio)
     * and pad the rest, audio copied.
     */
    public static String buildCommand(int width, int height, String inputPath, String outputPath) {
        return String.format(Locale.ENGLISH,
                "-y -i %s -vf scale=%d:%d:force_original_aspect_ratio=decrease,pad=%d:%d:(ow-iw)/2:(oh-ih)/2 -c:a copy %s",
                inputPath, width, height, width, height, outputPath);
    }

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    /** Removes the selected sticker. */
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        Sticker sticker = view.currentSticker;
        if (sticker != null && !view.isLocked()) {
            view.removeSticker(sticker.id);
            if (view.stickerListener != null) {
                view.stickerListener.onStickerRemoved(sticker);
            }
        }
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onError(DexterError error) {
        Log.e("VideoFilterHelper", "Permission request error: " + error);
    }
}
