package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Rows of the blog list. A click on a row that can be opened hands the blog id and its title text
 * to the listener (ClickDispatcher2 action 8).
 */
public final class BlogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Opens one blog. */
    public interface Listener {
        void onBlogClick(Integer blogId, String title);

        /** After a search: true when no blog matched. */
        void onItemChecked(int position, Boolean empty);
    }

    public Listener listener;
    /** Every blog, and the ones the search (SearchTextWatcher modes 3 and 4) lets through. */
    public ArrayList all = new ArrayList();
    public ArrayList filtered = new ArrayList();
    public String searchText = "";
    /** ClickDispatcher2 action of a row: 8 skips titles without text, 9 passes them on. */
    public int clickAction = 8;

    public BlogListAdapter(ArrayList blogs, int clickAction) {
        if (blogs != null) {
            all.addAll(blogs);
            filtered.addAll(blogs);
        }
        this.clickAction = clickAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlogListResult blog = (BlogListResult) filtered.get(position);
        ((TextView) holder.itemView).setText(parseTitle(blog.getTitle()).getTextValue());
        holder.itemView.setOnClickListener(new ClickDispatcher2(clickAction, this, blog));
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }

    /** A blog title is stored as JSON of a TextValue; an unreadable one gives an empty TextValue. */
    public static TextValue parseTitle(String title) {
        TextValue value = null;
        try {
            value = new Gson().fromJson(title, TextValue.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value != null ? value : new Gson().fromJson("{}", TextValue.class);
    }
}
