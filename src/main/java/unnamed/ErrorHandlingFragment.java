package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.HashMap;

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
    public String searchWord = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.baseActivity = this.activity;
        this.context = context;
        this.storageHelper = new StorageHelper(context);
    }

    /**
     * The catalog's families (the server's font list, FontFamilyResponseListener, those with the
     * searched word in their name); a tapped family's
     * fonts are asked for (its detail, FontListListener) and downloaded, then saved to the stored fonts;
     * a tap on the load error tries again (ClickDispatcher kind 5).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        this.rootView = root;
        this.errorText = new TextView(inflater.getContext());
        this.errorText.setText(R.string.ob_cs_err_no_internet);
        this.errorView = this.errorText;
        this.errorView.setOnClickListener(new ClickDispatcher(this, 5));
        this.loadingView = new ProgressBar(inflater.getContext());
        this.errorProgressBar = this.loadingView;
        this.downloadProgressBar = new ProgressBar(inflater.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        this.downloadProgressBar.setVisibility(View.GONE);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.listFontCatalog);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        this.adapter = new FontFamilyAdapter(this.fontFamilyList, null);
        this.adapter.listener = new ItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                selectedFamily = (FontCategory) item;
                CatalogRequest request = new CatalogRequest();
                request.setCatalogId(selectedFamily.getCatalogId());
                post(AppPaths.getInstance().detailPath, request, FontListResponse.class, new FontListListener(ErrorHandlingFragment.this));
            }

            @Override
            public void onItemClick(int position, String value) {
            }

            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemChecked(int position, Boolean checked) {
            }
        };
        list.setAdapter(this.adapter);
        this.contentView = list;
        for (View view : new View[]{this.errorView, this.loadingView, this.downloadProgressBar, list}) {
            root.addView(view);
        }
        showLoadError(false);
        this.dataLoader = () -> {
            CatalogRequest request = new CatalogRequest();
            request.setSubCategoryId(AppPaths.getInstance().fontSubCatId);
            request.setSearchCategory(this.searchWord);
            post(AppPaths.getInstance().listPath, request, FontResponse2.class, new FontFamilyResponseListener(this));
        };
        loadData(true);
        return root;
    }

    /** A request of the font API with the session token; a failure shows the load error. */
    private <T> void post(String path, CatalogRequest body, Class<T> type, Response.Listener listener) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + AppPrefs.getInstance().getSessionToken());
        ApiRequest<T> request = new ApiRequest<>(ApiConstants.SERVER_URL + path, new Gson().toJson(body), type, headers,
                listener, error -> onRequestFailed(this));
        request.setShouldCache(false);
        MultiTypeHolder.getInstance(this.context).addRequest(request);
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

    /** The families whose name holds the word, asked for again. */
    public void search(String word) {
        this.searchWord = word;
        this.fontFamilyList.clear();
        this.adapter.notifyDataSetChanged();
        loadData(true);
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
        if (loaded && this.selectedFamily != null) {
            this.fonts.clear();
            this.fonts.addAll(this.fontList);
            new MultiPurposeHolder(this, 28).saveFontList();
            ((ObFontMainActivity) this.activity).reloadFonts();
        }
    }
}
