/*
 * Static helpers with no state. Request helpers hand work to the shared queue, and the font
 * helpers read the family list of a FontResponse2. Fragment helpers open a transaction, and the
 * string helpers join parts in a fixed order. Several methods only forward to another one here, so
 * each group has one place where its work is done.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;

/**
 * Small shared helpers: putting a request on the app's volley queue, opening a fragment
 * transaction, and building strings from parts.
 */
public final class RequestQueueHelper {

    private RequestQueueHelper() {
    }

    /**
     * Puts the request on the one volley queue of the app (MultiTypeHolder).
     */
    public static void addToRequestQueue(Context context, Request request) {
        // The application context is handed on instead of the caller's, so an activity or fragment
        // passed in is not what reaches the shared queue holder.
        MultiTypeHolder.getInstance(context.getApplicationContext()).addRequest(request);
    }

    /**
     * Same as addToRequestQueue; enqueue below forwards the same way.
     */
    public static void addToQueue(Context context, Request request) {
        addToRequestQueue(context, request);
    }

    public static void enqueue(Context context, Request request) {
        addToRequestQueue(context, request);
    }

    /**
     * The status code of the failed response.
     */
    public static int getStatusCode(ApiError error) {
        return error.getCode();
    }

    /**
     * Counts the font families of the response; familyCount does the same, and familyAt reads one
     * of them.
     */
    public static int getFontFamilySize(FontResponse2 response) {
        return response.getData().getFontFamily().size();
    }

    public static int familyCount(FontResponse2 response) {
        return response.getData().getFontFamily().size();
    }

    /**
     * index must be below familyCount(response), or the list's get throws.
     */
    public static Object familyAt(FontResponse2 response, int index) {
        return response.getData().getFontFamily().get(index);
    }

    /**
     * The view that holds the sticker in the container. Sticker ids count up from base in the
     * order the views were added.
     */
    public static View createStickerView(FrameImageSticker sticker, int base, ViewGroup container) {
        // A sticker without an id has no view, so null is returned instead of unboxing a null id.
        if (sticker.getId() == null) {
            return null;
        }
        // The id minus base gives the child index: with base 1000, id 1003 gives child 3. An index
        // outside the children gives null from getChildAt.
        return container.getChildAt(sticker.getId() - base);
    }

    public static FragmentTransaction createTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        // Throws NullPointerException when owner is null, before any transaction is begun; owner
        // is used for nothing else.
        owner.getClass();
        return fragmentManager.beginTransaction();
    }

    public static FragmentTransaction beginTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        return createTransaction(fragmentManager, owner);
    }

    public static FragmentTransaction startTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        return createTransaction(fragmentManager, owner);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }

    /**
     * Appends to the caller's builder in place, so the builder keeps the added text after the
     * call.
     */
    public static String concat(StringBuilder builder, String second, String third) {
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String buildString(StringBuilder builder, String second, String third) {
        return concat(builder, second, third);
    }

    public static String appendAll(StringBuilder builder, String second, String third) {
        return concat(builder, second, third);
    }

    public static String appendAndBuild(StringBuilder builder, String second, String third) {
        return concat(builder, second, third);
    }

    /**
     * The int is appended in decimal: with "w", 5 and "px" the result is "w5px".
     */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns nothing; the caller reads the joined text from its own builder.
     */
    public static void appendStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * With 5, "p" and "s" the builder holds "p5s" and is returned unfinished for more appends.
     */
    public static StringBuilder buildWithInt(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /**
     * With 2, 7, "[", "-" and "]" the result is "[2-7]".
     */
    public static String formatRange(int start, int end, String prefix, String middle, String suffix) {
        return prefix + start + middle + end + suffix;
    }
}
