/*
 * Plain holder pairing a style name with a float scale.
 */
package unnamed;

public final class TextStyle {
    public String name;
    public float scale;
}
