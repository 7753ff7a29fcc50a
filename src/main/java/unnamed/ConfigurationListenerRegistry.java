/*
 * Lets callers register and unregister consumers notified of configuration changes.
 */
package unnamed;

public interface ConfigurationListenerRegistry {
    void addOnConfigurationChangedListener(androidx.core.util.Consumer listener);
    void removeOnConfigurationChangedListener(androidx.core.util.Consumer listener);
}
