package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * Settings of the app's star rating dialog: icon and name shown, whether a "Never" button is
 * offered, whether the stars go inside the message, the store page that a good rating opens and
 * who hears the rating.
 */
public final class RatingDialogBuilder {
    /** Told the stars that the user gave. */
    public interface RatingCallback {
        void onRatingSubmitted(float rating, boolean openedStore);
    }

    public final Activity activity;
    public Drawable iconDrawable;
    public String appName;
    public boolean showNeutralButton;
    public boolean addStarsToMessage;
    public String playStoreUrl;
    public RatingCallback ratingCallback;
    /** Ratings from this many stars on open the store page. */
    public float threshold = 4.0f;
    /** Whether a tap outside or back closes the dialog. */
    public boolean isCancelable = true;
    /** Whether the dialog fills the screen. */
    public boolean isFullscreen;

    public RatingDialogBuilder(Activity activity) {
        this.activity = activity;
    }
}
