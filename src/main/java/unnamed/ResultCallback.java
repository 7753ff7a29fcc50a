/*
 * Callback with two outcomes: a cancellation, or a result that carries a SessionEvent.
 */
package unnamed;

public interface ResultCallback {
    void onCancel();

    void onResult(SessionEvent sessionEvent);
}
