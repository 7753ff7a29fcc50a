package unnamed;

/**
 * How a worker thread runs its task (BackgroundTask2 type 19): with network access forbidden when
 * enabled, and with anything the task throws given to the reporter.
 */
public final class StrictModeRunner {
    public final boolean enabled;
    public final Reporter reporter;

    public StrictModeRunner(boolean enabled, Reporter reporter) {
        this.enabled = enabled;
        this.reporter = reporter;
    }

    public interface Reporter {
        void report(Throwable t);
    }
}
