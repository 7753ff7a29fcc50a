package unnamed;

import android.os.Environment;

/**
 * Shared folders that saved images go to before API 29.
 */
public final class PathConstants {
    public static final String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

    private PathConstants() {
    }
}
