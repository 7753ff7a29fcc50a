package unnamed;

/**
 * Measures of the trim screen: the width of one frame of the strip and the padding at its ends
 * (pixels), and the length of the last trim (ms).
 */
public final class TrimSettings {
    public static final int framesWidth = DisplayUtils.dpToPx(50);
    public static final int sidePadding = DisplayUtils.dpToPx(35);
    public static long trimmedDurationMs;
}
