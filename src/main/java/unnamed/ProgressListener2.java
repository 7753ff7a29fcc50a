package unnamed;

/**
 * Ticks of a playing video: the current position and the duration, in ms (0 while unknown).
 */
public interface ProgressListener2 {
    void onProgressUpdate(long positionMs, long durationMs);
}
