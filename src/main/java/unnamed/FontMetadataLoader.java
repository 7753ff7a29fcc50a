/*
 * Fetches font data synchronously from a font provider through FontsContractCompat and turns each
 * failure into a RuntimeException. The caller gets either the first matching FontInfo or an
 * exception. The callback field is shared with the code that runs the load, and cleanUp clears it
 * under the lock.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Loads the emoji font named by a font request from its provider (RunnableTask type 9 runs the
 * load and reports to the callback).
 */
public final class FontMetadataLoader {
    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    public ColorState callback;

    public FontMetadataLoader(Context context, FontRequest request) {
        // Keeping only the application context means the loader does not hold on to an Activity
        // after the screen is gone.
        this.context = context.getApplicationContext();
        this.request = request;
    }

    public FontsContractCompat.FontInfo retrieveFontInfo() {
        FontsContractCompat.FontFamilyResult result;
        try {
            // No cancellation signal is passed, so this call blocks until the provider answers.
            result = FontsContractCompat.fetchFonts(context, null, request);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        // Any status other than STATUS_OK (for example provider or authority errors) is reported
        // with its numeric code in the message.
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Only the first result is used; any further fonts the provider returns are ignored.
        return fonts[0];
    }

    public void cleanUp() {
        // Clearing under the same lock lets the code that reports results check the callback under
        // that lock and skip delivery after cleanUp.
        synchronized (lock) {
            callback = null;
        }
    }
}
