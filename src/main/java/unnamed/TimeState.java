package unnamed;

/**
 * Mutable holder for start and end times, a start velocity and a delta scale.
 */
public final class TimeState {
    public long endTime;
    public double startVelocity;
    public long startTime;
    public double deltaScale;
}
