package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Animates a point that moves in a straight line between the start and end point of each
 * keyframe. The same PointF instance is returned on every frame.
 */
public final class StaticValueAnimation extends KeyframeAnimation {
    public final int kind;
    private final PointF point = new PointF();

    public StaticValueAnimation(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }

    /**
     * Throws if either end point is missing. A non-null result from valueCallback overrides the
     * interpolation. (0, 0) to (10, 20) at progress 0.5 gives (5, 10).
     */
    @Override
    public Object getValue(AnimatableValue keyframe, float keyframeProgress) {
        PointF startPoint = (PointF) keyframe.startValue;
        PointF endPoint = (PointF) keyframe.endValue;
        if (startPoint == null || endPoint == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            PointF value = (PointF) valueCallback.setTransform(keyframe.startFrame,
                    keyframe.endFrame,
                    startPoint,
                    endPoint,
                    keyframeProgress,
                    getLinearKeyframeProgress(),
                    currentProgress);
            if (value != null) {
                return value;
            }
        }
        this.point.set(startPoint.x + keyframeProgress * (endPoint.x - startPoint.x),
                startPoint.y + keyframeProgress * (endPoint.y - startPoint.y));
        return this.point;
    }
}
