package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one tile item: a click hands its value to the callback (ClickDispatcher3 type 17).
 */
public final class TileItemHolder extends RecyclerView.ViewHolder {
    public ItemValueCallback callback;
    public Object value;

    public TileItemHolder(View v) {
        super(v);
        v.setOnClickListener(new ClickDispatcher3(this, 17));
    }
}
