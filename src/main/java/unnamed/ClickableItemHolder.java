package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose inner view forwards its clicks to the whole item view (ClickDispatcher type 0).
 */
public final class ClickableItemHolder extends RecyclerView.ViewHolder {
    public ClickableItemHolder(View v) {
        super(v);
    }
}
