package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one recording row of MediaListAdapter; the adapter sets the views.
 */
public final class RecordingViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView dateText;
    public TextView durationText;
    public CardView foregroundCard;

    public RecordingViewHolder(View v) {
        super(v);
    }
}
