/*
 * Shows a paged grid of templates and asks for more pages. getItemViewType splits each entry into
 * a template row or a loading row, and onBindViewHolder either draws a template's sample image
 * with its PRO label or, for a loading row, raises the page count and calls loadMoreListener. The
 * isLoading, isLoadMoreAllowed and currentPage fields are shared with the owning screen, which
 * gets the page requests.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Paged list of templates (CardObj): their sample images, a PRO label on locked ones. A null
 * entry or one with json id -11 is a "loading more" row; when the -11 row is shown, the listener
 * is asked for the next page.
 */
public final class BgImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;

    public final Activity activity;
    public final RecyclerView recyclerView;
    public final ImageLoader imageLoader;
    /**
     * Entries are CardObj templates or loading markers (null, or a CardObj whose json id is -11).
     */
    public final ArrayList jsonList;
    /**
     * Json ids, as strings, of templates that are shown unlocked even when marked not free.
     */
    public String[] freeIds;
    /**
     * While true, no further page is requested; this adapter only sets it.
     */
    public boolean isLoading;
    public boolean isLoadMoreAllowed = true;
    /**
     * The last page requested; the first bind of a loading row asks for page 2.
     */
    public int currentPage = 1;
    /** Told which template was tapped. */
    public ItemClickListener listenerHolder;
    /** Kept for the screen's own item callbacks. */
    public Object callbackAdapter;
    /** Asked for the next page. */
    public ProgressDialogListener loadMoreListener;

    public BgImageAdapter(Activity activity, RecyclerView recyclerView, ImageLoader imageLoader, ArrayList jsonList, String[] freeIds) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.imageLoader = imageLoader;
        this.jsonList = jsonList;
        this.freeIds = freeIds;
    }

    /**
     * A loading row is either a null entry or a CardObj whose json id is -11; a null id is a
     * normal template.
     */
    private static boolean isLoader(Object item) {
        return item == null || (item instanceof CardObj && ((CardObj) item).getJsonId() != null
                && ((CardObj) item).getJsonId() == -11);
    }

    @Override
    public int getItemCount() {
        return jsonList != null ? jsonList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry that is not a loading marker is later cast to CardObj in onBindViewHolder.
        return isLoader(jsonList.get(position)) ? TYPE_LOADING : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) {
            return new ItemViewHolder(inflater.inflate(R.layout.card_tag_loading, parent, false));
        }
        return new TemplateHolder(inflater.inflate(R.layout.card_featured_lay_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = jsonList.get(position);
        if (!(holder instanceof TemplateHolder)) {
            // A null placeholder only shows the loading row; only a -11 CardObj triggers a page
            // request.
            if (item != null && loadMoreListener != null && !isLoading && isLoadMoreAllowed) {
                int realItems = 0;
                for (Object entry : jsonList) {
                    if (!isLoader(entry)) {
                        realItems++;
                    }
                }
                // With no real templates the count starts over, so the request below is for page
                // 2.
                if (realItems == 0) {
                    currentPage = 1;
                }
                isLoading = true;
                currentPage++;
                // Example: with currentPage 3 and templates on screen, page 4 is requested.
                loadMoreListener.onLoadMore(currentPage, Boolean.TRUE);
            }
            return;
        }
        final TemplateHolder templateHolder = (TemplateHolder) holder;
        final CardObj card = (CardObj) item;
        // The spinner stays visible until Glide reports success or failure; returning false lets
        // Glide set the image or error itself.
        templateHolder.progressBar.setVisibility(View.VISIBLE);
        imageLoader.loadImage(templateHolder.imageView, card.getSampleImage(), new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                templateHolder.progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                templateHolder.progressBar.setVisibility(View.GONE);
                return false;
            }
        });
        // Unlocked if isFree is null or nonzero, the app is purchased, or the id is listed.
        // Example: isFree 0, id 42, freeIds {"42"} hides the label.
        boolean unlocked = card.getIsFree() == null || card.getIsFree() != 0 || AppPrefs.getInstance().isPurchased()
                || (freeIds != null && card.getJsonId() != null && Arrays.asList(freeIds).contains(String.valueOf(card.getJsonId())));
        templateHolder.proLabel.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        templateHolder.itemView.setOnClickListener(v -> {
            if (listenerHolder != null) {
                // The position is read at tap time, so it follows moves made after binding.
                listenerHolder.onItemClick(templateHolder.getAdapterPosition(), card);
            }
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof TemplateHolder && imageLoader != null) {
            // Clearing the request keeps a late image from landing in a reused view.
            imageLoader.clear(((TemplateHolder) holder).imageView);
        }
    }

    static final class TemplateHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final ProgressBar progressBar;
        final TextView proLabel;

        TemplateHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.featuredLayImg);
            progressBar = view.findViewById(R.id.featuredLayProgress);
            proLabel = view.findViewById(R.id.featuredLayPro);
        }
    }
}
