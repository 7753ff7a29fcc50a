package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one font preview row (R.layout.text_card_font); OptionsAdapter sets its text view.
 */
public final class FontViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public FontViewHolder(View v) {
        super(v);
    }
}
