/*
 * Shows the videos of one catalog in a RecyclerView and lets the user pick one for preview.
 * onCreate reads the catalog id, orientation, free flag and sample sizes from the arguments, and
 * onCreateView binds the views. onViewCreated then takes the purchased ids from the parent
 * SearchCatalogFragment, builds the adapter over the shared items list and calls
 * fetchCatalogVideos. That request sends the stored session token as a Bearer header; without a
 * token it requests a session token instead. A click stores the chosen video's paths and size and
 * hands control to the parent, and onResume recomputes whether the catalog counts as free.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.ui.BusinessCardApplication;
import com.ui.feature_layout.video_sample.VideoStickerPreviewActivity;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Of the ItemClickListener callbacks, only the (int, Object) overload does any work; the other
 * three are empty.
 */
public class VideoListFragment extends BaseFragment4 implements ItemClickListener {

    public Activity activity;
    public Intent previewIntent;
    public LinearLayout bannerContainer;
    public StorageHelper localStore;
    /**
     * The same list object is passed to CardAdapter in onViewCreated and tested by both visibility
     * helpers.
     */
    public final ArrayList < CatalogImageItem > items = new ArrayList <> ();
    public RelativeLayout emptyView, errorView;
    public TextView progressIndicator;
    public int catalogId;
    /**
     * Raw list that either holds the parent's purchasedCatalogIds reference or a new empty list.
     * onResume calls contains() with a boxed int, so it only matches Integer entries.
     */
    public ArrayList freeIds;
    public RecyclerView recyclerView;
    public Handler handler;
    public ClickUnlockTask delayedRunnable;
    /**
     * Set by the first accepted click so that later clicks return early. In the code shown it is
     * cleared only in onViewCreated.
     */
    public boolean clickPending;
    public ProgressBar errorProgressBar;
    /**
     * The default of 1 applies only when there are no arguments. Bundle.getInt returns 0 for a
     * missing key, so arguments without "orientation" set this to 0.
     */
    public int orientation = 1;
    public String imgPath = "";
    public String thumbnailPath = "";
    public boolean isFree = false;
    public boolean selectedCreateYourOwn = false;
    public boolean bgVideo = false;
    public float sampleHeight = 0;
    public float sampleWidth = 0;
    public String videoId = "";

    /**
     * In create-your-own mode the ratio values copy the sample size; otherwise they come from the
     * arguments. The video size comes from the clicked item.
     */
    public float imageRatioWidth = 0, imageRatioHeight = 0, videoHeight = 0, videoWidth = 0;

    public CardAdapter adapter;

