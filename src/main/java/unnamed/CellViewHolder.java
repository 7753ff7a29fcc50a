package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.obgallarylib.widget.SquareRelativeLayout;

/**
 * One square photo cell of the gallery grid.
 */
public final class CellViewHolder extends RecyclerView.ViewHolder {
    public SquareRelativeLayout layout;

    public CellViewHolder(View itemView) {
        super(itemView);
    }
}
