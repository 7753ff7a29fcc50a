package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

/**
 * Holder for one audio row of ReorderAdapter (R.layout.card_audio_item).
 */
public final class ReorderViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView durationText;

    public ReorderViewHolder(View v) {
        super(v);
        this.titleText = (TextView) v.findViewById(R.id.txtTitle);
        this.durationText = (TextView) v.findViewById(R.id.txtDuration);
    }
}
