package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * Whether a content Uri (a saved file shared through a content provider) can still be read.
 */
public final class UriAccessChecker {
    public final int kind;
    public Context context;
    public Uri uri;

    public UriAccessChecker(int kind) {
        this.kind = kind;
    }

    /** True when the Uri opens for reading; false when it is missing or the file is gone. */
    public final boolean isAccessible() {
        if (context == null || uri == null) {
            return false;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Throwable th) {
            return false;
        }
    }
}
