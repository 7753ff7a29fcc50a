/*
 * Builds a WindowInsetsWrapper by collecting inset values in a platform WindowInsets.Builder. Each
 * setter converts the androidx Insets to platform insets and hands them, with the shared builder,
 * to WindowInsetsApi. build applies the per-type insets, wraps the built platform insets with no
 * view and records the overridden inset types on the result.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatBuilderImpl extends WindowInsetsCompatImpl {
    public final WindowInsets.Builder builder;

    public WindowInsetsCompatBuilderImpl() {
        this.builder = WindowInsetsApi.createBuilder();
    }

    public WindowInsetsCompatBuilderImpl(WindowInsetsWrapper insets) {
        super(insets);

        WindowInsets insetsObject = insets.toWindowInsets();
        // Starts from the given insets when they convert to a platform object; otherwise it starts
        // from an empty builder.
        this.builder = insetsObject != null
                ? WindowInsetsApi.createBuilderFrom(insetsObject)
                : WindowInsetsApi.createBuilder();
    }

    @Override
    public void setSystemWindowInsets(androidx.core.graphics.Insets systemWindowInsets) {
        WindowInsetsApi.setSystemWindowInsets(this.builder, systemWindowInsets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(androidx.core.graphics.Insets systemGestureInsets) {
        WindowInsetsApi.setSystemGestureInsets(this.builder, systemGestureInsets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(androidx.core.graphics.Insets mandatorySystemGestureInsets) {
        WindowInsetsApi.setMandatorySystemGestureInsets(this.builder, mandatorySystemGestureInsets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(androidx.core.graphics.Insets tappableElementInsets) {
        WindowInsetsApi.setTappableElementInsets(this.builder, tappableElementInsets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(androidx.core.graphics.Insets stableInsets) {
        WindowInsetsApi.setStableInsets(this.builder, stableInsets.toPlatformInsets());
    }

    @Override
    public WindowInsetsWrapper build() {
        // applyInsetTypes is called first, so whatever it writes to the builder is part of the
        // built insets.
        applyInsetTypes();
        WindowInsetsWrapper result = WindowInsetsWrapper.bindToView(null, this.builder.build());
        result.impl.setOverriddenInsets(this.insetsByType);
        return result;
    }
}
