package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A prefetch candidate of a list: the list it is in (none once done), whether it must be done
 * first, its weight (how fast the list moves toward it) and its distance from the visible items.
 */
public final class AnchorInfo {
    public RecyclerView recyclerView;
    public boolean isPriority;
    public int weight;
    public int distance;
    public int position;
}
