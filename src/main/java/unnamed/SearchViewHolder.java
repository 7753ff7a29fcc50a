/*
 * Holds the two views of a category row that SearchAdapter fills: the layout given the gradient
 * background and the text showing the category name.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

/**
 * Holder for one category row of SearchAdapter (R.layout.card_search_category).
 */
public final class SearchViewHolder extends RecyclerView.ViewHolder {
    public final View background;
    public final TextView nameText;

    public SearchViewHolder(View v) {
        super(v);
        this.background = v.findViewById(R.id.layCategory);
        this.nameText = (TextView) v.findViewById(R.id.txtCategoryName);
    }
}
