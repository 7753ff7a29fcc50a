/*
 * Keeps the tag label view that is found once when the holder is created, so binding a row sets
 * its text without another lookup.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

/**
 * Holder for one tag button of TagAdapter (R.layout.card_tag_button).
 */
public final class TagButtonHolder extends RecyclerView.ViewHolder {
    public final TextView tagText;

    public TagButtonHolder(View v) {
        super(v);
        this.tagText = (TextView) v.findViewById(R.id.txtTag);
    }
}
