package unnamed;

/**
 * A property of an object, known by its name.
 */
public interface PropertyInfo {
}
