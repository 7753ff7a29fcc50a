package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with no fields of its own; rows bind through its view.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder
{
    public ColorViewHolder(View view)
    {
        super(view);
    }
}
