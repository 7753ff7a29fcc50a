package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Footer row of a FileListAdapter; a click reports its stored position (ClickDispatcher2 action 11).
 */
public final class FileFooterHolder extends RecyclerView.ViewHolder {
    public int position;

    public FileFooterHolder(View v) {
        super(v);
    }
}
