/*
 * Loads one catalog's images from the catalog server into a three-column grid and decides what a
 * tap on an image does. onCreate reads the catalog id and free flag. onViewCreated wires an
 * adapter over the shared imageList and starts loadImages, whose answer refills that list in
 * place. A tap records selectedItem and either goes straight on through continueAfterAd or offers
 * the parent picker's ad or premium route. The parent picker later calls continueAfterAd to finish
 * that selection. handler carries the delayed click-debounce task and is emptied in onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * One catalog page of the video flyer's background picker: the catalog's images (arguments
 * catalog_id, or catlog_id when opened on its own, and is_free) in a grid. A free or unlocked
 * image goes to the picker's editor; a locked one asks the picker for a rewarded ad or the
 * premium screen, and continueAfterAd then goes on with it once the picker lets it.
 */
public class PlaybackState extends Fragment implements ItemClickListener {

    /** The picker's view that messages are anchored to. */
    public View anchorView;
    /** Id of the image waiting to be unlocked, as AppPrefs keeps free sticker ids. */
    public String selectedImgId;
    public StickerAdapter imageAdapter;
    /**
     * The adapter holds this same list object, so it must be changed in place and never
     * reassigned.
     */
    public ArrayList<CatalogImageItem> imageList = new ArrayList<>();
    /** Set while a click is handled; cleared 500 ms later so quick repeats are ignored. */
    public boolean busy;

