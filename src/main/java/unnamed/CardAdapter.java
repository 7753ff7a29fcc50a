/*
 * Binds a list of catalog images or saved flyer designs to RecyclerView cards, sizing each card to
 * its item's aspect ratio, loading its thumbnail through the image loader, and showing lock or pro
 * badges. RecyclerView calls getItemViewType and onCreateViewHolder to build holders,
 * onBindViewHolder to fill them from items, and onViewRecycled to clear the image view before a
 * holder is reused. Holders read activity, screenWidth and imageLoader back through their adapter
 * field, so these final fields are shared by every card. Clicks go to ClickDispatcher4,
 * ClickDispatcher2 and LongClickListener objects built afresh on each bind.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;

/**
 * Serves three card layouts picked by mode, which is fixed at construction. Mode 0 binds
 * CatalogImageItem to BackgroundViewHolder, mode 1 binds FlyerTemplate to MyDesignViewHolder, and
 * any other value binds CatalogImageItem to BackgroundViewHolder. Every switch below must keep
 * this same mapping.
 */
public final class CardAdapter extends RecyclerView.Adapter {

    public ItemClickListener helper;
    /**
     * Stored by reference, not copied. Entries are CatalogImageItem in every mode but 1, and
     * FlyerTemplate or null in mode 1.
     */
    public final ArrayList items;
    public final Activity activity;
    public final int mode;
    /**
     * Public and not final, so a caller can change it after construction. Mode 1 binding never
     * reads it; its pro badge depends on AppPrefs instead.
     */
    public boolean unlockAll;
    /**
     * Typed ImageLoader2 here but set from an ImageLoader, as the constructor takes one; each use
     * casts it back to reach load, loadWithOptions and clear.
     */
    public final ImageLoader2 imageLoader;
    /**
     * Read once from the activity at construction and never refreshed; every bind hands it to the
     * card sizer.
     */
    public final int screenWidth;

    public CardAdapter(int mode, ImageLoader imageLoader, Activity activity, ArrayList arrayList) {
        this.mode = mode;
        new ArrayList();
        // Only the "my designs" mode shows locks per item; the others start unlocked.
        this.unlockAll = mode != 1;
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = arrayList;
        arrayList.size();
        this.screenWidth = DebugLog.getScreenWidth(activity);
    }

