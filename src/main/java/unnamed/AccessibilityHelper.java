/*
 * Adapts an ExploreByTouchHelper to NodeProviderCompat by forwarding node creation and actions to
 * the helper's own node provider. findFocus asks the helper for the focused virtual id and builds
 * that node through createNodeInfo.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityHelper extends NodeProviderCompat {
    public final androidx.customview.widget.ExploreByTouchHelper host;

    public AccessibilityHelper(androidx.customview.widget.ExploreByTouchHelper host) {
        this.host = host;
    }

    @Override
    public final androidx.core.view.accessibility.AccessibilityNodeInfoCompat createNodeInfo(int virtualViewId) {
        // AccessibilityNodeInfo.obtain copies the platform node the provider built, and that copy
        // is what gets wrapped and returned.
        AccessibilityNodeInfo engine = AccessibilityNodeInfo.obtain(this.host.getAccessibilityNodeProvider(null).createAccessibilityNodeInfo(virtualViewId).unwrap());
        return androidx.core.view.accessibility.AccessibilityNodeInfoCompat.wrap(engine);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.host.getAccessibilityNodeProvider(null).performAction(virtualViewId, action, arguments);
    }

    @Override
    public final androidx.core.view.accessibility.AccessibilityNodeInfoCompat findFocus(int type) {
        int iA;
        // Type 2 reads the accessibility-focused id; any other type reads the keyboard-focused id.
        if (type == 2) {
            iA = this.host.getAccessibilityFocusedVirtualViewId();
        } else {
            iA = this.host.getKeyboardFocusedVirtualViewId();
        }
        // Integer.MIN_VALUE means no virtual view holds that focus, so null is returned instead of
        // a node.
        if (iA == Integer.MIN_VALUE) {
            return null;
        }
        return createNodeInfo(iA);
    }
}
