package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One quote row of the quote list.
 */
public final class QuoteViewHolder extends RecyclerView.ViewHolder {
    public TextView txtQuote;

    public QuoteViewHolder(View itemView) {
        super(itemView);
    }
}
