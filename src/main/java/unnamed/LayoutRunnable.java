/*
 * Captures a layout rectangle, flags and an extras bundle when constructed and, when run, forwards
 * them unchanged to the listener held by its owner. The owner's listener is read at run time, not
 * at construction, so it must be set by then.
 */
package unnamed;

import android.os.Bundle;

public final class LayoutRunnable implements Runnable {
    public final LayoutListenerHolder owner;
    public final int layoutLeft;
    public final int layoutTop;
    public final int layoutRight;
    public final int layoutBottom;
    public final int layoutFlags;
    public final Bundle extras;

    public LayoutRunnable(LayoutListenerHolder owner, int layoutLeft, int layoutTop, int layoutRight, int layoutBottom, int layoutFlags, Bundle extras) {
        this.owner = owner;
        this.layoutLeft = layoutLeft;
        this.layoutTop = layoutTop;
        this.layoutRight = layoutRight;
        this.layoutBottom = layoutBottom;
        this.layoutFlags = layoutFlags;
        this.extras = extras;
    }

    @Override
    public final void run() {
        ActivityLayoutListener listener = owner.listener;
        int flags = this.layoutFlags;
        Bundle bundle = this.extras;
        listener.onActivityLayout(layoutLeft, this.layoutTop, layoutRight, layoutBottom, flags, bundle);
    }
}
