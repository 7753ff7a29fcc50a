package unnamed;

/**
 * An audio file chosen with the device's audio chooser, as the import reports it.
 */
public class AudioItem extends AudioSource {
    public String displayName;
    // Length in milliseconds.
    public long duration;
    public String originalPath;
    public String originUri;
    public String mimeType;
    public String extension;
}
