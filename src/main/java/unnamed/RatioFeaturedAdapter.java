/*
 * RecyclerView adapter whose behaviour is fixed by the int passed to the constructor. With 0 it
 * binds RatioEntry cards; with any other value it binds JsonItem cards plus a view-all card,
 * marked by jsonId -123. getItemViewType picks the type, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder checks the holder's class before binding. The caller must set items
 * and imageLoader before the list is shown. unlockedIds, when set, must be a String array of item
 * ids. Pending image loads are cleared on recycle only when the mode is 1.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintSet;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Priority;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Adapter that shows ratio cards when created with type 0, and featured
 * aspect-ratio items with a "view all" card otherwise.
 */
public final class RatioFeaturedAdapter extends RecyclerView.Adapter {

    /**
     * Mode selector, separate from the RecyclerView view type: 0 selects ratio cards, anything
     * else selects the featured layout.
     */
    public final int viewType;
    /**
     * Backing list; it must be non-null before getItemCount is called. It holds RatioEntry objects
     * in mode 0 and JsonItem objects otherwise, where null entries are tolerated by the type
     * lookup and the bind.
     */
    public ArrayList items;
    public ImageLoader2 imageLoader;
    /**
     * Cast to String[] when read. A locked item whose id appears in it is shown without the lock
     * icon.
     */
    public Object unlockedIds;
    public Object data;

