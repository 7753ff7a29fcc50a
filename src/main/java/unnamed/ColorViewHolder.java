package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

/**
 * Holder of one colour row; its card shows the colour (normal or selected).
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder
{
    public CardView cardView;

    public ColorViewHolder(View view)
    {
        super(view);
        this.cardView = (CardView) view.findViewById(R.id.cardView);
    }
}
