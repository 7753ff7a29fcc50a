package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one chip: a click hands its value to the callback (ClickDispatcher3 type 15).
 */
public final class ChipItemHolder extends RecyclerView.ViewHolder {
    public ItemValueCallback callback;
    public Object value;

    public ChipItemHolder(View v) {
        super(v);
        v.setOnClickListener(new ClickDispatcher3(this, 15));
    }
}
