package unnamed;

/**
 * A listener registered with MultiCallback2's listener set; the set only adds and removes them.
 */
public interface ChangeListener {
}
