package unnamed;

import android.content.ContentResolver;

/**
 * Holds the content resolver that the app's stores read and write through.
 */
public final class ContentResolverHolder {
    public ContentResolver contentResolver;
}
