/*
 * Declares three cap styles, Butt, Round and Square, in that order.
 */
package unnamed;

public enum CapStyle {
    Butt, Round, Square
}
