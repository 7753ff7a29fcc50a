package unnamed;

import android.view.Window;

/**
 * Toolbar action bar's menu state: the toolbar that shows the menu and the window callback that
 * hears when its panel opens or closes (MultiCallback.onMenuModeChange).
 */
public final class MenuHolder {
    public androidx.appcompat.widget.ToolbarWidgetWrapper toolbarHolder;
    public Window.Callback windowCallback;
}
