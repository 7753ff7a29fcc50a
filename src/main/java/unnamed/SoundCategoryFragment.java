/*
 * Shows a grid of sound categories from the server, using the configured sound sub category id,
 * and opens the audio list for the tapped category. onCreateView binds the views and preloads an
 * interstitial. onViewCreated builds a CategoryAdapter in mode 1 over the shared catalogIdList and
 * then fetches, with SoundCategorySuccessListener and SoundCategoryErrorListener receiving the
 * Volley outcome. A tap stores the id and name, then either opens ObBaseAudioActivity at once or
 * after the ad callbacks. A result code of 44444 is passed on to the host activity, which then
 * finishes.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.videoflyermaker.R;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SoundCategoryFragment extends BaseFragment3 implements AudioCategoryCallback, AdListener2 {
    /**
     * This list object is both the adapter's data and the list sent to the audio list screen, so
     * any change to it shows up in both.
     */
    public final ArrayList catalogIdList = new ArrayList<>();
    public ProgressDialog progressDialog;
    public View emptyView;
    public View errorView;
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public int categoryId;
    public String categoryName;
    public TextView progressIndicator;

    public SoundCategoryFragment() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (ActivityUtils.isValid(activity) && isAdded() && recyclerView != null) {
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);


            if (isTablet) {
                if (ActivityUtils.isValid(activity) && isAdded()) {
                    recyclerView.setLayoutManager(
                            new GridLayoutManager(activity, 4,//no. of columns
                                    GridLayoutManager.VERTICAL, false));
                }
            } else {
                if (ActivityUtils.isValid(activity) && isAdded()) {
                    recyclerView.setLayoutManager(
                            new GridLayoutManager(activity, 2, //spanCount
                                    GridLayoutManager.VERTICAL, false));
                }
            }

            // The constructor argument 1 differs from the 0 used by the music fragment. The width
            // and height stay 0 unless measured below.
            CategoryAdapter categoryAdapter = new CategoryAdapter(1);
            categoryAdapter.itemHeight = 0.0F;
            categoryAdapter.itemWidth = 0.0F;
            categoryAdapter.activity = activity;
            categoryAdapter.items = catalogIdList;
            categoryAdapter.imageLoader = new ImageLoader(activity);
            // Size the grid cells from the screen width
            if (ActivityUtils.isValid(activity)) {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                float screenWidth = metrics.widthPixels;
                DisplayMetrics densityMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(densityMetrics);
                float density = densityMetrics.density;
                if (isTablet) {
                    if (screenWidth > 0.0F) {
                        // Tablets use 4 columns and phones 2, matching the layout managers set
                        // above; each call gets the density and the width in pixels.
                        categoryAdapter.itemWidth = OutlineHelper.gridItemSize(80.0F, density, screenWidth, 4.0F);
                    }
                } else if (screenWidth > 0.0F) {
                    categoryAdapter.itemWidth = OutlineHelper.gridItemSize(48.0F, density, screenWidth, 2.0F);
                }
                // Height is 0.882 of the width, rounded up: a 250 px cell becomes 220.5, which
                // rounds to 221.
                categoryAdapter.itemHeight = (float) Math.ceil(categoryAdapter.itemWidth * 0.882F);
            }
            adapter = categoryAdapter;
            // The fragment is handed to the adapter as its extra callback before the adapter is
            // attached.
            categoryAdapter.extra = this;
            recyclerView.setAdapter(categoryAdapter);
        }


        //fetch api result of all categories
        fetchAllCategories();
        DebugLog.log();
        // Tapping the error view repeats the whole fetch, including the network check.
        errorView.setOnClickListener(view2 -> fetchAllCategories());

    }


    /**
     * Runs both at view creation and on retry. It needs a network, the server URL, the token and
     * the JSON body to be present; otherwise it shows an error or closes the activity.
     */
    public final void fetchAllCategories() {
        if (Analytics.isNetworkAvailable()) {
            String serverUrl = AdsManager.getConfig().serverUrl;
            Log.i("ObSoundCategoryFragment", "[getAllCategory] server url" + serverUrl);
            int sound_sub_cat_id = AdsManager.getConfig().soundSubCatId;
            Log.i("ObSoundCategoryFragment", "[getAllCategory] sound_sub_cat_id " + sound_sub_cat_id);
            Gson gson = new Gson();
            CatalogRequest request = new CatalogRequest();
            request.setSubCategoryId(sound_sub_cat_id);
            request.setLastSyncTime("0");
            String addRequest = gson.toJson(request);
            DebugLog.log();
            String token = AdsManager.getConfig().token;
            Log.i("ObSoundCategoryFragment", "[getAllCategory]  token present: " + (token != null && token.length() != 0));

            // If any of the three values is null or empty, the host activity is closed instead of
            // sending the request.
            if (token == null || addRequest == null || serverUrl == null || token.length() == 0 || addRequest.length() == 0 || serverUrl.length() == 0) {
                if (ActivityUtils.isValid(activity) && isAdded()) {
                    activity.finish();
                }
            } else {
                if (progressIndicator != null) {
                    progressIndicator.setVisibility(View.VISIBLE);
                }
                HashMap<String, String> defaultHeaders = new HashMap<>();
                // The config token is sent as a Bearer Authorization header.
                defaultHeaders.put("Authorization", "Bearer " + token);

                // The reply is parsed into CategoryResponse and goes to the success listener;
                // failures go to the error listener.
                ApiRequest apiRequest = new ApiRequest(
                        serverUrl,
                        addRequest,
                        CategoryResponse.class,
                        defaultHeaders,
                        new SoundCategorySuccessListener(this),
                        new SoundCategoryErrorListener(this));

                if (ActivityUtils.isValid(activity) && isAdded()) {
                    apiRequest.addParam("AUDIO_PICKER", serverUrl);
                    apiRequest.addParam("REQUEST_JSON", addRequest);
                    apiRequest.setShouldCache(true);
                    // The key is soft-expired, not removed, so Volley can still serve the cached
                    // reply while it fetches a fresh one.
                    MultiTypeHolder.getInstance(activity).getRequestQueue().getCache().invalidate(apiRequest.getCacheKey(), false);
                    // One retry after a 60000 ms timeout; the multiplier 1.0 doubles the retry's
                    // timeout to 120000 ms.
                    apiRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
                    MultiTypeHolder.getInstance(activity).addRequest(apiRequest);
                }
            }
        } else {
            // Offline, the error view is shown and a no-internet message is sent, but only when
            // the list view and the error view were found.
            if (recyclerView != null) {
                if (errorView != null) {
                    errorView.setVisibility(View.VISIBLE);
                    if (ActivityUtils.isValid(activity)) {
                        showErrorToast(getString(R.string.obaudiopicker_err_no_internet));
                    }
                }
            }
        }

    }

    /**
     * Show an error message on the audio picker screen
     */
    public final void showErrorToast(String toastMsg) {
        try {
            // The message is passed on as given, whenever the host is ObAudioPickerMainActivity
            // and the fragment is attached. Any Throwable is printed and swallowed.
            if (ActivityUtils.isValid(activity) && isAdded()) {
                if (activity instanceof ObAudioPickerMainActivity) {
                    ((ObAudioPickerMainActivity) activity).showMessage(toastMsg);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout and view ids as the music fragment. onDestroy drops these
        // references.
        View rootView = inflater.inflate(R.layout.obaudiopicker_layout_download_music, container, false);
        emptyView = rootView.findViewById(R.id.layoutEmptyViewCategory);
        errorView = rootView.findViewById(R.id.layoutErrorView);
        recyclerView = rootView.findViewById(R.id.recyclerListCategory);
        progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);
        // An interstitial is requested early for non-premium users with ads on, so onItemClick can
        // show it.
        if (!AdsManager.getConfig().premiumUser && AdsManager.getConfig().showAds) {
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
        }
        return rootView;
    }


    /**
     * Goto Audio list screen (from received result of interstitial ad)
     */
    public final void gotoAudioListScreen() {
        // Reads the categoryId and categoryName that onItemClick stored. Nothing happens when the
        // activity is null.
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORY_ID_PASS", categoryId);
            bundle.putString("CATEGORY_NAME_PASS", categoryName);
            bundle.putSerializable("catalog_id_list", catalogIdList);
            Intent intent = new Intent(activity, ObBaseAudioActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
            intent.putExtra("bundle", bundle);
            activity.startActivityForResult(intent, 44444);


        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.log();
        // Both codes must be 44444 and data must be present. The result is copied to the host
        // activity, which then finishes.
        if (activity != null && resultCode == 44444 && requestCode == 44444 && data != null) {
            data.toString();
            DebugLog.log();
            activity.setResult(44444, data);
            activity.finish();
        }
    }


    @Override
    public final void onItemClick(int position, int catalogId, String name) {
        DebugLog.log();
        categoryId = catalogId;
        categoryName = name;
        DebugLog.log();

        // Premium users, or those with ads off, go straight to the list. Others get the
        // interstitial with this fragment as listener.
        if (AdsManager.getConfig().premiumUser || !AdsManager.getConfig().showAds) {
          gotoAudioListScreen();
        } else {
            if (ActivityUtils.isValid(activity)) {
                AdManager.getInstance().showInterstitialAd(activity, this, AdPlacement.INSIDE_EDITOR, true);
            }
        }


    }


    /**
     * Interstitial ad
     */
    @Override
    public final void onAdClosed() {
        Log.i("ObSoundCategoryFragment", "onAdClosed: ");
        // Closing the ad and an ad that is not loaded yet (below) both lead to the list screen.
        gotoAudioListScreen();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.i("ObSoundCategoryFragment", "onAdFailedToLoad: ");
    }

    @Override
    public final void notLoadedYetGoAhead() {
        Log.i("ObSoundCategoryFragment", "notLoadedYetGoAhead: ");
        gotoAudioListScreen();
    }

    @Override
    public final void showProgressDialog() {
        Log.i("ObSoundCategoryFragment", "showProgressDialog: ");
        String loading = getString(R.string.obaudiopicker_loading_ad);

        DebugLog.log();
        if (activity != null) {
            if (ActivityUtils.isValid(activity) && isAdded()) {
                // The dialog is created once, with the style chosen by roundedDialog, and cannot
                // be cancelled. Later calls show it again only when it is hidden.
                if (progressDialog == null) {
                    Log.i("ObSoundCategoryFragment", "[showDefaultProgressBarWithoutHide] " + loading);
                    if (AdsManager.getConfig().roundedDialog) {
                        progressDialog = new ProgressDialog(activity, R.style.ObAudiopicker_RoundedProgressDialog);
                    } else {
                        progressDialog = new ProgressDialog(activity, R.style.ObAudiopicker_AppCompatAlertDialogStyle);
                    }
                    progressDialog.setMessage(loading);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else {
                    if (!progressDialog.isShowing()) {
                        DebugLog.log();
                        progressDialog.setMessage(loading);
                        progressDialog.show();
                    }
                }

            }
        }

    }

    @Override
    public final void hideProgressDialog() {
        Log.i("ObSoundCategoryFragment", "hideProgressDialog: ");
        // Keeps the dismissed dialog so showProgressDialog can reuse it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the ad timer; onResume resumes it and onDestroyView cancels it.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        DebugLog.log();
        try {
            // Errors from resuming the ad timer are caught and printed rather than thrown out of
            // onResume.
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().resumeTimer();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (emptyView != null) {
            emptyView = null;
        }
        if (errorView != null) {
            errorView = null;
        }
        if (recyclerView != null) {
            // The adapter is detached before the view reference is cleared.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (progressDialog != null) {
            // Dismissed and dropped so the dialog does not stay on screen after the fragment is
            // destroyed.
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (progressIndicator != null) {
            progressIndicator = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }
    }
}
