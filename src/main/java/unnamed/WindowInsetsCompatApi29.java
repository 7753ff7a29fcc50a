/*
 * Adds nothing to WindowInsetsCompatBase; the constructor only passes host and platform insets up.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Platform insets on API 29.
 */
public class WindowInsetsCompatApi29 extends WindowInsetsCompatBase {

    public WindowInsetsCompatApi29(WindowInsetsWrapper host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
