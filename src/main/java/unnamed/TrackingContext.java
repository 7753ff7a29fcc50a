package unnamed;

/**
 * Image decoding settings that a shape list may be given; the list keeps them for its screen.
 */
public interface TrackingContext {
}
