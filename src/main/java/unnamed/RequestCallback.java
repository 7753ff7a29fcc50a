package unnamed;

/**
 * Hears the outcome of a request: its value, or the status code it failed with.
 */
public interface RequestCallback {
    void onResult(Object value);

    void onFailed(int status);
}
