package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one device music track. MediaListAdapter looks up and sets its views.
 */
public final class AudioTrackHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView countText;
    public TextView descText;
    public CardView foregroundCard;

    public AudioTrackHolder(View v) {
        super(v);
    }
}
