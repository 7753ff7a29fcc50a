package unnamed;

/**
 * The main action of a screen or message, such as retrying a failed load.
 */
public interface PrimaryActionListener {
    void runPrimaryAction();
}
