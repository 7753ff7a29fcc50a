package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one colour swatch of OptionsAdapter: selectCardView frames the swatch and
 * selectRightView marks the selected one (ClickDispatcher2 case 14). The adapter sets the views.
 */
public final class GradientViewHolder extends RecyclerView.ViewHolder {
    public ImageView gradientView;
    public CardView selectCardView;
    public ImageView selectRightView;

    public GradientViewHolder(View v) {
        super(v);
    }
}
