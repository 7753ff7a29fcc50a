package unnamed;

/**
 * Told that the work it waited for has finished, before any follow-up runs.
 */
public interface CallbackOwner {
    void onFinished();
}
