package unnamed;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import java.util.concurrent.Callable;

/**
 * Makes the app-side peer of a WebView boundary object the first time it is asked for; the
 * boundary keeps it and hands the same peer back later.
 */
public final class PeerCreator implements Callable<Object> {
    public final IsomorphicObjectBoundaryInterface boundary;
    public final int kind;

    public PeerCreator(IsomorphicObjectBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    /**
     * The reply proxy that posts messages back through the boundary.
     */
    @Override
    public Object call() {
        return new androidx.webkit.internal.JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) this.boundary);
    }
}
