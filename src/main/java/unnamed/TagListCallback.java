package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Given to a paged tag list: when its "loading more" row is taken away, the owner loads the next
 * page (DispatchRunnable2 kind 13).
 */
public final class TagListCallback {
    /** A screen with a paged list of tags. */
    public abstract static class Owner extends Fragment {
        public final ArrayList tagList = new ArrayList();
        public RecyclerView.Adapter adapter;

        public abstract void onLoadMore(int page, Boolean isLoadMore);
    }

    public final Owner owner;

    public TagListCallback(Owner owner) {
        this.owner = owner;
    }
}
