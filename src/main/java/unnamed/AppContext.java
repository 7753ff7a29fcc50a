package unnamed;

/**
 * Logging of the stock-video library.
 */
public final class AppContext {

    public static void log(String tag, String message) {
        Logger2.log(tag, message);
    }
}
