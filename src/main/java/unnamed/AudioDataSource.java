package unnamed;

/**
 * A media file given by its path, for reading its duration and format.
 */
public final class AudioDataSource {
    private final String path;

    public AudioDataSource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
