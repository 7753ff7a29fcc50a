package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One item on a StickerView: its content size, its placement matrix and the flags the view and
 * the editor keep on it. The scratch arrays are reused by the view's hit test.
 */
public abstract class Sticker {
    /** Colour value that means "no colour applied". */
    public static final int NO_COLOR = -9714276;

    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final float[] boundPoints = new float[8];
    public final float[] mappedBounds = new float[8];
    public final float[] rotatedBounds = new float[8];
    public final float[] rotatedPoint = new float[2];
    public final RectF hitRect = new RectF();

    public int id;
    public int type;
    public int color = NO_COLOR;
    public boolean colorChangeable;
    public String stickerImage;
    public String tag;
    public boolean isLogo;
    public boolean visible = true;
    public boolean locked;
    public boolean flippedHorizontally;
    public boolean flippedVertically;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public void release() {
    }

    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public Sticker applyMatrix(Matrix matrix) {
        return setMatrix(matrix);
    }

    /**
     * Corners in content space as x,y pairs: top-left, top-right, bottom-left, bottom-right,
     * swapped as the flips say.
     */
    public void getBoundPoints(float[] points) {
        float left = flippedHorizontally ? getWidth() : 0f;
        float right = flippedHorizontally ? 0f : getWidth();
        float top = flippedVertically ? getHeight() : 0f;
        float bottom = flippedVertically ? 0f : getHeight();
        points[0] = left;
        points[1] = top;
        points[2] = right;
        points[3] = top;
        points[4] = left;
        points[5] = bottom;
        points[6] = right;
        points[7] = bottom;
    }

    /**
     * The corners mapped through the matrix, i.e. where they are on the view.
     */
    public float[] getMappedBoundPoints() {
        float[] dst = new float[8];
        getBoundPoints(boundPoints);
        matrix.mapPoints(dst, boundPoints);
        return dst;
    }

    public void getCenterPoint(PointF point) {
        point.set(getWidth() * 1f / 2f, getHeight() * 1f / 2f);
    }

    public PointF getMappedCenterPoint() {
        PointF center = new PointF();
        getCenterPoint(center);
        float[] src = {center.x, center.y};
        float[] dst = new float[2];
        matrix.mapPoints(dst, src);
        center.set(dst[0], dst[1]);
        return center;
    }

    public float getMatrixValue(Matrix matrix, int index) {
        matrix.getValues(matrixValues);
        return matrixValues[index];
    }

    /**
     * The scale the matrix applies, taken from its first column.
     */
    public float getCurrentScale() {
        float scaleX = getMatrixValue(matrix, Matrix.MSCALE_X);
        float skewY = getMatrixValue(matrix, Matrix.MSKEW_Y);
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    public float getCurrentWidth() {
        return getCurrentScale() * getWidth();
    }

    public float getCurrentHeight() {
        return getCurrentScale() * getHeight();
    }

    /**
     * The rotation of the matrix in degrees.
     */
    public float getMatrixAngle(Matrix matrix) {
        return (float) Math.toDegrees(-Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X),
                getMatrixValue(matrix, Matrix.MSCALE_X)));
    }
}
