/*
 * Caches the views of one music-category row so that binding skips lookups; the category adapter
 * fills these fields right after inflating the row, and mode 1 reads them on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView thumbnail;
    public LinearProgressIndicator progressBar;
    public CardView card;
    public RelativeLayout container;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
