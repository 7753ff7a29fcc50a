package unnamed;

import java.util.List;

public final class FloatKeyframeAnimation extends KeyframeAnimation {

    public FloatKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    public float getFloatValue() {
        return interpolateValue(getCurrentKeyframe(), getKeyframeProgress());
    }

    /**
     * Throws if either end value is missing. A non-null result from valueCallback overrides the
     * interpolation. For a linear lerp, 10 to 20 at progress 0.25 gives 12.5.
     */
    public float interpolateValue(AnimatableValue keyframe, float progress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        if (valueCallback != null) {
            Float value = (Float) valueCallback.setTransform(keyframe.startFrame,
                    keyframe.endFrame,
                    (Float) keyframe.startValue,
                    (Float) keyframe.endValue,
                    progress,
                    getLinearKeyframeProgress(),
                    currentProgress);
            if (value != null) {
                return value;
            }
        }

        // -3.9876458E06F marks a cached float that has not been filled in yet
        if (keyframe.startFloat == -3.9876458E06F) {
            keyframe.startFloat = (Float) keyframe.startValue;
        }
        float startValue = keyframe.startFloat;
        if (keyframe.endFloat == -3.9876458E06F) {
            keyframe.endFloat = (Float) keyframe.endValue;
        }
        float endValue = keyframe.endFloat;

        return InterpolationUtils.lerp(startValue, endValue, progress);
    }

    @Override
    public Object getValue(AnimatableValue keyframe, float keyframeProgress) {
        return interpolateValue(keyframe, keyframeProgress);
    }
}
