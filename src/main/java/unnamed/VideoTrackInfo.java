package unnamed;

/**
 * A video track with its frame width and height in pixels.
 */
public class VideoTrackInfo extends TrackInfo {
    public int width;
    public int height;
}
