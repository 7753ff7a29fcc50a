/*
 * Holds the child views of one photo grid item, each looked up once by id when the holder is
 * created. It also keeps the adapter it was given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardViewEditor;
import com.videoflyermaker.R;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final TextView proLabel;
    public final ImageView frontImage;
    public final ImageView playVideoIcon;
    public final ImageView playGifIcon;
    /**
     * The item's MaxHeightLinearLayout, found under the clickView id.
     */
    public final MaxHeightLinearLayout clickArea;
    /**
     * The MyCardViewEditor host of the front card, found under layoutFHostFront.
     */
    public final MyCardViewEditor frontCardView;
    public final ListenerHolder adapter;

    public PhotoViewHolder(final ListenerHolder adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Each view is found once here, so binding code reads the fields instead of searching the
        // tree again. An id absent from the inflated layout leaves its field null.
        this.progressBar = (ProgressBar)itemView.findViewById(R.id.progressBar);
        this.frontImage = (ImageView)itemView.findViewById(R.id.frontCard);
        this.proLabel = (TextView)itemView.findViewById(R.id.proLabel);
        this.playVideoIcon = (ImageView)itemView.findViewById(R.id.icPlayVideo);
        this.playGifIcon = (ImageView)itemView.findViewById(R.id.icPlayGIF);
        this.clickArea = (MaxHeightLinearLayout)itemView.findViewById(R.id.clickView);
        this.frontCardView = (MyCardViewEditor)itemView.findViewById(R.id.layoutFHostFront);
    }
}
