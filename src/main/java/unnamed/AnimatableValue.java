package unnamed;

import android.view.animation.Interpolator;

/**
 * One keyframe of an animated value: the value at its start and end frame and the interpolator
 * between them. A static keyframe holds one value for all time and has no interpolator.
 * startFloat and endFloat cache the float form of the values; -3.9876458E06F marks "not filled".
 */
public class AnimatableValue {
    private static final float UNSET_FLOAT = -3.9876458E06F;

    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;

    public float startFloat = UNSET_FLOAT;
    public float endFloat = UNSET_FLOAT;

    public AnimatableValue(Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** A static keyframe: the same value from the first frame on. */
    public AnimatableValue(Object value) {
        this(value, value, null, Float.MIN_VALUE, Float.MAX_VALUE);
    }

    public boolean isStatic() {
        return interpolator == null;
    }
}
