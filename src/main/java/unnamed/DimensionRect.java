package unnamed;

/**
 * The width and height of a video frame, in pixels.
 */
public final class DimensionRect {
    private final int width;
    private final int height;

    public DimensionRect(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