    public RatioFeaturedAdapter(int i) {
        this.viewType = i;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        switch (this.viewType) {
            case 0:
                view = CrashReporter.inflate(viewGroup, R.layout.card_custom_ratio_size, viewGroup, false);
                RatioViewHolder viewHolder = new RatioViewHolder(view);
                viewHolder.proLabel = (TextView) view.findViewById(R.id.proLabel);
                viewHolder.ratioImage = (ImageView) view.findViewById(R.id.ratioImage);
                viewHolder.layRatioImg = (RelativeLayout) view.findViewById(R.id.lay_ratio_img);
                return viewHolder;
            default:

                // -123 is the type getItemViewType returns for the view-all entry. Every other
                // featured item gets the aspect-ratio card.
                if (i == -123) {
                    view = CrashReporter.inflate(viewGroup, R.layout.featured_lay_card_view_all, viewGroup, false);
                    return new ViewAllHolder(this, view);
                }
                view = CrashReporter.inflate(viewGroup, R.layout.view_aspect_ratio_featured_lay_img, viewGroup, false);
                return new AspectRatioViewHolder(this, view);

        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder pVar, int i) {
        switch (this.viewType) {
            case 0:
                if (pVar instanceof RatioViewHolder) {
                    final RatioViewHolder viewHolder = (RatioViewHolder) pVar;
                    if (viewHolder.proLabel != null) {
                        // When AppPrefs reports ready, the label is hidden on every card;
                        // otherwise the bind position decides.
                        if (AppPrefs.getInstance().isReady()) {
                            viewHolder.proLabel.setVisibility(View.GONE);
                        } else {
                            int adapterPosition = viewHolder.getAdapterPosition();
                            // Only the first card carries the pro label
                            if (i == 0) {
                                viewHolder.proLabel.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.proLabel.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Any failure here only prints a stack trace, so the click listener below is
                    // still attached. An empty image path or a null loader skips the load, and
                    // then RatioBindCallback is never created.
                    try {
                        String ratioImg = ((RatioEntry) this.items.get(i)).getImage();
                        ImageLoader2 imageLoader2 = this.imageLoader;
                        if (imageLoader2 != null) {
                            if (!ratioImg.isEmpty()) {
                                RatioBindCallback ratioBindCallback = new RatioBindCallback(0, this, viewHolder);
                                ((ImageLoader) imageLoader2).load(viewHolder.ratioImage, ratioImg, ratioBindCallback);
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    // A new ClickDispatcher2 with kind 1 is attached on each bind, replacing the
                    // listener left from the holder's previous item.
                    viewHolder.ratioImage.setOnClickListener(new ClickDispatcher2(1, this, viewHolder));
                }
                return;
            default:
                if (pVar instanceof AspectRatioViewHolder) {
                    AspectRatioViewHolder aspectRatioViewHolder = (AspectRatioViewHolder) pVar;
                    JsonItem item = (JsonItem) this.items.get(i);
                    if (item != null) {
                        // The card's dimension ratio changes only when both dimensions are
                        // positive; otherwise the layout keeps its current ratio. For example,
                        // width 1080 and height 1920 are passed on as
                        // AppUtils.getAspectRatio(1080, 1920). The "13:16" fallback is used only
                        // if either value truncates to 0 or less when cast to int.
                        if (item.getWidth() > 0 && item.getHeight() > 0) {
                            float width = item.getWidth();
                            float height = item.getHeight();

                            ConstraintLayout constraintLayout = aspectRatioViewHolder.ratioLayout;
                            if (constraintLayout != null) {

                                View view = aspectRatioViewHolder.ratioView;
                                if (view != null) {

                                    try {
                                        // The constraints are cloned from the live layout, so only
                                        // ratioView's ratio changes when applyTo writes them back.
                                        // Any exception is printed, and the previous ratio stays
                                        // in place.
                                        ConstraintSet constraintSetBuilder = new ConstraintSet();
                                        constraintSetBuilder.clone(constraintLayout);
                                        int i2 = (int) width;
                                        String concat = "13:16";
                                        String aspectRatio;
                                        if (i2 <= 0) {
                                            aspectRatio = concat;
                                        } else {
                                            int i3 = (int) height;
                                            if (i3 <= 0) {
                                                aspectRatio = concat;
                                            } else {
                                                aspectRatio = AppUtils.getAspectRatio(i2, i3);

                                            }
                                        }
                                        constraintSetBuilder.setDimensionRatio(view.getId(), aspectRatio);
                                        constraintSetBuilder.applyTo(constraintLayout);

                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }

                        // The sample image loads at IMMEDIATE priority through an ImageCallback.
                        // If starting the load throws, the sample container is hidden instead of
                        // showing an empty frame.
                        if (item.getSampleImage() != null && item.getSampleImage().length() > 0) {
                            String sampleImage = item.getSampleImage();
                            View sample_container = aspectRatioViewHolder.sampleContainer;
                            if (sampleImage != null) {
                                try {
                                    sample_container.setVisibility(View.VISIBLE);
                                    ImageLoader2 imageLoader2 = aspectRatioViewHolder.adapter.imageLoader;
                                    ImageView imageView = aspectRatioViewHolder.imageView;

                                    ImageCallback imageCallback = new ImageCallback(aspectRatioViewHolder, 5);
                                    Priority loadPriority = Priority.IMMEDIATE;

                                    ((ImageLoader) imageLoader2).load(imageView, sampleImage, imageCallback, loadPriority);
                                } catch (Throwable th) {
                                    sample_container.setVisibility(View.GONE);

                                }
                            } else {
                                sample_container.setVisibility(View.GONE);

                            }
                        }

                        // The lock is hidden when isFree is null or non-zero, or when prefs are
                        // ready. For isFree 0, the jsonId is looked up as a string in unlockedIds.
                        // For example, id 42 with unlockedIds {"42"} hides the lock, while a null
                        // or empty array shows it.
                        if (item.getIsFree() == null || item.getIsFree() != 0 || AppPrefs.getInstance().isReady()) {
                            aspectRatioViewHolder.lockIcon.setVisibility(View.GONE);
                        } else {
                            int jsonId = item.getJsonId();
                            boolean z;
                            if (this.unlockedIds == null || ((String[]) this.unlockedIds).length <= 0) {
                                z = false;
                            } else {
                                ArrayList arrayList = new ArrayList();
                                Collections.addAll(arrayList, (String[]) this.unlockedIds);
                                z = arrayList.size() > 0 && arrayList.contains(String.valueOf(jsonId));
                            }
                            if (!z) {
                                aspectRatioViewHolder.lockIcon.setVisibility(View.VISIBLE);
                            } else {
                                aspectRatioViewHolder.lockIcon.setVisibility(View.GONE);
                            }
                        }

                        // The listener is built with the holder and the item bound now, replacing
                        // any listener from an earlier bind.
                        aspectRatioViewHolder.itemView.setOnClickListener(new ClickDispatcher4(this, 4, aspectRatioViewHolder, item));
                    }
                    return;
                } else if (pVar instanceof ViewAllHolder) {
                    ViewAllHolder viewAllHolder = (ViewAllHolder) pVar;
                    ConstraintLayout constraintLayout2 = viewAllHolder.clickArea;
                    if (constraintLayout2 != null) {
                        View view2 = viewAllHolder.cardView;
                        if (view2 != null) {
                            try {
                                ConstraintSet constraintSetBuilder2 = new ConstraintSet();
                                constraintSetBuilder2.clone(constraintLayout2);

                                // The view-all card always uses the fixed 570 by 702 pair passed
                                // to AppUtils.getAspectRatio. Both constants are non-zero, so the
                                // "13:16" fallback is never taken here.
                                int i4 = (int) 570.0F;
                                String concat2 = "13:16";
                                String aspectRatio2;
                                if (i4 == 0) {
                                    aspectRatio2 = concat2;
                                } else {
                                    int i5 = (int) 702.0F;
                                    if (i5 == 0) {
                                        aspectRatio2 = concat2;
                                    } else {
                                        aspectRatio2 = AppUtils.getAspectRatio(i4, i5);

                                    }
                                }
                                constraintSetBuilder2.setDimensionRatio(view2.getId(), aspectRatio2);
                                constraintSetBuilder2.applyTo(constraintLayout2);

                            } catch (Throwable e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                    // The view-all artwork is a fixed asset name, loaded with Glide RoundedCorners
                    // of radius 4 at IMMEDIATE priority. A failure is swallowed, so the card still
                    // gets its click listener.
                    try {
                        ImageLoader2 imageLoader3 = viewAllHolder.owner.imageLoader;
                        ImageView imageView3 = viewAllHolder.imageView;
                        RoundedCorners cornerRadiusTransform2 = new RoundedCorners(4);
                        Priority loadPriority2 = Priority.IMMEDIATE;
                        ((ImageLoader) imageLoader3).load(imageView3, "ic_view_all.webp", cornerRadiusTransform2, loadPriority2);
                    } catch (Throwable th5) {
                        (th5).toString();

                    }


                    viewAllHolder.itemView.setOnClickListener(new ClickDispatcher2(6, this, viewAllHolder));
                }
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.viewType) {
            case 0:
                return 0;
            default:
                // Returns -123 only when the item is non-null and its jsonId is exactly -123. Null
                // items and null ids fall back to 0, which keeps them on the aspect-ratio card.
                return (this.items.get(i) == null || ((JsonItem) this.items.get(i)).getJsonId() == null || ((JsonItem) this.items.get(i)).getJsonId() != -123) ? 0 : -123;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder pVar) {
        switch (this.viewType) {
            // Clears the image request on the recycled holder's ImageView so a late load does not
            // land on a reused view. Only mode 1 does this; mode 0 holders are recycled without
            // clearing.
            case 1:
                super.onViewRecycled(pVar);
                if (pVar instanceof AspectRatioViewHolder) {
                    ((ImageLoader) this.imageLoader).clear(((AspectRatioViewHolder) pVar).imageView);
                } else if (pVar instanceof ViewAllHolder) {
                    ((ImageLoader) this.imageLoader).clear(((ViewAllHolder) pVar).imageView);
                }
                return;
            default:
                super.onViewRecycled(pVar);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        switch (this.viewType) {
            case 1:
                super.onAttachedToRecyclerView(recyclerView);
                return;
            default:
                super.onAttachedToRecyclerView(recyclerView);
        }
    }

}
