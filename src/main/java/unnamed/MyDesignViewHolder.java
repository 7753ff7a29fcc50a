/*
 * Holds the views of one saved-design card so that binding needs no repeated lookups. Every view
 * is looked up once in the constructor, and afterwards only imagePath changes, through
 * setImagePath.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.MyCardViewEditor;
import com.videoflyermaker.R;

/**
 * Holder for one saved design of CardAdapter (R.layout.card_mydesign_img).
 */
public final class MyDesignViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter that created this holder.
     */
    public final CardAdapter adapter;
    public final CardSizer cardSizer;
    public final MyCardViewEditor aspectLayout;
    public final View previewFrame;
    public final CardView cardView;
    public final View emptyView;
    public final ImageView emptyIcon;
    public final TextView emptyLabel;
    public final ImageView imageView;
    public final View progressView;
    public final ImageView proBadge;
    public final ImageView optionsButton;
    /**
     * The only mutable field; it is null until setImagePath is called.
     */
    public String imagePath;

    public MyDesignViewHolder(CardAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        // CardSizer is built from the whole item view.
        this.cardSizer = new CardSizer(v);
        // These casts rely on the layout's ids naming views of these types; a mismatch throws
        // ClassCastException as soon as the holder is made.
        this.aspectLayout = (MyCardViewEditor) v.findViewById(R.id.layoutFHostFront);
        this.previewFrame = v.findViewById(R.id.previewFrame);
        this.cardView = (CardView) v.findViewById(R.id.cardView);
        this.emptyView = v.findViewById(R.id.emptyView);
        this.emptyIcon = (ImageView) v.findViewById(R.id.emptyIcon);
        this.emptyLabel = (TextView) v.findViewById(R.id.emptyLabel);
        this.imageView = (ImageView) v.findViewById(R.id.sampleImg);
        this.progressView = v.findViewById(R.id.progressBar);
        this.proBadge = (ImageView) v.findViewById(R.id.proLabel);
        this.optionsButton = (ImageView) v.findViewById(R.id.btnMore);
    }

    public void setImagePath(String path) {
        this.imagePath = path;
    }
}
