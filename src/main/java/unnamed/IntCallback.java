package unnamed;

/**
 * Receives the id or index that a tag or sample image row stands for when it is clicked.
 */
public interface IntCallback {
    void onValue(Integer value);
}
