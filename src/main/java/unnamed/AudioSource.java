package unnamed;

/**
 * A file picked from the device: the picked URI, then the local copy (path, file name and size in
 * bytes) that the import makes of it.
 */
public class AudioSource {
    public String uri;
    public String directory;
    public String mediaType;
    public String path;
    public String fileName;
    public long fileSize;
}
