package unnamed;

/**
 * Why a download failed: the exception met while connecting, reading or writing the file.
 */
public final class SessionEvent {
    public final Throwable error;

    public SessionEvent(Throwable error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "SessionEvent{error=" + error + '}';
    }
}
