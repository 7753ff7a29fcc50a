package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

/**
 * Font picker screen that lists the font families of the catalog (FontFamilyResponseListener,
 * ErrorResponseListener, VolleyErrorListener) and downloads the fonts of a chosen family
 * (FontListListener, progress through TaskDispatcher); its retry view reloads
 * (ClickDispatcher kind 5) and the chosen family is saved to the font list (MultiPurposeHolder
 * kind 28).
 */
public class ErrorHandlingFragment extends Fragment {
    public FragmentActivity activity;
    public Activity baseActivity;
    public Context context;
    public View rootView;
    public View contentView;
    public View emptyView;
    public View errorView;
    public TextView errorText;
    public ProgressBar errorProgressBar;
    public ProgressBar loadingView;
    public ProgressBar downloadProgressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FontFamilyAdapter adapter;
    public ArrayList fontFamilyList = new ArrayList();
    public ArrayList fontList = new ArrayList();
    public ArrayList fonts = new ArrayList();
    public ArrayList localFonts = new ArrayList();
    public ArrayList excludedUrls = new ArrayList();
    public FontCategory selectedFamily;
    public StorageHelper storageHelper;
    public int completedCount;
    public int failedCount;
    public int totalCount;
    public boolean loaded;
    public Runnable dataLoader;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.baseActivity = this.activity;
        this.context = context;
        this.storageHelper = new StorageHelper(context);
    }

    public static void hideProgress(ErrorHandlingFragment fragment) {
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
        hideLoading(fragment);
    }

    public static void hideLoading(ErrorHandlingFragment fragment) {
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
        if (fragment.errorProgressBar != null) {
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    public static void showContent(ErrorHandlingFragment fragment) {
        if (fragment.contentView != null) {
            fragment.contentView.setVisibility(View.VISIBLE);
        }
        if (fragment.errorView != null) {
            fragment.errorView.setVisibility(View.GONE);
        }
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    public static void onRequestFailed(ErrorHandlingFragment fragment) {
        hideProgress(fragment);
        if (fragment.fontFamilyList == null || fragment.fontFamilyList.isEmpty()) {
            fragment.showLoadError(true);
        }
    }

    public void loadData(boolean showProgress) {
        if (showProgress && this.loadingView != null) {
            this.loadingView.setVisibility(View.VISIBLE);
        }
        if (this.dataLoader != null) {
            this.dataLoader.run();
        }
    }

    public void reloadData() {
        showContent(this);
        loadData(true);
    }

    public void retryRequest() {
        loadData(false);
    }

    /**
     * A rejected session: the token is dropped and the request made again once.
     */
    public void handleBadRequest(int attempt, int page) {
        AppPrefs.getInstance().setSessionToken("");
        retryRequest();
    }

    public void showErrorMessage(String message) {
        if (this.errorText != null && message != null) {
            this.errorText.setText(message);
        }
        showLoadError(true);
    }

    public void showError(String message) {
        if (this.activity != null && isAdded() && message != null && !message.isEmpty()) {
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadError(boolean show) {
        if (this.errorView != null) {
            this.errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (show && this.contentView != null) {
            this.contentView.setVisibility(View.GONE);
        }
    }

    public void setProgress(int progress) {
        if (this.downloadProgressBar != null) {
            this.downloadProgressBar.setProgress(progress);
        }
    }

    public void updateProgress(int progress) {
        setProgress(progress);
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        if (loaded && this.downloadProgressBar != null) {
            this.downloadProgressBar.setVisibility(View.GONE);
        }
    }
}
