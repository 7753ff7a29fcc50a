package unnamed;

import android.view.View;

/**
 * Lets a view or its owner consume or change the window insets applied to it.
 */
public interface InsetsCallback {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
