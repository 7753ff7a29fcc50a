package unnamed;

/**
 * The width and height in pixels of a video's frames, as the media readers report them.
 */
public class VideoFrameSize {
    public final int width;
    public final int height;

    public VideoFrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
