package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Animates a point through a list of keyframes whose first value is not static: within each
 * keyframe the point moves from its start to its end point. The same PointF instance is returned
 * on every frame.
 */
public final class ListValueAnimation extends KeyframeAnimation {
    private final PointF point = new PointF();

    public ListValueAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(AnimatableValue keyframe, float keyframeProgress) {
        PointF startPoint = (PointF) keyframe.startValue;
        PointF endPoint = (PointF) keyframe.endValue;
        if (startPoint == null || endPoint == null) {
            return startPoint;
        }
        if (valueCallback != null) {
            PointF value = (PointF) valueCallback.setTransform(keyframe.startFrame, keyframe.endFrame, startPoint,
                    endPoint, keyframeProgress, getLinearKeyframeProgress(), currentProgress);
            if (value != null) {
                return value;
            }
        }
        this.point.set(startPoint.x + keyframeProgress * (endPoint.x - startPoint.x),
                startPoint.y + keyframeProgress * (endPoint.y - startPoint.y));
        return this.point;
    }
}
