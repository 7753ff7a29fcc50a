package unnamed;

import android.app.Activity;

/**
 * Controls a panel of app promotions in an activity: like SheetControllerTwo, a pager that turns
 * to the next page on every tick of its timer (TaskRunner kind 19), with a progress view; a click
 * on a promotion opens its url from the activity.
 */
public class PanelController extends SheetControllerTwo {
    public final Activity activity;

    public PanelController(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
