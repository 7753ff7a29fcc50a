package unnamed;

/**
 * A font to draw with: a loaded font (or a standard family), its size, style bits (1 bold,
 * 2 italic, -1 none given) and colour.
 */
public final class FontSpec {
    public final FontName family;
    public final FontSource source;
    public final float size;
    public final int style;
    public final ColorBase color;

    public FontSpec(FontName family, float size, int style, ColorBase color) {
        this.family = family;
        this.source = null;
        this.size = size;
        this.style = style;
        this.color = color;
    }

    public FontSpec(FontSource source, float size, int style, ColorBase color) {
        this.family = FontName.UNDEFINED;
        this.source = source;
        this.size = size;
        this.style = style;
        this.color = color;
    }
}
