package unnamed;

/**
 * A background video job. subscribe runs the job and hands its result to the emitter; a
 * transcoder given this as its listener also reports start, progress (0 to 1) and failure.
 * Those reports are ignored unless the implementer takes them.
 */
public interface TaskCallback {
    void subscribe(StreamEmitter emitter);

    default void onStarted() {
    }

    default void onProgress(double progress) {
    }

    default void onFailed(Exception e) {
    }
}
