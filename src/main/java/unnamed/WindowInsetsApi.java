/*
 * Forwards each call unchanged to the platform: creating an empty or copied WindowInsets.Builder,
 * its five inset setters, and View.setTransitionVisibility. Callers must check for API 29 or later
 * first, since these members are not public below it.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Calls into platform APIs of API 29: the WindowInsets.Builder and a view's transition visibility.
 */
public final class WindowInsetsApi {
    private WindowInsetsApi() {
    }

    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Copies the given insets, so later setters replace only the types they name.
     */
    public static WindowInsets.Builder createBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    /**
     * Visibility comes before the view; unlike setVisibility, it triggers no other view changes.
     */
    public static void setVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }
}
