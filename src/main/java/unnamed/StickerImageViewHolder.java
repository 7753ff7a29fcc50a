/*
 * Holder that looks up a sticker cell's image and spinner once, so StickerAdapter's bind and
 * recycle steps can reach them directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

/**
 * Holder for one sticker image of StickerAdapter (R.layout.card_sticker_img).
 */
public final class StickerImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public StickerImageViewHolder(View v) {
        super(v);
        this.imageView = (ImageView) v.findViewById(R.id.stickerImg);
        this.progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
    }
}
