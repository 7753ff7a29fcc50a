/*
 * A single callback object that implements many listener interfaces, where kind chooses the
 * behaviour and target holds the object each callback acts on. Every method casts target to the
 * type it expects, so an instance must be built with the target matching the callbacks it is
 * registered for. Some constructors fix the kind themselves: 5 builds a default ConfigState, 11
 * stores a ContentResolver for the catalog queries, 13 stores an insets helper, and 16 drives a
 * video surface. The ConfigState setters never mutate target; each replaces it with a new copy
 * from ConfigState.copyWith, so the current state is always whatever target holds after the last
 * setter.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.ui.activity.PreviewActivity;
import com.ui.videcrop.VideoCropActivity;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.List;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class MultiCallback implements ErrorHandlingRenderer.SurfaceListener, RefreshCallback, WebViewFactory, StaticsProvider, ConverterProvider, FeatureProvider, CompatCallback, ResultListener, OnCompleteListener, TaskListener, DialogListener, ClickListener2, LogCallback, BoundaryFactory, ResultCallback2, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Branches are chosen by kind only in onButtonClick, onComplete and onSurfaceCreated; the
     * other callbacks act the same for every kind.
     */
    public final int kind;
    /**
     * Not final because the ConfigState setters swap in a new state object on each call; anything
     * that keeps an earlier reference to target keeps the old state.
     */
    public Object target;

    /** Pull-to-refresh of the My Music list (kind 2). */
    @Override
    public void onRefresh() {
        // A swipe gesture goes through the same path as an explicit refresh request.
        refreshPreview();
    }

    @Override
    public void refreshPreview() {
        // Target must be a MyMusicAudioFragment; swipeRefresh may be null, in which case the list
        // still reloads but no spinner is shown.
        MyMusicAudioFragment fragment = (MyMusicAudioFragment) target;
        if (fragment.swipeRefresh != null) {
            fragment.swipeRefresh.setRefreshing(true);
        }
        fragment.loadAudioFiles();
        return;
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        // Kind 3 opens the stock video info link, kind 4 handles the preview activity's settings
        // prompt, and any other kind handles PermissionSettingsFragment's settings prompt.
        switch (kind) {
            case 3:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Fragment fragment = (StockVideoFragment) target;
                    // The link comes from the OB_STOCK_VIDEO_INFO string resource and is opened
                    // with a plain ACTION_VIEW intent; other buttons do nothing for kind 3.
                    Uri uri = Uri.parse(fragment.getString(R.string.OB_STOCK_VIDEO_INFO));
                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    int sharedValue = StockVideoFragment.sharedValue;
                    DebugLog.log();
                }
                return;
            case 4:
                // For kind 4 the negative button only cancels the dialog; the positive button
                // cancels it and opens this app's system details screen; any other button leaves
                // the dialog open.
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        dialog.cancel();
                        int sharedValue = ObStockVidPreviewLandscapeActivity.sharedValue;
                        ObStockVidPreviewLandscapeActivity activity = (ObStockVidPreviewLandscapeActivity) target;
                        try {
                            // Launching happens only while the activity is still valid, and any
                            // launch failure is caught and printed so the button press cannot
                            // crash the screen; request code 123 comes back with the result when
                            // the user returns.
                            if (ActivityUtils.isActivityValid(activity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    dialog.cancel();
                }
                return;
            default:
                // Only the positive button acts here; the intent is started from the host
                // activity, so the result from request code 123 arrives at the activity, and only
                // when the host is alive and the fragment still attached.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.cancel();
                    PermissionSettingsFragment fragment = (PermissionSettingsFragment) target;
                    try {
                        if (AppUtils.isContextAlive(fragment.hostActivity) && fragment.isAdded()) {
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", fragment.hostActivity.getPackageName(), null));
                            fragment.hostActivity.startActivityForResult(intent, 123);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }

    @Override
    public void updatePreviewVisibility() {
        // Switches the preview screen into its error state, but only when all four views exist; if
        // any is null nothing changes, so a half-switched layout is never shown.
        PreviewActivity activity = (PreviewActivity) target;
        if (activity.imageViewPreview == null || activity.layoutVideo == null || activity.errorView == null || activity.errorProgressBar == null) {
            return;
        }
        activity.imageViewPreview.setVisibility(View.GONE);
        activity.layoutVideo.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.VISIBLE);
        activity.errorProgressBar.setVisibility(View.GONE);
    }

    /**
     * The factory returns a raw boundary object; castToSuppLibClass wraps it so callers get the
     * typed provider interface. Target must be the WebView provider factory, as for getFeatures,
     * getStatics and getWebkitToCompatConverter.
     */
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) target;
        return org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class,
                factory.createWebView(webView));
    }

    /**
     * Result 0 means the crop finished; every non-zero result, 255 or any other, clears
     * userPaused, sets playbackState to 0 and dismisses the dialog while leaving the activity open
     * with no result set.
     */
    @Override
    public void onProcessFinished(int result) {
        VideoCropActivity activity = (VideoCropActivity) target;
        if (result != 0) {
            if (result == 255) {
                activity.userPaused = false;
                activity.playbackState = 0;
                activity.dismissAlertDialog();
                return;
            } else {
                activity.playbackState = 0;
                activity.userPaused = false;
                activity.dismissAlertDialog();
                return;
            }
        }
        // On success the controls are re-enabled and the progress text is hidden and reset to "0%"
        // before the screen returns.
        if (activity.doneButton != null) activity.doneButton.setEnabled(true);
        if (activity.playPauseButton != null) activity.playPauseButton.setEnabled(true);
        activity.userPaused = false;
        activity.playbackState = 0;
        System.currentTimeMillis();
        if (activity.cropProgressText != null) {
            activity.cropProgressText.setVisibility(View.INVISIBLE);
            activity.cropProgressText.setText("0%");
        }
        activity.dismissAlertDialog();
        // The cropped file path goes back to the caller under the "crop_screen" extra with
        // RESULT_OK, then the activity closes.
        Intent intent = new Intent();
        intent.putExtra("crop_screen", activity.outputPath);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Passes the factory's supported feature names through unchanged.
     */
    @Override
    public String[] getFeatures() {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) target;
        return factory.getSupportedFeatures();
    }

    /**
     * Like createWebView, wraps the raw statics object in its typed interface.
     */
    public StaticsBoundaryInterface getStatics() {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) target;
        return org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class,
                factory.getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) target;
        return org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class,
                factory.getWebkitToCompatConverter());
    }

    /**
     * Runs only when a family is selected and selectedFontList is not empty. The family's fonts
     * are reloaded by catalog id, the stored font-list JSON is parsed, fonts listed in moveFiles
     * are pruned from catalog 17122018, the selected family is merged into the parsed list, and
     * the result is handed to applyFontResponse. Nothing is applied when the parsed response has
     * no families.
     */
    @Override
    public void applyFontFamilyUpdate() {
        FontFragment fragment = (FontFragment) target;
        if (fragment.selectedFontFamily != null && fragment.selectedFontList != null && fragment.selectedFontList.size() > 0) {
            // The returned list is cast to ArrayList, so findFontList must return an ArrayList for
            // this call to succeed.
            List<FontItem2> fontList = FontFragment.findFontList(fragment, fragment.selectedFontFamily.getCatalogId());
            fragment.selectedFontFamily.setFontList((ArrayList<FontItem2>) fontList);
            FontResponse2 fontsResponse = FontFragment.getFontResponse(fragment, MultiTypeHolder2.getDefault().getFontListJson());
            if (fontsResponse != null && fontsResponse.getData() != null && fontsResponse.getData().getFontFamily() != null && ErrorUtils.count(fontsResponse) > 0) {

                // Pruning is wrapped so that any failure inside it is printed and the merge below
                // still runs on whatever state the list was left in.
                try {

                    if (fragment.moveFiles != null && fragment.moveFiles.size() > 0) {
                        FontFragment.logFontStep();
                        fragment.moveFiles.size();
                        Analytics.log();
                        for (FontCategory family : fontsResponse.getData().getFontFamily()) {

                            // Only the first catalog with id 17122018 is pruned; the break after
                            // it ends the outer search.
                            if (family.getCatalogId() == 17122018) {
                                FontFragment.logFontStep();
                                Analytics.log();
                                if (family.getFontList() != null && family.getFontList().size() > 0) {
                                    // Each moveFiles entry removes at most one font, the first
                                    // with an equal URL; breaking right after remove keeps the
                                    // index loop from skipping entries. With fonts [a, b, a] and
                                    // moveFiles [a], the result is [b, a].
                                    for (String uri : fragment.moveFiles) {
                                        FontFragment.logFontStep();
                                        Analytics.log();
                                        for (int i = 0; i < family.getFontList().size(); i++) {
                                            FontFragment.logFontStep();
                                            family.getFontList().get(i).getFontUrl();
                                            Analytics.log();
                                            if (family.getFontList().get(i).getFontUrl().equals(uri)) {
                                                family.getFontList().remove(i);
                                                FontFragment.logFontStep();
                                                Analytics.log();
                                                break;
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        }

                        /*this code runs only for catalog id 17122018: the catalog is dropped once it has no fonts left*/
                        for (int j = 0; j < fontsResponse.getData().getFontFamily().size(); j++) {
                            // Only the first catalog with id 17122018 is checked; breaking right
                            // after remove(j) means the shifted indices are never used.
                            if (fontsResponse.getData().getFontFamily().get(j).getCatalogId() == 17122018) {
                                if (fontsResponse.getData().getFontFamily().get(j).getFontList() == null || fontsResponse.getData().getFontFamily().get(j).getFontList().size() == 0) {
                                    fontsResponse.getData().getFontFamily().remove(j);
                                    FontFragment.logFontStep();
                                    Analytics.log();
                                }
                                break;
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                boolean catalogFoundInMap = false;
                for (FontCategory family : fontsResponse.getData().getFontFamily()) {
                    // Null entries are skipped; the match copies the selected family's values into
                    // the existing entry, keeping its place in the list and clearing its corrupted
                    // flag.
                    if (family != null && family.getCatalogId().equals(fragment.selectedFontFamily.getCatalogId())) {
                        fragment.selectedFontFamily.setCorruptedCatalog(false);
                        family.setAllValues(fragment.selectedFontFamily);
                        catalogFoundInMap = true;
                        break;
                    }
                }

                if (!catalogFoundInMap) {
                    // With no matching catalog, the selected family is inserted at index 0, ahead
                    // of every existing family.
                    fontsResponse.getData().getFontFamily().add(0, fragment.selectedFontFamily);
                }

                // The merged response is passed to applyFontResponse only after both the pruning
                // and the merge have run.
                FontFragment.applyFontResponse(fragment, fontsResponse);
            }
        }
        return;
    }

    @Override
    public void onImagesPicked(List images) {
        int imageCount = 0;
        // A null list makes size() throw; the exception is printed and the callback returns
        // without touching the fragment.
        try {
            images.size();
            imageCount = images.size();
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        ImagePickerFragment fragment = (ImagePickerFragment) target;
        try {
            // An empty pick shows the failed-to-pick error in a snackbar instead of continuing.
            if (imageCount == 0) {
                AppUtils.showSnackbarWithAnchorRes(fragment.hostActivity, fragment.rootLayout, fragment.anchorLayout, R.string.err_failed_to_pick_img);
                return;
            }
            // Only the first picked image is used; its handling runs on the UI thread through
            // TaskRunnable kind 2, and only while the host is alive and the fragment attached.
            final PickedImage selectedImage = (PickedImage) images.get(0);
            if (AppUtils.isContextAlive(fragment.hostActivity) && fragment.isAdded()) {
                fragment.hostActivity.runOnUiThread(new TaskRunnable(2, this, selectedImage));
            }
        } catch (Throwable e) {
            e.printStackTrace();

        }
        return;
    }

    @Override
    public void onComplete(Task result) {
        Exception error = null;
        // Every kind except 10 bridges the Task to a Continuation2 held in target; kind 10
        // activates Firebase Remote Config.
        switch (kind) {
            default: {
                error = result.getException();
                Continuation2 cont = (Continuation2) target;
                // The exception is checked first, so a failed task resumes with
                // BitmapUtil.toFailure; a cancelled task without one calls cancel(null); otherwise
                // the task's result resumes the continuation.
                if (error == null) {
                    if (result.isCanceled()) {
                        cont.cancel(null);
                    } else {
                        cont.resumeWith(result.getResult());
                    }
                } else {
                    cont.resumeWith(BitmapUtil.toFailure(error));
                }
            }
            break;
            case 10: {
                Task task = result;
                // Activation happens only for a successful fetch; a failed or cancelled task
                // leaves the active config unchanged.
                if (task.isSuccessful()) {
                    RemoteConfig config = (RemoteConfig) target;
                    config.firebaseRemoteConfig.activate();
                }
            }
            break;
        }

    }

    @Override
    public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item) {
        // Returning false reports that the item was not handled here.
        return false;
    }

    @Override
    public void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menu) {
        // With the overflow menu showing, panel 108 is reported closed; otherwise panel 108 is
        // reported opened only if onPreparePanel for panel 0 returns true.
        MenuHolder holder = (MenuHolder) target;
        if (holder.toolbarHolder.isOverflowMenuShowing()) {
            holder.windowCallback.onPanelClosed(108, menu);
            return;
        }
        Window.Callback callback = holder.windowCallback;
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public void onStatus(String status) {
    }

    public void startLoading() {
        // Each state setter follows this pattern: copyWith builds a new ConfigState from the
        // current target, and the final int argument differs per setter. This one passes true for
        // the boolean argument and resetState passes false.
        target = ConfigState.copyWith((ConfigState) target, 0, 0.0f, 0.0f, null, null, null, 0L, true, null, 15871);
    }

    /**
     * created_time is always the current time from DatabaseUtils rather than a field of the item.
     * loadFeaturedCatalogs reads json_data back with Gson as FlyerTemplate, so a card without data
     * is stored as "", and Gson returns null for empty input.
     */
    public static ContentValues toCatalogValues(CardObj item) {
        ContentValues fields = new ContentValues();

        fields.put("catalog_id", item.getCardId());
        fields.put("catalog_name", item.getCardName());
        fields.put("sample_image", item.getSampleImage());
        fields.put("is_cache", item.getIsCache());
        fields.put("is_featured", item.getIsFeatured());

        fields.put("is_free", item.getIsFree());
        fields.put("json_id", item.getJsonId());
        fields.put("json_data", item.getCardData() == null ? "" : item.getCardData().toString());
        fields.put("updated_time", item.getUpdatedAt());
        fields.put("created_time", DatabaseUtils.getCurrentTime());

        return fields;
    }

    public void resetState() {
        target = ConfigState.copyWith((ConfigState) target, 0, 0.0f, 0.0f, null, null, null, 0L, false, null, 16382);
    }

    @Override
    public void onResult2(Object result) {
        // Target must be the billing proxy activity; the response code is extracted from the
        // result intent before anything is forwarded.
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) target;
        ResultReceiver resultReceiver;
        ActivityResult result2 = (ActivityResult) result;
        Intent intent = result2.getData();
        int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").a;
        resultReceiver = activity.c;
        // The response code and the intent's extras reach the activity's ResultReceiver when one
        // is set; a missing intent sends null extras.
        if (resultReceiver != null) {
            Bundle bundle;
            if (intent == null) {
                bundle = null;
            } else {
                bundle = intent.getExtras();
            }
            resultReceiver.send(responseCode, bundle);
        }
        int resultCode = result2.getResultCode();
        // A log line is written unless the result is RESULT_OK (-1) and the billing response code
        // is 0; in every case the activity finishes afterwards.
        if ((resultCode != -1) || (responseCode != 0)) {
            zzb.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        activity.finish();
        return;
    }

    @Override
    public void apply(LogMessage event) {
        // Log events are not handled inline; each is wrapped in TaskRunnable kind 14 with this
        // callback and passed to DebugLog.post.
        DebugLog.post(new TaskRunnable(14, this, event));
    }

    @Override
    public void onDialogResult(int which, Object data) {//callback aaya hai OK dabane ke baad
        // Only the positive button deletes. The list and the container are updated at the same
        // index so layers and child views stay in step.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            EditorFragment fragment = (EditorFragment) target;
            // Actually delete the layer NOW
            int idx = fragment.layers.indexOf(fragment.selectedLayer);
            // The index must be valid for both the layer list and the container's children.
            if (idx >= fragment.layers.size() || idx >= fragment.layerContainer.getChildCount())
                return;
            // Deletion is refused when it would leave fewer than minLayers; with 3 layers and
            // minLayers 3, 3 - 1 < 3, so nothing is removed.
            if (fragment.layers.size() - 1 < fragment.minLayers) return;

            fragment.layers.remove(idx);
            fragment.layerContainer.removeViewAt(idx);

            // Selection moves to the previous layer; removing index 0 selects the layer that moved
            // into index 0.
            if (idx - 1 < 0) {
                idx = 0;
            } else idx -= 1;
            fragment.selectedLayer = fragment.layers.get(idx);
            fragment.refreshLayers();
            fragment.updateControls();
        }
    }

    /**
     * Leaves target null, so each callback that reads target needs it set before it runs.
     */
    public MultiCallback(int kind) {
        this.kind = kind;
    }

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void resetRotation() {
        target = ConfigState.copyWith((ConfigState) target, 360, 0.0f, 0.0f, null, null, null, 0L, false, null, 16381);
    }

    public void setItems(Filter... value) {
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        List fill = java.util.Arrays.asList(value);
        target = ConfigState.copyWith((ConfigState) target, 0, 0f, 0f, null, null, fill, 0L, false, null, 16255);
    }

    public void setColors(ArrayList value) {
        // A null list fails here, with "colors" as the name in the error, before any state is
        // replaced.
        Preconditions2.checkNotNull(value, "colors");
        target = ConfigState.copyWith((ConfigState) target, 0, 0f, 0f, null, value, null, 0L, false, null, 16319);
        return;
    }

    public void setListener(Listener value) {
        target = ConfigState.copyWith((ConfigState) target, 0, 0f, 0f, null, null, null, 0L, false, value, 15359);
    }

    public void resetScale() {
        // Passes 1f and 5f as the two float arguments, where the other setters pass zeros.
        target = ConfigState.copyWith((ConfigState) target, 0, 1f, 5f, null, null, null, 0L, false, null, 16371);
    }

    public void setDuration(long value) {
        target = ConfigState.copyWith((ConfigState) target, 0, 0f, 0f, null, null, null, value, false, null, 16127);
    }

    public void setColorStops(ColorStop... value) {
        List stops = java.util.Arrays.asList(value);
        target = ConfigState.copyWith((ConfigState) target, 0, 0f, 0f, stops, null, null, 0L, false, null, 16351);
    }

    public ArrayList loadFeaturedCatalogs() {
        // Returns cached, featured catalogs newest first as full cards including parsed json_data.
        // A null resolver gives an empty list; any exception is printed and the cards read so far
        // are returned.
        Gson gson = new Gson();
        ArrayList<CardObj> itemsList = new ArrayList();
        Cursor cursor = null;
        try {
            ContentResolver resolver = (ContentResolver) target;
            if (resolver != null)
                cursor = resolver.query(BusinessCardContentProvider.d, null,
                        "is_cache = ? AND is_featured = ?",
                        new String[]{String.valueOf(1), String.valueOf(1)}, "updated_time DESC");

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        CardObj catalog = new CardObj();
                        // getColumnIndex gives -1 for a missing column, which makes the getter
                        // throw, so a table without one of these columns ends the read early.
                        catalog.setCatalogId(cursor.getInt(cursor.getColumnIndex("catalog_id")));
                        catalog.setCardName(cursor.getString(cursor.getColumnIndex("catalog_name")));
                        catalog.setSampleImage(cursor.getString(cursor.getColumnIndex("sample_image")));
                        catalog.setJsonId(cursor.getInt(cursor.getColumnIndex("json_id")));
                        // Empty json_data comes back from Gson as null card data, matching how
                        // toCatalogValues stores a card without data.
                        FlyerTemplate jsonObject = gson.fromJson(cursor.getString(cursor.getColumnIndex("json_data")), FlyerTemplate.class);
                        catalog.setCardData(jsonObject);
                        catalog.setIsCache(cursor.getInt(cursor.getColumnIndex("is_cache")));
                        catalog.setIsFeatured(cursor.getInt(cursor.getColumnIndex("is_featured")));
                        catalog.setIsFree(cursor.getInt(cursor.getColumnIndex("is_free")));
                        itemsList.add(catalog);
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
            String.valueOf(itemsList.size());

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The cursor is also closed here so it is released when reading throws.
            if (cursor != null) cursor.close();
        }


        return itemsList;
    }

    /**
     * Every stored template (kind 11, catalog_json rows with is_cache = 1), newest first, as cards
     * with their sample image, json id and flags.
     */
    public ArrayList getAllCards() {
        ArrayList<CardObj> cards = new ArrayList<>();
        ContentResolver resolver = (ContentResolver) target;
        // A null resolver gives an empty list without querying.
        Cursor cursor = resolver == null ? null : resolver.query(BusinessCardContentProvider.d, null,
                "is_cache = ?", new String[]{String.valueOf(1)}, "updated_time DESC");
        if (cursor == null) {
            return cards;
        }
        try {
            // moveToNext from the starting position covers both empty and non-empty cursors, so no
            // moveToFirst check is needed.
            while (cursor.moveToNext()) {
                CardObj card = new CardObj();
                card.setCatalogId(cursor.getInt(cursor.getColumnIndex("catalog_id")));
                card.setSampleImage(cursor.getString(cursor.getColumnIndex("sample_image")));
                card.setJsonId(cursor.getInt(cursor.getColumnIndex("json_id")));
                card.setIsFeatured(cursor.getInt(cursor.getColumnIndex("is_featured")));
                card.setIsFree(cursor.getInt(cursor.getColumnIndex("is_free")));
                cards.add(card);
            }
        } finally {
            // Exceptions are not caught here; they reach the caller after the cursor is closed.
            cursor.close();
        }
        return cards;
    }

    public ArrayList loadCatalogJsonIds() {
        // Returns json_id from every row in the table, with no filter and oldest first; duplicate
        // ids are all kept.
        Gson gson = new Gson();

        ArrayList<Integer> itemsList = new ArrayList();
        Cursor cursor = null;
        try {
            ContentResolver resolver = (ContentResolver) target;
            if (resolver != null)
                cursor = resolver.query(BusinessCardContentProvider.d, null, null, null, "updated_time ASC");

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        int jsonId = cursor.getInt(cursor.getColumnIndex("json_id"));
                        itemsList.add(jsonId);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            String.valueOf(itemsList.size());
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }

        return itemsList;
    }

    // default configuration
    public MultiCallback(EmissionConfig config) {
        // Builds the starting ConfigState that the setters above copy from; config is stored as
        // its last field.
        kind = 5;
        List stops = java.util.Arrays.asList(new ColorStop[]{ColorStop.FIRST, ColorStop.SECOND, ColorStop.THIRD});
        List colors = java.util.Arrays.asList(new Integer[]{16572810, 16740973, 16003181, 11832815});
        List filters = java.util.Arrays.asList(new Filter[]{PrimaryFilter.INSTANCE, SecondaryFilter.INSTANCE});
        DefaultListener listener = new DefaultListener();
        DefaultOptions options = new DefaultOptions();
        target = new ConfigState(0, 360, 30.0f, 0.0f, 0.9f, stops, colors, filters, 2000L, true, listener, 0, options, config);
    }

    public MultiCallback(View view) {
        // On API 30 and above the modern helper keeps the view; older versions use the legacy
        // helper. Both get 18 as their second argument.
        kind = 13;
        if (Build.VERSION.SDK_INT >= 30) {
            ModernInsetsHelper helper = new ModernInsetsHelper(view, 18);
            helper.view = view;
            target = helper;
        } else {
            target = new LegacyInsetsHelper(view, 18);
        }
    }

    public MultiCallback(WindowInsetsController controller) {
        // Always uses the modern helper, with no view, only the given controller.
        kind = 13;
        ModernInsetsHelper helper = new ModernInsetsHelper(null, 18);
        helper.insetsController = controller;
        target = helper;
    }

    public MultiCallback(Context context) {
        // Stores the context's ContentResolver, which the three catalog query methods read back
        // from target.
        kind = 11;
        target = context.getContentResolver();
    }

    /**
     * Kind 16: the filter screen's video surface is ready. A player is made that draws the video
     * into it; once prepared it is sized and started by VideoPreparedListener (mode 0).
     */
    @Override
    public void onSurfaceCreated(android.graphics.SurfaceTexture surfaceTexture) {
        // Other kinds ignore the surface.
        if (kind != 16) {
            return;
        }
        final com.ui.filtervideo.activity.TrimVideoActivity activity = (com.ui.filtervideo.activity.TrimVideoActivity) target;
        // The player is built on the UI thread.
        activity.runOnUiThread(() -> {
            android.media.MediaPlayer player = null;
            try {
                player = new android.media.MediaPlayer();
                player.setSurface(new android.view.Surface(surfaceTexture));
                player.setDataSource(activity, android.net.Uri.parse(activity.videoPath));
                player.setLooping(false);
                player.setOnPreparedListener(new com.ui.filtervideo.activity.VideoPreparedListener(activity, 0));
                // The player is stored before prepareAsync so the activity already holds it when
                // preparation starts.
                activity.mediaPlayer = player;
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the player is released, and the activity's reference is cleared only
                // if it still points to this player.
                if (player != null) {
                    if (activity.mediaPlayer == player) {
                        activity.mediaPlayer = null;
                    }
                    player.release();
                }
            }
        });
    }
}
