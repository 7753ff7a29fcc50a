/*
 * RecyclerView holder whose image field the constructor leaves null; it must be assigned before
 * use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageViewHolder(View v) {
        super(v);
    }
}
