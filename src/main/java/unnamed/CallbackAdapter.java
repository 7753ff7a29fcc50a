/*
 * Adapts one image-load callback to two behaviors chosen by index: index 0 only hides the owner's
 * progress view, on a result or on hideProgress, while any other index finishes loading on the
 * owner, first marking the image not loaded when hideProgress is called.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class CallbackAdapter implements Callback {

    public final AudioFragment owner;
    /**
     * 0 selects the progress-view behavior; every other value selects the finish-loading behavior.
     */
    public final int index;

    public CallbackAdapter(AudioFragment fragment, int index) {
        this.index = index;
        this.owner = fragment;
    }

    @Override
    public final void onLoaded(Object data) {
        switch (index) {
            case 0: {
                // The cast still runs, so data of the wrong type throws ClassCastException here
                // and in the Bitmap branch below.
                Drawable result = (Drawable) data;
                View indicator = owner.progressView;
                // The progress view may be null, in which case nothing is hidden.
                if (indicator != null) {
                    indicator.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                Bitmap bitmap = (Bitmap) data;
                owner.finishLoading();
                break;
            }
        }
    }

    @Override
    public final void hideProgress() {
        switch (index) {
            case 0: {
                View indicator = owner.progressView;
                if (indicator != null) {
                    indicator.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                // The image is marked not loaded before finishLoading runs.
                owner.setImageLoaded(false);
                owner.finishLoading();
                break;
            }
        }
    }
}
