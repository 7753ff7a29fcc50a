package unnamed;

import androidx.webkit.internal.WebViewGlueCommunicator;

import java.util.Arrays;

/**
 * WebView features that the installed WebView may or may not have; messagePayload is the typed
 * payload of web messages (string or array buffer).
 */
public final class FeatureFlags {
    public static final Feature messagePayload = new Feature("WEB_MESSAGE_ARRAY_BUFFER");

    private FeatureFlags() {
    }

    /** A WebView feature, by the name the WebView lists it under. */
    public static final class Feature {
        public final String name;

        public Feature(String name) {
            this.name = name;
        }

        /** True when the installed WebView lists the feature. */
        public boolean isSupported() {
            return Arrays.asList(WebViewGlueCommunicator.getFactory().getWebViewFeatures()).contains(name);
        }
    }
}
