package unnamed;

import android.view.WindowInsets;

/**
 * Platform insets below API 28; the library's WindowInsetsCompat reads them per API level.
 */
public class WindowInsetsCompatLegacy extends PlatformWindowInsetsImpl {

    public WindowInsetsCompatLegacy(WindowInsetsWrapper host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
