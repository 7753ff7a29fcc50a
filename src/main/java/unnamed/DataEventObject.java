package unnamed;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

/**
 * Checks whether the media that a uri points at can still be read, before it is shared.
 * kind is the check's variant; 1 is the one the share code uses.
 */
public final class DataEventObject {
    public final int kind;
    public Activity activity;
    public Uri uri;

    public DataEventObject(int kind) {
        this.kind = kind;
    }

    /** True when the file exists (file uris) or its content opens (content uris). */
    public boolean exists() {
        if (activity == null || uri == null) {
            return false;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath() != null && new File(uri.getPath()).exists();
        }
        try (InputStream stream = activity.getContentResolver().openInputStream(uri)) {
            return stream != null;
        } catch (Exception e) {
            return false;
        }
    }
}
