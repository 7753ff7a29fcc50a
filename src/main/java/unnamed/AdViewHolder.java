/*
 * A RecyclerView holder that keeps the given item view and adds nothing else.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
