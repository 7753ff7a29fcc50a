/*
 * Records the left and top edges of a view holder's item view in public fields, replacing any
 * earlier capture.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemPositionSnapshot {
    public int left;
    public int top;

    public final void capture(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
