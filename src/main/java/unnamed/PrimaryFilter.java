package unnamed;

/**
 * The square shape of the confetti particles, one of the shapes the default confetti config lists.
 */
public final class PrimaryFilter implements Filter {
    public static final PrimaryFilter INSTANCE = new PrimaryFilter();

    private PrimaryFilter() {
    }

    @Override
    public String toString() {
        return "Square";
    }
}
