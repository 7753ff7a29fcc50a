package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Settings of the rate-us dialog: icon, title, whether back or an outside touch closes it, a close
 * button, the store page for good ratings and the listener that gets the feedback of poor ones.
 */
public final class AppRatingDialogBuilder {
    public final Context context;
    public Drawable icon;
    public String title;
    public boolean cancelable = true;
    public boolean showCloseButton;
    public String playStoreUrl;
    public FeedbackListener listener;
    // Ratings from this many stars on go to the store; lower ones are asked for feedback.
    public float threshold = 4.0f;

    public AppRatingDialogBuilder(Context context) {
        this.context = context;
    }
}
