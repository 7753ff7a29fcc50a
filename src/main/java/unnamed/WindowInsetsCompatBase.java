package unnamed;

import android.view.WindowInsets;

/**
 * Platform insets on API 29 and the base of the API 30 ones (adds gesture and tappable insets); the library's WindowInsetsCompat reads them per API level.
 */
public class WindowInsetsCompatBase extends WindowInsetsCompatApi28 {

    public WindowInsetsCompatBase(WindowInsetsWrapper host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
