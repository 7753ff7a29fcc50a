/*
 * Shows a searchable list of catalogs read from a local repository, headed by a fixed
 * custom-design row, and opens the editor for a tapped catalog. onAttach and onCreate set up the
 * activity, the sub-category id and the repository, onCreateView binds the views, and
 * onViewCreated fills sourceList and hands it to a SearchAdapter whose callbacks arrive through
 * the ItemClickListener methods. A pull-to-refresh or a tap on the error view calls
 * getAllLiveCategory, which fetches a session token when none is stored and otherwise posts the
 * category request through the shared Volley queue. showContent and updateEmptyView switch between
 * the list and the error view, and onItemChecked switches between the list and the empty view.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BusinessCardMainActivity;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings({"WeakerAccess", "CanBeFinal"})
public class CategoryListFragment extends BaseFragment4 implements ItemClickListener {


    // Set from baseActivity in onAttach and used as the context for the repositories, colours,
    // system services, intents and request queue.
    public Activity activity;


    // Gradient start colours, paired by index with endColor; onViewCreated adds 26 entries to each
    // list and passes both lists to the adapter.
    public final ArrayList<String> startColor = new ArrayList<>();

    public final ArrayList<String> endColor = new ArrayList<>();


    // Sent as the sub-category of every category request; parsed from a string resource in
    // onAttach.
    public int subCategoryId = 0;


    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar errorProgressBar;

    public EditText searchInput;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public CardView searchLayout;

    public DatabaseUtils tracker;
    // Stays null when the activity was not alive in onCreate; onViewCreated then adds no catalogs.
    public CatalogRepository helper;
    public SearchAdapter adapter;


    // Rows handed to the adapter; index 0 holds the custom-design entry with id -1, so a list that
    // has catalogs has at least two rows.
    public final ArrayList<CatalogItem2> sourceList = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = baseActivity;
        // Integer.valueOf throws NumberFormatException if the resource is not a plain integer.
        subCategoryId = Integer.valueOf(getString(R.string.sticker_sub_cat_id));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is gone, helper and tracker stay null and onViewCreated skips the
        // catalog load.
        if (AppUtils.isContextAlive(activity)) {
            helper = new CatalogRepository(activity);
            tracker = new DatabaseUtils(activity);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_category_list, container, false);
        recyclerView = v.findViewById(R.id.listAllCategory);
        emptyView = v.findViewById(R.id.emptyView);
        searchLayout = v.findViewById(R.id.laySearch);
        searchInput = v.findViewById(R.id.searchIP);
        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh starts disabled, so the gesture does not reach the refresh listener set
        // in onViewCreated until something enables it.
        swipeRefresh.setEnabled(false);
        errorView = v.findViewById(R.id.errorView);
        TextView labelError = v.findViewById(R.id.labelError);
        errorProgressBar = v.findViewById(R.id.errorProgressBar);
        // The error message takes the app name as its format argument.
        labelError.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // Hides the soft keyboard so the search field does not hold it open when the list first
        // shows.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorStart),
                ContextCompat.getColor(activity, R.color.colorAccent),
                ContextCompat.getColor(activity, R.color.colorEnd));
        // A pull reloads with showError true, which also shows the spinner; a tap on the error
        // view retries with false.
        swipeRefresh.setOnRefreshListener(() -> getAllLiveCategory(true));
        errorView.setOnClickListener((v) -> getAllLiveCategory(false));


        startColor.add("#d62739");
        startColor.add("#506ff1");
        startColor.add("#6095fd");
        startColor.add("#d57eeb");
        startColor.add("#fdbd72");
        startColor.add("#00bcff");
        startColor.add("#6e7cff");
        startColor.add("#a339c9");
        startColor.add("#36c930");
        startColor.add("#26e9a3");
        startColor.add("#8d53df");
        startColor.add("#f093fb");
        startColor.add("#4facfe");
        startColor.add("#43e97b");
        startColor.add("#fa709a");
        startColor.add("#30cfd0");
        startColor.add("#667eea");
        startColor.add("#2af598");
        startColor.add("#ff0844");
        startColor.add("#ff758c");
        startColor.add("#f83600");
        startColor.add("#874da2");
        startColor.add("#0fd850");
        startColor.add("#209cff");
        startColor.add("#243949");
        startColor.add("#616161");

        endColor.add("#ed5565");
        endColor.add("#e58df2");
        endColor.add("#96fcf7");
        endColor.add("#fcc889");
        endColor.add("#ff9997");
        endColor.add("#40d3f9");
        endColor.add("#ff53ff");
        endColor.add("#ef7b7b");
        endColor.add("#cfe14b");
        endColor.add("#0fbdd9");
        endColor.add("#6ebdf4");
        endColor.add("#f5576c");
        endColor.add("#00f2fe");
        endColor.add("#38f9d7");
        endColor.add("#fee140");
        endColor.add("#330867");
        endColor.add("#764ba2");
        endColor.add("#009efd");
        endColor.add("#ffb199");
        endColor.add("#ff7eb3");
        endColor.add("#f9d423");
        endColor.add("#c43a30");
        endColor.add("#f9f047");
        endColor.add("#68e0cf");
        endColor.add("#517fa4");
        endColor.add("#9bc5c3");


        ArrayList<GradientDrawable> colors = new ArrayList<>();


        // Builds one left-to-right gradient per index; endColor needs at least as many entries as
        // startColor or get(i) throws.
        for (int i = 0; i < startColor.size(); i++) {
            colors.add(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.parseColor(startColor.get(i)),
                            Color.parseColor(endColor.get(i))}));
        }

        adapter = new SearchAdapter(sourceList, startColor, endColor);
        // Setting this fragment as listener lets the adapter call the ItemClickListener methods
        // below.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);


        // Clearing first keeps a second view creation from stacking a second custom-design row.
        sourceList.clear();

        // Id -1 marks the custom-design row; onItemClick sends it to BaseFragmentActivity instead
        // of the catalog editor.
        sourceList.add(new CatalogItem2(-1, getString(R.string.btnCustomDesign), 0));


        ArrayList<CatalogItem2> categories = new ArrayList<>();

        if (helper != null) {

            categories.clear();
            categories.addAll(helper.getCatalogs());

            categories.size();

        }
        ArrayList<CatalogItem2> catalogList = new ArrayList<>(categories);

        // Example: three stored catalogs give four rows and the list shows; with none, only the
        // custom row remains and updateEmptyView shows the error view.
        if (catalogList.size() > 0) {

            sourceList.addAll(catalogList);
            adapter.notifyItemInserted(adapter.items.size());
            // The adapter's filtered list is rebuilt from all its items so a search starts from
            // the full list.
            adapter.filtered.clear();
            adapter.filtered.addAll(adapter.items);

            showContent();
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            updateEmptyView();
        }


        searchInput.setOnEditorActionListener(new SearchEditorActionListener());

        searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));

    }

    @Override
    public void onItemClick(int position, String item) {
    }

    /** Name of the listed category, read before a reload. */
    public String categoryName;

    /** Reloads the category list from the server, as a tap on the error view does. */
    public void reloadData() {
        getAllLiveCategory(false);
    }

    // Requests a session token with an empty JSON body; success goes to SessionTokenListener with
    // the same showError flag, failure to SessionTokenErrorListener. No request is queued once the
    // activity is gone, and any exception is only printed.
    public void fetchCategories(boolean showError) {
        try {
            Request request = new ApiRequest(ApiConstants.sessionTokenUrl, "{}", SessionResponse.class,
                    null, new SessionTokenListener(this, showError), new SessionTokenErrorListener(this));

            if (AppUtils.isContextAlive(activity)) {
                request.setShouldCache(false);
                // Volley retry policy: the configured timeout, one retry, and a backoff multiplier
                // of 1 so the retry waits the same timeout.
                request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeout, 1, 1));
                MultiTypeHolder.getInstance(activity.getApplicationContext()).addRequest(request);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // Loads categories for subCategoryId from the server. With no stored token it only asks for a
    // token and sends no category request in this call. With a token, the JSON body carries the
    // last sync time (default "0") and a cache flag of 1 or 0, the token goes in a Bearer
    // Authorization header, and the response is parsed as CategoryResponse2 for
    // CategoryListListener.
    public void getAllLiveCategory(boolean showError) {
        try {
            String token = AppPrefs.getInstance().getSessionToken();

            if (token == null || token.length() == 0) {
                fetchCategories(showError);
            } else {
                // Only a pull-to-refresh hides the search cursor and shows the refresh spinner; a
                // retry from the error view shows neither.
                if (showError) {
                    searchInput.setCursorVisible(false);
                    swipeRefresh.setRefreshing(true);
                }
                CatalogRequest catalogRequest = new CatalogRequest();
                catalogRequest.setSubCategoryId(subCategoryId);
                catalogRequest.setLastSyncTime(AppPrefs.getInstance().prefs.getString("category_last_sync", "0"));
                catalogRequest.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled() ? 1 : 0);


                String params = new Gson().toJson(catalogRequest, CatalogRequest.class);

                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer ".concat(token));

                Request request = new ApiRequest(ApiConstants.categoryListUrl, params, CategoryResponse2.class,
                        headers, new CategoryListListener(this), new CategoryListErrorListener(this, showError));

                if (AppUtils.isContextAlive(activity)) {
                    request.setShouldCache(false);
                    request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeout, 1, 1));
                    MultiTypeHolder.getInstance(activity.getApplicationContext()).addRequest(request);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // Hides the error view and its progress bar and raises the search card; does nothing once the
    // activity is gone, the fragment is detached, or the views are not bound.
    public void showContent() {
        if (AppUtils.isContextAlive(activity)) {
            if (isAdded()) {
                if (errorView != null && errorProgressBar != null) {
                    searchLayout.setCardElevation(activity.getResources().getDimension(R.dimen.dim_3));
                    errorView.setVisibility(View.GONE);
                    errorProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    // Needs two rows because index 0 is the custom-design entry: a sourceList of size 1 means no
    // catalog, so the error view shows, the search card goes flat and the empty view hides.
    public void updateEmptyView() {

        if ((sourceList != null && sourceList.size() >= 2)) {
            showContent();
        } else {
            if (errorView != null && errorProgressBar != null && emptyView != null) {
                searchLayout.setCardElevation(0);
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removing the adapter drops the RecyclerView's reference to it; the same step in
        // onDestroyView means whichever runs second finds recyclerView null and skips.
        if (adapter != null) {
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
                recyclerView = null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
                recyclerView = null;
            }
        }
    }


    @Override
    public void onItemClick(View v, int position) {

    }

    // The Object argument is the tapped CatalogItem2. Id -1 opens BaseFragmentActivity with
    // fragment extra 9, and any other id opens BusinessCardMainActivity with that id as
    // catalog_id. A failed cast or start is caught and printed.
    @Override
    public void onItemClick(int action, Object position) {
        try {
            CatalogItem2 item = (CatalogItem2) position;
            if (item.getCatalogId() != -1) {
                int id = item.getCatalogId();
                try {
                    if (AppUtils.isContextAlive(activity)) {

                        Intent mActivity = new Intent(activity, BusinessCardMainActivity.class);
                        mActivity.putExtra("catalog_id", id);
                        startActivity(mActivity);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } else {

                Intent intent = new Intent(activity, BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 9);
                startActivity(intent);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // true shows the empty view in place of the list and false shows the list again; ignored
    // before the views are bound or after recyclerView is cleared.
    @Override
    public void onItemChecked(int position, Boolean action) {
        if (emptyView != null && recyclerView != null) {

            if (action) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
