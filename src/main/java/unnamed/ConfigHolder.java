package unnamed;

/**
 * A store of loaded configuration values by key that MultiTypeHolder2 type 22 sits in front of.
 */
public final class ConfigHolder {
    public final java.util.Map<String, Object> values = new java.util.HashMap<>();
}
