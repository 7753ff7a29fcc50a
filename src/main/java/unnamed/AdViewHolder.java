package unnamed;

import android.view.View;

import androidx.recyclerview.widget.p;

/**
 * Adds no state or behaviour, and only passes the item view to its superclass constructor.
 */
public final class AdViewHolder extends p {
    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
