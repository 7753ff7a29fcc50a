/*
 * Forwards a click on one media item to the owning adapter's listener, read at click time and
 * skipped when null: mode 0 calls onMediaAction with true and any other mode with false;
 * CallbackAdapter2 treats true as a request for the info dialog and false as a selection.
 */
package unnamed;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final MediaHitAdapter owner;
    public final MediaHit item;

    public OptionClickListener(MediaHitAdapter owner, MediaHit mediaHit, int index, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = mediaHit;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MediaActionListener listener = this.owner.listener;
                if (listener != null) {
                    listener.onMediaAction(true, this.item);
                    return;
                }
                return;
            default:
                MediaActionListener otherListener = this.owner.listener;
                if (otherListener != null) {
                    otherListener.onMediaAction(false, this.item);
                    return;
                }
                return;
        }
    }
}
