/*
 * Accessibility node provider wrapper that holds a platform-side provider object. The no-arg
 * constructor builds one for the running API level and passes this, so it can reach the
 * overridable methods below. The other constructor wraps an existing AccessibilityNodeProvider.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

public class NodeProviderCompat {
    public final Object provider;

    public NodeProviderCompat() {
        final int sdk = Build.VERSION.SDK_INT;
        // The choice is made once per instance, and provider is final, so it never changes
        // afterward.
        if (sdk >= Build.VERSION_CODES.O) {
            provider = new NodeProviderApi26(this);
        } else {
            provider = new NodeProviderPreApi26(this);
        }
    }

    public NodeProviderCompat(AccessibilityNodeProvider provider) {
        this.provider = provider;
    }

    // The defaults expose no virtual views; subclasses override these.
    public androidx.core.view.accessibility.AccessibilityNodeInfoCompat createNodeInfo(int virtualViewId) {
        return null;
    }

    public androidx.core.view.accessibility.AccessibilityNodeInfoCompat findFocus(int focus) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
