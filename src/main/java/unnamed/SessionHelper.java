/*
 * Opens the audio picker's private preferences file, named from the app's package name plus
 * ".obaudiopicker", and keeps one editor for writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The audio picker's preference store.
 */
public final class SessionHelper {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public SessionHelper(Context context) {
        this.prefs = context.getSharedPreferences(context.getApplicationInfo().packageName + ".obaudiopicker", 0);
        this.editor = prefs.edit();
    }
}
