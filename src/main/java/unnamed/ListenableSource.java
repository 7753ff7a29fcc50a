package unnamed;

/**
 * A computation whose value can be read once it has completed.
 */
public interface ListenableSource {
    Object getValue();
}
