/*
 * Hides a progress bar when an image load finishes or when asked directly. Both callbacks set the
 * bar to View.GONE whatever the kind, so kind changes nothing in what they do. onLoaded casts its
 * argument to Drawable before hiding, so a non-Drawable result throws ClassCastException and
 * leaves the bar visible.
 */
package unnamed;

import android.view.View;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

public final class ProgressHider implements Callback {
    /**
     * Selects a switch branch in both methods, yet every branch does the same thing.
     */
    public final int kind;
    public final ProgressBar progressBar;


    public ProgressHider(ProgressBar progressBar, int kind) {
        this.kind = kind;
        this.progressBar = progressBar;
    }

    @Override
    public final void onLoaded(Object obj) {
        switch (kind) {
            case 0: {
                Drawable drawable = (Drawable) obj;
                this.progressBar.setVisibility(View.GONE);
                return;
            }
            case 1: {
                Drawable drawable = (Drawable) obj;
                this.progressBar.setVisibility(View.GONE);
                return;
            }
            default: {
                Drawable drawable = (Drawable) obj;
                this.progressBar.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public final void hideProgress() {
        switch (kind) {
            case 0:
                this.progressBar.setVisibility(View.GONE);
                return;
            case 1:
                this.progressBar.setVisibility(View.GONE);
                return;
            default:
                this.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
