package unnamed;

import android.net.Uri;
import android.webkit.WebView;

/**
 * Receives a message posted from a WebView, with its source origin, main-frame flag and a reply
 * proxy.
 */
public interface Kn0 {
    void onPostMessage(WebView webView, androidx.webkit.WebMessageCompat webMessagePort2, Uri sourceOrigin, boolean isMainFrame, androidx.webkit.JavaScriptReplyProxy webMessageCompat);
}
