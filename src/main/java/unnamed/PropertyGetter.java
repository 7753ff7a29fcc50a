package unnamed;

/**
 * Reads a property's value from an object.
 */
public interface PropertyGetter {
}
