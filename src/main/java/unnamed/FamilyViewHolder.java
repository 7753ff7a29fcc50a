package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one font family row of a download list (ClickDispatcher4 type 11).
 */
public final class FamilyViewHolder extends RecyclerView.ViewHolder {
    public FamilyViewHolder(View v) {
        super(v);
    }
}
