package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * Controls the system bars of a window through its WindowInsetsController (API 30 and later);
 * given either the view of the window or the controller itself.
 */
public class ModernInsetsHelper {
    public View view;
    public WindowInsetsController insetsController;
    public final int kind;

    public ModernInsetsHelper(View view, int kind) {
        this.view = view;
        this.kind = kind;
        if (view != null && android.os.Build.VERSION.SDK_INT >= 30) {
            this.insetsController = view.getWindowInsetsController();
        }
    }
}
