/*
 * Caches the child views of one tool row after a single lookup each, along with the CallbackHolder
 * it was built with.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

public final class ToolViewHolder extends RecyclerView.ViewHolder {
    public final CallbackHolder adapter;
    public final LinearLayout toolsLayout;
    public final ImageView icon;
    public final TextView toolsName;
    public final ProgressBar progressBar;

    /**
     * Each findViewById returns null when the row layout lacks that id, leaving the matching field
     * null.
     */
    public ToolViewHolder(CallbackHolder callbackHolder, View view) {
        super(view);
        this.adapter = callbackHolder;
        this.toolsLayout = (LinearLayout) view.findViewById(R.id.lay_learn_tools);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.toolsName = (TextView) view.findViewById(R.id.tools_name);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    }
}
