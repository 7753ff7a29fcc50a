package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one card item: a click hands its value to the callback (ClickDispatcher3 type 14).
 */
public final class CardItemHolder extends RecyclerView.ViewHolder {
    public ItemValueCallback callback;
    public Object value;

    public CardItemHolder(View v) {
        super(v);
        v.setOnClickListener(new ClickDispatcher3(this, 14));
    }
}