    /**
     * With no items, shows the error view and hides the empty view and its progress bar. With
     * items, hides all three.
     */
    public static void updateLoadingVisibility(final VideoListFragment fragment) {
        if (fragment.items == null || fragment.items.size() == 0) {
            fragment.errorView.setVisibility(View.VISIBLE);
            fragment.errorProgressBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            fragment.errorView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike updateLoadingVisibility, this shows the empty view when there are no items and leaves
     * errorProgressBar untouched in that branch.
     */
    public static void updateEmptyVisibility(final VideoListFragment fragment) {
        if (fragment.items == null || fragment.items.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the free id strings from AppPrefs on every call and matches by exact string equality.
     * For example, ids {"12","40"} give true for "40" and false for "4". A null or empty array
     * gives false.
     */
    public static boolean containsFreeId(final String imgId) {
        final String[] freeImageIds = AppPrefs.getInstance().getFreeIds();
        if (freeImageIds != null && freeImageIds.length > 0) {
            final ArrayList < String > list = new ArrayList <> ();
            Collections.addAll(list, freeImageIds);
            if (list.size() > 0) {
                return list.contains(imgId);
            }
        }
        return false;
    }

    @Override public void onItemClick(int position, final Object data) {

        // Drops repeated clicks until clickPending is cleared.
        if (clickPending)
            return;
        clickPending = true;

        // If onDestroyView has already nulled the handler or task, nothing is posted and
        // clickPending stays true until onViewCreated runs again.
        if (handler != null && delayedRunnable != null)
            handler.postDelayed(delayedRunnable, 500L);

        // Casting a non-CatalogImageItem throws ClassCastException; a null item only arms the
        // debounce.
        final CatalogImageItem item = (CatalogImageItem) data;

        if (item != null) {
            imgPath = item.getVideoFile();
            thumbnailPath = item.getwebThumbnailImg();
            // The id sent to the preview is the adapter position, not the item's image id:
            // position 3 gives "3".
            videoId = String.valueOf(position);

            // Both sizes must be present. Otherwise the values from the previous click remain and
            // are sent to the preview.
            if (item.getWidth() != null && item.getHeight() != null) {
                videoHeight = item.getHeight();
                videoWidth = item.getWidth();
            }

            item.toString();
            checkAppLocked();
            item.toString();
        }
    }

    /**
     * Does nothing unless the activity is alive, the fragment is added and a SearchCatalogFragment
     * is registered under its class-name tag. A ready state makes the parent refresh its current
     * fragment; otherwise an interstitial is requested on the parent's activity, with the parent
     * passed along.
     */
    private void checkAppLocked() {
        if (!AppUtils.isContextAlive(getActivity()) || !isAdded())
            return;
        final Fragment parent = getActivity().getSupportFragmentManager().findFragmentByTag(SearchCatalogFragment.class.getName());

        if (parent == null || !(parent instanceof SearchCatalogFragment))
            return;
        final SearchCatalogFragment parentFragment = (SearchCatalogFragment) parent;
        if (AppPrefs.getInstance().isReady()) {
            parentFragment.refreshCurrentFragment();
        } else {
            if (AppUtils.isContextAlive(parentFragment.activity))
                AdManager.getInstance().showInterstitialAd(parentFragment.activity, parentFragment, AdPlacement.INSIDE_EDITOR, true);
        }
    }

    @Override public void onItemClick(final int position, final String link) {
    }

    @Override public void onItemClick(final View view, final int position) {
    }

    @Override public void onItemChecked(final int id, final Boolean isChecked) {
    }

    /**
     * Runs again after every onDestroyView, which nulls the handler and task, so both are
     * recreated here and the click lock is released. freeIds is set and the adapter attached
     * before fetchCatalogVideos, so the request starts with both in place.
     */
    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (handler == null)
            handler = new Handler();
        if (delayedRunnable == null)
            delayedRunnable = new ClickUnlockTask(this, 17);
        clickPending = false;
        if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
            final Fragment parent = getActivity().getSupportFragmentManager().findFragmentByTag(SearchCatalogFragment.class.getName());
            if (parent != null && parent instanceof SearchCatalogFragment) {
                final SearchCatalogFragment parentFragment = (SearchCatalogFragment) parent;
                // A non-empty parent list is shared by reference, not copied. A null or empty one
                // is replaced by a new empty list.
                freeIds = parentFragment.purchasedCatalogIds == null || parentFragment.purchasedCatalogIds.size() <= 0 ? new ArrayList() : parentFragment.purchasedCatalogIds;
            } else {
                freeIds = new ArrayList();
            }
        } else {
            freeIds = new ArrayList();
        }
        errorView.setOnClickListener(new ClickDispatcher(this, 26));
        final ImageLoader imageLoader = new ImageLoader(activity);
        // Needs activity, which is set in onAttach; the adapter is reused by onResume to change
        // unlockAll.
        adapter = new CardAdapter(2, imageLoader, activity, items);
        adapter.helper = this;
        adapter.unlockAll = isFree;
        recyclerView.setAdapter(adapter);
        fetchCatalogVideos();
    }

    /**
     * Shown only while the activity is alive, the fragment is added and visible, and the list view
     * still exists.
     */
    public void showMessage(final String message) {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            if (getUserVisibleHint()) {
                if (recyclerView != null) {
                    AppUtils.showSnackbarWithAnchor(activity, recyclerView, bannerContainer, message);
                }
            }
        }
    }

    /**
     * With no stored session token, nothing is sent to the catalog URL; fetchSampleList posts to
     * the session token URL instead. The JSON body carries the catalog id and a cache flag of 1 or
     * 0 taken from the same preference that chooses the cache handling below.
     */
    public void fetchCatalogVideos() {
        final String url = ApiConstants.CATALOG_VIDEOS_URL;
        final String sessionToken = AppPrefs.getInstance().getSessionToken();
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchSampleList();
            return;
        }
        final CatalogRequest request = new CatalogRequest();
        request.setCatalogId(catalogId);
        request.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled() ? 1 : 0);
        final String jsonBody = new Gson().toJson(request, CatalogRequest.class);
        // Made visible before the liveness check below, whether or not the request is then queued.
        progressIndicator.setVisibility(View.VISIBLE);
        final HashMap < String, String > headers = new HashMap <> ();
        headers.put("Authorization", "Bearer " + sessionToken);

