package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one search tag of FontSearchAdapter; the adapter sets the views.
 */
public final class TagViewHolder extends RecyclerView.ViewHolder {
    public TextView tagNameText;
    public LinearLayout tagItemLayout;

    public TagViewHolder(View v) {
        super(v);
    }
}
