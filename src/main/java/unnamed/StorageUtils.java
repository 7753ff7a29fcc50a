package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app's own working folders and file clean-up.
 */
public final class StorageUtils {

    /**
     * The folder of that name (sub folders allowed) under the app's external files folder, or its
     * internal one when there is no external storage; created when missing.
     */
    public static String getDirectoryPath(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path.replace("file://", "")).exists();
    }
}
