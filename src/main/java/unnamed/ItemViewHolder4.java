/*
 * Holds one card row's child views for a RecyclerView adapter. It looks each view up once in the
 * constructor and keeps it in a final field, so binding never searches the tree again. It also
 * hides the GIF and video play icons.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardViewEditor;
import com.videoflyermaker.R;

public final class ItemViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final MaxHeightLinearLayout clickView;
   public final ImageView frontCard;
   public final MyCardViewEditor layoutFrontHost;
   public final TextView proLabel;
   public final ProgressBar progressBar;
   /**
    * Kept only so code using this holder can reach the StateHolder that created it.
    */
   public final StateHolder owner;

   public ItemViewHolder4(StateHolder owner, View itemView) {
      super(itemView);
      this.owner = owner;
      // findViewById returns null when the layout lacks the id, so each field may be null if a
      // different layout is inflated.
      this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
      this.frontCard = (ImageView) itemView.findViewById(R.id.frontCard);
      this.proLabel = (TextView) itemView.findViewById(R.id.proLabel);
      this.clickView = (MaxHeightLinearLayout) itemView.findViewById(R.id.clickView);
      this.layoutFrontHost = (MyCardViewEditor) itemView.findViewById(R.id.layoutFHostFront);
      ImageView playGif = (ImageView) itemView.findViewById(R.id.icPlayGIF);
      ImageView playVideo = (ImageView) itemView.findViewById(R.id.icPlayVideo);
      // Both icons are set to GONE, so they take no layout space. The holder keeps no reference to
      // either one.
      playGif.setVisibility(View.GONE);
      playVideo.setVisibility(View.GONE);
   }
}
