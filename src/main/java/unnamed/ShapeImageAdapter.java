/*
 * Feeds a RecyclerView from items, where a null entry is a loading row and a ShapeItem with image
 * id -11 is a refresh row. getItemViewType classifies each position and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder sizes shape rows, shows or hides the pro badge,
 * starts the image load through imageLoader and attaches click listeners. onViewRecycled calls
 * clear on the loader for both image views of a recycled shape row.
 */
package unnamed;

import com.bumptech.glide.Priority;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ShapeImageAdapter extends RecyclerView.Adapter {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public int gridColumns;
    public int viewMode;
    public ImageLoader2 imageLoader;
    /**
     * Entries other than null must be ShapeListResponse.ShapeItem, or the casts in getItemViewType
     * and onBindViewHolder throw ClassCastException; the list itself must not be null for
     * getItemCount.
     */
    public ArrayList items;
    public LoadMoreListener loadMoreListener;
    public ShareHandler shareHandler;
    public TrackingContext imageDecoder;
    public ValueCallbackTwo imageConfig;
    public Boolean showLoading;
    public Boolean showRefresh;
    public Integer imgId;
    public String categoryName;
    public Activity activity;
    /**
     * Used only when both sizes are above zero, and truncated to int when applied, so 120.7
     * becomes 120.
     */
    public float itemHeight;
    public float itemWidth;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // 1 = loading row (null entry), 2 = refresh row (image id -11), 0 = shape item
    @Override
    public final int getItemViewType(int position) {
        ArrayList items = this.items;
        // A null entry returns 1 before any cast; otherwise only an image id of exactly -11 gives
        // 2, so an id of 7 or a null id gives 0.
        return items.get(position) == null ? 1
                : items.get(position) != null && ((ShapeListResponse.ShapeItem) items.get(position)).getImgId() != null
                && ((ShapeListResponse.ShapeItem) items.get(position)).getImgId().intValue() == -11 ? 2 : 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Loading rows need no binding; only shape rows and refresh rows are handled here.
        if (viewHolder instanceof ShapeImageViewHolder) {
            ShapeImageViewHolder holder = (ShapeImageViewHolder) viewHolder;
            ShapeListResponse.ShapeItem item = (ShapeListResponse.ShapeItem) this.items.get(position);
            if (item != null) {
                // Both sizes must be positive and the container present; otherwise the layout's
                // own size is kept.
                if (this.itemHeight > 0.0F) {
                    if (this.itemWidth > 0.0F && holder.imageContainer != null) {
                        holder.imageContainer.getLayoutParams().width = ((int) this.itemWidth);
                        holder.imageContainer.getLayoutParams().height = ((int) this.itemHeight);
                        holder.imageContainer.requestLayout();
                    }
                }

                // The badge is hidden when isFree is 1 or the config is ad-free; a null isFree or
                // any other value shows it unless ad-free is set.
                if (item.getIsFree() != null && item.getIsFree().intValue() == 1 || AppConfigHolder.getInstance().adFree) {
                    holder.proBadge.setVisibility(View.GONE);
                } else {
                    holder.proBadge.setVisibility(View.VISIBLE);
                }

                // The progress view is hidden on every bind of a non-null item.
                holder.progressView.setVisibility(View.GONE);
                // A null or empty original image leaves the image and the fallback views
                // unchanged.
                if (item.getOriginalImg() != null && item.getOriginalImg().length() > 0) {
                    String originalImg = item.getOriginalImg();
                    View fallbackView = holder.fallbackView;
                    View altFallbackView = holder.altFallbackView;
                    if (originalImg != null) {
                        try {
                            // showAltFallback chooses which fallback view is made visible before
                            // the load; a view that is null is skipped.
                            if (AppConfigHolder.getInstance().showAltFallback) {
                                if (altFallbackView != null) {
                                    altFallbackView.setVisibility(View.VISIBLE);
                                }
                            } else if (fallbackView != null) {
                                fallbackView.setVisibility(View.VISIBLE);
                            }

                            // INVISIBLE keeps the placeholder's space in the layout while the
                            // image loads into imageView at HIGH priority.
                            holder.placeholder.setVisibility(View.INVISIBLE);
                            ImageLoader2 imageLoader = holder.adapter.imageLoader;
                            ImageView imageView = holder.imageView;
                            ImageCallback callback = new ImageCallback(holder, 17);
                            Priority loadPriority = Priority.HIGH;
                            ((ImageLoader) imageLoader).load(imageView, originalImg, callback, loadPriority);
                        } catch (Throwable t) {
                            // If starting the load throws, the alt fallback is shown when
                            // showAltFallback is set; otherwise the plain fallback is hidden.
                            if (AppConfigHolder.getInstance().showAltFallback) {
                                if (altFallbackView != null) {
                                    altFallbackView.setVisibility(View.VISIBLE);
                                }
                            } else if (fallbackView != null) {
                                fallbackView.setVisibility(View.GONE);
                            }
                        }
                    } else if (AppConfigHolder.getInstance().showAltFallback) {
                        if (altFallbackView != null) {
                            altFallbackView.setVisibility(View.VISIBLE);
                        }
                    } else if (fallbackView != null) {
                        fallbackView.setVisibility(View.GONE);
                    }
                }

                // A new listener is set on each bind and captures the position and item at bind
                // time, so it follows the row's current contents.
                holder.itemView.setOnClickListener(new ShapeItemClickListener(this, position, item));
            }
        } else if (viewHolder instanceof RefreshViewHolder) {
            ((RefreshViewHolder) viewHolder).itemView.setOnClickListener(new ClickDispatcher3(this, 27));
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        View itemView;
        // View types match getItemViewType: 0 inflates a shape row, 1 a loading row with its
        // loadMore bar made visible, 2 a refresh row, and any other type returns null.
        if (viewType == 0) {
            layoutId = LayoutIds.ob_cs_shape_image_item;
            itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new ShapeImageViewHolder(this, itemView);
        } else if (viewType == 1) {
            layoutId = LayoutIds.ob_cs_view_loading_item;
            itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            LoadingViewHolder loadingHolder = new LoadingViewHolder(itemView);
            ((ProgressBar) itemView.findViewById(ControlIds.loadMore)).setVisibility(View.VISIBLE);
            return loadingHolder;
        } else if (viewType != 2) {
            return null;
        } else {
            layoutId = LayoutIds.ob_cs_view_refresh_item;
            itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            RefreshViewHolder refreshHolder = new RefreshViewHolder(itemView);
            ImageView loadMoreButton = (ImageView) itemView.findViewById(ControlIds.btnLoadMore);
            return refreshHolder;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Before a shape holder is reused, clear is called on the loader for both its image view
        // and its placeholder.
        if (viewHolder instanceof ShapeImageViewHolder) {
            ShapeImageViewHolder holder = (ShapeImageViewHolder) viewHolder;
            ImageView imageView = holder.imageView;
            ImageLoader2 loader = this.imageLoader;
            ((ImageLoader) loader).clear(imageView);
            ((ImageLoader) loader).clear(holder.placeholder);
        }

    }
}