    /**
     * Every mode counts every entry, including null entries in mode 1, which get the empty view
     * type.
     */
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * In mode 1 a null entry gives view type 1, for which onCreateViewHolder returns an empty holder. Other
     * modes use the default type.
     */
    public int getItemViewType(int i) {
        switch (this.mode) {
            case 1:
                return this.items.get(i) == null ? 1 : 0;
            default:
                return super.getItemViewType(i);
        }
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder pVar, int i) {
        String str;
        switch (this.mode) {
            case 0:
                BackgroundViewHolder brandViewHolder = (BackgroundViewHolder) pVar;
                CatalogImageItem category = (CatalogImageItem) this.items.get(i);
                // A missing width or height falls back to 300, so an item with neither gets a
                // square card, and width 600 with height 300 gives a ratio of 2.0. The division is
                // in float, so a height of 0 yields Infinity instead of an exception.
                float intValue = category.getWidth() != null ? category.getWidth().intValue() : 300.0f;
                float intValue2 = category.getHeight() != null ? category.getHeight().intValue() : 300.0f;
                // Sizing is redone on every bind because a holder is reused for items of different
                // shapes.
                brandViewHolder.cardSizer.setup(brandViewHolder.adapter.activity, brandViewHolder.adapter.screenWidth);
                brandViewHolder.aspectLayout.setAspectRatio(intValue / intValue2, intValue, intValue2);
                // An empty thumbnail string is treated like null: no load starts and the spinner
                // is hidden.
                if (category.getwebThumbnailImg() == null || category.getwebThumbnailImg().length() <= 0) {
                    str = null;
                } else {
                    str = category.getwebThumbnailImg();
                }
                if (str != null) {
                    // The spinner shows while the load runs; ImageCallback receives this holder
                    // and the value 1.
                    brandViewHolder.progressView.setVisibility(View.VISIBLE);
                    ((ImageLoader) this.imageLoader).load(brandViewHolder.imageView, str, new ImageCallback(brandViewHolder, 1));
                } else {
                    brandViewHolder.progressView.setVisibility(View.GONE);
                }
                // The || stops before getIsFree while unlockAll is true, and unlockAll starts true
                // in this mode, so a lock shows only if a caller clears it and the item's
                // getIsFree is anything but 1.
                if (this.unlockAll || category.getIsFree().intValue() == 1) {
                    brandViewHolder.lockView.setVisibility(View.GONE);
                } else {
                    brandViewHolder.lockView.setVisibility(View.VISIBLE);
                }
                // A new listener on every bind replaces the previous one, so a recycled card
                // always acts on the item now bound to it, passed here with the adapter, the
                // holder and the value 0.
                brandViewHolder.itemView.setOnClickListener(new ClickDispatcher4(this, 0, brandViewHolder, category));
                return;
            case 1:
                // Null entries received the plain holder from onCreateViewHolder, so the
                // instanceof check leaves those cards blank.
                if (pVar instanceof MyDesignViewHolder) {
                    MyDesignViewHolder myDesignViewHolder = (MyDesignViewHolder) pVar;
                    FlyerTemplate currentFlyer = (FlyerTemplate) this.items.get(i);
                    float width = currentFlyer.getWidth();
                    float height = currentFlyer.getHeight();
                    myDesignViewHolder.cardSizer.setup(myDesignViewHolder.adapter.activity, myDesignViewHolder.adapter.screenWidth);
                    // FlyerTemplate sizes are floats with no fallback, so the ratio is width over
                    // height directly, e.g. 1080 by 1920 gives 0.5625.
                    myDesignViewHolder.aspectLayout.setAspectRatio(width / height, width, height);
                    // A null getPreviewOriginal counts as true: preview frame hidden, flat card
                    // with no elevation, transparent background and no compat padding. Only an
                    // explicit false gives the white card with elevation 6 and compat padding.
                    if (currentFlyer.getPreviewOriginal() == null || currentFlyer.getPreviewOriginal().booleanValue()) {
                        myDesignViewHolder.previewFrame.setVisibility(View.GONE);
                        CardView design = myDesignViewHolder.cardView;
                        design.setCardElevation(0.0f);
                        design.setRadius(6.0f);
                        design.setCardBackgroundColor(0);
                        design.setUseCompatPadding(false);
                    } else {
                        myDesignViewHolder.previewFrame.setVisibility(View.VISIBLE);
                        CardView design2 = myDesignViewHolder.cardView;
                        design2.setCardElevation(6.0f);
                        design2.setRadius(6.0f);
                        design2.setCardBackgroundColor(-1);
                        design2.setUseCompatPadding(true);
                    }
                    // Empty-state views are hidden before the load starts, and the sample path is
                    // stored on the holder whether or not starting the load throws.
                    if (currentFlyer.getSampleImg() != null && currentFlyer.getSampleImg().length() > 0) {
                        currentFlyer.getSampleImg();
                        String sampleImg = currentFlyer.getSampleImg();
                        if (sampleImg != null) {
                            try {
                                myDesignViewHolder.emptyView.setVisibility(View.GONE);
                                myDesignViewHolder.emptyIcon.setVisibility(View.GONE);
                                myDesignViewHolder.emptyLabel.setVisibility(View.GONE);
                                ImageLoader2 imageLoader2 = myDesignViewHolder.adapter.imageLoader;
                                ImageView imageView = myDesignViewHolder.imageView;
                                // Glide's GifOptions.DISABLE_ANIMATION set to true shows a GIF
                                // sample as a still frame, and Priority.IMMEDIATE asks Glide to
                                // run this request ahead of lower-priority ones.
                                RequestOptions options = new RequestOptions().set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
                                ((ImageLoader) imageLoader2).loadWithOptions(imageView, sampleImg, options, new ImageCallback(myDesignViewHolder, 12), Priority.IMMEDIATE);
                            } catch (Throwable error) {
                                // Any Throwable from starting the load only hides the spinner; the
                                // empty-state views stay hidden.
                                myDesignViewHolder.progressView.setVisibility(View.GONE);
                            }
                        } else {
                            myDesignViewHolder.progressView.setVisibility(View.GONE);
                            myDesignViewHolder.emptyView.setVisibility(View.VISIBLE);
                            myDesignViewHolder.emptyIcon.setVisibility(View.VISIBLE);
                            myDesignViewHolder.emptyLabel.setVisibility(View.VISIBLE);
                        }
                        myDesignViewHolder.setImagePath(sampleImg);
                    } else {
                        // With no sample image the holder stores an empty path and the spinner is
                        // hidden; the empty-state views are not touched on this branch.
                        myDesignViewHolder.progressView.setVisibility(View.GONE);
                        myDesignViewHolder.setImagePath("");
                    }
                    // The pro badge shows only when getIsFree is exactly 0 and
                    // AppPrefs.getInstance().isReady() is false; a null getIsFree hides it.
                    if (currentFlyer.getIsFree() == null || currentFlyer.getIsFree().intValue() != 0 || AppPrefs.getInstance().isReady()) {
                        myDesignViewHolder.proBadge.setVisibility(View.GONE);
                    } else {
                        myDesignViewHolder.proBadge.setVisibility(View.VISIBLE);
                    }
                    // The options button, the tap and the long press each get a fresh listener
                    // holding this adapter and holder, replacing those from the holder's previous
                    // item.
                    ClickDispatcher2 seeAllListener = new ClickDispatcher2(12, this, myDesignViewHolder);
                    myDesignViewHolder.optionsButton.setOnClickListener(seeAllListener);
                    myDesignViewHolder.itemView.setOnClickListener(new ClickDispatcher4(this, 8, myDesignViewHolder, currentFlyer));
                    myDesignViewHolder.itemView.setOnLongClickListener(new LongClickListener(this, myDesignViewHolder, 3));
                    return;
                }
                return;
            default:
                // Same steps as mode 0, except that ImageCallback gets the value 25 and
                // ClickDispatcher4 gets 22.
                BackgroundViewHolder bgViewHolder = (BackgroundViewHolder) pVar;
                CatalogImageItem category2 = (CatalogImageItem) this.items.get(i);
                float intValue3 = category2.getWidth() != null ? category2.getWidth().intValue() : 300.0f;
                float intValue4 = category2.getHeight() != null ? category2.getHeight().intValue() : 300.0f;
                bgViewHolder.cardSizer.setup(bgViewHolder.adapter.activity, bgViewHolder.adapter.screenWidth);
                bgViewHolder.aspectLayout.setAspectRatio(intValue3 / intValue4, intValue3, intValue4);
                if (category2.getwebThumbnailImg() == null || category2.getwebThumbnailImg().length() <= 0) {
                    str = null;
                } else {
                    str = category2.getwebThumbnailImg();
                }
                if (str != null) {
                    bgViewHolder.progressView.setVisibility(View.VISIBLE);
                    ((ImageLoader) this.imageLoader).load(bgViewHolder.imageView, str, new ImageCallback(bgViewHolder, 25));
                } else {
                    bgViewHolder.progressView.setVisibility(View.GONE);
                }
                if (this.unlockAll || category2.getIsFree().intValue() == 1) {
                    bgViewHolder.lockView.setVisibility(View.GONE);
                } else {
                    bgViewHolder.lockView.setVisibility(View.VISIBLE);
                }
                bgViewHolder.itemView.setOnClickListener(new ClickDispatcher4(this, 22, bgViewHolder, category2));
                return;
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                // Inflated with a null parent, so the layout_ attributes on the XML root are not
                // applied to the card.
                return new BackgroundViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_background, null));
            case 1:
                // Only view type 0 gets a design holder, so null entries (type 1) get an empty one here.
                if (i != 0) {
                    return new RecyclerView.ViewHolder(new View(viewGroup.getContext())) {};
                }
                // Here i is the view type from getItemViewType, so only non-null entries reach
                // this holder.
                return new MyDesignViewHolder(this, CrashReporter.inflate(viewGroup, R.layout.card_mydesign_img, viewGroup, false));
            default:
                return new BackgroundViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_background, null));
        }
    }

    public final void onViewRecycled(RecyclerView.ViewHolder pVar) {
        switch (this.mode) {
            case 0:
                // onCreateViewHolder gives this mode only BackgroundViewHolder instances, so the
                // cast holds for every recycled holder.
                BackgroundViewHolder brandViewHolder = (BackgroundViewHolder) pVar;
                super.onViewRecycled(brandViewHolder);
                ((ImageLoader) this.imageLoader).clear(brandViewHolder.imageView);
                return;
            case 1:
                super.onViewRecycled(pVar);
                // The plain holders made for null entries have no image view, so only design
                // holders are cleared.
                if (pVar instanceof MyDesignViewHolder) {
                    ((ImageLoader) this.imageLoader).clear(((MyDesignViewHolder) pVar).imageView);
                    return;
                }
                return;
            default:
                BackgroundViewHolder bgViewHolder = (BackgroundViewHolder) pVar;
                super.onViewRecycled(bgViewHolder);
                ((ImageLoader) this.imageLoader).clear(bgViewHolder.imageView);
                return;
        }
    }
}
