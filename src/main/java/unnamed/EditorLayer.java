package unnamed;

import android.view.View;

/**
 * One tab of the editor's tab bar: the id of its view, the indicator shown while it is selected,
 * the pager page it opens, its position and its title.
 */
public class EditorLayer {
    public int viewId;
    public View indicatorView;
    public int pageIndex;
    public int position;
    public String title;
}
