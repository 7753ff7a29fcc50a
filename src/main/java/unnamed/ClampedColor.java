/*
 * Color base that stores an index and builds opaque RGB from unit floats. Each channel is clamped
 * to 0–1, scaled by 255 and rounded, so 0.5 gives 128 and -0.2 gives 0.
 */
package unnamed;

public abstract class ClampedColor extends ColorBase {
    public final int index;

    public static int colorIndexOf(ColorBase color) {
        // Any value that is not a ClampedColor, including null, gives index 0.
        return color instanceof ClampedColor ? ((ClampedColor) color).index : 0;
    }

    public static final float clampUnit(float f) {
        return f < 0.0f ? 0.0f : f > 1.0f ? 1.0f : f;
    }

    public ClampedColor(int index) {
        super(0, 0, 0);
        this.index = index;
    }

    public ClampedColor(int index, float r, float g, float b) {
        super((int) ((clampUnit(r) * 255.0f) + 0.5), (int) ((clampUnit(g) * 255.0f) + 0.5), (int) ((clampUnit(b) * 255.0f) + 0.5), (int) (255.0f + 0.5));
        this.index = index;
    }
}
