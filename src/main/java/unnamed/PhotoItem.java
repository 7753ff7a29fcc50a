package unnamed;

/**
 * One photo of the device gallery, as the media store lists it: its row id, display name and
 * file path.
 */
public final class PhotoItem {
    public final long id;
    public final String name;
    public final String path;

    public PhotoItem(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }
}
