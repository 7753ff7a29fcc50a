/*
 * A mutable pair of public width and height ints, exposed as a Measurable.
 */
package unnamed;

public class PlayerSizeHolder implements Measurable {
    public int widthPx;
    public int heightPx;
}
