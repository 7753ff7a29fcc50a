/*
 * Two bound constants, MIN then MAX, with ordinals 0 and 1.
 */
package unnamed;

public enum RangeBound {
    MIN,
    MAX
}
