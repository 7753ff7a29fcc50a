package unnamed;

import android.view.View;

/**
 * The vertical bounds a list checks its children against: the children by index, where each
 * one's decorated top and bottom lie, and the list's top padding and bottom boundary.
 */
public interface ViewBoundsCallback {
    View getChildAt(int index);

    int getTopPadding();

    int getBottomBoundary();

    int getTopDecorationOffset(View view);

    int getBottomDecorationOffset(View view);
}
