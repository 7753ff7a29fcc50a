package unnamed;

/**
 * Holds the path of one file; a kind 13 TaskDispatcher keeps that path.
 */
public final class FilePathHolder {
    public String path;
}
