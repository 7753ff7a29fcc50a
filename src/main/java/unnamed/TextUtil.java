package unnamed;

/**
 * String joining of the decompiled code: appends the parts to the builder and returns the text.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
