package unnamed;

/**
 * Marker of the start callbacks of a media job; its implementers take no call through it here.
 */
public interface StartCallback {
}
