package unnamed;

/**
 * A scheduled task that can be cancelled.
 */
public interface WorkHandle extends Disposable {
}
