/*
 * Adapts the platform's content-receive callback to OnReceiveListener. It wraps the ContentInfo in
 * a ReceiveContentPayload, then turns the listener's answer back into a ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

/**
 * Hands the platform's receive-content calls to an OnReceiveListener.
 */
public final class OnReceiveListenerWrapper implements OnReceiveContentListener {
    public final OnReceiveListener listener;

    public OnReceiveListenerWrapper(OnReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    public ContentInfo onReceiveContent(View view, ContentInfo contentInfo) {
        ReceiveContentPayload payload = new ReceiveContentPayload(new MultiTypeHolder(contentInfo));
        ReceiveContentPayload result = listener.onReceiveContent(view, payload);
        if (result == null) {
            // Null tells the platform that all the content was consumed.
            return null;
        }
        // Nothing consumed: the platform gets its own object back.
        if (result == payload) {
            return contentInfo;
        }
        // Otherwise the remaining content is unwrapped from the new payload's holder.
        return result.holder.getContentInfo();
    }
}
