/*
 * Holds a view with its recorded layout position and its current and temporary top and left
 * offsets, as plain fields.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetTracker {

    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;
    public int tempTopOffset;
    public int tempLeftOffset;

    public ViewOffsetTracker(View view) {
        this.view = view;
    }
}
