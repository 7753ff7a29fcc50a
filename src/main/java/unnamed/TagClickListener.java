package unnamed;

import android.view.View;

/**
 * A tap on a search tag: it becomes the adapter's selected row and its name goes to the
 * adapter's tag listener.
 */
public final class TagClickListener implements View.OnClickListener {
    public final FontSearchAdapter adapter;
    public final SearchTag tag;
    public final TagViewHolder holder;
    public final String tagName;

    public TagClickListener(FontSearchAdapter adapter, SearchTag tag, TagViewHolder holder, String tagName) {
        this.adapter = adapter;
        this.tag = tag;
        this.holder = holder;
        this.tagName = tagName;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedIndex = holder.getAdapterPosition();
        if (adapter.clickListener != null && tagName != null) {
            adapter.clickListener.onTagSelected(tagName);
        }
    }
}
