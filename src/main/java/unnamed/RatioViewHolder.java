package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one custom ratio card of RatioFeaturedAdapter (R.layout.card_custom_ratio_size); the
 * adapter sets the views.
 */
public final class RatioViewHolder extends RecyclerView.ViewHolder {
    public TextView proLabel;
    public ImageView ratioImage;
    public RelativeLayout layRatioImg;

    public RatioViewHolder(View v) {
        super(v);
    }
}
