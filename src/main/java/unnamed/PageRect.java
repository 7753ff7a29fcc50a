package unnamed;

/**
 * A PDF page size in points.
 */
public final class PageRect {
    public final float width;
    public final float height;

    public PageRect(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
