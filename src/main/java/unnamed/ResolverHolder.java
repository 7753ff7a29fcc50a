package unnamed;

import android.content.ContentResolver;

/**
 * Gives the app's own ads store (the advertise table of BusinessCardContentProvider) its content
 * resolver.
 */
public final class ResolverHolder {
    public ContentResolver contentResolver;
}
