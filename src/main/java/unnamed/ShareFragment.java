/*
 * Holds a font family screen's views and hooks. Loading runs dataLoader; a retry first hides the
 * error view and then shows the error progress bar. Download progress drives a bar that disappears
 * once it reaches 100. Any view or runnable may be null, and each method then skips that step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Font picker screen of one downloaded family: reloads through its retry view (ClickDispatcher
 * kind 1), shows the download progress (TaskDispatcher) and saves the family's fonts to the font
 * list (MultiPurposeHolder, same steps as ErrorHandlingFragment).
 */
public class ShareFragment extends Fragment {
    public Activity baseActivity;
    public ProgressBar errorProgressBar;
    public ProgressBar downloadProgressBar;
    public View errorView;
    public ArrayList fonts = new ArrayList();
    public ArrayList excludedUrls = new ArrayList();
    public FontCategory selectedFamily;
    public Runnable dataLoader;
    public Runnable resultCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.baseActivity = getActivity();
    }

    public void loadData(boolean showProgress) {
        // The spinner is shown only when asked for, but dataLoader runs either way.
        if (showProgress && this.errorProgressBar != null) {
            this.errorProgressBar.setVisibility(View.VISIBLE);
        }
        if (this.dataLoader != null) {
            this.dataLoader.run();
        }
    }

    public void reloadData() {
        if (this.errorView != null) {
            this.errorView.setVisibility(View.GONE);
        }
        loadData(true);
    }

    public void updateProgress(int progress) {
        if (this.downloadProgressBar != null) {
            // At 100 or more the bar is hidden: 40 shows the bar at 40, and 100 hides it.
            this.downloadProgressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
            this.downloadProgressBar.setProgress(progress);
        }
    }

    public void handleCallback() {
        if (this.resultCallback != null) {
            this.resultCallback.run();
        }
    }
}
