package unnamed;

/**
 * Holds the crop screen's player settings.
 */
public final class PlayerConfigHolder {
    public static final PlayerConfig config = new PlayerConfig();
}
