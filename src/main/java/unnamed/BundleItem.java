package unnamed;

/**
 * The item part of a component bundle.
 */
public class BundleItem {
}
