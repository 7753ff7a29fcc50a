package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;

/**
 * Small shared helpers: error codes of failed requests, the fatal-error check of a stream, the
 * volley queue, the font list count, the view of a frame sticker in its container, and strings
 * built from parts.
 */
public final class ErrorUtils {

    private ErrorUtils() {
    }

    /** The status code of the failed response. */
    public static int getCode(ApiError error) {
        return error.getCode();
    }

    public static int getStatusCode(ApiError error) {
        return error.getCode();
    }

    /**
     * Errors that must not be handed to a stream's onError (VM errors, thread death, linkage
     * errors) are thrown again; any other error returns.
     */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    /** Puts the request on the one volley queue of the app (MultiTypeHolder). */
    public static void send(Context context, Request request) {
        MultiTypeHolder.getInstance(context.getApplicationContext()).addRequest(request);
    }

    /** The number of font families in the font list. */
    public static int count(FontResponse2 response) {
        return response.getData().getFontFamily().size();
    }

    public static int countFontFamilies(FontResponse2 response) {
        return count(response);
    }

    public static int countItems(FontResponse2 response) {
        return count(response);
    }

    /**
     * The view that holds the frame sticker in the container. Sticker ids count up from base in
     * the order the views were added; a sticker with no id has no view.
     */
    public static View findFrameView(FrameImageSticker sticker, int base, ViewGroup container) {
        if (sticker == null || sticker.getId() == null || container == null) {
            return null;
        }
        return container.getChildAt(sticker.getId() - base);
    }

    public static View findLayerView(FrameImageSticker sticker, int base, ViewGroup container) {
        return findFrameView(sticker, base, container);
    }

    /**
     * The point between a and b (divisor 2), moved back by offset: (a + b) / divisor - offset.
     * The sticker's guide lines start this way, offset before the edge's middle.
     */
    public static float offsetMidpoint(float a, float b, float divisor, int offset) {
        return (a + b) / divisor - offset;
    }

    /** text, then the number, e.g. "couldn't move cursor to position 5". */
    public static String format(int number, String text) {
        return text + number;
    }

    /** before, the index, after: (2, "[out", "]x") gives "[out2]x". */
    public static String wrapIndex(int index, String before, String after) {
        return before + index + after;
    }

    public static StringBuilder startWithInt(int index, String before, String after) {
        return new StringBuilder(wrapIndex(index, before, after));
    }

    public static StringBuilder prefixWith(String text, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder appendTo(String text, String suffix) {
        return prefixWith(text, suffix);
    }

    public static String buildPath(StringBuilder builder, Object first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return buildPath(builder, first, second);
    }

    public static String appendPair(StringBuilder builder, String first, String second) {
        return buildPath(builder, first, second);
    }

    public static String joinPath(StringBuilder builder, String first, String second) {
        return buildPath(builder, first, second);
    }

    public static String join(StringBuilder builder, String first, String second) {
        return buildPath(builder, first, second);
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static void appendFour(StringBuilder builder, String a, String b, String c, String d) {
        appendAll(builder, a, b, c, d);
    }
}
