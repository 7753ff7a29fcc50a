package unnamed;

import java.io.File;

/**
 * File helpers of the font and media pickers: names, extensions and removal of local files.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static String getFileName(String filePath) {
        return MediaFileUtils.getFileName(filePath);
    }

    /** The text after the last dot, lowercased; "" when there is none. */
    public static String getExtension(String filePath) {
        if (filePath == null) {
            return "";
        }
        String name = getFileName(filePath);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1).toLowerCase() : "";
    }

    public static File getFile(String filePath) {
        return new File(filePath);
    }

    public static void deleteFile(String filePath) {
        MediaFileUtils.deleteFile(filePath);
    }
}
