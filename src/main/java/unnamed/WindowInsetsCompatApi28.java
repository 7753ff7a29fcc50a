package unnamed;

import android.view.WindowInsets;

/**
 * Platform insets on API 28 (adds the display cutout); the library's WindowInsetsCompat reads them per API level.
 */
public class WindowInsetsCompatApi28 extends WindowInsetsCompatLegacy {

    public WindowInsetsCompatApi28(WindowInsetsWrapper host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
