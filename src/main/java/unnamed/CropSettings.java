package unnamed;

/**
 * The crop size last used on the crop screen, shared through one static instance; -1 means none
 * saved yet.
 */
public final class CropSettings {
    public static CropSettings instance;
    public float savedHeight;
    public float savedWidth;
}
