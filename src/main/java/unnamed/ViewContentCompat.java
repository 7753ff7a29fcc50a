/*
 * Static wrappers over the View content-receiving APIs of Android S (API 31), converting between
 * the ReceiveContentPayload type and the platform ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewContentCompat {

    public static String[] getReceiveContentMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ReceiveContentPayload performReceiveContent(View view, ReceiveContentPayload payload) {
        ContentInfo contentInfo = Objects.requireNonNull(payload.holder.getContentInfo());
        ContentInfo result = view.performReceiveContent(contentInfo);
        if (result == null) {
            return null;
        }
        // performReceiveContent returns what the view did not consume: null means everything was
        // taken, the same object means nothing was, and anything else is wrapped in a new payload.
        if (result == contentInfo) {
            return payload;
        }
        return new ReceiveContentPayload(new MultiTypeHolder(result));
    }

    public static void setReceiveContentListener(View view, String[] mimeTypes, OnReceiveListener listener) {
        view.setOnReceiveContentListener(mimeTypes, listener == null ? null : new OnReceiveListenerWrapper(listener));
    }

}
