package unnamed;

/**
 * A video size in pixels, e.g. the source size or the output resolution of a transcode.
 */
public final class Dimension {
    public final int width;
    public final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
