package unnamed;

import android.app.Activity;

/**
 * The home page of the in-house ads: the same promotions sheet as SheetControllerTwo (pager
 * turned by its timer, progress view while loading), shown in an activity.
 */
public class AdPage extends SheetControllerTwo {
    public final Activity activity;

    public AdPage(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
