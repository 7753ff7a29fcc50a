package unnamed;

import android.net.Uri;
import android.webkit.WebView;

/**
 * Receives a message that a web page posted to the app, with the page's origin, whether it came
 * from the main frame, and the proxy to reply through.
 */
public interface WebMessageListener {
    void onPostMessage(WebView view, WebMessageData message, Uri sourceOrigin, boolean isMainFrame, androidx.webkit.JavaScriptReplyProxy replyProxy);
}
