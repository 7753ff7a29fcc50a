package unnamed;

/**
 * Role of CallbackHolder; nothing calls a method through this type.
 */
public interface ClickCallback {
}
