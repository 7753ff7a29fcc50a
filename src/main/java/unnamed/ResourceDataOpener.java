package unnamed;

import android.content.res.Resources;

/**
 * Opens a resource by id as data of one class (e.g. a Drawable), and takes the opened data back
 * when it is no longer needed.
 */
public interface ResourceDataOpener {
    Class getResourceClass();

    Object open(Resources resources, int resourceId, Resources.Theme theme);

    void accept(Object data);
}
