/*
 * A mutable float x,y pair.
 */
package unnamed;

/**
 * A point with float coordinates.
 */
public class FloatPoint {
    public float x;
    public float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies the coordinates, so later changes to either point do not affect the other.
     */
    public FloatPoint(FloatPoint other) {
        this(other.x, other.y);
    }
}
