package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.videoflyermaker.R;

/**
 * Hears the rating given in a screen's rating dialog (kind 17: the share screen) and thanks the
 * user for it.
 */
public final class FontHolder implements RatingDialogBuilder.RatingCallback {
    public final Activity activity;
    public final int kind;

    public FontHolder(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onRatingSubmitted(float rating, boolean openedStore) {
        if (AppUtils.isContextAlive(activity)) {
            Toast.makeText(activity, R.string.rating_dialog_thanks, Toast.LENGTH_SHORT).show();
        }
    }
}
