package unnamed;

import android.graphics.Typeface;

/**
 * A font loaded from a file: its path, the charset it was asked with and its typeface.
 */
public final class FontSource {
    public final String path;
    public final String charsetName;
    public final Typeface typeface;

    public FontSource(String path, String charsetName, Typeface typeface) {
        this.path = path;
        this.charsetName = charsetName;
        this.typeface = typeface;
    }
}
