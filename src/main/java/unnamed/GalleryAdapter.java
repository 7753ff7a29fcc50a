/*
 * Adapts the fragment's items list directly, so the fragment's list contents plus
 * notifyDataSetChanged decide what is shown. A null entry becomes the "add" cell (type 0) and
 * every other entry is treated as a File thumbnail (type 1). Cells are built in code as square
 * views a third of the screen wide. Taps are forwarded to the MultiTypeHolder listener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.io.File;

/**
 * Cells of the "My Art" gallery: the "add" cell (position 0) and one thumbnail per image. A tap on
 * the "add" cell goes to the listener's onItemClick(view, position), a tap on an image to
 * onItemClick(position, path), a long tap to onItemChecked(position, true) (delete).
 */
public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final GalleryFragment fragment;
    public final MultiTypeHolder listener;

    public GalleryAdapter(GalleryFragment fragment, MultiTypeHolder listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.fragment.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the null at position 0 yields type 0, so that view is never recycled into an image
        // cell.
        return this.fragment.items.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One third of the screen width fits the 3-column grid; for example, a 1080 px wide screen
        // gives 360 px square cells.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
        View view;
        if (viewType == 0) {
            TextView add = new TextView(parent.getContext());
            add.setGravity(Gravity.CENTER);
            add.setText(R.string.screens_add_image);
            add.setTextColor(0xFFFFFFFF);
            add.setBackgroundColor(0xFF1565C0);
            view = add;
        } else {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFCFD8DC);
            view = image;
        }
        view.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        // An anonymous holder is enough because binding reads itemView directly and keeps no
        // fields.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.fragment.items.get(position);
        if (item == null) {
            // The position is read at click time, so it stays correct if the list changed after
            // binding.
            holder.itemView.setOnClickListener(v -> this.listener.onItemClick(v, holder.getAdapterPosition()));
            return;
        }
        final File file = (File) item;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 decodes a quarter of the width and height, for example 4000×3000
        // becomes 1000×750, which keeps memory low for small cells.
        options.inSampleSize = 4;
        // The decode runs on the main thread at every bind, and an unreadable file gives null,
        // which leaves the cell empty.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        ((ImageView) holder.itemView).setImageBitmap(bitmap);
        holder.itemView.setOnClickListener(v -> this.listener.onItemClick(holder.getAdapterPosition(), file.getAbsolutePath()));
        holder.itemView.setOnLongClickListener(v -> {
            this.listener.onItemChecked(holder.getAdapterPosition(), Boolean.TRUE);
            return true;
        });
    }
}
