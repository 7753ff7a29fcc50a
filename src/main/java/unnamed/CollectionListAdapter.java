/*
 * Feeds a RecyclerView with one row per CatalogItem2 in items. onCreateViewHolder inflates a
 * CollectionViewHolder. onBindViewHolder sizes the row from width and height, starts its
 * compressed-image load with a progress view and attaches a click dispatcher. onViewRecycled
 * clears the image again. imageLoader must be an ImageLoader, since each use casts it.
 */
package unnamed;

import com.bumptech.glide.Priority;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;

public final class CollectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<CatalogItem2> items;
    public ImageLoader2 imageLoader;
    public ItemClickListener sizer;
    public float width;
    public float height;

    public int getItemCount() {
        return this.items.size();
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Clears the recycled row's image through the loader, so the view stops holding the earlier
     * item's image.
     */
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof CollectionViewHolder) {
            ((ImageLoader) this.imageLoader).clearImage(((CollectionViewHolder) holder).imageView);
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof CollectionViewHolder) {
            CollectionViewHolder collectionViewHolder = (CollectionViewHolder) holder;
            CatalogItem2 catalogItem2 = this.items.get(i);
            // The ratio is applied only when both sizes are positive. For example, width 300 and
            // height 200 give 1.5, while a height of 0 leaves the resizer unchanged.
            float itemHeight = this.height;
            if (itemHeight > 0.0f) {
                float itemWidth = this.width;
                if (itemWidth > 0.0f) {
                    collectionViewHolder.resizer.setAspectRatio(itemWidth / itemHeight, itemWidth, itemHeight);
                }
            }
            if (catalogItem2.getCompressedImg() != null && catalogItem2.getCompressedImg().length() > 0) {
                String compressedImg = catalogItem2.getCompressedImg();
                if (compressedImg != null) {
                    try {
                        // Shown before the load starts and hidden if loadImage throws; a null or
                        // empty compressed image skips this block entirely.
                        collectionViewHolder.progressView.setVisibility(View.VISIBLE);
                        ((ImageLoader) collectionViewHolder.adapter.imageLoader).loadImage(collectionViewHolder.imageView, compressedImg, new ImageCallback(collectionViewHolder, 6), Priority.IMMEDIATE);
                    } catch (Throwable e) {
                        collectionViewHolder.progressView.setVisibility(View.GONE);
                    }
                } else {
                    collectionViewHolder.progressView.setVisibility(View.GONE);
                }
            }
            String name = catalogItem2.getName();
            // getName must not return null here, since isEmpty is called on it directly.
            if (!name.isEmpty() && collectionViewHolder.nameView != null) {
                collectionViewHolder.nameView.setText(name);
            }
            collectionViewHolder.itemView.setOnClickListener(new ClickDispatcher4(this, 5, collectionViewHolder, catalogItem2));
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CollectionViewHolder(this, CrashReporter.inflate(viewGroup, R.layout.view_lay_collection_list, viewGroup, false));
    }
}
