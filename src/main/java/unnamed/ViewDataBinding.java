package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * A binding of an inflated layout: the root view and the views the layout names. V() finds those
 * views; W() runs the pending bindings.
 */
public abstract class ViewDataBinding {
    public final View root;

    public ViewDataBinding(View root) {
        this.root = root;
    }

    /**
     * Fills bindings from the view tree: the root (when isRoot) at index 0, and each view whose id
     * viewsWithIds lists at that id's index. A slot already filled keeps its view.
     */
    public static void V(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (isRoot) {
            if (bindings[0] == null) {
                bindings[0] = view;
            }
        } else if (view.getId() != View.NO_ID) {
            int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    public abstract void W();
}
