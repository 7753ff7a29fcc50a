package unnamed;

/**
 * How a transcoded video fits its output size: keep the whole picture (fit), fill it (crop), or a
 * custom size.
 */
public enum ResizeMode {
    PRESERVE_ASPECT_FIT,
    PRESERVE_ASPECT_CROP,
    CUSTOM
}
