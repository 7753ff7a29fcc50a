/*
 * Keeps a drawable sticker's geometry: one Matrix for its placement and preallocated arrays for
 * points and corners. initBoundPoints and mapCenterPoint cast this object to DrawableSticker and
 * read the size of its drawable, so on any other subclass they throw ClassCastException.
 * getRotation reads an angle back out of a given matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

public abstract class BaseSticker {

    /**
     * Scratch buffer for Matrix.getValues. Each getRotation call overwrites it, and its entries
     * follow the Matrix value order.
     */
    public final float[] matrixValues = new float[9];
    public final float[] unrotatedWrapperCorner = new float[8];
    public final float[] unrotatedPoint = new float[2];
    public final float[] boundPoints = new float[8];
    public final float[] mappedBounds = new float[8];
    public final RectF trappedRect = new RectF();
    public final Matrix matrix = new Matrix();

    public final boolean isLocked;
    public int stickerId = -1;

    public boolean isStickerColorChange = false;
    public int color = -9714276;
    public int stickerType = -1;
    public String url = "";

    public BaseSticker() {
        isLocked = true;
    }

    /**
     * Writes the four corners, in the drawable's own pixels, as x,y pairs in the order top-left,
     * top-right, bottom-left, bottom-right. points needs at least 8 entries. A 200x100 drawable
     * gives [0,0, 200,0, 0,100, 200,100].
     */
    public final void initBoundPoints(float[] points) {
        points[0] = 0.0f;
        points[1] = 0.0f;
        Drawable drawable = ((DrawableSticker) this).drawable;
        points[2] = (float) drawable.getIntrinsicWidth();
        points[3] = 0.0f;
        points[4] = 0.0f;
        points[5] = (float) drawable.getIntrinsicHeight();
        points[6] = (float) drawable.getIntrinsicWidth();
        points[7] = (float) drawable.getIntrinsicHeight();
    }

    /**
     * Maps the drawable's centre through matrix and returns the result in pointF. src and dst each
     * need two entries and are overwritten. A 200x100 drawable under a translation of (10,20)
     * yields (110,70).
     */
    public final void mapCenterPoint(PointF pointF, float[] dst, float[] src) {
        Drawable drawable = ((DrawableSticker) this).drawable;
        pointF.set((((float) drawable.getIntrinsicWidth()) * 1.0f) / 2.0f,
                ((((float) drawable.getIntrinsicHeight()) * 1.0f) / 2.0f));
        src[0] = pointF.x;
        src[1] = pointF.y;
        matrix.mapPoints(dst, src);
        pointF.set(dst[0], dst[1]);
    }

    /**
     * Returns -atan2(values[1], values[0]) in degrees, using MSKEW_X and MSCALE_X. After
     * setRotate(30), scaleX is 0.866 and skewX is -0.5, which gives 30.
     */
    public final float getRotation(Matrix matrix) {
        float[] values = matrixValues;
        matrix.getValues(values);
        float skew = values[1];
        matrix.getValues(values);
        return (float) Math.toDegrees(-Math.atan2(skew, (double) values[0]));
    }

    @Override
    public final Object clone() {
        BaseSticker obCShapeSticker = null;
        try {
            // On CloneNotSupportedException the stack trace is printed and null is returned
            // instead of an exception.
            obCShapeSticker = (BaseSticker) super.clone();
            obCShapeSticker.setMatrix(new Matrix());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obCShapeSticker;
    }

    /**
     * Copies the values into the owned final matrix rather than keeping the argument, so later
     * changes to the argument do not move the sticker.
     */
    public final void setMatrix(final Matrix matrix) {
        this.matrix.set(matrix);
    }

    @Override
    public final String toString() {
        return RequestQueueHelper.appendAndBuild(new StringBuilder("ObCShapeSticker{matrixValues=")
                .append(Arrays.toString(matrixValues))
                .append(", unrotatedWrapperCorner=").append(Arrays.toString(unrotatedWrapperCorner))
                .append(", unrotatedPoint=").append(Arrays.toString(unrotatedPoint))
                .append(", boundPoints=").append(Arrays.toString(boundPoints))
                .append(", mappedBounds=").append(Arrays.toString(mappedBounds))
                .append(", trappedRect=").append(trappedRect)
                .append(", matrix=").append(matrix)
                .append(", isFlippedHorizontally=false, isFlippedVertically=false, id=").append(stickerId)
                .append(", url='").append(url)
                .append("', isStickerColorChange=").append(isStickerColorChange)
                .append(", color=").append(color)
                .append(", stickerType="), stickerType, ", isLock=false}");
    }
}
