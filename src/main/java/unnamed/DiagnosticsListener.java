package unnamed;

/**
 * Role of TaskDispatcher; nothing calls a method through this type.
 */
public interface DiagnosticsListener {

    /** A diagnostic code from the profile installer. */
    default void onProfileDiagnostic() {
    }

    /** The result code of a profile install, with its extra data. */
    default void onProfileResult(int code, Object data) {
    }
}
