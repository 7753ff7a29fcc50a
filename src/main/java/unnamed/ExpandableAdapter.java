package unnamed;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of an ExpandableRecyclerView: which groups are expanded (by group position) is kept in
 * expandedState, which the list saves and restores with its state.
 */
public abstract class ExpandableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public SparseBooleanArray expandedState = new SparseBooleanArray();

    public boolean isExpanded(int group) {
        return expandedState.get(group, false);
    }

    /** Expands the group when it is collapsed and the other way round. */
    public void toggleGroup(int group) {
        expandedState.put(group, !isExpanded(group));
        notifyDataSetChanged();
    }
}
