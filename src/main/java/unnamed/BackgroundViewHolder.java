/*
 * Looks up the views of one background card once, when the holder is made, so binding a row in
 * CardAdapter only has to set them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.MyCardViewEditor;
import com.videoflyermaker.R;

/**
 * Holder for one background card of CardAdapter (R.layout.card_background).
 */
public class BackgroundViewHolder extends RecyclerView.ViewHolder {
    public final CardAdapter adapter;
    public final CardSizer cardSizer;
    public final MyCardViewEditor aspectLayout;
    public final ImageView imageView;
    public final View progressView;
    public final ImageView lockView;

    public BackgroundViewHolder(CardAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        // CardSizer gets the whole item view. The casts below assume the layout has a
        // MyCardViewEditor and ImageViews under these ids, and throw ClassCastException otherwise.
        this.cardSizer = new CardSizer(v);
        this.aspectLayout = (MyCardViewEditor) v.findViewById(R.id.layoutFHostFront);
        this.imageView = (ImageView) v.findViewById(R.id.sampleImg);
        this.progressView = v.findViewById(R.id.progressBar);
        this.lockView = (ImageView) v.findViewById(R.id.proLabel);
    }
}
