package unnamed;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Gives the WebView provider's converter between framework webkit objects and their compat
 * boundary interfaces.
 */
public interface BoundaryFactory {
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
