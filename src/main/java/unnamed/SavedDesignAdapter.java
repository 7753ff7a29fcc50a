/*
 * Adapter over a list of FlyerTemplate that builds each cell in code: a square image half the
 * screen width above a name label. Bind loads the preview only from a local path and leaves remote
 * previews blank. Tap and long tap go to the ListenerHolder with the holder's current position.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Cells of the saved cards: the card's preview image and name. A tap goes to the listener's
 * onItemClick(position, template), a long tap to onItemChecked(position, true) (delete).
 */
public class SavedDesignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList designs;
    public final ListenerHolder listener;

    public SavedDesignAdapter(ArrayList designs, ListenerHolder listener) {
        this.designs = designs;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // designs is used without a null check, so it must be non-null.
        return this.designs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example: a screen 1080 px wide gives cells 540 px wide with 540 by 540 images.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 2;
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(0xFFCFD8DC);
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setTextColor(0xFF212121);
        cell.addView(name);
        // An anonymous subclass, because ViewHolder is abstract; bind finds the views by child
        // index, not by id.
        return new RecyclerView.ViewHolder(cell) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FlyerTemplate template = (FlyerTemplate) this.designs.get(position);
        LinearLayout cell = (LinearLayout) holder.itemView;
        // Index 0 is the image and index 1 the name, matching the addView order in
        // onCreateViewHolder.
        ImageView image = (ImageView) cell.getChildAt(0);
        TextView name = (TextView) cell.getChildAt(1);
        name.setText(template.getName() != null ? template.getName() : "");
        String preview = template.getSampleImg();
        if (preview != null && preview.startsWith("file://")) {
            preview = preview.substring("file://".length());
        }
        // Any value starting with http, including https, gets no bitmap; decodeFile gives null for
        // an unreadable file, which leaves the image empty.
        image.setImageBitmap(preview != null && !preview.startsWith("http") ? BitmapFactory.decodeFile(preview) : null);
        // The position is read at click time, so it reflects later moves; RecyclerView gives
        // NO_POSITION (-1) when the holder has no current position.
        View.OnClickListener click = v -> this.listener.onItemClick(holder.getAdapterPosition(), template);
        cell.setOnClickListener(click);
        cell.setOnLongClickListener(v -> {
            this.listener.onItemChecked(holder.getAdapterPosition(), Boolean.TRUE);
            // Returning true consumes the long press, so no tap follows it.
            return true;
        });
    }
}
