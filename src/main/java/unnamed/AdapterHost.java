package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen that shows a list through an adapter and can reload it.
 */
public abstract class AdapterHost {
    public RecyclerView.Adapter adapter;

    /** Reloads the list; force skips any cached copy. */
    public abstract void refresh(boolean force);
}
