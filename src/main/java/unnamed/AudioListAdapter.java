/*
 * Binds a list of AppInfo entries to cards of R.layout.card_advertise_item, each showing a name, a
 * description and a thumbnail logo, and a tap sends an ACTION_VIEW intent for the entry's URL. The
 * caller fills items and sets imageLoader and context directly. Without context a tap does
 * nothing, and without imageLoader the logos stay blank.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;

/**
 * The list of the maker's other apps shown on the share screen: logo, name and description; a
 * tap opens the app's store page.
 */
public final class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AdViewHolder> {
    public final int kind;
    public ArrayList<AppInfo> items = new ArrayList<>();
    public ImageLoader imageLoader;
    public Context context;

    public AudioListAdapter(int kind) {
        this.kind = kind;
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imgLogo;
        public final TextView txtName;
        public final TextView txtDescription;

        public AdViewHolder(View itemView) {
            super(itemView);
            imgLogo = itemView.findViewById(R.id.imgAdLogo);
            txtName = itemView.findViewById(R.id.txtAdName);
            txtDescription = itemView.findViewById(R.id.txtAdDescription);
        }
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_advertise_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, int position) {
        AppInfo item = items.get(position);
        holder.txtName.setText(item.getName());
        holder.txtDescription.setText(item.getAppDescription());
        String logo = item.getAppLogoThumbnailImg();
        // The else branch clears the logo because holders are recycled: otherwise a row without a
        // logo would keep the image of the row the holder last showed.
        if (imageLoader != null && logo != null && !logo.isEmpty()) {
            imageLoader.loadImage(holder.imgLogo, logo, null);
        } else {
            holder.imgLogo.setImageDrawable(null);
        }
        // The listener captures this row's item, so a tap opens the URL of the entry bound at that
        // moment.
        holder.itemView.setOnClickListener(v -> openStorePage(item.getUrl()));
    }

    private void openStorePage(String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        // When no installed app handles the URL, startActivity throws ActivityNotFoundException,
        // which is caught and printed, so the tap does nothing instead of crashing.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // items is public and can be set to null from outside, and the list then shows no rows.
        return items == null ? 0 : items.size();
    }
}
