package unnamed;

/**
 * Holds the work to run once the first frame after reporting "fully drawn" is shown (RunnableTask
 * type 3 runs it and clears it).
 */
public final class ReportFullyDrawnExecutorImpl {
    public Runnable mRunnable;
}
