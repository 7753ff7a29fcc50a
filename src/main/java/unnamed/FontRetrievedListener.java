package unnamed;

import android.graphics.Typeface;

/**
 * Hears the outcome of a font request: the typeface, or the reason it could not be had.
 */
public interface FontRetrievedListener {
    void onFontRetrieved(Typeface typeface);

    void onFontRetrievalFailed(int reason);
}
