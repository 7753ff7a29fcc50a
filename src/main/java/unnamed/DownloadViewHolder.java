/*
 * Holds the views of one download row, including a linear progress indicator. The constructor only
 * passes the view to the superclass, so every field starts out null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView thumbnailView;
    public TextView titleText;
    public CardView cardView;
    public LinearProgressIndicator progressBar;

    public DownloadViewHolder(View view) {
        super(view);
    }
}
