package unnamed;

/**
 * The round shape of the confetti particles, one of the shapes the default confetti config lists.
 */
public final class SecondaryFilter implements Filter {
    public static final SecondaryFilter INSTANCE = new SecondaryFilter();

    private SecondaryFilter() {
    }

    @Override
    public String toString() {
        return "Circle";
    }
}
