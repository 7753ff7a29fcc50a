package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Helpers of the colour and gradient pickers: colour codes, list scrolling, state checks and the
 * picker's event log.
 */
public final class Analytics2 {
    private static final String TAG = "ColorPicker";

    private Analytics2() {
    }

    // A trace marker of the code paths; it logs nothing.
    public static void trace() {
    }

    public static boolean isActivityAlive(Activity activity) {
        return AppUtils.isActivityAlive(activity);
    }

    public static boolean isContextValid(Context context) {
        return AppUtils.isContextAlive(context);
    }

    public static boolean isOnline(Context context) {
        return AppUtils.isOnline(context);
    }

    /** "ffff0000" becomes "#ffff0000"; a code that already starts with # is kept. */
    public static String toColorHex(String hex) {
        return formatColorCode(hex);
    }

    /** Puts the # in front of a colour code that lacks it, so Color.parseColor takes it. */
    public static String formatColorCode(String code) {
        if (code == null) {
            return null;
        }
        String trimmed = code.trim();
        return trimmed.startsWith("#") ? trimmed : "#" + trimmed;
    }

    /**
     * Scrolls a horizontal list so that the row at position sits in the middle of it. Lists with
     * another layout manager just scroll the row into view.
     */
    public static void scrollToCenter(Activity activity, RecyclerView list, int position) {
        if (!isActivityAlive(activity) || list == null || position < 0) {
            return;
        }
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            View row = manager.findViewByPosition(position);
            int rowWidth = row != null ? row.getWidth() : 0;
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, (list.getWidth() - rowWidth) / 2);
        } else {
            list.scrollToPosition(position);
        }
    }

    /** Writes a picker event with its source to the log. */
    public static void logEvent(String event, String source) {
        Log.d(TAG, event + " : " + source);
    }
}
