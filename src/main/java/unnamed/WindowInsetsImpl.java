package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * The insets that a WindowInsetsWrapper holds, kept as the library's WindowInsetsCompat. This base
 * holds no platform insets; PlatformWindowInsetsImpl and its subclasses do.
 */
public class WindowInsetsImpl {
    public static final WindowInsetsWrapper CONSUMED = WindowInsetsWrapper.bindToView(null, WindowInsetsCompat.CONSUMED.toWindowInsets());

    public final WindowInsetsWrapper host;
    public WindowInsetsCompat compat;
    public WindowInsetsWrapper rootInsets;
    public View rootView;
    // The per-type insets that a builder set, indexed by type bit (1 -> 0, 2 -> 1, ... 256 -> 8).
    public Insets[] overriddenInsets;

    public WindowInsetsImpl(WindowInsetsWrapper host) {
        this(host, new WindowInsetsCompat((WindowInsetsCompat) null));
    }

    public WindowInsetsImpl(WindowInsetsWrapper host, WindowInsetsCompat compat) {
        this.host = host;
        this.compat = compat;
    }

    public boolean isConsumed() {
        return compat.isConsumed();
    }

    public Insets getSystemWindowInsets() {
        return compat.getSystemWindowInsets();
    }

    public Insets getInsets(int typeMask) {
        return getInsetsCompat(typeMask);
    }

    public Insets getInsetsCompat(int typeMask) {
        return compat.getInsets(typeMask);
    }

    public void setRootWindowInsets(WindowInsetsWrapper rootInsets) {
        this.rootInsets = rootInsets;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setOverriddenInsets(Insets[] insetsByType) {
        this.overriddenInsets = insetsByType;
    }

    /** Records the view whose bounds the insets relate to. */
    public void consumeView(View view) {
        this.rootView = view;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof WindowInsetsImpl && compat.equals(((WindowInsetsImpl) o).compat));
    }

    @Override
    public int hashCode() {
        return compat.hashCode();
    }
}
