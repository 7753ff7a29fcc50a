/*
 * Callback that shows a loaded Bitmap in the FullScreenActivity's zoomable image view. Every
 * branch enables zoom with a 5x maximum and a 2x double-tap scale, then hands the bitmap to the
 * view. If the activity's scaleImageView is still null when the result arrives, the bitmap is
 * dropped without error.
 */
package unnamed;

import android.graphics.Bitmap;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ui.activity.FullScreenActivity;

public final class FullScreenImageLoader extends SizeTarget {
    public final int variant;
    public final FullScreenActivity activity;

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        // The variant value changes nothing here: cases 0, 1, 2 and default run identical steps.
        switch (this.variant) {
            case 0:
                Bitmap resource = (Bitmap) obj;
                // The view is read from the activity when the result is delivered, not when the
                // loader was built, so a view assigned in between is still used.
                SubsamplingScaleImageView subsamplingScaleImageView = this.activity.scaleImageView;
                if (subsamplingScaleImageView != null) {

                    subsamplingScaleImageView.setZoomEnabled(true);
                    subsamplingScaleImageView.setMaxScale(5.0f);
                    subsamplingScaleImageView.setDoubleTapZoomScale(2.0f);
                    subsamplingScaleImageView.setImage(ImageSource.bitmap(resource));
                    return;
                }
                return;
            case 1:
                Bitmap resource2 = (Bitmap) obj;
                SubsamplingScaleImageView subsamplingScaleImageView2 = this.activity.scaleImageView;
                if (subsamplingScaleImageView2 != null) {

                    subsamplingScaleImageView2.setZoomEnabled(true);
                    subsamplingScaleImageView2.setMaxScale(5.0f);
                    subsamplingScaleImageView2.setDoubleTapZoomScale(2.0f);
                    subsamplingScaleImageView2.setImage(ImageSource.bitmap(resource2));
                    return;
                }
                return;
            case 2:
                Bitmap resource3 = (Bitmap) obj;
                SubsamplingScaleImageView subsamplingScaleImageView3 = this.activity.scaleImageView;
                if (subsamplingScaleImageView3 != null) {

                    subsamplingScaleImageView3.setZoomEnabled(true);
                    subsamplingScaleImageView3.setMaxScale(5.0f);
                    subsamplingScaleImageView3.setDoubleTapZoomScale(2.0f);
                    subsamplingScaleImageView3.setImage(ImageSource.bitmap(resource3));
                    return;
                }
                return;
            default:
                // A resource that is not a Bitmap throws ClassCastException at this cast, in every
                // branch, before the null check.
                Bitmap resource4 = (Bitmap) obj;

                SubsamplingScaleImageView subsamplingScaleImageView4 = this.activity.scaleImageView;
                if (subsamplingScaleImageView4 != null) {

                    subsamplingScaleImageView4.setZoomEnabled(true);
                    subsamplingScaleImageView4.setMaxScale(5.0f);
                    subsamplingScaleImageView4.setDoubleTapZoomScale(2.0f);
                    subsamplingScaleImageView4.setImage(ImageSource.bitmap(resource4));
                    return;
                }
                return;
        }
    }

    /**
     * variant is kept only for the switch in onResourceReady.
     */
    public FullScreenImageLoader(FullScreenActivity fullScreenActivity, int i) {
        this.variant = i;
        this.activity = fullScreenActivity;
    }
}
