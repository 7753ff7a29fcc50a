package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/**
 * Insets that come from the platform's WindowInsets. Binding a root view reads the root window's
 * insets and bounds through the library (WindowInsetsCompat.toWindowInsetsCompat(insets, view)).
 */
public class PlatformWindowInsetsImpl extends WindowInsetsImpl {
    public final WindowInsets platformInsets;

    public PlatformWindowInsetsImpl(WindowInsetsWrapper host, WindowInsets platformInsets) {
        super(host, WindowInsetsCompat.toWindowInsetsCompat(platformInsets));
        this.platformInsets = platformInsets;
    }

    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        if (rootView != null) {
            this.compat = WindowInsetsCompat.toWindowInsetsCompat(platformInsets, rootView);
        }
    }
}
