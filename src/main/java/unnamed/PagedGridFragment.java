package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A grid screen that loads its items page by page: the last cell of itemList is the "loading
 * more" cell until the next page arrives through onLoadMore.
 */
public abstract class PagedGridFragment extends Fragment {
    public final ArrayList itemList = new ArrayList();
    public RecyclerView.Adapter itemAdapter;

    public abstract void onLoadMore(int page, Boolean isLoadMore);
}
