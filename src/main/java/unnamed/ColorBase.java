package unnamed;

/**
 * An RGBA colour with 0–255 channels, as read from a document (e.g. a palette entry).
 */
public class ColorBase {
    public final int value;

    public ColorBase(int red, int green, int blue) {
        this(red, green, blue, 255);
    }

    public ColorBase(int red, int green, int blue, int alpha) {
        this.value = ((alpha & 255) << 24) | ((red & 255) << 16) | ((green & 255) << 8) | (blue & 255);
    }

    public int getRed() {
        return (value >> 16) & 255;
    }

    public int getGreen() {
        return (value >> 8) & 255;
    }

    public int getBlue() {
        return value & 255;
    }

    public int getAlpha() {
        return (value >>> 24) & 255;
    }

    /** As an Android colour int (ARGB). */
    public int getRGB() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorBase && ((ColorBase) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
