package unnamed;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Asks Play for the in-app review of a screen; the review info that the request returns is kept
 * and the review flow launched with it (PdfParserAdapter.onComplete).
 */
public final class AppReviewHelper {
    public final Activity activity;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;

    public AppReviewHelper(Activity activity) {
        this.activity = activity;
        this.reviewManager = ReviewManagerFactory.create(activity);
    }
}
