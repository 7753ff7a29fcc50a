package unnamed;

/**
 * Marks a callback holder that its users may hand out as a converter source. No member is called
 * through this type: the WebView converter itself comes from BoundaryFactory.
 */
public interface ConverterProvider {
}
