package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one text tag of TextTagAdapter; the adapter sets tagTextView.
 */
public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView tagTextView;

    public TextViewHolder(View v) {
        super(v);
    }
}
