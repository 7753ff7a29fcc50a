package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one option item: a click hands its value to the callback (ClickDispatcher3 type 6).
 */
public final class OptionItemHolder extends RecyclerView.ViewHolder {
    public ItemValueCallback callback;
    public Object value;

    public OptionItemHolder(View v) {
        super(v);
        v.setOnClickListener(new ClickDispatcher3(this, 6));
    }
}
