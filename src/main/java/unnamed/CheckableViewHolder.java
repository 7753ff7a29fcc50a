package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one row of a CheckableAdapter.
 */
public final class CheckableViewHolder extends RecyclerView.ViewHolder {
    public CheckableViewHolder(View v) {
        super(v);
    }
}
