package unnamed;

/**
 * Path helpers of the gallery picker.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /** A "file://" uri as a plain file path; other strings are returned as they are. */
    public static String toFilePath(String uri) {
        if (uri != null && uri.startsWith("file://")) {
            return uri.substring("file://".length());
        }
        return uri;
    }

    /** The parts joined in order, e.g. (dir, "/", name, ".mp4") gives "dir/name.mp4". */
    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
