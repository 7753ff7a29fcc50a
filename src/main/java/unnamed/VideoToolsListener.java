package unnamed;

/**
 * The host of VideoToolsFragment, set through setInterFace.
 */
public interface VideoToolsListener {
}
