/*
 * Holds one pointer or transform sample: two object slots, a position, a rotation and a scale for
 * each axis.
 */
package unnamed;

public final class PointerSample {
   public Object first;
   public Object second;
   public float x;
   public float y;
   public float rotation;
   public float scaleX;
   public float scaleY;
}
