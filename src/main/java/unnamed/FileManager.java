package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app's own storage folder (files of the app, no permission needed) and plain file checks.
 */
public final class FileManager {
    public final Context context;

    public FileManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Root folder of the app's downloaded and saved files. */
    public String getRootDir() {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Creates the folder (and its parents) when it is missing; true when it exists afterwards. */
    public static boolean ensureDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean exists(String path) {
        return path != null && new File(path.replace("file://", "")).exists();
    }
}
