package unnamed;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * Plays a list of lottie keyframes at an overall progress of 0..1 (lottie's own keyframe
 * animation bases can't be extended outside their package). A subclass turns the current
 * keyframe and the progress through it into a value; a value callback may override it.
 */
public abstract class KeyframeAnimation {
    public final List keyframes;
    public float currentProgress;
    public LottieValueCallback valueCallback;

    public KeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.currentProgress = progress;
    }

    /** The keyframe that holds the current progress: the first before it starts, the last after it ends. */
    public Keyframe getCurrentKeyframe() {
        for (Object keyframe : keyframes) {
            if (((Keyframe) keyframe).containsProgress(currentProgress)) {
                return (Keyframe) keyframe;
            }
        }
        Keyframe first = (Keyframe) keyframes.get(0);
        return currentProgress < first.getStartProgress() ? first : (Keyframe) keyframes.get(keyframes.size() - 1);
    }

    /** How far through the current keyframe the progress is, 0..1, before its interpolator; 0 for a static one. */
    public float getLinearKeyframeProgress() {
        Keyframe keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return (currentProgress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /** The progress through the current keyframe after its interpolator. */
    public float getKeyframeProgress() {
        Keyframe keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearKeyframeProgress());
    }

    public abstract Object getValue(Keyframe keyframe, float keyframeProgress);
}
