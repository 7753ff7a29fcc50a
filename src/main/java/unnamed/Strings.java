package unnamed;

/**
 * String helpers.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * The part of text after the last delimiter; missing when the delimiter does not occur. For
     * example "store.preferences_pb" and '.' give "preferences_pb".
     */
    public static String substringAfterLast(String text, char delimiter, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }
}
