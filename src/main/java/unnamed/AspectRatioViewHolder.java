/*
 * Keeps the views of one custom-ratio card: the constraint layout, the ratio frame, the sample
 * container, the sample image and the lock badge. Each is found by id once when the holder is
 * made, so binding never has to search for them again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

/**
 * Holder for one custom-ratio card of RatioFeaturedAdapter. Its views are looked up once here.
 */
public final class AspectRatioViewHolder extends RecyclerView.ViewHolder {
    public final RatioFeaturedAdapter adapter;
    public final ConstraintLayout ratioLayout;
    public final View ratioView;
    public final View sampleContainer;
    public final ImageView imageView;
    public final ImageView lockIcon;

    public AspectRatioViewHolder(RatioFeaturedAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.ratioLayout = (ConstraintLayout) v.findViewById(R.id.ratioLayout);
        this.ratioView = v.findViewById(R.id.ratioView);
        this.sampleContainer = v.findViewById(R.id.sample_container);
        this.imageView = (ImageView) v.findViewById(R.id.sampleImg);
        // The view with id proLabel is kept under the name lockIcon.
        this.lockIcon = (ImageView) v.findViewById(R.id.proLabel);
    }
}
