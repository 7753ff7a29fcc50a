package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one text-to-speech row of MediaListAdapter; the adapter sets the views.
 */
public final class TtsViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView dateText;
    public CardView foregroundCard;

    public TtsViewHolder(View v) {
        super(v);
    }
}
