package unnamed;

import android.os.SystemClock;

public abstract class TimeUtils {
    public static final int ZERO = 0;

    /**
     * Factor converting nanoseconds to milliseconds.
     */
    public static final double NANOS_TO_SECONDS = 1.0 / Math.pow(10.0, 6.0);

    /**
     * Returns the time elapsed since the given {@link SystemClock#elapsedRealtimeNanos()} value,
     * in milliseconds.
     *
     * @param time time from which elapsed time is calculated.
     * @return milliseconds elapsed since the given time.
     */
    public static double elapsedSeconds(long time) {
        // The argument must come from elapsedRealtimeNanos; with a factor of 1e-6, 2,500,000 ns
        // elapsed gives 2.5.
        return (SystemClock.elapsedRealtimeNanos() - time) * NANOS_TO_SECONDS;
    }
}
