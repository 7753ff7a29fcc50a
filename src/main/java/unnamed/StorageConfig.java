package unnamed;

import android.content.Context;
import android.os.Environment;

import com.ui.BusinessCardApplication;

import java.io.File;

/**
 * Where the video tools keep their files: rootDir is the app's external files folder (the
 * external storage root when there is none), folderName the tool's folder and videoDir the
 * folder built from them once ("" until then).
 */
public final class StorageConfig {
    public static String folderName = "";
    public static String videoDir = "";
    public static File rootDir = findRootDir();

    private StorageConfig() {
    }

    private static File findRootDir() {
        Context context = BusinessCardApplication.appContext;
        File dir = context != null ? context.getExternalFilesDir(null) : null;
        return dir != null ? dir : Environment.getExternalStorageDirectory();
    }
}
