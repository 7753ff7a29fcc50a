package unnamed;

/**
 * Role of MultiPurposeHolder; nothing calls a method through this type.
 */
public interface CleanupCallback {
}
