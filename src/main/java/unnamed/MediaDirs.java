/*
 * Returns the external media directories that Android reports for the given Context.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class MediaDirs {
    public static File[] getMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