    public CatalogImageItem selectedItem;
    public int catalogId;
    public boolean isFree;
    public Activity activity;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyView;
    /**
     * Main-thread handler for the delayed task that ends the click-debounce window.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            // catalog_id is preferred when present; with neither key, Bundle.getInt gives 0.
            // is_free defaults to false.
            catalogId = args.containsKey("catalog_id") ? args.getInt("catalog_id") : args.getInt("catlog_id");
            isFree = args.getBoolean("is_free", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        // Three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(inflater.getContext());
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = new TextView(inflater.getContext());
        // Stays hidden until a load finishes with no images.
        emptyView.setText(R.string.err_no_images);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageAdapter = new StickerAdapter();
        // Both adapter fields point at imageList, so clearing and adding below is seen by the grid
        // after a notify.
        imageAdapter.itemList = imageList;
        imageAdapter.items = imageList;
        imageAdapter.activity = activity;
        imageAdapter.imageLoader = new ImageLoader(activity);
        imageAdapter.isFree = isFree;
        imageAdapter.listener = this;
        recyclerView.setAdapter(imageAdapter);
        // Loading starts only after the adapter is attached, so the answer has a grid to fill.
        loadImages();
    }

    /**
     * Asks the catalog server for this catalog's images; without a session token nothing is
     * asked and the page shows as empty.
     */
    public final void loadImages() {
        String token = AppPrefs.getInstance().getSessionToken();
        // Without a token or an activity no request is made; showLoaded then shows the empty view,
        // because the list is still empty.
        if (token == null || token.length() == 0 || activity == null) {
            showLoaded();
            return;
        }
        CatalogRequest catalogRequest = new CatalogRequest();
        catalogRequest.setCatalogId(catalogId);
        // Sends 1 when API caching is turned on in AppPrefs, otherwise 0.
        catalogRequest.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled() ? 1 : 0);
        String jsonBody = new Gson().toJson(catalogRequest, CatalogRequest.class);
        HashMap<String, String> headers = new HashMap<>();
        // The header value is "Bearer " followed by the token.
        headers.put("Authorization", "Bearer ".concat(token));
        progressBar.setVisibility(View.VISIBLE);
        // On an error only showLoaded runs, so the list keeps whatever it held before.
        ApiRequest<JsonObject> apiRequest = new ApiRequest<>(ApiConstants.CATALOG_ITEMS_URL, jsonBody, JsonObject.class, headers,
                response -> onImagesLoaded(response), error -> showLoaded());
        apiRequest.setShouldCache(true);
        // Volley policy: timeout in milliseconds from ApiConstants, one retry, backoff multiplier
        // 1.0, so the retry uses the same timeout.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.REQUEST_TIMEOUT.intValue(), 1, 1.0f));
        RequestQueueHelper.addToRequestQueue(activity, apiRequest);
    }

    private void onImagesLoaded(JsonObject response) {
        // An answer arriving after the fragment is detached is dropped.
        if (!isAdded()) {
            return;
        }
        // The list is emptied first, so an answer without a data.result array leaves the grid
        // empty and the empty view showing.
        imageList.clear();
        JsonElement data = response != null ? response.get("data") : null;
        if (data != null && data.isJsonObject() && data.getAsJsonObject().get("result") != null
                && data.getAsJsonObject().get("result").isJsonArray()) {
            JsonArray images = data.getAsJsonObject().getAsJsonArray("result");
            Gson gson = new Gson();
            // Each array element becomes one item; for example data.result with two objects gives
            // two grid cells.
            for (JsonElement image : images) {
                imageList.add(gson.fromJson(image, CatalogImageItem.class));
            }
        }
        imageAdapter.notifyDataSetChanged();
        showLoaded();
    }

    private void showLoaded() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            // The empty view is visible exactly when the list has no items.
            emptyView.setVisibility(imageList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isUnlocked(CatalogImageItem item) {
        // Any one condition unlocks: the page is free, AppPrefs.isReady, the item's is_free equals
        // 1, or its id as a string is in the free sticker ids; for example imgId 42 matches "42".
        return isFree || AppPrefs.getInstance().isReady()
                || (item.getIsFree() != null && item.getIsFree().intValue() == 1)
                || Arrays.asList(AppPrefs.getInstance().getStickerFreeIds()).contains(String.valueOf(item.getImgId()));
    }

    @Override
    public void onItemClick(int position, Object item) {
        // Ignores taps while the previous one is still inside its debounce window, and ignores
        // items of any other type.
        if (busy || !(item instanceof CatalogImageItem)) {
            return;
        }
        busy = true;
        // This posted task is what ends the debounce window; onDestroyView removes it and resets
        // busy itself.
        handler.postDelayed(new DispatchRunnable(this, 6), 500L);
        // Stored before branching so continueAfterAd, whether called now or later by the picker,
        // can find it.
        selectedItem = (CatalogImageItem) item;
        selectedImgId = String.valueOf(selectedItem.getImgId());
        if (isUnlocked(selectedItem)) {
            continueAfterAd();
            return;
        }
        // Only a BackgroundPickerFragment parent can unlock an image; otherwise a locked tap does
        // nothing, though the selection stays recorded.
        final BackgroundPickerFragment picker = getParentFragment() instanceof BackgroundPickerFragment
                ? (BackgroundPickerFragment) getParentFragment() : null;
        if (picker == null || !AppUtils.isContextAlive(activity)) {
            return;
        }
        // Neither button calls continueAfterAd here; the picker calls it once the unlock is done.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.unlock_background_title)
                .setMessage(R.string.unlock_background_message)
                .setPositiveButton(R.string.unlock_watch_video, (dialog, which) -> picker.showInterstitialAd())
                .setNegativeButton(R.string.unlock_go_pro, (dialog, which) -> picker.openSignUpScreen())
                .show();
    }

    /**
     * Goes on with the selected image (after its unlock, or when the picker lets it go ahead):
     * the picker opens the editor with it.
     */
    public final void continueAfterAd() {
        CatalogImageItem item = selectedItem;
        // Cleared before use, so each selection reaches the editor at most once and a second call
        // does nothing.
        selectedItem = null;
        if (item == null || !isAdded()) {
            return;
        }
        Fragment parent = getParentFragment();
        // The editor gets the item's compressed image.
        if (parent instanceof BackgroundPickerFragment) {
            ((BackgroundPickerFragment) parent).openEditorWithImage(item.getCompressedImg());
        }
    }

    /**
     * The other ItemClickListener callbacks do nothing on this page.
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

    @Override
    public void onDestroyView() {
        // Pending tasks are removed, including the one that ends the debounce window, so busy is
        // reset here and a recreated view accepts taps again.
        handler.removeCallbacksAndMessages(null);
        busy = false;
        super.onDestroyView();
    }
}
