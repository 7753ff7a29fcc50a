/*
 * Marker type adding nothing to PopupWindow's dismiss callback, usable as a named listener.
 */
package unnamed;

import android.widget.PopupWindow;

public interface PopupDismissListener extends PopupWindow.OnDismissListener {
}
