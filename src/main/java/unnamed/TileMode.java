/*
 * Three tiling choices, declared in the order pad, reflect, repeat.
 */
package unnamed;

public enum TileMode {
  pad,
  reflect,
  repeat;
}
