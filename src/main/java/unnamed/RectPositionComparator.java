/*
 * Orders accessibility nodes by their bounds in parent: top edge ascending first, then left edge,
 * then bottom, then right. reverseOrder flips only the left and right comparisons. For example,
 * with equal tops of 10 and lefts of 5 and 20, reverseOrder true returns 1, so the node at left 20
 * sorts first.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectPositionComparator implements Comparator {
    public final boolean reverseOrder;
    /**
     * Both rects are overwritten on every call, so one instance must not serve concurrent sorts.
     */
    public final Rect firstRect = new Rect();
    public final Rect secondRect = new Rect();
    public final LayoutSource owner;

    public RectPositionComparator(boolean reverseOrder, LayoutSource owner) {
        this.reverseOrder = reverseOrder;
        this.owner = owner;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        LayoutSource source = this.owner;
        androidx.core.view.accessibility.AccessibilityNodeInfoCompat boundedItem = (androidx.core.view.accessibility.AccessibilityNodeInfoCompat) lhs;
        // Throws if owner is null; owner is otherwise unused here.
        source.getClass();
        Rect firstRect = this.firstRect;
        boundedItem.getBoundsInParent(firstRect);
        LayoutSource sourceRHS = this.owner;
        androidx.core.view.accessibility.AccessibilityNodeInfoCompat boundedItemRHS = (androidx.core.view.accessibility.AccessibilityNodeInfoCompat) rhs;
        sourceRHS.getClass();
        Rect rectRHS = this.secondRect;
        boundedItemRHS.getBoundsInParent(rectRHS);

        int result = 0;
        if (firstRect.top < rectRHS.top) {
            return -1;
        } else if (firstRect.top > rectRHS.top) {
            return 1;
        } else if (firstRect.left < rectRHS.left) {
            return reverseOrder ? 1 : -1;
        } else if (firstRect.left > rectRHS.left) {
            return reverseOrder ? -1 : 1;
        } else if (firstRect.bottom < rectRHS.bottom) {
            return -1;
        } else if (firstRect.bottom > rectRHS.bottom) {
            return 1;
        } else if (firstRect.right < rectRHS.right) {
            return reverseOrder ? 1 : -1;
        } else if (firstRect.right > rectRHS.right) {
            return reverseOrder ? -1 : 1;
        } else {
            return result;
        }
    }
}
