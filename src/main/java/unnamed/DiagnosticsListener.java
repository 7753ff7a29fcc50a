package unnamed;

/**
 * Role of TaskDispatcher; nothing calls a method through this type.
 */
public interface DiagnosticsListener {
}
