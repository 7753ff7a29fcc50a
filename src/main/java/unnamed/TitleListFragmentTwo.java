package unnamed;

/**
 * The second searchable blog list: as TitleListFragment, with SearchTextWatcher mode 4 and
 * ClickDispatcher2 action 9.
 */
public class TitleListFragmentTwo extends TitleListFragment {
    public TitleListFragmentTwo() {
        clickAction = 9;
        searchMode = 4;
    }
}
