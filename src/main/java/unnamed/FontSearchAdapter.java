/*
 * RecyclerView adapter for a list of search tags. A null entry renders as a loading row, and a
 * SearchTag whose id is -11 renders as a refresh row. getItemViewType picks the row kind from the
 * item, and onCreateViewHolder inflates the matching layout and wires its views. onBindViewHolder
 * fills tag rows and attaches a TagClickListener that carries the adapter, the tag, the holder and
 * the name. It gives refresh rows a ClickDispatcher instead, and loading rows get no binding.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;

public final class FontSearchAdapter extends RecyclerView.Adapter {
    /**
     * Types 1 and 2 appear only as bare numbers in getItemViewType and onCreateViewHolder, so the
     * two methods must change together.
     */
    public static final int TYPE_TAG = 0;
    public TextTagListener clickListener;
    public Integer selectedIndex;
    /**
     * Raw list that may hold only SearchTag objects or null, because every non-null position is
     * cast to SearchTag.
     */
    public ArrayList items;
    public ViewCallback viewCallback;
    public int pageIndex;
    public int totalPages;
    public Boolean isLoading;
    public Boolean isRefreshing;
    public ItemBinder itemBinder;

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagViewHolder) {
            final TagViewHolder tagViewHolder = (TagViewHolder) holder;
            final SearchTag tag = (SearchTag) this.items.get(position);
            String tagname = tag.getTagName();
            Log.e("NR", "onBindViewHolder: tagname: " + tagname);

            // With a null or empty name the text is cleared, so a recycled holder does not keep
            // showing the previous tag's name.
            if (tagname != null && !tagname.isEmpty()) {
                tagViewHolder.tagNameText.setText(tagname);
            } else {
                tagViewHolder.tagNameText.setText("");
            }
            // setTooltipText exists only from API 26. Passing null for a blank name clears any
            // tooltip left on a recycled row.
            if (Build.VERSION.SDK_INT >= 26) {
                tagViewHolder.tagItemLayout.setTooltipText(tagname != null && !tagname.isEmpty() ? tagname : null);
            }

            // A new listener is made on every bind, so a recycled row reports the tag now bound to
            // it rather than an earlier one.
            tagViewHolder.tagItemLayout
                    .setOnClickListener(new TagClickListener(this, tag, tagViewHolder, tagname));
        } else if (holder instanceof RefreshViewHolder) {
            ((RefreshViewHolder) holder).itemView
                    .setOnClickListener(new ClickDispatcher(this, 7));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        Object data = this.items.get(position);
        // Null entries become loading rows; a non-null item is cast to SearchTag before its id is
        // compared.
        if (data == null) {
            viewType = 1;
        } else if (data != null && ((SearchTag) data).getId() == -11) {
            viewType = 2;
        } else {
            viewType = TYPE_TAG;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The tag views are looked up once here and kept on the holder, so binding does no
        // findViewById work.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_font_card_search_tag, parent, false);
            viewHolder = new TagViewHolder(view);
            ((TagViewHolder) viewHolder).tagNameText = (TextView) view.findViewById(R.id.tagName);
            ((TagViewHolder) viewHolder).tagItemLayout = (LinearLayout) view.findViewById(R.id.tagItemLay);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_font_view_loading_item, parent, false);
            viewHolder = new LoadingViewHolder(view);
            ProgressBar progressBar = view.findViewById(R.id.ob_font_loadMore);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_font_view_refresh_item, parent, false);
            viewHolder = new RefreshViewHolder(view);
            // The load-more button is hidden whenever the refresh layout contains one; a null
            // result is tolerated.
            ImageView imageView = view.findViewById(R.id.btnLoadMore);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }

        return viewHolder;
    }

}
