package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list screen that loads its items page by page: the last row of itemList is the "loading
 * more" row until the next page arrives through onLoadMore.
 */
public abstract class PagedListFragment extends Fragment {
    public final ArrayList itemList = new ArrayList();
    public RecyclerView.Adapter itemAdapter;

    public abstract void onLoadMore(int page, Boolean isLoadMore);
}
