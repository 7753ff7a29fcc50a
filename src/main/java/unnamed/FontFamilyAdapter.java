/*
 * Binds a list of font families to rows inflated from card_font_family, each showing the family's
 * name and, when both a loader and a thumbnail exist, its picture. The list is read by position on
 * every bind, and each row's click handler reports the row's current position and the family bound
 * to it to whatever listener is set at tap time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;

/**
 * The font families of the font picker: each row shows the family's picture and name; a tapped
 * family goes to the listener.
 */
public final class FontFamilyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose elements are all cast to FontCategory when bound; a null list counts as
     * empty.
     */
    public final ArrayList items;
    public final ImageLoader imageLoader;
    /**
     * Read when a row is tapped, not when it is bound, so it can be set after rows are shown;
     * while null, taps do nothing.
     */
    public ItemClickListener listener;

    public FontFamilyAdapter(ArrayList items, ImageLoader imageLoader) {
        this.items = items;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one row type, so viewType is ignored.
        return new FamilyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_font_family, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FamilyHolder familyHolder = (FamilyHolder) holder;
        final FontCategory family = (FontCategory) items.get(position);
        familyHolder.name.setText(family.getName());
        // With no loader or no thumbnail the image view is left untouched.
        if (imageLoader != null && family.getThumbnailImg() != null) {
            imageLoader.loadImage(familyHolder.image, family.getThumbnailImg(), null);
        }
        familyHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is asked for at tap time and can differ from the bound one if the
                // list changed, while the family is the one captured at bind.
                listener.onItemClick(familyHolder.getAdapterPosition(), family);
            }
        });
    }

    static final class FamilyHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        /**
         * Looks up both views once per holder so each bind reuses them.
         */
        FamilyHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fontFamilyImg);
            name = view.findViewById(R.id.fontFamilyName);
        }
    }
}
