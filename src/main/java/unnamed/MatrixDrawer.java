/*
 * Adds bounds reporting into a RectF and matrix-based drawing with alpha to ViewTransformable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixDrawer extends ViewTransformable {
    void getBounds(RectF rect, Matrix matrix, boolean inverse);
    void draw(Canvas canvas, Matrix matrix, int alpha);
}
