/*
 * Binds catalog entries to cards in a RecyclerView, with the constructor's viewType fixing one of
 * three modes for the whole adapter. Modes 0 and 1 show download catalogs in the same
 * music-category layout, and any other mode shows search items plus a "view all" card. The caller
 * fills items and the loosely typed fields before the list binds, and each mode reads those fields
 * as different types. In mode 2, getItemViewType marks the entry with catalog id -155,
 * onCreateViewHolder turns that mark into the view-all holder, onBindViewHolder sizes cards from
 * the list height, and onViewRecycled clears the images loaded for those holders.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Priority;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.MyCardViewEditor;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Objects;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction; every overridden method switches on it rather than on the
     * per-position type, and only the default branch of onCreateViewHolder also consults the type
     * that getItemViewType returns.
     */
    public final int viewType;
    /**
     * Holds DownloadCatalog objects in modes 0 and 1 and SearchItem objects otherwise; it must be
     * assigned before the list asks for a count, since getItemCount reads its size directly.
     */
    public ArrayList items;

    /**
     * Read as an Activity in modes 0 and 1 for the category background color, and as the image
     * loader in mode 2, both when binding through the holder's adapter and when recycling.
     */
    public Object activity;

    /**
     * Read as the image loader in modes 0 and 1, but as the host RecyclerView in the other modes,
     * where its height drives card size; a null value there skips the resize.
     */
    public Object imageLoader;
    /**
     * In modes 0 and 1 a positive width and height fix every card's size, and if either is zero or
     * less the layout's own size is kept; the default mode overwrites both on each bind.
     */
    public float itemWidth;
    public float itemHeight;

    public Object extra;

    public CategoryAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    /**
     * Casts the holder and item to the types of the current mode, so the holder must come from
     * this adapter's onCreateViewHolder and items must hold the matching class.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                DownloadViewHolder holder = (DownloadViewHolder) viewHolder;
                DownloadCatalog downloadCatalog = (DownloadCatalog) this.items.get(position);
                // Both dimensions must be positive: itemWidth 300 with itemHeight 0 leaves the
                // inflated card size untouched.
                if (this.itemHeight > 0.0f && this.itemWidth > 0.0f) {
                    holder.cardView.getLayoutParams().width = (int) this.itemWidth;
                    holder.cardView.getLayoutParams().height = (int) this.itemHeight;
                    holder.cardView.requestLayout();
                }
                // A null name is shown as an empty string, so the title text is set on every bind.
                holder.titleText.setText((CharSequence) ((downloadCatalog.getName() != null) ? downloadCatalog.getName() : ""));
                String compressedImg = null;
                // A missing or empty compressed image skips the whole load block, so there is no
                // background color, progress bar or loader call for that item.
                if (downloadCatalog.getCompressedImg() != null && !downloadCatalog.getCompressedImg().isEmpty()) {
                    compressedImg = downloadCatalog.getCompressedImg();
                }
                if (compressedImg != null && !compressedImg.isEmpty()) {
                    Activity activity = (Activity) this.activity;
                    // The color lookup needs a live Activity; when isActivityValid fails only the
                    // background is skipped, and the image still loads.
                    if (ActivityUtils.isActivityValid(activity)) {
                        final int color = ContextCompat.getColor(activity, R.color.obaudiopicker_category_bg_color);
                        holder.container.setBackgroundColor(color);
                    }
                    // The progress bar is shown before the request starts; the callback receives
                    // both this adapter and the holder, so the load result can reach this row.
                    holder.progressBar.setVisibility(View.VISIBLE);
                    RatioBindCallback callback = new RatioBindCallback(5, this, holder);
                    ((ImageLoader) this.imageLoader).load(holder.thumbnailView, compressedImg, callback);
                }
                // A new click listener is set on every bind and carries the current catalog and
                // holder, so a recycled row fires for its new item.
                holder.itemView.setOnClickListener(new ClickDispatcher4(this, 15, downloadCatalog, holder));
                break;
            }
            // Same steps as mode 0, applied to the CategoryViewHolder fields with its own callback
            // and click codes.
            case 1: {
                CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
                DownloadCatalog downloadCatalog = (DownloadCatalog) this.items.get(position);
                if (this.itemHeight > 0.0f && this.itemWidth > 0.0f) {
                    holder.card.getLayoutParams().width = (int) this.itemWidth;
                    holder.card.getLayoutParams().height = (int) this.itemHeight;
                    holder.card.requestLayout();
                }
                holder.title.setText((CharSequence) ((downloadCatalog.getName() != null) ? downloadCatalog.getName() : ""));
                String compressedImg = null;
                if (downloadCatalog.getCompressedImg() != null && !downloadCatalog.getCompressedImg().isEmpty()) {
                    compressedImg = downloadCatalog.getCompressedImg();
                }
                if (compressedImg != null && !compressedImg.isEmpty()) {
                    Activity activity = (Activity) this.activity;
                    if (ActivityUtils.isActivityValid(activity)) {
                        final int color = ContextCompat.getColor(activity, R.color.obaudiopicker_category_bg_color);
                        holder.container.setBackgroundColor(color);
                    }
                    holder.progressBar.setVisibility(View.VISIBLE);
                    RatioBindCallback callback = new RatioBindCallback(6, this, holder);
                    ((ImageLoader) this.imageLoader).load(holder.thumbnail, compressedImg, callback);
                }
                holder.itemView.setOnClickListener(new ClickDispatcher4(this, 16, downloadCatalog, holder));
                break;
            }
            default: {
                // Every mode other than 0 or 1 lands here, and imageLoader is taken to be the
                // RecyclerView that hosts the list.
                RecyclerView recyclerView = (RecyclerView) this.imageLoader;
                // The holder class, picked in onCreateViewHolder from the -155 mark, decides
                // between a search result card and the view-all card; any other holder class binds
                // nothing.
                if (viewHolder instanceof CatalogItemHolder) {
                    CatalogItemHolder holder = (CatalogItemHolder) viewHolder;
                    SearchItem searchItem = (SearchItem) this.items.get(position);
                    if (recyclerView != null) {
                        // Card size follows the list height: a list 400 px tall gives itemWidth
                        // 400 and itemHeight 600, so the card below is 400 tall and 600 wide, with
                        // ratio 1.5.
                        float listHeight = (float) recyclerView.getHeight();
                        this.itemHeight = listHeight * 1.5f;
                        this.itemWidth = listHeight;
                    }
                    // In this mode itemWidth holds the card height and itemHeight its width
                    float cardHeight = this.itemWidth;
                    float cardWidth = this.itemHeight;
                    // Before the list is laid out its height is 0, which makes both values 0 and
                    // skips the resize; with no RecyclerView, the values from an earlier bind or
                    // from the caller stay in use.
                    if (cardHeight > 0.0f && cardWidth > 0.0f) {
                        if (cardWidth > 0.0f && cardHeight > 0.0f) {
                            final float ratio = cardWidth / cardHeight;
                            holder.container.getLayoutParams().height = (int) cardHeight;
                            holder.container.getLayoutParams().width = (int) cardWidth;
                            holder.container.requestLayout();
                            // The card gets the same width-over-height ratio and the same sizes as
                            // its container.
                            holder.card.setAspectRatio(ratio, cardWidth, cardHeight);
                        }
                    }
                    // Only a non-empty compressed image starts a load; otherwise the progress view
                    // is left as it was.
                    if (searchItem.getCompressedImg() != null && searchItem.getCompressedImg().length() > 0) {
                        String compressedImg = searchItem.getCompressedImg();
                        View progressView = holder.progressView;
                        if (compressedImg != null) {
                            try {
                                progressView.setVisibility(View.VISIBLE);
                                // The loader comes from the activity field through the holder's
                                // adapter, which is the same field onViewRecycled uses to clear
                                // this image view.
                                final ImageLoader2 loader = (ImageLoader2) holder.adapter.activity;
                                final ImageView imageView = holder.image;
                                final ImageCallback callback = new ImageCallback(holder, 7);
                                final Priority immediate = Priority.IMMEDIATE;
                                ((ImageLoader) loader).loadWithPriority(imageView, compressedImg, callback, immediate);
                            } catch (Throwable t) {
                                // Any failure while starting the load, including a failed cast,
                                // hides the progress view instead of leaving it visible.
                                progressView.setVisibility(View.GONE);
                            }
                        } else {
                            progressView.setVisibility(View.GONE);
                        }
                    }
                    final String name = searchItem.getName();
                    // The name is used without a null check, unlike modes 0 and 1; only a
                    // non-empty name is written, and a null nameText is skipped.
                    if (!name.isEmpty()) {
                        TextView nameText = holder.nameText;
                        if (nameText != null) {
                            nameText.setText(name);
                        }
                    }
                    // The listener carries the holder and the search item for this position.
                    holder.itemView.setOnClickListener(new ClickDispatcher4(this, 6, holder, searchItem));
                } else if (viewHolder instanceof ViewAllHolder) {
                    ViewAllHolder holder = (ViewAllHolder) viewHolder;
                    if (recyclerView != null) {
                        // The view-all card is sized as width = height / 1.2: a 360 px list gives
                        // a card 300 wide and 360 tall, with ratio about 0.83.
                        final float cardHeight = (float) recyclerView.getHeight();
                        final float cardWidth = cardHeight / 1.2f;
                        if (cardWidth > 0.0f && cardHeight > 0.0f) {
                            final MyCardViewEditor card = holder.card;
                            // The resize happens only when the holder has a card view; with no
                            // RecyclerView or a zero height, the layout's size stays.
                            if (card != null) {
                                holder.container.getLayoutParams().height = (int) cardHeight;
                                holder.container.getLayoutParams().width = (int) cardWidth;
                                holder.container.requestLayout();
                                card.setAspectRatio(cardWidth / cardHeight, cardWidth, cardHeight);
                            }
                        }
                    }
                    try {
                        // The fixed view-all image is loaded with a 7 px rounded-corner
                        // transformation, and any failure is swallowed, leaving the image view as
                        // it was.
                        final ImageLoader2 loader = (ImageLoader2) holder.adapter.activity;
                        ((ImageLoader) loader).loadWithPriority(holder.image, "ic_view_all.webp", new RoundedCorners(7), Priority.IMMEDIATE);
                    } catch (Throwable t) {
                        t.toString();
                    }
                    // The click listener carries only the holder, since this card has no item of
                    // its own.
                    holder.itemView.setOnClickListener(new ClickDispatcher2(7, this, holder));
                }
                break;
            }
        }
    }

    /**
     * Modes 0 and 1 inflate the same layout and look up the same five view ids, differing only in
     * holder class; other modes pick the holder from the per-position type given by
     * getItemViewType.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        final int viewType = this.viewType;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0: {
                final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.obaudiopicker_music_category_adapter, viewGroup, false);
                // Views are looked up once here, so binding only reads holder fields.
                viewHolder = new DownloadViewHolder(view);
                ((DownloadViewHolder) viewHolder).titleText = view.findViewById(R.id.txtMusicCat);
                ((DownloadViewHolder) viewHolder).thumbnailView = view.findViewById(R.id.imgViewMusicCat);
                ((DownloadViewHolder) viewHolder).progressBar = view.findViewById(R.id.progressBar);
                ((DownloadViewHolder) viewHolder).cardView = view.findViewById(R.id.cardCategory);
                ((DownloadViewHolder) viewHolder).container = view.findViewById(R.id.layCategory);
                break;
            }
            case 1: {
                final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.obaudiopicker_music_category_adapter, viewGroup, false);
                viewHolder = new CategoryViewHolder(view);
                ((CategoryViewHolder) viewHolder).title = view.findViewById(R.id.txtMusicCat);
                ((CategoryViewHolder) viewHolder).thumbnail = view.findViewById(R.id.imgViewMusicCat);
                ((CategoryViewHolder) viewHolder).progressBar = view.findViewById(R.id.progressBar);
                ((CategoryViewHolder) viewHolder).card = view.findViewById(R.id.cardCategory);
                ((CategoryViewHolder) viewHolder).container = view.findViewById(R.id.layCategory);
                break;
            }
            default: {
                // -155 is the type getItemViewType gives the view-all entry; any other type, 0
                // included, gets a search result holder.
                if (itemType == -155) {
                    final View viewAll = CrashReporter.inflate(viewGroup, R.layout.card_lay_collection_view_all, viewGroup, false);
                    viewHolder = new ViewAllHolder(this, viewAll);
                    break;
                }
                final View collectionView = CrashReporter.inflate(viewGroup, R.layout.view_lay_collection, viewGroup, false);
                viewHolder = new CatalogItemHolder(this, collectionView);
                break;
            }
        }
        return viewHolder;
    }

    /**
     * Every branch only defers to the base class, so attaching adds no per-mode setup.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.viewType) {
            case 0: {
                super.onAttachedToRecyclerView(recyclerView);
                break;
            }
            case 1: {
                super.onAttachedToRecyclerView(recyclerView);
                break;
            }
            default: {
                super.onAttachedToRecyclerView(recyclerView);
                break;
            }
        }
    }

    /**
     * Only mode 2 returns its own types, -155 for the view-all entry and 0 for the rest; other
     * modes use the base type for every position.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 2: {
                // A null entry, or a SearchItem with no catalog id, counts as a normal result.
                int uniqueView = 0;
                ArrayList arrayList = this.items;
                Objects.toString(arrayList.get(position));
                // Catalog id -155 marks the "view all" entry
                if (arrayList.get(position) != null && ((SearchItem) (arrayList.get(position))).getCatalogId() != null && ((SearchItem) (arrayList.get(position))).getCatalogId().intValue() == -155) {
                    uniqueView = -155;
                }
                return uniqueView;
            }
            default: {
                return super.getItemViewType(position);
            }
        }
    }

    /**
     * Only mode 2 releases images: it clears the image view of either holder kind through the
     * loader held in activity before the holder is reused.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        switch (this.viewType) {
            case 1: {
                super.onViewRecycled(viewHolder);
                break;
            }
            case 2: {
                super.onViewRecycled(viewHolder);
                final ImageLoader2 loader = (ImageLoader2) this.activity;
                if (viewHolder instanceof CatalogItemHolder) {
                    final ImageView imageView = ((CatalogItemHolder) viewHolder).image;
                    ((ImageLoader) loader).clear(imageView);
                    break;
                }
                if (viewHolder instanceof ViewAllHolder) {
                    final ImageView imageView2 = ((ViewAllHolder) viewHolder).image;
                    ((ImageLoader) loader).clear(imageView2);
                    break;
                }
                break;
            }
            default: {
                super.onViewRecycled(viewHolder);
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    /**
     * In modes 0 and 1 the catalog id becomes the row id, so each catalog needs a non-null id for
     * the unboxing; other modes fall back to the base class, which returns NO_ID.
     */
    @Override
    public long getItemId(int position) {
        switch (this.viewType) {
            case 0: {
                return ((DownloadCatalog) this.items.get(position)).getCatalogId().intValue();
            }
            case 1: {
                return ((DownloadCatalog) this.items.get(position)).getCatalogId().intValue();
            }
            default: {
                return super.getItemId(position);
            }
        }
    }
}
