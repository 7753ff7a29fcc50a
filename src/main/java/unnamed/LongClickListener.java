package unnamed;

import android.view.View;

/**
 * Long press on a card of CardAdapter: the adapter's listener hears the card's view and position.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final CardAdapter adapter;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final int kind;

    public LongClickListener(CardAdapter adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.helper == null || holder.getAdapterPosition() == -1) {
            return false;
        }
        adapter.helper.onItemClick(view, holder.getAdapterPosition());
        return true;
    }
}
