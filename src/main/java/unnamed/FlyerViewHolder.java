package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one flyer template of a FlyerAdapter (ClickDispatcher4 type 2).
 */
public final class FlyerViewHolder extends RecyclerView.ViewHolder {
    public FlyerViewHolder(View v) {
        super(v);
    }
}
