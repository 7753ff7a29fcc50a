package unnamed;

/**
 * The flags that the ads store's content resolver tasks run with; none are set.
 */
public final class ResolverFlags {
    public static final int value = 0;

    private ResolverFlags() {
    }
}
