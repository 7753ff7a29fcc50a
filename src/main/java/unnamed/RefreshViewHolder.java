package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The "tap to load again" row at the end of a paged list.
 */
public final class RefreshViewHolder extends RecyclerView.ViewHolder {
    public RefreshViewHolder(View itemView) {
        super(itemView);
    }
}
