/*
 * Looks up the four views of a sample card once, so that each bind in SampleImageAdapter can set
 * the aspect ratio, image, spinner and pro label without searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.MyCardViewEditor;
import com.videoflyermaker.R;

/**
 * Holder for one sample card of SampleImageAdapter (R.layout.card_sample_img).
 */
public final class SampleImageViewHolder extends RecyclerView.ViewHolder {
    public final MyCardViewEditor aspectLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final ImageView proLabel;

    public SampleImageViewHolder(View v) {
        super(v);
        // findViewById gives null for an id not present in the inflated layout.
        this.aspectLayout = (MyCardViewEditor) v.findViewById(R.id.layoutFHostFront);
        this.imageView = (ImageView) v.findViewById(R.id.sampleImg);
        this.progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        this.proLabel = (ImageView) v.findViewById(R.id.proLabel);
    }
}
