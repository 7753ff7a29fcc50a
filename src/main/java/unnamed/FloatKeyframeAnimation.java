/*
 * Produces the float value of an animated property for a keyframe and progress; getFloatValue and
 * getValue both go through interpolateValue, where a registered value callback may override the
 * result before plain linear interpolation is used.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class FloatKeyframeAnimation extends KeyframeAnimation {

    public FloatKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    public float getFloatValue() {
        return interpolateValue(getCurrentKeyframe(), getKeyframeProgress());
    }

    public float interpolateValue(Keyframe keyframe, float progress) {
        // A keyframe lacking either end cannot be interpolated, so it fails fast here.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        if (valueCallback != null) {
            Float value = (Float) valueCallback.getValueInternal(keyframe.startFrame,
                    keyframe.endFrame,
                    (Float) keyframe.startValue,
                    (Float) keyframe.endValue,
                    progress,
                    getLinearKeyframeProgress(),
                    currentProgress);
            // A null from the callback means no override, so interpolation continues below.
            if (value != null) {
                return value;
            }
        }

        // The keyframe caches its float values the first time they are read
        float startValue = keyframe.getStartValueFloat();
        float endValue = keyframe.getEndValueFloat();

        // Example: start 10, end 20, progress 0.25 gives 12.5.
        return MiscUtils.lerp(startValue, endValue, progress);
    }

    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        return interpolateValue(keyframe, keyframeProgress);
    }
}
