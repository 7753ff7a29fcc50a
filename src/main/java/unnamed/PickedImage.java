package unnamed;

/**
 * A picture handed back by the image picker. path is the local copy; when it is empty the
 * callers use fallbackPath, another copy of the same picture. sourcePath is the file as it was
 * picked, before the copy.
 */
public class PickedImage extends MediaSource {
    public String fallbackPath;
    public String sourcePath;
}
