package unnamed;

/**
 * The shared main-thread scheduler.
 */
public final class AndroidSchedulers {
    public static final MainThreadScheduler a = new MainThreadScheduler();
}
