/*
 * View holder for a view-all card, built by one of two adapters. The RatioFeaturedAdapter
 * constructor binds the card view, click area and image. The CategoryAdapter constructor binds the
 * editor card, container and image instead, and leaves owner, cardView and clickArea null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.MyCardViewEditor;

import com.videoflyermaker.R;

public final class ViewAllHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final ConstraintLayout clickArea;
    public final ImageView imageView;
    public final RatioFeaturedAdapter owner;
    // Set by the CategoryAdapter constructor: the view-all card of the collection list.
    public CategoryAdapter adapter;
    public MyCardViewEditor card;
    public View container;
    public ImageView image;

    public ViewAllHolder(RatioFeaturedAdapter adapter, View v) {
        super(v);
        this.owner = adapter;
        this.cardView = (CardView)v.findViewById(R.id.featured_lay_card_view_all);
        this.clickArea = (ConstraintLayout)v.findViewById(R.id.clickViewAll);
        this.imageView = (ImageView)v.findViewById(R.id.img_view_all);
    }

    public ViewAllHolder(CategoryAdapter adapter, View v) {
        super(v);
        this.owner = null;
        this.adapter = adapter;
        this.cardView = null;
        this.clickArea = null;
        this.card = (MyCardViewEditor)v.findViewById(R.id.card_view_all);
        this.container = v.findViewById(R.id.lay_view_all);
        // image and imageView point to the same ImageView, so code reading either field gets that
        // view.
        this.image = this.imageView = (ImageView)v.findViewById(R.id.img_view_all);
    }
}
