package unnamed;

/**
 * Settings handed with a hosted component when its click handler is made; the handler keeps only
 * the component.
 */
public final class ComponentConfig {
}
