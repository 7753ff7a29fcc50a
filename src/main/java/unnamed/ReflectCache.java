package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Looked-up classes by name, kept so that each is found once.
 */
public final class ReflectCache {
    public static final ReflectCache instance = new ReflectCache();
    private final Map<String, Class<?>> classes = new HashMap<>();

    public synchronized Class<?> get(String name) throws ClassNotFoundException {
        Class<?> cls = classes.get(name);
        if (cls == null) {
            cls = Class.forName(name);
            classes.put(name, cls);
        }
        return cls;
    }
}
