/*
 * RecyclerView adapter for featured cards. Each bind sets the front host to the card's
 * width/height ratio, shows the pro label unless the card is free, loads the sample image with a
 * spinner, and wires a click. Clicks are debounced through the shared busy flag. The first click
 * sets it, posts TaskRunner type 14 on the main looper after 500 ms and then forwards to
 * ClickDispatcher4, and any click before the release is ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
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

/**
 * Cards (CardObj) shown with ItemViewHolder4: each keeps the card's aspect ratio, shows its
 * sample image and the pro label on cards that are not free. A click hands the card to listener
 * (ClickDispatcher4 case 7); busy blocks further clicks until TaskRunner type 14 clears it
 * 500 ms later.
 */
public final class StateHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Untyped list of CardObj; a null list shows no rows.
     */
    public final ArrayList items;
    public final ImageLoader imageLoader;
    public ItemClickListener listener;
    /**
     * The flag is shared by every row, so one click blocks clicks on all cards until it is
     * released.
     */
    public boolean busy;
    /**
     * A main-looper handler, so the delayed release runs on the UI thread where clicks are read.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public StateHolder(ImageLoader imageLoader, ArrayList items) {
        this.imageLoader = imageLoader;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder4(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.card_sample_featured, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder4 viewHolder = (ItemViewHolder4) holder;
        final CardObj card = (CardObj) items.get(position);
        float width = card.getWidth();
        float height = card.getHeight();
        // A card with a missing or zero size keeps the host's current ratio, which on a recycled
        // row is the previous card's. For example, 1080 by 1920 gives 0.5625.
        if (width > 0.0f && height > 0.0f) {
            viewHolder.layoutFrontHost.setAspectRatio(width / height, width, height);
        }
        // A null isFree counts as free, so only a value other than 1 (for example 0) shows the pro
        // label.
        boolean free = card.getIsFree() == null || card.getIsFree().intValue() == 1;
        viewHolder.proLabel.setVisibility(free ? View.GONE : View.VISIBLE);
        String url = card.getSampleImage();
        // Without a url or a loader the spinner is hidden, so a recycled row does not keep
        // spinning.
        if (url != null && !url.isEmpty() && imageLoader != null) {
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            imageLoader.load(viewHolder.frontCard, url, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    viewHolder.progressBar.setVisibility(View.GONE);
                    // Returning false lets Glide still put the result or the error into the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    viewHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            });
        } else {
            viewHolder.progressBar.setVisibility(View.GONE);
        }
        // The dispatcher is made on each bind, so a click acts on this row's current card and not
        // on one bound earlier.
        final ClickDispatcher4 click = new ClickDispatcher4(this, 7, viewHolder, card);
        viewHolder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (busy) {
                    return;
                }
                busy = true;
                handler.postDelayed(new TaskRunner(StateHolder.this, 14), 500L);
                click.onClick(v);
            }
        });
    }
}
