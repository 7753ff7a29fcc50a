/*
 * RecyclerView adapter that shows premium card images from a list of thumbnail strings, repeating
 * the list five times. Each bound card takes its string by position modulo the list size and loads
 * it through imageLoader with a ShapeDefinition(17). An empty string, a missing loader or a
 * missing image view leaves the card untouched.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;

public final class PremiumCardAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public ImageLoader2 imageLoader;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PremiumViewHolder m_view = new PremiumViewHolder(CrashReporter.inflate(parent, R.layout.card_premium, parent, false));
        AppCompatImageView cImageCanvas = (AppCompatImageView) m_view.itemView.findViewById(R.id.premiumCard);
        m_view.cardImage = cImageCanvas;
        return m_view;
    }

    @Override
    public final int getItemCount() {
        // Example: 3 thumbnails give 15 positions. items must be set before the count is read.
        return this.items.size() * 5;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PremiumViewHolder) {
            PremiumViewHolder holder1 = (PremiumViewHolder) holder;
            ArrayList arrayList = this.items;
            if (arrayList != null && arrayList.size() > 0) {
                ImageLoader2 imageLoader = this.imageLoader;
                if (imageLoader == null) {
                    return;
                }
                if (holder1.cardImage != null) {
                    // Example: position 7 with 3 items reads index 1, so the positions cycle
                    // through the list.
                    String thumb = (String) arrayList.get(position % arrayList.size());
                    if (thumb == null || thumb.length() <= 0) {
                        thumb = null;
                    }
                    if (thumb != null) {

                        ShapeDefinition shapesOptions = new ShapeDefinition(17);

                        // The loader must be an ImageLoader, or the cast throws.
                        ImageLoader imageLoaderClass = (ImageLoader) imageLoader;
                        imageLoaderClass.loadImage(holder1.cardImage, thumb, shapesOptions);

                    }
                }
            }
        }
    }
}
