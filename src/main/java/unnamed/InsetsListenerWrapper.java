package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/**
 * Bridges between the framework's {@link android.view.View.OnApplyWindowInsetsListener}
 * and the app's {@link InsetsCallback}. Below API 30, repeated identical insets are
 * forwarded without being stored again, and the view is asked to reapply insets.
 */
public final class InsetsListenerWrapper implements View.OnApplyWindowInsetsListener {

    public final View view;
    public final InsetsCallback callback;
    public WindowInsetsWrapper lastInsets;

    public InsetsListenerWrapper(View view, InsetsCallback callback) {
        this.view = view;
        this.callback = callback;
        lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsetsWrapper wrappedInsets = WindowInsetsWrapper.bindToView(v, insets);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsCallback cb = callback;
        // Below API 30 the inset animation callback is dispatched on every pass. Insets equal to
        // the last stored ones still go to the callback, but they are not stored again and trigger
        // no new request.
        if (sdkInt < 30) {
            // The view's compat insets-animation callback, kept in its tag, hears these insets first.
            Object animationCallback = view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
            if (animationCallback instanceof View.OnApplyWindowInsetsListener) {
                ((View.OnApplyWindowInsetsListener) animationCallback).onApplyWindowInsets(view, insets);
            }
            if (wrappedInsets.equals(lastInsets)) {
                return cb.onApplyWindowInsets(v, wrappedInsets).toWindowInsets();
            }
        }
        lastInsets = wrappedInsets;
        WindowInsetsWrapper result = cb.onApplyWindowInsets(v, wrappedInsets);
        if (sdkInt >= 30) {
            return result.toWindowInsets();
        }
        WeakHashMap weakHashMap = ViewTagCompat.viewMap;
        // Asks for a fresh insets pass after new insets arrive. When that pass brings the same
        // insets, the equality check above ends the cycle.
        androidx.core.view.ViewCompat.requestApplyInsets(v);
        return result.toWindowInsets();
    }
}
