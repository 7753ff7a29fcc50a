/*
 * Exposes WebView support objects as boundary interfaces: a per-WebView provider, the supported
 * feature names, a statics interface and a compat converter.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderBridge {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getFeatures();

    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
