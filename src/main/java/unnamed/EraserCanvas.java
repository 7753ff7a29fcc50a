package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.View;

/**
 * The eraser's drawing: the source image, the canvas the erased image is drawn on, a backup of
 * the image for undo, the view that shows it and whether there are unsaved erasures.
 */
public class EraserCanvas {
    public Bitmap sourceBitmap;
    public Bitmap backupBitmap;
    public Canvas canvas;
    public View drawingView;
    public boolean hasUnsavedChanges;

    /** Clears everything drawn on the canvas. */
    public void resetCanvas() {
        if (canvas != null) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
    }
}
