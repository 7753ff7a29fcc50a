/*
 * Pairs a Typeface with a font name string; both fields are mutable.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontItem {
    public Typeface typeface;
    public String fontName;
}
