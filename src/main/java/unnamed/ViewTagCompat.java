package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Per-view state that ViewCompat keeps for views (its view-to-animator map), held weakly so that
 * a view can still be freed.
 */
public final class ViewTagCompat {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    /** The insets of the window the view is attached to, or null when it is not attached. */
    public static WindowInsetsWrapper getRootWindowInsets(View view) {
        android.view.WindowInsets rootInsets = view.getRootWindowInsets();
        return rootInsets == null ? null : WindowInsetsWrapper.bindToView(view.getRootView(), rootInsets);
    }

    /** Lets the view apply the insets itself (its own listener or onApplyWindowInsets). */
    public static WindowInsetsWrapper applyInsets(View view, WindowInsetsWrapper insets) {
        android.view.WindowInsets platformInsets = insets.toWindowInsets();
        if (platformInsets == null) {
            return insets;
        }
        android.view.WindowInsets result = view.onApplyWindowInsets(platformInsets);
        return result.equals(platformInsets) ? insets : WindowInsetsWrapper.bindToView(view, result);
    }

    /** Dispatches the insets to the view and its children. */
    public static WindowInsetsWrapper dispatchInsets(View view, WindowInsetsWrapper insets) {
        android.view.WindowInsets platformInsets = insets.toWindowInsets();
        if (platformInsets == null) {
            return insets;
        }
        android.view.WindowInsets result = view.dispatchApplyWindowInsets(platformInsets);
        return result.equals(platformInsets) ? insets : WindowInsetsWrapper.bindToView(view, result);
    }

    private ViewTagCompat() {
    }
}
