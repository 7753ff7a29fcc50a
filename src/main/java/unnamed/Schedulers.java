package unnamed;

/**
 * The shared background scheduler.
 */
public final class Schedulers {
    public static final BackgroundScheduler a = new BackgroundScheduler();
}
