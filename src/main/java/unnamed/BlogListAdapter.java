package unnamed;

import com.google.gson.Gson;

/**
 * Rows of the blog list. A click on a row that can be opened hands the blog id and its title text
 * to the listener (ClickDispatcher2 action 8).
 */
public final class BlogListAdapter {
    /** Opens one blog. */
    public interface Listener {
        void onBlogClick(Integer blogId, String title);
    }

    public Listener listener;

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