        final ApiRequest < StickerListResponse > srcImageListRequest = new ApiRequest <> (url, jsonBody, StickerListResponse.class, headers, new VideoListListener(this), new VideoListErrorListener(this));

        if (AppUtils.isContextAlive(activity) && isAdded()) {
            srcImageListRequest.putParam("api_name", url);
            srcImageListRequest.putParam("request_json", jsonBody);
            srcImageListRequest.setShouldCache(true);
            // With caching off, Volley's invalidate with fullExpire false marks the stored entry
            // for refresh instead of using the cache policy.
            if (AppPrefs.getInstance().isApiCachingEnabled())
                srcImageListRequest.applyCachePolicy();
            else
                MultiTypeHolder.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(srcImageListRequest.getCacheKey(), false);
            // One retry with the same timeout, because the backoff multiplier is 1.0.
            srcImageListRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS, 1, 1.0f));
            RequestQueueHelper.addToRequestQueue(activity, srcImageListRequest);
        }
    }

    /**
     * Sends an empty JSON object with no headers and no caching. What happens next depends on
     * SampleListListener and SampleListErrorListener.
     */
    public void fetchSampleList() {
        String       url = ApiConstants.SESSION_TOKEN_URL;
        ApiRequest srcImageListRequest = new ApiRequest(url, "{}", SessionResponse.class, null, new SampleListListener(this), new SampleListErrorListener(this));
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            srcImageListRequest.setShouldCache(false);
            srcImageListRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS, 1, 1.0f));
            RequestQueueHelper.addToRequestQueue(activity, srcImageListRequest);
        }
    }

    /**
     * Exits when the activity is gone or imgPath is blank. The two branches differ only in
     * is_from_sticker (1 or 0). The intent is started from the activity, so the result for request
     * code 1997 goes to the activity, not to this fragment's onActivityResult.
     */
    public void openPreviewActivity() {
        if (!AppUtils.isContextAlive(activity))
            return;
        if (imgPath == null || imgPath.trim().isEmpty())
            return;
        if (selectedCreateYourOwn) {
            previewIntent = new Intent(activity, VideoStickerPreviewActivity.class);
            previewIntent.putExtra("orientation", orientation);
            previewIntent.putExtra("is_from_sticker", 1);
            previewIntent.putExtra("img_path", imgPath);
            previewIntent.putExtra("img_path_thumbnail", thumbnailPath);
            previewIntent.putExtra("selected_create_your_own", selectedCreateYourOwn);
            previewIntent.putExtra("sample_height", sampleHeight);
            previewIntent.putExtra("sample_width", sampleWidth);
            previewIntent.putExtra("video_height", videoHeight);
            previewIntent.putExtra("video_width", videoWidth);
            previewIntent.putExtra("image_ratio_width", imageRatioWidth);
            previewIntent.putExtra("image_ratio_height", imageRatioHeight);
            previewIntent.putExtra("bg_video", bgVideo);
            previewIntent.putExtra("video_id", videoId);
            previewIntent.putExtra("is_free", isFree);
        } else {
            previewIntent = new Intent(activity, VideoStickerPreviewActivity.class);
            previewIntent.putExtra("orientation", orientation);
            previewIntent.putExtra("is_from_sticker", 0);
            previewIntent.putExtra("img_path", imgPath);
            previewIntent.putExtra("img_path_thumbnail", thumbnailPath);
            previewIntent.putExtra("selected_create_your_own", selectedCreateYourOwn);
            previewIntent.putExtra("sample_height", sampleHeight);
            previewIntent.putExtra("sample_width", sampleWidth);
            previewIntent.putExtra("video_height", videoHeight);
            previewIntent.putExtra("video_width", videoWidth);
            previewIntent.putExtra("image_ratio_width", imageRatioWidth);
            previewIntent.putExtra("image_ratio_height", imageRatioHeight);
            previewIntent.putExtra("bg_video", bgVideo);
            previewIntent.putExtra("video_id", videoId);
            previewIntent.putExtra("is_free", isFree);
        }
        activity.startActivityForResult(previewIntent, 1997);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // onCreate reads activity's content resolver right away, so this assignment must happen
        // first.
        activity = baseActivity;
    }

    @Override public void onActivityResult(final int requestCode, final int i, final Intent intent) {
        super.onActivityResult(requestCode, i, intent);
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context context = activity;
        final ContentResolver contentResolver = context.getContentResolver();
        new DatabaseUtils().contentResolver = contentResolver;

        new DatabaseUtils(activity);
        localStore = new StorageHelper(activity);
        handler = new Handler();
        delayedRunnable = new ClickUnlockTask(this, 17);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to 0, 0f or false. "bg_video" gives its false default
            // explicitly.
            catalogId = bundle.getInt("catalog_id");
            orientation = bundle.getInt("orientation");
            isFree = bundle.getBoolean("is_free");
            selectedCreateYourOwn = bundle.getBoolean("selected_create_your_own");
            sampleHeight = bundle.getFloat("sample_height");
            sampleWidth = bundle.getFloat("sample_width");
            bgVideo = bundle.getBoolean("bg_video", false);
            if (localStore != null) {
                localStore.load();
                String prefix = BusinessCardApplication.appFilePrefix;
                System.currentTimeMillis();
            }
            // For example, a sample of 1080 by 1920 gives imageRatioWidth 1080 and
            // imageRatioHeight 1920, ignoring any ratio in the arguments.
            if (selectedCreateYourOwn) {
                imageRatioHeight = sampleHeight;
                imageRatioWidth = sampleWidth;
            } else {
                imageRatioWidth = bundle.getFloat("image_ratio_width");
                imageRatioHeight = bundle.getFloat("image_ratio_height");
            }
        }
    }

    @Override public void setUserVisibleHint(final boolean isVisible) {
        super.setUserVisibleHint(isVisible);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // The views bound here are used unchecked by the visibility helpers and onViewCreated, so
        // those must run after this method.
        View rootView = inflater.inflate(R.layout.video_list_new, container, false);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.listAllBg);
        progressIndicator = (TextView) rootView.findViewById(R.id.txtProgressIndicator);
        errorView = (RelativeLayout) rootView.findViewById(R.id.errorView);
        emptyView = (RelativeLayout) rootView.findViewById(R.id.emptyView);
        errorProgressBar = (ProgressBar) rootView.findViewById(R.id.errorProgressBar);
        final TextView   labelError = (TextView) rootView.findViewById(R.id.labelError);
        final CharSequence value    = getString(R.string.app_name);
        // The app name fills the placeholder in the error text.
        labelError.setText(String.format(getString(R.string.err_error_list), value));
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the RecyclerView release its item views. The adapter itself
        // is kept for the next onViewCreated.
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        // Removes a pending click-unlock task so it cannot run after the view is gone.
        if (handler != null && delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable);
            handler = null;
            delayedRunnable = null;
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        // Repeats the onDestroyView cleanup. When both fields are already null, the checks make
        // this a no-op.
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (handler != null && delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable);
            handler = null;
            delayedRunnable = null;
        }
    }

    /**
     * The local flag starts true and only becomes false in the locked case, so once this.isFree is
     * true it is never turned back to false here. Example: not free, not ready, freeIds [5] and
     * catalogId 5 leave the local flag true, so the fragment, its arguments and the adapter switch
     * to free.
     */
    @Override public void onResume() {
        super.onResume();

        final int     imgId  = catalogId;
        boolean       isFree = true;
        // Free when already unlocked, for ready users, or when the catalog is among the parent's free ids
        if (!this.isFree && !AppPrefs.getInstance().isReady()) {
            if (freeIds == null || freeIds.size() <= 0 || !freeIds.contains(imgId)) {
                isFree = false;
            }
        }

        if (items != null && items.size() > 0) {
            for (final CatalogImageItem videoItem : items) {
                // Each item's own flag follows the preference's free id strings, separate from the
                // catalog-wide flag.
                videoItem.setIsFree(containsFreeId(String.valueOf(videoItem.getImgId())) ? 1 : 0);
                adapter.notifyDataSetChanged();
            }
        }

        // Update adapter badge state if isFree changed
        if (isFree != this.isFree) {
            this.isFree = isFree;
            Bundle arguments = getArguments();
            if (arguments != null) {
                // Written back to the arguments so that a recreated fragment reads the new value
                // in onCreate.
                arguments.putBoolean("is_free", this.isFree);
            }
            if (adapter != null) {
                // The adapter's catalog-wide unlock follows the new value and its rows are
                // redrawn.
                adapter.unlockAll = this.isFree;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
