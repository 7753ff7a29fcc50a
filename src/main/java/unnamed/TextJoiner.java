package unnamed;

/**
 * Joins two parts of a text through the given builder.
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
