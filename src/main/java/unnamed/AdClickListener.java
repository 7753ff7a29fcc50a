package unnamed;

/**
 * Told when the user taps an in-house ad.
 */
public interface AdClickListener {
    void onAdClick(AppInfo ad);
}
