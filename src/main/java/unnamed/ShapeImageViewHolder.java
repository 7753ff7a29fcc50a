package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

/**
 * Row of the shape list: the shape image over its placeholder, a loading view, the PRO badge and
 * the two fallback views shown while the image loads.
 */
public final class ShapeImageViewHolder extends RecyclerView.ViewHolder {
    public final ShapeImageAdapter adapter;
    public final View imageContainer;
    public final ImageView imageView;
    public final ImageView placeholder;
    public final View progressView;
    public final View proBadge;
    public final View fallbackView;
    public final View altFallbackView;

    public ShapeImageViewHolder(ShapeImageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageContainer = view.findViewById(R.id.shapeImageContainer);
        this.imageView = view.findViewById(R.id.shapeImage);
        this.placeholder = view.findViewById(R.id.shapePlaceholder);
        this.progressView = view.findViewById(R.id.shapeProgress);
        this.proBadge = view.findViewById(R.id.shapeProBadge);
        this.fallbackView = view.findViewById(R.id.shapeFallback);
        this.altFallbackView = view.findViewById(R.id.shapeAltFallback);
    }
}
