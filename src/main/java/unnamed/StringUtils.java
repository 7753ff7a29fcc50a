/*
 * Stateless static helpers: many differently named methods forward unchanged to appendToString or
 * listOf, so editing those two changes every alias; the rest join strings, log at info level, or
 * check an item for null.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * String building, logging and small list helpers shared by the screens.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The label in builder followed by value, e.g. "VideoPath :- " + path.
     */
    public static String appendToString(String value, StringBuilder builder) {
        // The caller's builder is changed: one holding "VideoPath :- " with value "a.mp4" is left
        // holding "VideoPath :- a.mp4", and calling again on it appends again.
        builder.append(value);
        return builder.toString();
    }

    public static String appendTo(String value, StringBuilder builder) {
        return appendToString(value, builder);
    }

    public static String withLabel(String value, StringBuilder builder) {
        return appendToString(value, builder);
    }

    public static String appendAndBuild(String value, StringBuilder builder) {
        return appendToString(value, builder);
    }

    public static String appendToBuilder(String value, StringBuilder builder) {
        return appendToString(value, builder);
    }

    public static String appendToLabel(String value, StringBuilder builder) {
        return appendToString(value, builder);
    }

    public static String appendText(String value, StringBuilder builder) {
        return appendToString(value, builder);
    }

    public static String appendSegment(String value, StringBuilder builder) {
        return appendToString(value, builder);
    }

    /**
     * Returns the builder, not a String, so the caller can keep appending; ("a", "b") gives a
     * builder holding "ab".
     */
    public static StringBuilder append(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }

    /**
     * Appends both strings in order to the caller's builder, changing it, and returns its whole
     * text.
     */
    public static String concat(StringBuilder builder, String second, String third) {
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * Value 42, prefix "n=" and suffix "ms" give "n=42ms".
     */
    public static String concat(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String joinPath(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * The message comes first, then value, joined with no separator.
     */
    public static void logMessage(String message, String value, String tag) {
        Log.i(tag, message + value);
    }

    /**
     * Like appendToString, but the builder's full text is logged instead of returned.
     */
    public static void appendAndLog(StringBuilder builder, String value, String tag) {
        builder.append(value);
        Log.i(tag, builder.toString());
    }

    /**
     * A new, changeable list holding the given items.
     */
    public static ArrayList<String> listOf(String... items) {
        // Arrays.asList is a fixed-size view over the array; copying it into an ArrayList lets
        // callers add and remove, and no arguments give an empty list.
        return new ArrayList<>(Arrays.asList(items));
    }

    public static ArrayList<String> toArrayList(String... items) {
        return listOf(items);
    }

    public static ArrayList<String> permissionList(String... items) {
        return listOf(items);
    }

    public static ArrayList<String> createPermissionList(String... items) {
        return listOf(items);
    }

    public static ArrayList<String> newPermissionList(String... items) {
        return listOf(items);
    }

    public static ArrayList<String> newListOf(String... items) {
        return listOf(items);
    }

    public static ArrayList<String> newMutableList(String... items) {
        return listOf(items);
    }

    /**
     * Fails with a NullPointerException for a missing item.
     */
    public static void requireInstance(Object item) {
        item.getClass();
    }

    public static void dispatchItem(Object item) {
        item.getClass();
    }
}
