package unnamed;

/**
 * A group of shapes of one kind with their shared attributes (value, a PropertyMap).
 */
public class ShapeGroup {
    public final int kind;
    public Object value = new PropertyMap();

    public ShapeGroup(int kind) {
        this.kind = kind;
    }
}
