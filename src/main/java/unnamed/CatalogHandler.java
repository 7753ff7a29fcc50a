/*
 * Shows one catalog's templates in a two-column grid and pages through them as the user scrolls.
 * newInstance stores the arguments, onCreate reads them back, and onViewCreated builds the adapter
 * and asks for page 1. loadCatalogData then takes one of three paths: it reads the bundled JSON,
 * or it first asks for a session token (SessionTokenListener2 is given the page), or it posts the
 * catalog request, whose reply goes to onTemplatesLoaded. The last row is a placeholder CardObj
 * (json id -11) whose display makes the adapter call onLoadMore for the next page. A tap sets the
 * path toward gotoEditScreen, which both ad callbacks reach.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page of a catalog screen (BusinessCardMainActivity's pager): the catalog's templates as a
 * grid, page by page from the catalog server, or from the JSON of a catalog that comes with the
 * app. A tapped template opens the editor; a locked one is opened once the user unlocked it with
 * a rewarded ad (it is then kept in the collection of unlocked cards).
 */
public class CatalogHandler extends Fragment implements AdListener2, ProgressDialogListener, ItemClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_TYPE = "catalog_type";
    private static final String ARG_CATALOG_ID = "catalog_id";
    private static final String ARG_OFFLINE_JSON = "offline_json";
    /**
     * The number of templates asked for in each page request.
     */
    private static final int PAGE_SIZE = 10;

    public int catalogType;
    public int catalogId;
    public String offlineJson;
    /**
     * Captured in onAttach; every liveness check and the editor intent use it.
     */
    public Activity host;
    public Context context;
    public View rootView;
    public RecyclerView recyclerView;
    // Shown while the first page loads.
    public View progressView;
    // Shown while a picked template's files download.
    public View loadingView;
    public View errorView;
    public View emptyView;
    // The templates shown, with a placeholder CardObj (json id -11) last while more load.
    public final ArrayList itemList = new ArrayList();
    /**
     * The same adapter is also kept as cardAdapter, and both references are cleared in
     * onDestroyView.
     */
    public BgImageAdapter itemAdapter;
    // The cards that the user unlocked, and the adapter that shows their state.
    public final ArrayList cardList = new ArrayList();
    public RecyclerView.Adapter cardAdapter;
    // Json ids that open although locked; null lets every locked card go to the unlock flow.
    public ArrayList allowedIds;
    public CollectionDao collectionDao;
    public DatabaseUtils databaseUtils;
    /**
     * Read by gotoEditScreen, which does nothing while it is null.
     */
    public CardObj selectedCard;
    // A tap is taken only while busy is false; resetTask clears it 500 ms after a tap.
    public boolean busy;
    public Handler handler;
    public Runnable resetTask;
    public Gson gson;

    /**
     * The values go into the fragment's arguments bundle rather than into fields, so the framework
     * restores them when it recreates the fragment.
     */
    public static CatalogHandler newInstance(int catalogType, int catalogId, String offlineJson) {
        CatalogHandler fragment = new CatalogHandler();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, catalogType);
        bundle.putInt(ARG_CATALOG_ID, catalogId);
        bundle.putString(ARG_OFFLINE_JSON, offlineJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Both are captured before onCreate runs, because onCreate builds the DAOs from context.
        context = ctx;
        host = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        handler = new Handler(Looper.getMainLooper());
        resetTask = () -> busy = false;
        // Without arguments, catalogId stays 0 and offlineJson stays null, so the online path is
        // taken.
        Bundle arguments = getArguments();
        if (arguments != null) {
            catalogType = arguments.getInt(ARG_TYPE);
            catalogId = arguments.getInt(ARG_CATALOG_ID);
            offlineJson = arguments.getString(ARG_OFFLINE_JSON);
        }
        collectionDao = new CollectionDao(context);
        databaseUtils = new DatabaseUtils(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_catalog_templates, container, false);
        recyclerView = rootView.findViewById(R.id.listAllTemplates);
        progressView = rootView.findViewById(R.id.progressBar);
        loadingView = rootView.findViewById(R.id.layLoading);
        errorView = rootView.findViewById(R.id.errorView);
        emptyView = rootView.findViewById(R.id.emptyView);
        // The error view doubles as a retry button: it hides itself and reloads page 1 with the
        // progress indicator.
        errorView.setOnClickListener(v -> {
            errorView.setVisibility(View.GONE);
            loadCatalogData(1, Boolean.TRUE);
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unlocked cards are read newest first, and allowedIds is derived from them.
        cardList.clear();
        cardList.addAll(collectionDao.getAllCards());
        allowedIds = unlockedIds();
        recyclerView.setLayoutManager(new GridLayoutManager(host, 2));
        itemAdapter = new BgImageAdapter(host, recyclerView, new ImageLoader(host.getApplicationContext()), itemList, AppPrefs.getInstance().getFreeIds());
        // This fragment serves as both the tap listener and the load-more listener of the adapter.
        itemAdapter.listenerHolder = this;
        itemAdapter.loadMoreListener = this;
        cardAdapter = itemAdapter;
        recyclerView.setAdapter(itemAdapter);
        // itemList is a field that outlives the view, so a rebuilt view starts empty instead of
        // showing the old templates under a fresh page 1.
        itemList.clear();
        itemAdapter.notifyDataSetChanged();
        loadCatalogData(1, Boolean.TRUE);
    }

    /**
     * Loads a page of the catalog's templates. A catalog that comes with the app is read from its
     * JSON at once; otherwise a session token is fetched first when there is none.
     */
    public void loadCatalogData(Integer page, Boolean showProgress) {
        if (!AppUtils.isContextAlive(host) || !isAdded()) {
            return;
        }
        // A length above 2 skips null, empty and two-character strings such as "{}", so only a
        // real payload takes the bundled path, and that path has no paging.
        if (offlineJson != null && offlineJson.length() > 2) {
            showOfflineTemplates();
            return;
        }
        // Later pages pass FALSE, so the full-screen indicator appears only for the first page and
        // for retries.
        if (showProgress && progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        String token = AppPrefs.getInstance().getSessionToken();
        // With no session token, a token is requested first; its listener is given this page and
        // showProgress so that it can pick up the same load.
        if (token == null || token.length() == 0) {
            ApiRequest request = new ApiRequest(ApiConstants.SESSION_URL, "{}", SessionResponse.class, null,
                    new SessionTokenListener2(this, page, showProgress), new TemplateLoadErrorListener(this, page));
            request.setShouldCache(false);
            // The request uses the shared timeout, at most one retry and a backoff multiplier of
            // 1.0, so the timeout does not grow.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS, 1, 1.0f));
            MultiTypeHolder.getInstance(host).addRequest(request);
            return;
        }
        CatalogRequest catalogRequest = new CatalogRequest();
        catalogRequest.setCatalogId(catalogId);
        catalogRequest.setPage(page);
        catalogRequest.setItemCount(PAGE_SIZE);
        catalogRequest.setLastSyncTime("0");
        // The server is told 1 or 0 according to the caching preference, which also decides the
        // local cache handling below.
        catalogRequest.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled() ? 1 : 0);
        String body = gson.toJson(catalogRequest, CatalogRequest.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        // The page is copied into a final local so the success lambda can pass it to
        // onTemplatesLoaded.
        final int requestedPage = page;
        ApiRequest<ApiResponse> request = new ApiRequest<>(ApiConstants.CATALOG_ITEMS_ENDPOINT, body, ApiResponse.class, headers,
                response -> onTemplatesLoaded(response, requestedPage), new TemplateLoadErrorListener(this, page));
        request.addParam("api_name", ApiConstants.CATALOG_ITEMS_ENDPOINT);
        request.addParam("request_json", body);
        request.setShouldCache(true);
        if (AppPrefs.getInstance().isApiCachingEnabled()) {
            request.enableCache();
        } else {
            // With caching off, Volley soft-expires any stored reply for this request's key, so
            // the next reply comes from the network.
            MultiTypeHolder.getInstance(host.getApplicationContext()).getRequestQueue().getCache().invalidate(request.getCacheKey(), false);
        }
        request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS, 1, 1.0f));
        MultiTypeHolder.getInstance(host).addRequest(request);
    }

    private void onTemplatesLoaded(ApiResponse response, int page) {
        if (!AppUtils.isContextAlive(host) || !isAdded()) {
            return;
        }
        // The placeholder is dropped first so the new page follows the real templates: [t1..t10,
        // placeholder] becomes [t1..t10], then ten more are added, then a fresh placeholder if yet
        // another page follows.
        removeLoadingItem();
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        // Page 1 replaces the list, for the first load as well as a retry, while later pages
        // append to it.
        if (page == 1) {
            itemList.clear();
        }
        boolean nextPage = false;
        if (response != null && response.getData() != null) {
            if (response.getData().getResult() != null) {
                itemList.addAll(response.getData().getResult());
            }
            // A missing is_next_page counts as false, so paging stops.
            nextPage = response.getData().getIsNextPage() != null && response.getData().getIsNextPage();
        }
        if (nextPage) {
            // The placeholder row: the adapter asks for the next page when it is shown.
            itemList.add(new CardObj(-11));
        }
        itemAdapter.notifyDataSetChanged();
        // This also hides the error view once a page has arrived.
        updateEmptyViews();
    }

    private void showOfflineTemplates() {
        itemList.clear();
        // Each parsed item is cast to FlyerTemplate, and the template itself is kept as the card's
        // data, which gotoEditScreen sends as JSON.
        OfflineImages offlineImages = gson.fromJson(offlineJson, OfflineImages.class);
        if (offlineImages != null && offlineImages.getImageList() != null) {
            for (Object item : offlineImages.getImageList()) {
                FlyerTemplate template = (FlyerTemplate) item;
                CardObj card = new CardObj();
                card.setCatalogId(catalogId);
                card.setJsonId(template.getJsonId());
                card.setSampleImage(template.getSampleImg());
                card.setIsFree(template.getIsFree());
                card.setCardData(template);
                itemList.add(card);
            }
        }
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        itemAdapter.notifyDataSetChanged();
        updateEmptyViews();
    }

    private void removeLoadingItem() {
        // The last row is removed only when it is a CardObj whose json id is -11; an empty list
        // gives last = -1 and is skipped.
        int last = itemList.size() - 1;
        if (last >= 0 && itemList.get(last) instanceof CardObj) {
            Integer jsonId = ((CardObj) itemList.get(last)).getJsonId();
            if (jsonId != null && jsonId == -11) {
                itemList.remove(last);
                itemAdapter.notifyItemRemoved(last);
            }
        }
    }

    private void updateEmptyViews() {
        if (emptyView != null) {
            emptyView.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * A page failed to load: its placeholder row goes, and with nothing listed the error view
     * (tap to retry) shows when showError is set.
     */
    public static void handleLoadFailure(CatalogHandler fragment, int page, boolean showError) {
        if (fragment.progressView != null) {
            fragment.progressView.setVisibility(View.GONE);
        }
        fragment.removeLoadingItem();
        // When templates are already listed, they stay and no error view appears; only an empty
        // grid shows the retry view.
        if (showError && fragment.itemList.isEmpty() && fragment.errorView != null) {
            fragment.errorView.setVisibility(View.VISIBLE);
            if (fragment.emptyView != null) {
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMore(int page, Boolean isNextPageAvailable) {
        // The adapter passes the page to load; a false flag is ignored, so nothing is requested
        // past the last page.
        if (isNextPageAvailable) {
            loadCatalogData(page, Boolean.FALSE);
        }
    }

    /**
     * Collects the json ids of cardList, in the collection table's newest-first order; each entry
     * must be a CardObj.
     */
    private ArrayList unlockedIds() {
        ArrayList ids = new ArrayList();
        for (Object card : cardList) {
            ids.add(((CardObj) card).getJsonId());
        }
        return ids;
    }

    /**
     * Opens the editor with the selected template; a template of a catalog that comes with the
     * app is handed over as its JSON.
     */
    public void gotoEditScreen() {
        CardObj card = selectedCard;
        if (card == null || !AppUtils.isContextAlive(host) || !isAdded()) {
            return;
        }
        // allowedIds is rebuilt from cardList on every call, so a card that has entered cardList
        // since onViewCreated counts as unlocked.
        allowedIds = unlockedIds();
        FlyerTemplate template = card.getCardData();
        // Only a card that carries a template on a bundled catalog counts as offline; server cards
        // send an empty json_obj and are found by json_id.
        boolean offline = template != null && offlineJson != null && offlineJson.length() > 2;
        float width = template != null ? template.getWidth() : card.getWidth();
        float height = template != null ? template.getHeight() : card.getHeight();
        Intent intent = new Intent(host, EditActivity.class);
        // 1 is portrait (as tall as wide or taller), 0 landscape.
        intent.putExtra("orientation", width - height <= 0.0f ? 1 : 0);
        intent.putExtra("json_obj", offline ? gson.toJson(template, FlyerTemplate.class) : "");
        intent.putExtra("is_offline", offline ? 1 : 0);
        // A missing json id is sent as 0, and a missing is_free flag is sent as 1.
        intent.putExtra("json_id", card.getJsonId() != null ? card.getJsonId() : 0);
        intent.putExtra("sample_img", card.getSampleImage());
        intent.putExtra("sample_width", width);
        intent.putExtra("sample_height", height);
        intent.putExtra("is_free", card.getIsFree() != null ? card.getIsFree() : 1);
        // The value is 1 only when the card's json id is among the ids unlocked through the
        // collection.
        intent.putExtra("sample_free", allowedIds.contains(card.getJsonId()) ? 1 : 0);
        startActivity(intent);
    }

    @Override
    public void onItemClick(int position, Object item) {
        // On the home screen (its FEATURED page) a tap takes the home screen's path.
        if (host instanceof NEWBusinessCardMainActivity) {
            new MultiPurposeHolder(this, 17).onItemClick(position, item);
            return;
        }
        // Both helpers are built anew for each tap and hold this fragment.
        new MultiTypeHolder(this, 8).onItemClick(position, item);
    }

    /**
     * This screen reacts only to the position-and-item form of a tap.
     */
    @Override
    public void onItemClick(int position, String value) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }

    /**
     * The progress callbacks drive the in-layout loading overlay, not a dialog.
     */
    @Override
    public void showProgressDialog() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Both this callback and onAdClosed open the editor for selectedCard; a failed ad load does
     * nothing here.
     */
    @Override
    public void notLoadedYetGoAhead() {
        gotoEditScreen();
    }

    @Override
    public void onAdClosed() {
        gotoEditScreen();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void onResume() {
        // Redraws the grid each time the page comes back to the foreground, such as after the
        // editor or an ad closes.
        super.onResume();
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // A pending reset is dropped so that it cannot run after the view is gone.
        if (handler != null && resetTask != null) {
            handler.removeCallbacks(resetTask);
        }
        if (recyclerView != null) {
            // Detaching the adapter lets the old RecyclerView and the adapter be released together
            // with the view.
            recyclerView.setAdapter(null);
        }
        itemAdapter = null;
        cardAdapter = null;
        super.onDestroyView();
    }

    /**
     * The cards that the user unlocked with a rewarded ad (the collection table).
     */
    public static final class CollectionDao {
        /**
         * All reads and writes go through the provider's collection URI.
         */
        private final ContentResolver contentResolver;

        public CollectionDao(Context context) {
            this.contentResolver = context.getContentResolver();
        }

        public void addCard(CardObj card) {
            // A new row gets the same time for both its created and updated stamps.
            String now = DatabaseUtils.getCurrentTime();
            ContentValues values = new ContentValues();
            values.put("id", card.getCardId());
            values.put("json_id", card.getJsonId());
            values.put("sample_image", card.getSampleImage());
            values.put("is_free", card.getIsFree());
            values.put("created_time", now);
            values.put("updated_time", now);
            contentResolver.insert(BusinessCardContentProvider.COLLECTION_URI, values);
        }

        // Renews the time the card was unlocked.
        public void updateCard(Integer id) {
            ContentValues values = new ContentValues();
            values.put("updated_time", DatabaseUtils.getCurrentTime());
            // Only updated_time changes, which moves the card to the top of getAllCards.
            contentResolver.update(BusinessCardContentProvider.COLLECTION_URI, values, "id = ?", new String[]{String.valueOf(id)});
        }

        public ArrayList<CardObj> getAllCards() {
            ArrayList<CardObj> cards = new ArrayList<>();
            // Sorted by updated_time descending, so the most recently unlocked or renewed card
            // comes first.
            Cursor cursor = contentResolver.query(BusinessCardContentProvider.COLLECTION_URI, null, null, null, "updated_time DESC");
            // A null cursor gives an empty list rather than an error.
            if (cursor == null) {
                return cards;
            }
            try {
                while (cursor.moveToNext()) {
                    CardObj card = new CardObj();
                    // Only json_id, sample_image and is_free are read, so the returned cards have
                    // no card id or times.
                    card.setJsonId(cursor.getInt(cursor.getColumnIndex("json_id")));
                    card.setSampleImage(cursor.getString(cursor.getColumnIndex("sample_image")));
                    card.setIsFree(cursor.getInt(cursor.getColumnIndex("is_free")));
                    cards.add(card);
                }
            } finally {
                // The cursor is closed even when reading a row throws.
                cursor.close();
            }
            return cards;
        }
    }
}
