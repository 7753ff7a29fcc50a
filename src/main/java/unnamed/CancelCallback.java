package unnamed;

/**
 * Work that a stream runs once when it is cancelled or disposed.
 */
public interface CancelCallback {
    void cancel() throws Exception;
}
