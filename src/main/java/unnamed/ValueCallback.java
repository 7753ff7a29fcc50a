package unnamed;

/**
 * Marker of the holders that hand a value back to a screen; nothing is called through this
 * type itself.
 */
public interface ValueCallback {

    /** The shown item was dismissed. */
    default void onDismissed() {
    }

    /** A switch was turned on or off. */
    default void onToggled(boolean enabled) {
    }

    /** The request is not supported here; the message says what. */
    default void onUnsupported(String message) {
    }

    /** An index was chosen. */
    default void onIndexSelected(int index) {
    }

    /** A result line of a load that ran in the background. */
    default void onLoadResult(com.arthenica.mobileffmpeg.LogMessage result) {
    }
}
