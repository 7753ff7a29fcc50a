package unnamed;

/**
 * Receives a switch's new state and a text entered beside it.
 */
public interface FlagListener {
    void handleFlagA(boolean isChecked);

    void handleText(String text);
}
