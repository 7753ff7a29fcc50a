package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

/**
 * A cascading menu popup: the menus shown one beside the other and the handler that runs the
 * delayed submenu opening on hover.
 */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<PopupMenuInfo> menuInfos = new ArrayList<>();
    public boolean shouldCloseImmediately;
}
