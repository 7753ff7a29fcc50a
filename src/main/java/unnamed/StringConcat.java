package unnamed;

/**
 * String joining helpers.
 */
public final class StringConcat {

    /** Appends value to what the builder holds: ("a.mp4", "VideoPath :- ") gives "VideoPath :- a.mp4". */
    public static String concat(String value, StringBuilder builder) {
        builder.append(value);
        return builder.toString();
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
