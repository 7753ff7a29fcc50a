package unnamed;

/**
 * Marks a listener of the shape list screen; it declares no methods.
 */
public interface ShapeListListener {
}
