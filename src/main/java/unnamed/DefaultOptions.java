package unnamed;

/**
 * Rotation options of a confetti burst's particles, at their defaults: particles turn, at speed
 * 1 with a variance of half of it.
 */
public final class DefaultOptions {
    public final boolean enabled = true;
    public final float speed = 1.0f;
    public final float variance = 0.5f;
}
