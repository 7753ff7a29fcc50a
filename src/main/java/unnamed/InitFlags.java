package unnamed;

/**
 * Flags of the app's start; reading them runs this class's static initialiser.
 */
public final class InitFlags {
    public static int value = 0;

    private InitFlags() {
    }
}
