package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen measures: dp to pixels, and the screen's scale against the 360 dp wide design.
 */
public final class DisplayUtils {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float getScreenScale(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels / (360f * metrics.density);
    }
}
