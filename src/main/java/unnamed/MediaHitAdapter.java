/*
 * Builds each row in code as a horizontal line of thumbnail, weighted title and info label. Each
 * row is bound from the MediaHit at its position, with one OptionClickListener on the row and
 * another, of a different kind, on the label.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;

/**
 * Rows of stock media (one per hit: its still picture, tags and author); a tap on a row picks
 * the media, a tap on its info button asks for its info. Both go to the listener.
 */
public class MediaHitAdapter extends RecyclerView.Adapter<MediaHitAdapter.Holder> {
    /**
     * A null list shows as zero rows.
     */
    public final ArrayList<MediaHit> items;
    public MediaActionListener listener;

    public MediaHitAdapter(ArrayList<MediaHit> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        float dp = parent.getResources().getDisplayMetrics().density;
        ImageView thumbnail = new ImageView(parent.getContext());
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 96 by 54 dp is a 16:9 box; at density 2 it is 192 by 108 pixels.
        row.addView(thumbnail, new LinearLayout.LayoutParams((int) (96 * dp), (int) (54 * dp)));
        TextView title = new TextView(parent.getContext());
        // Padding is in raw pixels, not scaled by density.
        title.setPadding(24, 24, 24, 24);
        // Width 0 with weight 1 gives the title all the space the thumbnail and label leave.
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView info = new TextView(parent.getContext());
        info.setText("Info");
        info.setGravity(Gravity.CENTER);
        info.setPadding(24, 24, 24, 24);
        row.addView(info, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row, thumbnail, title, info);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MediaHit hit = items.get(position);
        // Only hits with a tiny video rendition get a picture, taken from that rendition's
        // thumbnail.
        if (hit.getVideos() != null && hit.getVideos().getTiny() != null) {
            new ImageLoader(holder.itemView.getContext()).load(holder.thumbnail, hit.getVideos().getTiny().getThumbnail(), (RequestListener) null);
        } else {
            // Rows are recycled, so a pending load for an earlier hit is cleared and its picture
            // removed; otherwise an old thumbnail could show on this row.
            Glide.with(holder.thumbnail).clear(holder.thumbnail);
            holder.thumbnail.setImageDrawable(null);
        }
        // Tags x with user y read as x - y; with no user only the tags show.
        holder.title.setText(hit.getTags() + (hit.getUser() != null ? " - " + hit.getUser() : ""));
        // Kind 1 goes on the whole row and kind 0 on the info label; each listener keeps the hit
        // and the position at bind time.
        holder.itemView.setOnClickListener(new OptionClickListener(this, hit, position, 1));
        holder.info.setOnClickListener(new OptionClickListener(this, hit, position, 0));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView info;

        Holder(LinearLayout row, ImageView thumbnail, TextView title, TextView info) {
            super(row);
            this.thumbnail = thumbnail;
            this.title = title;
            this.info = info;
        }
    }
}
