/*
 * Looks up the views of one collection card once, when the holder is made, so that binding reaches
 * them through fields instead of searching the view tree each time. It also keeps the adapter that
 * created it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.MyCardViewEditor;
import com.videoflyermaker.R;

/**
 * Holder for one collection card of CollectionListAdapter (R.layout.view_lay_collection_list).
 */
public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    public final CollectionListAdapter adapter;
    public final MyCardViewEditor resizer;
    public final ImageView imageView;
    public final View progressView;
    public final TextView nameView;

    public CollectionViewHolder(CollectionListAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        // The casts fail here, at construction, if the layout gives these ids views of other
        // types.
        this.resizer = (MyCardViewEditor) v.findViewById(R.id.layoutFHostFront);
        this.imageView = (ImageView) v.findViewById(R.id.sampleImg);
        this.progressView = v.findViewById(R.id.progressBar);
        this.nameView = (TextView) v.findViewById(R.id.txtName);
    }
}
