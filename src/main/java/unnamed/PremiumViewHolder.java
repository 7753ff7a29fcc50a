package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one premium card of PremiumCardAdapter (R.layout.card_premium); the adapter sets
 * cardImage.
 */
public final class PremiumViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView cardImage;

    public PremiumViewHolder(View v) {
        super(v);
    }
}
