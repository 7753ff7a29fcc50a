/*
 * Holds ALLOWED_KEYS, built by Dispatcher.createOptions from three short keys.
 */
package unnamed;

public abstract class VideoKeys {
    public static final Dispatcher ALLOWED_KEYS = Dispatcher.createOptions(
            "nm", "r", "hd");

}
