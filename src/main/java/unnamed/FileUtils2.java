package unnamed;

/**
 * File helpers of the stock-video screens: MediaFileUtils' name and URI helpers, plus the saved
 * path of a download as a "file://" URI string.
 */
public abstract class FileUtils2 extends MediaFileUtils {
    public static final String TAG = "FileUtils";

    public static String getSavedFilePath(String filePath) {
        return toFileUriString(filePath);
    }
}
