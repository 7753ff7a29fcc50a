package unnamed;

/**
 * Told when the user taps a stock video: the hit, and whether its info should be shown.
 */
public interface StockVideoClickListener {
    void onVideoClick(boolean showInfo, MediaHit video);
}
