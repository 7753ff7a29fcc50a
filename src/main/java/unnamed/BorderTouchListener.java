package unnamed;

/**
 * Listener of a BorderTouchImageView's touches inside and outside its border; the view reads the handler's target directly.
 */
public interface BorderTouchListener {
}
