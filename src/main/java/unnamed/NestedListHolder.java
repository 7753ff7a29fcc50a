package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a row that holds a list of its own; a restored selection scrolls that inner list to
 * the selected child.
 */
public final class NestedListHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public NestedListHolder(View v) {
        super(v);
    }
}
