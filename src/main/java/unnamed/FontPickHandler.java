package unnamed;

/**
 * Receives the font picked in a font family list (a FontItem2), e.g. a family's only font.
 */
public interface FontPickHandler {
    void onPermissionResult(Object font);
}
