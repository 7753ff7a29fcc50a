package unnamed;

import android.view.View;

/**
 * Receives content for a view; returns what it did not consume, or null when it consumed all.
 */
public interface OnReceiveListener {
    ReceiveContentPayload onReceiveContent(View view, ReceiveContentPayload payload);
}
