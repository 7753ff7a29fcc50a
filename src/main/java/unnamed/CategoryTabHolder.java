package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one category tab: a click scrolls the category list to its position
 * (ClickDispatcher3 type 28).
 */
public final class CategoryTabHolder extends RecyclerView.ViewHolder {
    public CallbackAdapter2 listController;
    public int position;

    public CategoryTabHolder(View v) {
        super(v);
        v.setOnClickListener(new ClickDispatcher3(this, 28));
    }
}
