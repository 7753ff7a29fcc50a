package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;

/**
 * List of tag buttons. Built with a list of strings it shows the tags of a stock video; built
 * without arguments it shows the paged TagItem list of the tag search (tagList), where a null
 * entry is the loading row at the end. A click hands the tag's value to listener
 * (ClickDispatcher4 case 20).
 */
public final class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TAG = 0;
    private static final int TYPE_LOADING = 1;

    public Context context;
    public ArrayList tags;
    public int style;
    public ArrayList<TagItem> tagList;
    public ItemClickListener listener;
    public Object tagClickListener;
    public Object selectedCallback;
    public Object removedCallback;
    public Object loadMoreListener;
    public Boolean hasMoreData;
    public Boolean isLoading;
    public int currentPage;
    /**
     * Id and callback of a single tag chip (ClickDispatcher case 19).
     */
    public Integer tagId;
    public IntCallback callback;

    public TagAdapter() {
    }

    public TagAdapter(Context context, ArrayList tags, int style) {
        this.context = context;
        this.tags = tags;
        this.style = style;
    }

    private Object itemAt(int position) {
        return tagList != null ? tagList.get(position) : tags.get(position);
    }

    @Override
    public int getItemCount() {
        if (tagList != null) {
            return tagList.size();
        }
        return tags != null ? tags.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return itemAt(position) == null ? TYPE_LOADING : TYPE_TAG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_tag_loading, parent, false));
        }
        return new TagButtonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_tag_button, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof TagButtonHolder)) {
            return;
        }
        Object item = itemAt(position);
        TagItem tag;
        if (item instanceof TagItem) {
            tag = (TagItem) item;
        } else {
            tag = new TagItem();
            tag.setValue(String.valueOf(item));
        }
        TagButtonHolder tagHolder = (TagButtonHolder) holder;
        tagHolder.tagText.setText(tag.getValue());
        if (listener == null && tagClickListener instanceof ItemClickListener) {
            listener = (ItemClickListener) tagClickListener;
        }
        if (listener == null && selectedCallback instanceof ItemClickListener) {
            listener = (ItemClickListener) selectedCallback;
        }
        tagHolder.itemView.setOnClickListener(new ClickDispatcher4(this, 20, tagHolder, tag));
    }
}
