package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one font family row: a click expands or collapses the fonts under it and turns the
 * arrow (ClickDispatcher4 type 12). Its adapter sets the views.
 */
public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public View expandView;
    public ImageView arrow;

    public ItemViewHolder2(View v) {
        super(v);
    }
}
