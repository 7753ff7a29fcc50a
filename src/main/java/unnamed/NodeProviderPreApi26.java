/*
 * Lets the platform accessibility framework use a NodeProviderCompat. Each of the three calls goes
 * to compat, and compat nodes are unwrapped to their platform form before they are returned.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * The platform node provider that hands each request to a NodeProviderCompat.
 */
public class NodeProviderPreApi26 extends AccessibilityNodeProvider {
    public final NodeProviderCompat compat;

    public NodeProviderPreApi26(NodeProviderCompat compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = compat.createNodeInfo(virtualViewId);
        // A null from compat, meaning no node for that id, is passed on as null instead of being
        // unwrapped.
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = compat.findFocus(focus);
        // Same null handling for focus: no focused node gives null.
        return info == null ? null : info.unwrap();
    }
}
