/*
 * A BitmapTarget that ignores each delivered bitmap and passes its int to super.
 */
package unnamed;

import android.graphics.Bitmap;

public final class NoOpBitmapTarget extends BitmapTarget {
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
    }

    public NoOpBitmapTarget(int i) {
        super(i);
    }
}
