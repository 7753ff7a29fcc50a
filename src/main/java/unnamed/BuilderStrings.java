package unnamed;

/**
 * Appends a last part to a builder and returns the text.
 */
public final class BuilderStrings {

    private BuilderStrings() {
    }

    public static String appendAndGet(StringBuilder builder, String last) {
        return builder.append(last).toString();
    }
}
