package unnamed;

/**
 * A constant the crop screen reads on start (the default crop mode).
 */
public final class AppConstants {
    public static final int value = 0;
}
