/*
 * Implements many unrelated callback interfaces in one class, so a single object can be handed to
 * fragments, dialogs, Glide, ads, permissions and content APIs. Each method casts target to the
 * type that callback expects, and onRefresh, onReload and onButtonClick also branch on kind. The
 * constructors fix kind and either store the given target or build it: a ContentInfo.Builder for
 * kind 8, a file opener for kind 9, a content provider client for kind 15, a read-only map for
 * kind 17, an initializer array for kind 21. A method called on an instance whose target has a
 * different type fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.arthenica.mobileffmpeg.LogMessage;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.videoflyermaker.R;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour each callback runs
 * and {@link #target} holds the object it works on.
 */
public class MultiCallbackAdapter implements ContentInfoBuilder, ContentQueryWrapper, PermissionRequestErrorListener, com.bumptech.glide.load.data.DataRewinder, StaticsProvider, com.bumptech.glide.load.model.ModelLoaderFactory, androidx.activity.result.ActivityResultCallback, OU, ClickListener2, com.bumptech.glide.util.pool.FactoryPools.Factory, ItemClickListener, FeedbackSender, ItemCheckListener, Km0, ValueCallback, ReloadListener, OnUserEarnedRewardListener, SU, AdClickListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read only by onRefresh, onReload and onButtonClick; the constructors without a kind argument
     * set it to 8, 9, 15, 17 or 21.
     */
    public final int kind;

    /**
     * Pull to refresh (kind 20): the search screen loads its tags again from the first page.
     */
    @Override
    public void onRefresh() {
        // Kind 20 also selects a branch in onReload, where target must be a CategoryListFragment,
        // so one kind-20 instance can serve only one of these two callbacks.
        if (kind == 20) {
            ((SearchTagFragment) target).reloadTags();
        }
    }
    /**
     * The object every callback acts on; it is public and not final, so it can be set after
     * construction, and its required type depends on the method called.
     */
    public Object target;

    /**
     * Leaves target null until it is assigned; close and l accept null, while most other methods
     * dereference it.
     */
    public MultiCallbackAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Forwards the link URI to the platform builder created by the kind 8 constructor.
     */
    @Override
    public void a(Uri uri) {
        ((ContentInfo.Builder) target).setLinkUri(uri);
    }

    @Override
    public void onReload() {
        // Kind 7 reloads the featured layout fragment's first page, kind 20 reloads a category
        // list, and every other kind treats target as a TemplateListFragment.
        switch (kind) {
            case 7:
                FeaturedLayoutFragment.reloadFirstPage((FeaturedLayoutFragment) this.target);
                return;
            case 20: {
                CategoryListFragment fragment = (CategoryListFragment) this.target;
                String categoryName = fragment.categoryName;
                fragment.reloadData();
                return;
            }
            default:
                ((TemplateListFragment) this.target).reloadData();
                return;
        }
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        // which is -1 for DialogInterface.BUTTON_POSITIVE; in every kind, other buttons only
        // return.
        switch (kind) {
            case 12:
                if (which == -1) {
                    dialog.cancel();
                    // The dialog is cancelled before the host's action runs, so that action does
                    // not have this dialog on screen.
                    PositiveActionHost._access$2300((PositiveActionHost) this.target);
                }
                return;
            case 14:
                if (which == -1) {
                    dialog.cancel();
                    PermissionHelper helper = (PermissionHelper) this.target;
                    try {
                        // The settings page opens only while the helper's activity is valid; its
                        // result returns to that activity with request code 1502.
                        if (AppUtils.isActivityValid(helper.activity)) {
                            // Open this app's system settings page
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", helper.activity.getPackageName(), null));
                            helper.activity.startActivityForResult(intent, 1502);
                        }
                    } catch (Throwable e) {
                        // Any failure, such as no activity to handle the settings intent, is
                        // printed and swallowed, so the dialog just closes.
                        e.printStackTrace();
                    }
                }
                return;
            default:
                if (which == -1) {
                    DeleteDialogCallback callback = (DeleteDialogCallback) this.target;
                    SavedDesignsFragment fragment = callback.fragment;
                    // Deletion needs both an adapter and a database; if either is missing, control
                    // falls to the failure message further down.
                    if (fragment.adapter != null) {
                        TemplateDatabase database = fragment.database;
                        if (database != null) {
                            // A positive count means a row was deleted, and the list is rebuilt
                            // from getAllTemplates; 0 leads to the failure message.
                            int deleted = database.deleteTemplate(fragment.selectedTemplate.getReEdit_Id());
                            SavedDesignsFragment current = callback.fragment;
                            if (deleted > 0) {
                                TemplateDatabase currentDatabase = current.database;
                                if (currentDatabase != null) {
                                    current.updateList(currentDatabase.getAllTemplates());
                                }
                                return;
                            }
                            // The failure message is shown only when the hosting activity is a
                            // NEWBusinessCardMainActivity; otherwise nothing is reported.
                            Activity activity = current.activity;
                            if (activity instanceof NEWBusinessCardMainActivity) {
                                ((NEWBusinessCardMainActivity) activity)
                                        .showMessage("Failed to delete this template. please try Again Later.");
                            }
                            return;
                        }
                    }
                    Activity activity = fragment.activity;
                    if (activity instanceof NEWBusinessCardMainActivity) {
                        ((NEWBusinessCardMainActivity) activity).showMessage("Failed to delete this template. please try Again Later.");
                    }
                }
                return;
        }
    }

    @Override
    public androidx.core.view.ContentInfoCompat build() {
        // Copies clip, source, flags, link URI and extras from the platform ContentInfo into a new
        // ContentInfoCompat.
        ContentInfo info = ((ContentInfo.Builder) target).build();
        return new androidx.core.view.ContentInfoCompat.Builder(info.getClip(), info.getSource()).setFlags(info.getFlags()).setLinkUri(info.getLinkUri()).setExtras(info.getExtras()).build();
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void close() {
        // Releases the client acquired by the kind 15 constructor; it is null when no provider
        // matched the URI.
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client != null) {
            client.release();
        }
    }

    @Override
    public void scrollTo(int i) {
        ((FeaturedLayoutFragment) target).recyclerAllFeaturedLayImg.post(new DispatchRunnable2(i, 7, this));
    }

    @Override
    public void setButtonVisible(boolean visible) {
        // 0 is View.VISIBLE and 8 is View.GONE; the checks skip setVisibility when the button
        // already has the wanted state.
        FeaturedLayoutFragment fragment = (FeaturedLayoutFragment) this.target;
        if (visible) {
            if (fragment.btnBottomTop.getVisibility() != 0) {
                fragment.btnBottomTop.setVisibility(View.VISIBLE);
            }
        } else if (fragment.btnBottomTop.getVisibility() != 8) {
            fragment.btnBottomTop.setVisibility(View.GONE);
        }
    }

    @Override
    public androidx.lifecycle.ViewModel create(Class modelClass) {
        // Always throws; callers must use h, which receives the CreationExtras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public void teardown() {
    }

    @Override
    public androidx.lifecycle.ViewModel h(Class modelClass, CreationExtras extras) {
        // For example, with two initializers for the same class, the second one's result is
        // returned.
        ViewModelInitializer[] initializers = (ViewModelInitializer[]) this.target;
        androidx.lifecycle.ViewModel viewModel = null;
        // The loop does not stop at the first match. The last initializer for the class decides,
        // and a non-ViewModel result resets the value to null.
        for (ViewModelInitializer initializer : initializers) {
            if (Intrinsics.f(initializer.a, modelClass)) {
                Object created = initializer.b.invoke(extras);
                if (created instanceof androidx.lifecycle.ViewModel) {
                    viewModel = (androidx.lifecycle.ViewModel) created;
                } else {
                    viewModel = null;
                }
            }
        }
        // Thrown both when nothing matched and when the deciding initializer returned a
        // non-ViewModel.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        }
        return viewModel;
    }

    @Override
    public Object create() {
        // Each call builds a new DecodeJob from the holder's fields c and d.
        DecodeJobFactory holder = (DecodeJobFactory) this.target;
        return new DecodeJob((DiskCacheProvider) holder.c, (androidx.core.util.Pools.Pool) holder.d);
    }

    @Override
    public void j(int i) {
    }

    @Override
    public void onActivityResult(Object o) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) this.target;
        // pollFirst removes the oldest launch record, so results are matched to launches in the
        // order they were started.
        LaunchedFragmentInfo info = LaunchedFragmentInfo.launched(manager).pollFirst();
        if (info == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
        } else {
            String who = info.a;
            // The fragment is looked up by the id (its tag) stored at launch. If no fragment has
            // that id, the result is dropped with a warning.
            Fragment fragment = manager.findFragmentByTag(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            } else {
                int resultCode = result.getResultCode();
                // Passes info.b together with the result code and data to the fragment's
                // onActivityResult.
                fragment.onActivityResult(info.b, resultCode, result.getData());
            }
        }
    }

    @Override
    public Cursor l(Uri uri, String[] projection, String[] selectionArgs) {
        // Returns null when no client was acquired or the remote query fails; the fixed selection
        // "query = ?" takes its one value from selectionArgs.
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void m(int i) {
    }

    @Override
    public void n() {
    }

    @Override
    public void o(int i, float v) {
    }

    @Override
    public void onError(DexterError dexterError) {
        // A Dexter permission request error is handed to the picker's own handler.
        VideoBackgroundPicker.handlePermissionError((VideoBackgroundPicker) target);
    }

    @Override
    public void onItemChecked(int count, Boolean checked) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Forwards the reward to the handler's callback; with no callback set, the reward is only
        // logged.
        RewardCallback callback = ((RewardedHandler) target).onUserEarnedRewardCallback;
        if (callback != null) {
            callback.onUserEarnedReward(rewardItem);
        } else {
            Logger2.log("CM", "onRewarded: onUserEarnedRewardCallback=NULL");
        }
    }

    @Override
    public Object rewindAndGet() {
        // Setting position to 0 lets the whole buffer be read again; the limit is left unchanged,
        // and the Buffer cast makes the call bind to Buffer.position(int).
        ByteBuffer buffer = (ByteBuffer) this.target;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory factory) {
        // Wraps the stored opener, for example the InputStreamFileOpener created by the
        // no-argument constructor.
        return new com.bumptech.glide.load.model.FileLoader((com.bumptech.glide.load.model.FileLoader.FileOpener) target);
    }

    @Override
    public void sendFeedback(String message) {
        NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity) this.target;
        // The email subject is "FeedBack (" plus the app name and ")", and the body is the given
        // message.
        AppUtils.sendEmail(activity, "FeedBack (" + activity.getString(R.string.app_name) + ")", message);
    }

    public TrackInfo createTrackInfo(int i) {
        // Returns a VideoTrackInfo with width and height when the track's mime contains "video",
        // an AudioTrackInfo when it contains "audio", and null for other tracks or a null
        // extractor.
        MediaExtractor extractor = (MediaExtractor) this.target;
        if (extractor != null) {
            if (extractor.getTrackFormat(i).getString("mime").contains("video")) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                VideoTrackInfo videoInfo = new VideoTrackInfo();
                videoInfo.format = trackFormat;
                int width = trackFormat.getInteger("width");
                int height = trackFormat.getInteger("height");
                videoInfo.width = width;
                videoInfo.height = height;
                trackFormat.getString("mime");
                return videoInfo;
            }
            if (extractor.getTrackFormat(i).getString("mime").contains("audio")) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                AudioTrackInfo audioInfo = new AudioTrackInfo();
                audioInfo.format = trackFormat;
                trackFormat.getString("mime");
                return audioInfo;
            }
        }
        return null;
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) target).setExtras(extras);
    }

    @Override
    public void setFlags(int flags) {
        ((ContentInfo.Builder) target).setFlags(flags);
    }

    @Override
    public void onLoadResult(LogMessage result) {
        AdHostFragment fragment = (AdHostFragment) this.target;
        // Posts work to the UI thread only while the activity is valid and the fragment is added;
        // the log result itself is not read.
        if (ActivityUtils.isValid(fragment.baseActivity) && fragment.isAdded()) {
            fragment.baseActivity.runOnUiThread(new BackgroundTask(2));
        }
    }

    @Override
    public void onAdClick(AppInfo ad) {
        AdClickHandler handler = (AdClickHandler) this.target;
        // An ad is opened only with an id and a URL of at least two characters; the event is
        // logged after the attempt, even when no app could open the URL.
        if (ad.getAdsId() != null && ad.getUrl() != null && ad.getUrl().length() > 1) {
            try {
                ContextOperatorsKt.openUrl(handler.context, ad.getUrl());
            } catch (ActivityNotFoundException e) {
                Toast.makeText(handler.context, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
            AdLauncher.getInstance().logEvent(ad.getAdsId(), 7, true);
        }
    }

    /**
     * Stores any target with the given kind; the caller must pair the kind with the methods that
     * will be called.
     */
    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(int position, String data) {
    }

    /**
     * Copies holder.values into an unmodifiable map, so later changes to the holder's map do not
     * show here.
     */
    public MultiCallbackAdapter(MapHolder holder) {
        kind = 17;
        target = Collections.unmodifiableMap(new HashMap<>(holder.values));
    }

    @Override
    public void onItemClick(int position, Object item) {
        // A null item or one that is not a JsonItem is ignored; any exception in the branch below
        // is printed and swallowed.
        Fragment fragment = (TemplatesFragment) this.target;
        if (item != null) {
            try {
                if (item instanceof JsonItem) {
                    item.toString();
                    JsonItem template = (JsonItem) item;
                    // Paid templates require sign-up unless the user has purchased
                    if (template.getIsFree().intValue() == 0 && !AppPrefs.getInstance().isReady()) {
                        Intent intent = new Intent(fragment.getActivity(), BaseFragmentActivity.class);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                        fragment.startActivity(intent);
                    } else {
                        ((NEWBusinessCardMainActivity) fragment.getActivity()).onCardClick();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kind 21 stores the initializer array that h scans on each request.
     */
    public MultiCallbackAdapter(ViewModelInitializer[] initializers) {
        kind = 21;
        Intrinsics.l(initializers, "initializers");
        this.target = initializers;
    }

    public MultiCallbackAdapter() {
        kind = 9;
        // Kind 9 creates the opener that build passes to FileLoader.
        target = new InputStreamFileOpener(24);
    }

    public MultiCallbackAdapter(Context context, Uri uri) {
        kind = 15;
        // Kind 15 acquires an unstable client for the URI's provider; l queries it and close
        // releases it.
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public MultiCallbackAdapter(ClipData data, int source) {
        kind = 8;
        // Kind 8 creates the platform builder that a, setFlags, setExtras and build act on.
        target = new ContentInfo.Builder(data, source);
    }
}
