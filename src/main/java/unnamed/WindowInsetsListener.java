package unnamed;

import android.view.View;

/**
 * Hears the window insets that reach a view and answers the insets left for its children.
 */
public interface WindowInsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
