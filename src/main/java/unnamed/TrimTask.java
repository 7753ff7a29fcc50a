package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import com.ui.filtervideo.activity.TrimVideoActivity;

/**
 * Background work of the trim screen. start() takes thumbnailCount frames, evenly spaced between
 * startTimeMs and endTimeMs of videoPath, and hands each to callback's handler as a message
 * (what MSG_THUMBNAIL, arg1 its index, obj the Bitmap) until the callback is cancelled.
 * activity and outputPath are the screen and the trimmed file that the trim confirmation uses.
 */
public class TrimTask extends Thread {
    public static final int MSG_THUMBNAIL = 0;
    private static final int THUMBNAIL_WIDTH = 120;

    public TrimVideoActivity activity;
    public String outputPath;
    public String videoPath;
    public long startTimeMs;
    public long endTimeMs;
    public int thumbnailCount;
    /** Reporting handler and cancel flag of this task. */
    public CancelFlag callback;

    @Override
    public void run() {
        if (videoPath == null || thumbnailCount <= 0 || endTimeMs <= startTimeMs) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            long interval = (endTimeMs - startTimeMs) / thumbnailCount;
            for (int i = 0; i < thumbnailCount; i++) {
                if (callback != null && callback.cancelled) {
                    return;
                }
                long timeMs = startTimeMs + i * interval;
                Bitmap frame = retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                int height = frame.getWidth() > 0 ? frame.getHeight() * THUMBNAIL_WIDTH / frame.getWidth() : THUMBNAIL_WIDTH;
                Bitmap thumbnail = Bitmap.createScaledBitmap(frame, THUMBNAIL_WIDTH, Math.max(1, height), false);
                if (thumbnail != frame) {
                    frame.recycle();
                }
                Handler handler = callback != null ? callback.handler : null;
                if (handler != null && !callback.cancelled) {
                    Message message = handler.obtainMessage(MSG_THUMBNAIL, i, 0, thumbnail);
                    handler.sendMessage(message);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }
}
