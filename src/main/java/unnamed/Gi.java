/*
 * Contract for code that takes a window callback and a window title.
 */
package unnamed;

import android.view.Window;

public interface Gi {
    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);
}
