package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A paged list loaded from the server: the adapter's "load more" index is posted on the handler
 * (MultiTypeHolder -> DispatchRunnable2 kind 10), which drops the loading row and asks for the
 * next page; a failed request (NoInternetErrorListener) hides the progress and shows the error
 * view.
 */
public class DownloadFragment extends Fragment {
    public FragmentActivity activity;
    public View rootView;
    public View errorView;
    public ProgressBar progressBar;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList itemList = new ArrayList();
    public RecyclerView.Adapter itemAdapter;
    public PageLoader pageLoader;

    /** Loads one page of the list. */
    public interface PageLoader {
        void load(int page, Boolean showProgress);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    public void hideProgress() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    public void onLoadMore(int page, Boolean showProgress) {
        if (this.pageLoader != null) {
            this.pageLoader.load(page, showProgress);
        }
    }

    /** The error view shows only for the first page, when the list is still empty. */
    public static void updateErrorState(DownloadFragment fragment, int page, boolean failed) {
        if (fragment.errorView != null) {
            boolean show = failed && page <= 1 && fragment.itemList.isEmpty();
            fragment.errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
