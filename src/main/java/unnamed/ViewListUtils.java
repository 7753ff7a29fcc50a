/*
 * Static helpers for Views. setAllVisibility applies one visibility to each View in a list, and a
 * static block tries to create the platform helper reflectively.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewListUtils {
    public static final NoopHelper defaultHelper = new NoopHelper();
    public static final ViewHelper platformHelper;

    public static void setAllVisibility(ArrayList container, int visibility) {
        if(container != null) {
            // A null list is ignored, and any element that is not a View throws
            // ClassCastException.
            for(int i = container.size() - 1; i >= 0; --i) {
                ((View) container.get(i)).setVisibility(visibility);
            }
        }
    }

    public ViewListUtils() {
        super();
    }

    static {
        ViewHelper helper = null;
        try {
            helper = (ViewHelper)ViewHelperImpl.class.getDeclaredConstructor(null).newInstance(null);
        } catch (Exception e) {
            // platform helper stays null when it cannot be created
        }
        platformHelper = helper;
    }
}
