/*
 * Holds the views of one catalog row. The constructor only passes the view to the superclass, so
 * all four fields stay null until assigned elsewhere.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CatalogViewHolder extends RecyclerView.ViewHolder {
    public TextView countText;
    public TextView descText;
    public CardView cardView;
    public TextView nameText;

    public CatalogViewHolder(View view) {
        super(view);
    }
}
