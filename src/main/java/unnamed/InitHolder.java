package unnamed;

/**
 * Holds the start state; reading it runs this class's static initialiser.
 */
public final class InitHolder {
    public static InitState state = InitState.STARTED;

    private InitHolder() {
    }
}
