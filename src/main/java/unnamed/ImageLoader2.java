package unnamed;

/**
 * An image loader as the adapters and fragments hold it; the one implementation is ImageLoader,
 * which they cast to for each load.
 */
public interface ImageLoader2 {
}
