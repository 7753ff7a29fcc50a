package unnamed;

/**
 * Size of a confetti particle in a burst: its edge in dp and its mass. A burst's config lists the
 * sizes its particles are drawn from, smallest (FIRST) to largest (THIRD).
 */
public final class ColorStop {
    public static final ColorStop FIRST = new ColorStop(6, 5.0f);
    public static final ColorStop SECOND = new ColorStop(8, 5.0f);
    public static final ColorStop THIRD = new ColorStop(10, 5.0f);

    public final int sizeInDp;
    public final float mass;

    public ColorStop(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
    }
}
