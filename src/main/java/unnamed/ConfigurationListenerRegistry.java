package unnamed;

/**
 * Adds and removes listeners for configuration changes. To remove a listener, pass the same
 * instance that was added.
 */
public interface ConfigurationListenerRegistry {
    void addOnConfigurationChangedListener(ValueConsumer listener);
    void removeOnConfigurationChangedListener(ValueConsumer listener);
}
