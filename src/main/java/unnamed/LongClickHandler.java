/*
 * A long-click listener that, in mode 0, sends a long click to the itemView of the target
 * ItemViewHolder2; in every mode it returns false, so the event is reported as not consumed.
 */
package unnamed;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {

    public final int mode;
    public final Object target;

    public LongClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (this.mode != 0) {
            return false;
        }
        ((ItemViewHolder2) this.target).itemView.performLongClick();
        return false;
    }
}
