package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

/**
 * State shared by the font family list and its rows: the families shown (items), the list view,
 * the host told of a chosen font (listener), the family row or picker that holds this list
 * (holder), the page told of a chosen feature (featureListener), and whether the search box
 * holds text. The font screens extend it with their own rows.
 */
public abstract class SearchState extends RecyclerView.Adapter {
    public Context context;
    public ArrayList items;
    public RecyclerView recyclerView;
    public Object listener;
    public Object holder;
    public Object featureListener;
    public boolean hasText;

    /**
     * The typeface of a font given as a file path or file URI, or as a path inside the app's
     * assets; null when it cannot be read.
     */
    public static Typeface loadTypeface(Context context, String fontUrl) {
        if (fontUrl == null || fontUrl.isEmpty()) {
            return null;
        }
        String path = fontUrl.startsWith("file://") ? fontUrl.substring("file://".length()) : fontUrl;
        try {
            File file = new File(path);
            if (file.exists()) {
                return Typeface.createFromFile(file);
            }
            if (context != null) {
                return Typeface.createFromAsset(context.getAssets(), path);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    /** Shows the list again after it was refilled; the row that asked collapses. */
    public void update(ItemViewHolder2 holder) {
        if (holder != null && holder.expandView != null) {
            holder.expandView.setVisibility(android.view.View.GONE);
        }
        notifyDataSetChanged();
    }
}
