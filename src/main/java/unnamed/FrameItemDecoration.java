package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves `padding` pixels before the first and after the last of the frameCount frames of the
 * trim strip, so the strip lines up with the range bar's thumbs.
 */
public final class FrameItemDecoration extends RecyclerView.ItemDecoration {
    public int padding;
    public int frameCount;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = padding;
        }
        if (position == frameCount - 1) {
            outRect.right = padding;
        }
    }
}
