/*
 * RecyclerView holder exposing a text view, image view, progress bar and card view as public
 * fields; the constructor only passes itemView up, so all four start null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView;
        public ProgressBar progressBar;
        public CardView cardView;

        public ItemViewHolder3(View itemView) {
            super(itemView);
        }
    }
