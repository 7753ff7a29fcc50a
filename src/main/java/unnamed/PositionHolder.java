package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one row that knows its position: a click hands the position to the dispatcher,
 * which posts it to the InfoFragment's root view (ClickDispatcher type 15).
 */
public final class PositionHolder extends RecyclerView.ViewHolder {
    public TaskDispatcher dispatcher;
    public int position;

    public PositionHolder(View v) {
        super(v);
        v.setOnClickListener(new ClickDispatcher(this, 15));
    }
}
