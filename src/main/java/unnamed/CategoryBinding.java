package unnamed;

import android.app.ProgressDialog;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The audio picker's list of the music of one category, loaded page by page: the list, its
 * adapter and view, and the progress of a song being downloaded. While a page loads, the last
 * row of the list is a "loading" placeholder that is removed before the next page is asked for.
 * How a page is fetched is up to the screen that shows the list (onLoadMore).
 */
public abstract class CategoryBinding extends BaseFragment3 {
    private static final String TAG = "ObMusicListFragment";

    public RecyclerView recyclerCategoryView;
    public final ArrayList responseArrayList = new ArrayList();
    public RecyclerView.Adapter obCategoryMusicListAdapter;
    private ProgressDialog downloadDialog;

    /** Loads the given page (1 is the first) and appends it; showLoader shows the loading row. */
    public abstract void onLoadMore(int page, Boolean showLoader);

    /** Loads the list again from its first page, after a failed load. */
    public static void retryLoadCategories(CategoryBinding binding) {
        binding.responseArrayList.clear();
        if (binding.obCategoryMusicListAdapter != null) {
            binding.obCategoryMusicListAdapter.notifyDataSetChanged();
        }
        binding.onLoadMore(1, Boolean.TRUE);
    }

    /** Takes the row at index out of the list (after the user confirmed it). */
    public static void removeCategoryAt(CategoryBinding binding, int index) {
        if (index < 0 || index >= binding.responseArrayList.size()) {
            return;
        }
        binding.responseArrayList.remove(index);
        if (binding.obCategoryMusicListAdapter != null) {
            binding.obCategoryMusicListAdapter.notifyItemRemoved(index);
        }
    }

    /** Shows how far the song's download has come, in percent. */
    public static void updateDownloadProgress(CategoryBinding binding, int percent) {
        if (binding.activity == null || binding.activity.isFinishing() || !binding.isAdded()) {
            return;
        }
        if (binding.downloadDialog == null) {
            binding.downloadDialog = new ProgressDialog(binding.activity);
            binding.downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            binding.downloadDialog.setMax(100);
            binding.downloadDialog.setCancelable(false);
        }
        binding.downloadDialog.setProgress(percent);
        if (!binding.downloadDialog.isShowing()) {
            binding.downloadDialog.show();
        }
    }

    /** The download was cancelled: its progress goes away. */
    public static void _access$1900(CategoryBinding binding) {
        Log.i(TAG, "Download cancelled");
        if (binding.downloadDialog != null && binding.downloadDialog.isShowing()) {
            binding.downloadDialog.dismiss();
        }
    }
}
