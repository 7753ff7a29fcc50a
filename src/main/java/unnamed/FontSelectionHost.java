package unnamed;

import android.graphics.Typeface;

/**
 * The screen told when the user picks a font in a font list: its position, its url and the loaded
 * typeface.
 */
public interface FontSelectionHost {
    void onFontSelected(int position, String fontUrl, Typeface typeface);
}
