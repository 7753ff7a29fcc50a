/*
 * Caches the views of one app list row for a RecyclerView. The constructor looks up the progress
 * bar, icon, name and description texts, install button and rating bar once by id, so binding code
 * reuses them instead of searching the row each time. It also keeps the given adapter.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NewAppViewHolder extends RecyclerView.ViewHolder {
   public final AppsAdapter adapter;
   public final ProgressBar progressBar;
   public final ImageView icon;
   public final TextView nameText;
   public final TextView descText;
   public final Button installButton;
   public final RatingBar ratingBar;

   public NewAppViewHolder(AppsAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      // findViewById returns null when the row layout lacks that id, and the field is then left
      // null.
      progressBar = (ProgressBar)view.findViewById(ViewIds.imgLoadProgress);
      icon = (ImageView)view.findViewById(ViewIds.icNewAppItem);
      nameText = (TextView)view.findViewById(ViewIds.txtNewAppName);
      descText = (TextView)view.findViewById(ViewIds.txtNewAppDesc);
      installButton = (Button)view.findViewById(ViewIds.btnInstall);
      ratingBar = (RatingBar)view.findViewById(ViewIds.ratingBar);
   }
}
