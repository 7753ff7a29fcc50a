package unnamed;

/**
 * Where a banner sits on its screen; it picks the divider lines shown beside the banner.
 */
public enum AdPosition {
    TOP,
    BOTTOM,
    BOTH
}
