package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one file row of a FileListAdapter (ClickDispatcher2 action 10).
 */
public final class FileViewHolder extends RecyclerView.ViewHolder {
    public FileViewHolder(View v) {
        super(v);
    }
}
