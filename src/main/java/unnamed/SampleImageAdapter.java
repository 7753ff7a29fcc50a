package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * List of sample templates (FlyerTemplate): each card keeps the template's aspect ratio and shows
 * its sample image, with the pro label on templates that are neither free nor in freeIds. A
 * click hands the template to listener (ClickDispatcher4 case 21). A null entry is the loading
 * row at the end of a paged list.
 */
public final class SampleImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SAMPLE = 0;
    private static final int TYPE_LOADING = 1;

    public final Activity activity;
    public RecyclerView recyclerView;
    public final ImageLoader imageLoader;
    public final ArrayList items;
    public String[] freeIds;
    public ItemClickListener listener;
    public Object selectedCallback;
    public Object removedCallback;
    public Object loadMoreListener;
    /** Paging of a list that loads more as it scrolls: whether a next page exists, and whether
     * one is on its way. */
    public Boolean hasMoreData = Boolean.TRUE;
    public Boolean isLoading = Boolean.FALSE;
    /** The last page shown; the next one is asked for when the last card is drawn. */
    public int currentPage = 1;
    /**
     * False hides the pro label on every card.
     */
    public boolean enabled = true;
    /**
     * Index and callback of a single sample card (ClickDispatcher case 20).
     */
    public Integer imageIndex;
    public IntCallback callback;

    public SampleImageAdapter(Activity activity, ImageLoader imageLoader, ArrayList items) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = items;
    }

    public SampleImageAdapter(Activity activity, RecyclerView recyclerView, ImageLoader imageLoader, ArrayList items, String[] freeIds) {
        this(activity, imageLoader, items);
        this.recyclerView = recyclerView;
        this.freeIds = freeIds;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? TYPE_LOADING : TYPE_SAMPLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_tag_loading, parent, false));
        }
        return new SampleImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_sample_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof SampleImageViewHolder)) {
            return;
        }
        final SampleImageViewHolder sampleHolder = (SampleImageViewHolder) holder;
        FlyerTemplate template = (FlyerTemplate) items.get(position);
        float width = template.getWidth();
        float height = template.getHeight();
        if (width > 0.0f && height > 0.0f) {
            sampleHolder.aspectLayout.setAspectRatio(width / height, width, height);
        }
        boolean free = template.getIsFree() != null && template.getIsFree().intValue() == 1;
        if (!free && freeIds != null && template.getJsonId() != null) {
            free = Arrays.asList(freeIds).contains(String.valueOf(template.getJsonId()));
        }
        sampleHolder.proLabel.setVisibility(enabled && !free ? View.VISIBLE : View.GONE);
        String url = template.getSampleImg();
        if (url != null && !url.isEmpty() && imageLoader != null) {
            sampleHolder.progressBar.setVisibility(View.VISIBLE);
            imageLoader.load(sampleHolder.imageView, url, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    sampleHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    sampleHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            });
        } else {
            sampleHolder.progressBar.setVisibility(View.GONE);
        }
        if (listener == null && selectedCallback instanceof ItemClickListener) {
            listener = (ItemClickListener) selectedCallback;
        }
        sampleHolder.itemView.setOnClickListener(new ClickDispatcher4(this, 21, sampleHolder, template));
        if (position == items.size() - 1 && loadMoreListener instanceof LoadMoreListener
                && Boolean.TRUE.equals(hasMoreData) && !Boolean.TRUE.equals(isLoading)) {
            ((LoadMoreListener) loadMoreListener).onLoadMore(currentPage + 1, Boolean.TRUE);
            isLoading = Boolean.TRUE;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof SampleImageViewHolder && imageLoader != null) {
            imageLoader.clear(((SampleImageViewHolder) holder).imageView);
        }
    }
}
