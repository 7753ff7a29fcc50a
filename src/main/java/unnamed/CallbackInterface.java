package unnamed;

/**
 * Marker subtype of BaseCallback that declares no members of its own.
 */
public interface CallbackInterface extends BaseCallback {
}
