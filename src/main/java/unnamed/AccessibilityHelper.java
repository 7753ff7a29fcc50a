package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityHelper extends NodeProviderCompat {
    public final VirtualViewHost host;

    public AccessibilityHelper(VirtualViewHost host) {
        this.host = host;
    }

    @Override
    public final BoundedItem createNodeInfo(int virtualViewId) {
        // obtain copies the host's node, so the returned wrapper holds its own instance.
        AccessibilityNodeInfo engine = AccessibilityNodeInfo.obtain(this.host.obtainAccessibilityNodeInfo(virtualViewId).nodeInfo);
        return new BoundedItem(engine);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.host.performAction(virtualViewId, action, arguments);
    }

    @Override
    public final BoundedItem findFocus(int type) {
        int iA;
        // Type 2 is accessibility focus. Any other type reads keyboard focus.
        if (type == 2) {
            iA = this.host.mAccessibilityFocusedVirtualViewId;
        } else {
            iA = this.host.mKeyboardFocusedVirtualViewId;
        }
        // Integer.MIN_VALUE means no virtual view has that focus, so null is returned.
        if (iA == Integer.MIN_VALUE) {
            return null;
        }
        return createNodeInfo(iA);
    }
}
