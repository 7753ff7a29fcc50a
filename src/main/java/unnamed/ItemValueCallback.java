package unnamed;

/**
 * Receives the value that an option, card, chip or tile row holds when it is clicked.
 */
public interface ItemValueCallback {
    void accept(Object value);
}
