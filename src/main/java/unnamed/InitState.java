package unnamed;

/**
 * State of the app's start, read before the native library loads.
 */
public enum InitState {
    NOT_STARTED,
    STARTED
}
