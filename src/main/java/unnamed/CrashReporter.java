package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared small helpers: sends error reports to crash reporting, and builds strings, lists and
 * views for its callers.
 */
public final class CrashReporter {

    private CrashReporter() {
    }

    /** Records the report as a non-fatal error; nothing happens without a reporter. */
    public static void logException(String report, FirebaseCrashlytics crashlytics) {
        if (crashlytics != null) {
            crashlytics.recordException(new Throwable(report));
        }
    }

    public static void log(String report, FirebaseCrashlytics crashlytics) {
        logException(report, crashlytics);
    }

    public static void logError(String report, FirebaseCrashlytics crashlytics) {
        logException(report, crashlytics);
    }

    public static void logNonFatal(String report, FirebaseCrashlytics crashlytics) {
        logException(report, crashlytics);
    }

    public static void logToCrashlytics(String report, FirebaseCrashlytics crashlytics) {
        logException(report, crashlytics);
    }

    public static void record(String report, FirebaseCrashlytics crashlytics) {
        logException(report, crashlytics);
    }

    public static void recordError(String report, FirebaseCrashlytics crashlytics) {
        logException(report, crashlytics);
    }

    public static void recordReport(String report, FirebaseCrashlytics crashlytics) {
        logException(report, crashlytics);
    }

    public static void report(String report, FirebaseCrashlytics crashlytics) {
        logException(report, crashlytics);
    }

    /** first followed by second. */
    public static String concat(CharSequence first, String second) {
        return String.valueOf(first) + second;
    }

    public static String join(CharSequence first, String second) {
        return concat(first, second);
    }

    public static String joinStrings(CharSequence first, String second) {
        return concat(first, second);
    }

    public static String finishWith(CharSequence first, String second) {
        return concat(first, second);
    }

    /** list + separator + item, e.g. a comma-separated id list with one id more. */
    public static String appendToList(String list, String separator, String item) {
        return list + separator + item;
    }

    public static String joinPath(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends the three parts to the builder and returns its text. */
    public static String joinPath(StringBuilder builder, Object first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendAll(StringBuilder builder, Object first, String second, String third) {
        return joinPath(builder, first, second, third);
    }

    public static String appendAndBuild(StringBuilder builder, Object first, String second, String third) {
        return joinPath(builder, first, second, third);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * prefix + first + middle + second + suffix in a builder that the caller goes on with, e.g.
     * "[" 2 ":v]scale=" 1080 ":" gives "[2:v]scale=1080:".
     */
    public static StringBuilder buildWithInts(int first, int second, String prefix, String middle, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder startWithIntPair(int first, int second, String prefix, String middle, String suffix) {
        return buildWithInts(first, second, prefix, middle, suffix);
    }

    public static String buildIndexedPair(int first, int second, String prefix, String middle, String suffix) {
        return buildWithInts(first, second, prefix, middle, suffix).toString();
    }

    /**
     * Width of one cell of a grid with the given number of columns across the screen width, less
     * the margin. The height is not used: cells are square.
     */
    public static float calculateItemSize(float margin, float height, float width, float columns) {
        return (width - margin) / columns;
    }

    /** The element at position size - fromEnd (1 is the last one). */
    @SuppressWarnings("unchecked")
    public static <T> T getFromEnd(List<?> list, int fromEnd) {
        return (T) list.get(list.size() - fromEnd);
    }

    public static <T> T getItemAt(List<?> list, int fromEnd) {
        return getFromEnd(list, fromEnd);
    }

    public static <T> T elementFromEnd(List<?> list, int fromEnd) {
        return getFromEnd(list, fromEnd);
    }

    /** An empty text, e.g. a key part that is not set. */
    public static String createEmpty() {
        return "";
    }

    public static <T> ArrayList<T> createList() {
        return new ArrayList<>();
    }

    /** Inflates the layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
