/*
 * RecyclerView adapter that shows a list of String tags in one of two looks chosen by style. Each
 * row sends its click through a ClickDispatcher2 built with the adapter and the tag text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;

public final class TextTagAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public TextTagListener listener;
    /**
     * The layout choice tests style == 0 and the underline tests style == 1, so a value such as 2
     * gets the second layout without an underline.
     */
    public final int style;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            TextViewHolder viewHolder = (TextViewHolder) holder;
            // Items must be Strings, because the cast fails for anything else.
            final String item = (String) this.items.get(position);
            if (this.style == 1) {
                viewHolder.tagTextView.setText(item);
                viewHolder.tagTextView.setPaintFlags(viewHolder.tagTextView.getPaintFlags() | 8); // Underline text
            } else {
                viewHolder.tagTextView.setText(item);
            }
            // A new dispatcher is made on every bind, so a recycled row reports its current tag.
            viewHolder.itemView
                    .setOnClickListener(new ClickDispatcher2(20, this, item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (this.style == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_stock_vid_view_text_tag, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_stock_vid_view_text_tag_saprate, parent, false);
        }
        TextViewHolder viewHolder = new TextViewHolder(view);
        viewHolder.tagTextView = (TextView) view.findViewById(R.id.tagTextView);
        return viewHolder;
    }

    public TextTagAdapter(ArrayList items, int style) {
        this.items = items;
        this.style = style;
    }
}
