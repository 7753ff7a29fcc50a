package unnamed;

/**
 * The crop screen as the listener of its slice seek bar: the bar shows the selected start and end
 * times on it.
 */
public interface PlaybackListener {
}
