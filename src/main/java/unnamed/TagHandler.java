package unnamed;

/**
 * Owner of a list of tag rows: a tap on a non-empty tag goes to listener with the row's position
 * and the tag (ClickDispatcher4 case 14).
 */
public class TagHandler {
    public TagClickListener2 listener;
}
