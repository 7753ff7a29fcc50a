/*
 * Keeps the picker's state and sends all loading through two PageLoader callbacks set from
 * outside: catalogLoader is always asked for page 1, and searchLoader for page 1 on a reload or
 * for any page on load more. The static helpers take the fragment explicitly and work on its
 * fields. A parsed font response is saved as JSON through MultiTypeHolder2 and the refresh flag
 * raised. The activity field is filled only once the fragment is attached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Font picker catalog and search screen: the families of the font catalog, a search by tag with
 * paging ("load more" posted on listAllFont, DispatchRunnable2 kind 12), retry views for the
 * catalog and the search (RetryClickListener), download progress (TaskDispatcher) and the saving
 * of a downloaded family into the stored font list (MultiCallback.applyFontFamilyUpdate).
 */
public class FontFragment extends Fragment {
    public static final String TAG = "FontFragment";
    /**
     * Static, so one value is shared by every instance of this fragment.
     */
    public static boolean ON_IME_ACTION_SEARCH_DONE = false;
    public Activity activity;
    public RecyclerView listAllFont;
    public ImageView btnSearchFont;
    public ProgressBar errorProgressBar_catalog;
    public ProgressBar errorProgressBar_search;
    public ProgressBar downloadProgressBar;
    public View searchResultView;
    public View catalogView;
    public final ArrayList<FontCategory> fontFamilies = new ArrayList<>();
    public RecyclerView.Adapter obFontSearchFamilyAdapter;
    public FontCategory selectedFontFamily;
    public ArrayList<FontItem2> selectedFontList;
    public ArrayList<String> moveFiles = new ArrayList<>();
    /**
     * An empty tag means no active search; clearing the search text resets it to this.
     */
    public String currSearchTag = "";
    /**
     * Both loaders may be null; every load request is then silently skipped.
     */
    public PageLoader catalogLoader;
    public PageLoader searchLoader;

    /** Loads one page of the catalog or the search. */
    public interface PageLoader {
        void load(int page, Boolean showProgress);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    public static String access$1000() {
        return TAG;
    }

    public static void logTag() {
        Log.i(TAG, "logTag");
    }

    public static void logFontStep() {
        Log.d(TAG, "font step");
    }

    /**
     * Always returns a new list; a null catalogId keeps every non-null item, otherwise only items
     * whose catalog id equals it. For ids 3, 5, 3 and catalogId 3, the first and third come back;
     * with no selected list, the result is empty.
     */
    public static List<FontItem2> findFontList(FontFragment fragment, Integer catalogId) {
        ArrayList<FontItem2> result = new ArrayList<>();
        if (fragment.selectedFontList != null) {
            for (FontItem2 item : fragment.selectedFontList) {
                if (item != null && (catalogId == null || catalogId.equals(item.getCatalogId()))) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Null or empty JSON and any parse failure, errors included, all give null, so callers must
     * check for it.
     */
    public static FontResponse2 getFontResponse(FontFragment fragment, String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JsonFactory.getInstance().getGson().fromJson(json, FontResponse2.class);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /** Stores the font list and tells the picker to reload it. */
    public static void applyFontResponse(FontFragment fragment, FontResponse2 response) {
        // The JSON is saved before the refresh flag is raised.
        MultiTypeHolder2.getDefault().saveFontListJson(JsonFactory.getInstance().getGson().toJson(response));
        MultiTypeHolder2.getDefault().setRefreshList(true);
    }

    public static void reloadSearch(FontFragment fragment) {
        if (fragment.searchLoader != null) {
            // A reload always restarts the search at page 1 with the progress shown.
            fragment.searchLoader.load(1, Boolean.TRUE);
        }
    }

    public static void onSearchTextPresent(FontFragment fragment) {
        if (fragment.btnSearchFont != null) {
            fragment.btnSearchFont.setVisibility(View.VISIBLE);
        }
    }

    public static void onSearchTextEmpty(FontFragment fragment) {
        // Forgets the tag before swapping the search results back to the catalog.
        fragment.currSearchTag = "";
        if (fragment.searchResultView != null) {
            fragment.searchResultView.setVisibility(View.GONE);
        }
        if (fragment.catalogView != null) {
            fragment.catalogView.setVisibility(View.VISIBLE);
        }
    }

    public void reloadCatalog() {
        loadData(true);
    }

    public void loadData(boolean showProgress) {
        if (this.catalogLoader != null) {
            // The catalog is always loaded from its first page.
            this.catalogLoader.load(1, showProgress);
        }
    }

    public void onLoadMore(int page, Boolean showProgress) {
        if (this.searchLoader != null) {
            this.searchLoader.load(page, showProgress);
        }
    }

    public void updateProgress(int progress) {
        if (this.downloadProgressBar != null) {
            // At 100 or more the bar is hidden, below it is shown: 40 shows it at 40, 100 hides
            // it; the value is still set while hidden.
            this.downloadProgressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
            this.downloadProgressBar.setProgress(progress);
        }
    }
}
