package unnamed;

/**
 * Something that lists the WebView features it supports; by default none.
 */
public interface FeatureProvider {
    default String[] getFeatures() {
        return new String[0];
    }
}
