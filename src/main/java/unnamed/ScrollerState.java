package unnamed;

import android.view.animation.AnimationUtils;

/**
 * Timing of one auto-scroll run: the speed ramps up from startTime over rampUpDuration and, once
 * a stop is asked for, down over rampDownDuration from the value it had at stopTime. A stopTime
 * below 0 means no stop is asked for.
 */
public class ScrollerState {
    public int rampUpDuration;
    public int rampDownDuration;
    public float targetVelocity;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;

    public void requestStop() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        stopValue = getValueAt(now);
        stopTime = now;
    }

    /** The speed factor from 0 to 1 at the given animation time. */
    public float getValueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0f;
        }
        if (stopTime < 0 || currentTime < stopTime) {
            long elapsedSinceStart = currentTime - startTime;
            return 0.5f * constrain(rampUpDuration > 0 ? elapsedSinceStart / (float) rampUpDuration : 1.0f);
        }
        long elapsedSinceEnd = currentTime - stopTime;
        return (1.0f - stopValue) + stopValue * constrain(rampDownDuration > 0 ? elapsedSinceEnd / (float) rampDownDuration : 1.0f);
    }

    private static float constrain(float value) {
        return value > 1.0f ? 1.0f : (value < 0.0f ? 0.0f : value);
    }
}
