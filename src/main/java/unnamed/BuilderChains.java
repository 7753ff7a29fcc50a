package unnamed;

/**
 * Appends two parts to a builder and returns the builder.
 */
public final class BuilderChains {

    private BuilderChains() {
    }

    public static StringBuilder appendTwo(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second);
    }
}
