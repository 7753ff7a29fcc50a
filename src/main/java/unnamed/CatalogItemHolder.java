package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.MyCardViewEditor;
import com.videoflyermaker.R;

/**
 * Holder for one catalog card of CategoryAdapter's collection list (R.layout.view_lay_collection):
 * the sized container and card, the catalog's image with its loading indicator, and its name.
 */
public final class CatalogItemHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter adapter;
    public final View container;
    public final MyCardViewEditor card;
    public final ImageView image;
    public final View progressView;
    public final TextView nameText;

    public CatalogItemHolder(CategoryAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.container = v.findViewById(R.id.layCollection);
        this.card = (MyCardViewEditor) v.findViewById(R.id.layoutFHostFront);
        this.image = (ImageView) v.findViewById(R.id.sampleImg);
        this.progressView = v.findViewById(R.id.progressBar);
        this.nameText = (TextView) v.findViewById(R.id.txtName);
    }
}
