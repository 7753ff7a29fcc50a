package unnamed;

import android.app.Activity;

/**
 * The premium font family list's row clicks: a free family (or any family for a premium user)
 * goes to the click listener, a locked one starts the download target's unlock flow in the
 * activity.
 */
public final class PremiumClickHandler {
    public ItemClickListener clickListener;
    public DownloadTarget target;
    public Activity activity;
}
