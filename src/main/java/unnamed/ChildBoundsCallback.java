package unnamed;

import android.view.View;

/**
 * Role of TaskDispatcher; nothing calls a method through this type.
 */
public interface ChildBoundsCallback {

    /** Bounds of the parent and of a child, as a RecyclerView layout manager sees them. */
    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);

    int getChildStart(View view);

    int getChildEnd(View view);
}
