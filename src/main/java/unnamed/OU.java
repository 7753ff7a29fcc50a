package unnamed;

/**
 * A list with a back-to-top button: scrolls to a position and shows or hides the button.
 */
public interface OU {
    void scrollTo(int position);

    void setButtonVisible(boolean visible);
}
