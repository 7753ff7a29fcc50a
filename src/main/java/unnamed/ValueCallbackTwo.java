package unnamed;

/**
 * Receives the value chosen in a shape list: an option's value or an image id.
 */
public interface ValueCallbackTwo {
    void accept(Object value);
}
