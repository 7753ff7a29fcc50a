/*
 * Wraps platform window insets behind an implementation chosen by SDK level, with separate classes
 * for 30 and up, 29, 28 and older. Instances are built from a platform WindowInsets, tied to a
 * view's root insets and root view when the view is attached, and read back as system window
 * insets per edge. withInsets makes a copy through a level-specific builder, and equality and
 * hashing both defer to the implementation object.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsWrapper {
    /**
     * Consumed insets for the running SDK level, set once in the static block; the field is not
     * final.
     */
    public static WindowInsetsWrapper DEFAULT_INSETS;
    public final WindowInsetsImpl impl;

    static {
        if (Build.VERSION.SDK_INT >= 30) {
            DEFAULT_INSETS = WindowInsetsCompatApi30.CONSUMED_INSETS;
        } else {
            DEFAULT_INSETS = WindowInsetsImpl.CONSUMED;
        }
    }

    public static androidx.core.graphics.Insets subtractInsets(androidx.core.graphics.Insets insets, int left, int top, int right, int bottom) {
        // Each edge is reduced and clamped at zero, so a left of 10 minus 25 gives 0 and a top of
        // 30 minus 8 gives 22.
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        // When no edge changes, the same Insets object is returned rather than a new one.
        if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
            return insets;
        }
        return androidx.core.graphics.Insets.of(newLeft, newTop, newRight, newBottom);
    }

    public static WindowInsetsWrapper bindToView(View view, WindowInsets windowInsets) {
        // requireNonNull makes a null WindowInsets throw NullPointerException before anything else
        // runs.
        WindowInsetsWrapper wrapper = new WindowInsetsWrapper(Objects.requireNonNull(windowInsets));
        if (view != null) {
            // A null or detached view leaves the wrapper without root insets or a root view.
            if (!view.isAttachedToWindow()) {
                return wrapper;
            }
            WindowInsetsWrapper windowInsetsWrapper = ViewTagCompat.getRootWindowInsets(view);
            wrapper.impl.setRootWindowInsets(windowInsetsWrapper);
            wrapper.impl.setRootView(view.getRootView());
            return wrapper;
        }
        return wrapper;
    }

    public final int getBottom() {
        return this.impl.getSystemWindowInsets().bottom;
    }

    public final int getLeft() {
        return this.impl.getSystemWindowInsets().left;
    }

    public final int getRight() {
        return this.impl.getSystemWindowInsets().right;
    }

    public final int getTop() {
        return this.impl.getSystemWindowInsets().top;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WindowInsetsWrapper)) {
            return false;
        }
        // The parameter is reused to hold the other wrapper's impl, which Objects.equals then
        // compares, treating two null impls as equal.
        object = ((WindowInsetsWrapper)object).impl;
        return Objects.equals(this.impl, object);
    }

    public final WindowInsetsWrapper withInsets(int left, int top, int right, int bottom) {
        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsetsCompatImpl builder;
        // Builders cover 30 and up, 29, and everything older, so 28 uses the base builder although
        // the constructor has a separate class for it.
        if (sdkInt >= 30) {
            builder = new InsetsBuilderApi30(this);
        } else if (sdkInt >= 29) {
            builder = new WindowInsetsCompatBuilderImpl(this);
        } else {
            builder = new WindowInsetsCompatImpl(this);
        }
        // Only the system window insets are replaced, and build produces the wrapper returned to
        // the caller.
        builder.setSystemWindowInsets(androidx.core.graphics.Insets.of(left, top, right, bottom));
        return builder.build();
    }

    public final WindowInsets toWindowInsets() {
        WindowInsetsImpl windowInsetsImpl = this.impl;
        // Only a platform-backed implementation holds a WindowInsets; any other implementation
        // yields null.
        if (windowInsetsImpl instanceof PlatformWindowInsetsImpl) {
            return ((PlatformWindowInsetsImpl)windowInsetsImpl).platformInsets;
        }
        return null;
    }

    @Override
    public final int hashCode() {
        WindowInsetsImpl windowInsetsImpl = this.impl;
        // The hash is the impl's hash, or 0 when the impl is null.
        int hash = windowInsetsImpl == null ? 0 : windowInsetsImpl.hashCode();
        return hash;
    }

    public WindowInsetsWrapper() {
        // The no-argument form wraps a base implementation that carries no platform insets.
        this.impl = new WindowInsetsImpl(this);
    }

    public WindowInsetsWrapper(WindowInsets windowInsets) {
        // SDK 30 and up, 29, 28 and older each get their own implementation; for example, SDK 29
        // uses the Api29 class.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            this.impl = new WindowInsetsCompatApi30(this, windowInsets);
        } else if (sdkInt >= 29) {
            this.impl = new WindowInsetsCompatApi29(this, windowInsets);
        } else if (sdkInt >= 28) {
            this.impl = new WindowInsetsCompatApi28(this, windowInsets);
        } else {
            this.impl = new WindowInsetsCompatLegacy(this, windowInsets);
        }
    }
}
