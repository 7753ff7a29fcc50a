package unnamed;

/**
 * The detail part of a component bundle.
 */
public class BundleDetail {
}
