package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One suggestion row of a text list.
 */
public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public TextView txtSuggestion;

    public SuggestionViewHolder(View itemView) {
        super(itemView);
    }
}
