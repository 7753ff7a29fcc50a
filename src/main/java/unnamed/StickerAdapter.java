/*
 * RecyclerView adapter with two modes, fixed at construction. The no-argument form builds
 * background cells from card_bg_img, sized to itemWidth by itemHeight when both are positive, with
 * the name hidden; clicks go to ClickDispatcher2 case 3. The list form builds sticker cells with
 * ClickDispatcher2 case 25. Both modes load the web thumbnail, or the compressed image when it is
 * empty, show a spinner while loading, and clear the loader's request when a row is recycled.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.videoflyermaker.R;

import java.util.ArrayList;

/**
 * Grid of catalog images (CatalogImageItem). Built without arguments it lists backgrounds
 * (BackgroundListFragment sets itemList, the cell size and the loader) and a click hands the
 * item to listener (ClickDispatcher2 case 3). Built with a list it lists stickers, and a click
 * hands the compressed image to listener, or to clickListener when no listener is set
 * (ClickDispatcher2 case 25).
 */
public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read for the row count and for each bind; a null list shows no rows.
     */
    public ArrayList itemList;
    /**
     * The list the click handlers read; the same list as itemList.
     */
    public ArrayList items;
    public float itemWidth;
    public float itemHeight;
    public ImageLoader imageLoader;
    public boolean isFree;
    public ItemClickListener listener;
    public ItemClickListener clickListener;
    public Activity activity;
    public boolean isTablet;
    /**
     * True when built for stickers.
     */
    public final boolean stickerMode;

    public StickerAdapter() {
        this.stickerMode = false;
    }

    public StickerAdapter(Activity activity, ImageLoader imageLoader, ArrayList items, boolean isTablet) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.itemList = items;
        this.isTablet = isTablet;
        this.stickerMode = true;
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (stickerMode) {
            return new StickerImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_sticker_img, parent, false));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_bg_img, parent, false);
        ItemViewHolder3 holder = new ItemViewHolder3(view);
        holder.cardView = (CardView) view.findViewById(R.id.layBgImg);
        holder.imageView = (ImageView) view.findViewById(R.id.bgImg);
        holder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        holder.textView = (TextView) view.findViewById(R.id.txtBgName);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // items is copied from itemList on every bind, so click handlers see a list that was
        // swapped in after construction.
        items = itemList;
        // The fallback happens only while listener is null, and once copied it stays set, so later
        // binds no longer read clickListener.
        if (listener == null) {
            listener = clickListener;
        }
        CatalogImageItem item = (CatalogImageItem) itemList.get(position);
        String url = item.getwebThumbnailImg();
        // An empty thumbnail url falls back to the compressed image, and when both are empty load
        // only hides the spinner.
        if (url == null || url.isEmpty()) {
            url = item.getCompressedImg();
        }
        // The holder type, which onCreateViewHolder picked from stickerMode, decides the branch.
        if (holder instanceof StickerImageViewHolder) {
            StickerImageViewHolder stickerHolder = (StickerImageViewHolder) holder;
            load(stickerHolder.imageView, stickerHolder.progressBar, url);
            stickerHolder.itemView.setOnClickListener(new ClickDispatcher2(25, this, stickerHolder));
            return;
        }
        ItemViewHolder3 bgHolder = (ItemViewHolder3) holder;
        // A cell size of 0 keeps the size the layout gives.
        if (itemWidth > 0.0f && itemHeight > 0.0f) {
            ViewGroup.LayoutParams params = bgHolder.cardView.getLayoutParams();
            // The float sizes are cut to whole pixels, so 180.7 becomes 180.
            params.width = (int) itemWidth;
            params.height = (int) itemHeight;
            bgHolder.cardView.setLayoutParams(params);
        }
        bgHolder.textView.setVisibility(View.GONE);
        load(bgHolder.imageView, bgHolder.progressBar, url);
        bgHolder.itemView.setOnClickListener(new ClickDispatcher2(3, this, bgHolder));
    }

    /**
     * The spinner shows until the image has loaded or failed.
     */
    private void load(ImageView imageView, final ProgressBar progressBar, String url) {
        // Hiding the spinner here clears one that a recycled row may still show from an earlier
        // bind.
        if (url == null || url.isEmpty() || imageLoader == null) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        imageLoader.load(imageView, url, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide go on to set the image or its error drawable itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Without a loader there is no request to clear.
        if (imageLoader == null) {
            return;
        }
        if (holder instanceof StickerImageViewHolder) {
            // Clearing stops a pending load from landing in a view that is now reused for another
            // item.
            imageLoader.clear(((StickerImageViewHolder) holder).imageView);
        } else if (holder instanceof ItemViewHolder3) {
            imageLoader.clear(((ItemViewHolder3) holder).imageView);
        }
    }
}
