package unnamed;

/**
 * Gives the object that a callback holder works on.
 */
public interface TargetProvider {
    Object getTarget();
}
