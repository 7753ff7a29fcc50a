package unnamed;

import android.graphics.Typeface;

/**
 * A downloaded font, handed to the rows that show it (BackgroundTask2 type 6).
 */
public final class FontDownloadHolder {
    public Typeface typeface;

    public FontDownloadHolder(Typeface typeface) {
        this.typeface = typeface;
    }
}
