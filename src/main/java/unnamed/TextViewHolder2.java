/*
 * RecyclerView row holder with one TextView field, label, which the constructor leaves null for
 * the binding code to set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {
  public TextView label;

  public TextViewHolder2(View view) {
    super(view);
  }
}
