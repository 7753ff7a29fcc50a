package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;

/**
 * Category rows, each on a left-to-right gradient taken in turn from the start and end colour
 * lists. filtered is the list shown (the one given, shared with the fragment) and all holds
 * every row, so a search can narrow filtered and an empty search restore it. A click hands the
 * row to listener (ClickDispatcher4 case 1), or to itemClickListener when that is set.
 */
public final class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    public final ArrayList filtered;
    public final ArrayList all = new ArrayList();
    public final ArrayList startColors;
    public final ArrayList endColors;
    public ItemClickListener listener;
    public ItemClickListener itemClickListener;

    public SearchAdapter(ArrayList items, ArrayList startColors, ArrayList endColors) {
        this.items = items;
        this.filtered = items;
        this.startColors = startColors;
        this.endColors = endColors;
        this.all.addAll(items);
    }

    @Override
    public int getItemCount() {
        // Rows added by the fragment after construction join all; a narrowed list leaves it as is.
        if (filtered.size() >= all.size()) {
            all.clear();
            all.addAll(filtered);
        }
        return filtered.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_search_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SearchViewHolder viewHolder = (SearchViewHolder) holder;
        final Object item = filtered.get(position);
        String name = null;
        if (item instanceof CatalogItem2) {
            name = ((CatalogItem2) item).getName();
        } else if (item instanceof SearchItem) {
            name = ((SearchItem) item).getName();
        }
        viewHolder.nameText.setText(name != null ? name : "");
        if (startColors != null && endColors != null && startColors.size() > 0 && endColors.size() > 0) {
            int start = Color.parseColor((String) startColors.get(position % startColors.size()));
            int end = Color.parseColor((String) endColors.get(position % endColors.size()));
            viewHolder.background.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end}));
        }
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.getAdapterPosition() != -1) {
                        itemClickListener.onItemClick(viewHolder.getAdapterPosition(), filtered.get(viewHolder.getAdapterPosition()));
                    }
                }
            });
        } else {
            viewHolder.itemView.setOnClickListener(new ClickDispatcher4(this, 1, viewHolder, item));
        }
    }
}
