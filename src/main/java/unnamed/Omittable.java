package unnamed;

/**
 * The result of a function whose result is left out: it has none.
 */
public final class Omittable {
    public static final Omittable INSTANCE = new Omittable();

    private Omittable() {
    }
}
