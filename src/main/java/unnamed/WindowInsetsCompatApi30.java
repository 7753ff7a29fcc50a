/*
 * Supplies insets read straight from the platform WindowInsets for the requested types, mapping
 * the type flags through InsetsTypeMapper. consumeView does nothing.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsCompatApi30 extends WindowInsetsCompatBase {

    /**
     * A shared wrapper around the platform's CONSUMED insets, bound to no view.
     */
    public static final WindowInsetsWrapper CONSUMED_INSETS = WindowInsetsWrapper.bindToView(null, WindowInsets.CONSUMED);

    public WindowInsetsCompatApi30(WindowInsetsWrapper windowInsets, WindowInsets insets) {
        super(windowInsets, insets);
    }

    @Override
    public androidx.core.graphics.Insets getInsetsCompat(int i) {
        return androidx.core.graphics.Insets.toCompatInsets(this.platformInsets.getInsets(InsetsTypeMapper.toPlatformTypes(i)));
    }

    @Override
    public final void consumeView(View view) {
    }
}
