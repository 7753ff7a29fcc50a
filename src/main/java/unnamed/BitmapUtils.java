package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap helpers of the gallery picker.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The bitmap scaled to width x height pixels (at least 1), or null for a null bitmap. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
