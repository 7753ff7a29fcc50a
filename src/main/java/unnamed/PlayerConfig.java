package unnamed;

/**
 * Settings of the crop screen's player: the media item loops (repeat mode one).
 */
public final class PlayerConfig {
    public final int repeatMode = 1;
}
