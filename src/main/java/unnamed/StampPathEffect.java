/*
 * Path effect that stretches one pattern between two points. The constructor normalizes the
 * pattern so that it runs from (0,0) to (1,0). getPath then scales, rotates and moves that unit
 * copy so its ends land on the given points.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

public final class StampPathEffect extends PathEffectBase {

    public final Path stampPath;
    public final Matrix matrix;

    /**
     * setScale replaces the whole reused matrix, so no earlier call leaks in. For (0,0) to (0,50),
     * size is 50 and the angle 90°, so (1,0) goes to (50,0) and then to (0,50).
     */
    @Override
    public final Path getPath(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        float size = (float) Math.sqrt(dy * dy + dx * dx);
        double angle = Math.atan2(dy, dx);
        this.matrix.setScale(size, size);
        this.matrix.postRotate((float) Math.toDegrees(angle));
        this.matrix.postTranslate(x1, y1);
        Path path = new Path();
        this.stampPath.transform(this.matrix, path);
        return path;
    }

    public StampPathEffect(Path pattern) {
        this.stampPath = new Path();
        this.matrix = new Matrix();
        PathMeasure measure = new PathMeasure(pattern, false);
        float length = measure.getLength();
        float[] position = new float[2];
        measure.getPosTan(length, position, (float[]) null);
        float dx1 = position[0];
        float dy1 = position[1];
        measure.getPosTan(0.0F, position, (float[]) null);
        float dx0 = position[0];
        float dy0 = position[1];
        // A pattern that ends where it starts has zero span, which would make the scale below
        // divide by zero.
        if (dx0 == dx1 && dy0 == dy1) {
            throw new IllegalArgumentException("pattern must not end at the starting point");
        }

        // For a pattern from (10,10) to (10,30): translating gives (0,0) to (0,20), scaling by
        // 1/20 gives (0,1), and rotating by -90° gives (1,0).
        this.matrix.setTranslate(-dx0, -dy0);
        float dx = dx1 - dx0;
        float dy = dy1 - dy0;
        float size = 1.0F / (float) Math.sqrt(dy * dy + dx * dx);
        this.matrix.postScale(size, size);
        this.matrix.postRotate((float) Math.toDegrees(-Math.atan2(dy, dx)));
        pattern.transform(this.matrix, this.stampPath);
    }
}
