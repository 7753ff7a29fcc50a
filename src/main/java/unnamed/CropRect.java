/*
 * Plain mutable holder for four rectangle edges and a rotation value.
 */
package unnamed;

public final class CropRect {
    public float left, top, right, bottom;
    public float rotation;
}
