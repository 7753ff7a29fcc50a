package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects key-value pairs; a kind 17 MultiCallbackAdapter keeps a read-only copy of them.
 */
public final class MapHolder {
    public final Map values = new HashMap();
}
