/*
 * Shows the audio files found in the device's shared media store as a searchable, pull-to-refresh
 * list, hands a picked track to an editor dialog, and lets the user import audio from other apps.
 * Storage access is checked in the same per-version way in checkPermissionAndLoad, onClick and
 * onResume: READ_MEDIA_AUDIO from API 33, read plus write below API 29, and read-only in between.
 * Without access, a permission panel replaces the list, and tapping it requests access through
 * Dexter. An import tap may first pass through a purchase screen or an interstitial ad before
 * startPresenter runs. Results for request code 9777 are turned into sources for an
 * AudioImportThread.
 */
package unnamed;

import com.videoflyermaker.R;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.LoadAdError;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the list adapter's listener, the click handler for its panels, the import callback and
 * the ad listener, so most entry points are callbacks from other objects.
 */
public class MyMusicAudioFragment extends BaseFragment3 implements ProgressListener, View.OnClickListener, AudioChooserCallback, AdListener2 {

    /**
     * Log tag shared by all Log calls in this class.
     */
    private static final String TAG = "ObMyMusicAudioFragment";
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Backing list handed to ReorderAdapter in onViewCreated. loadAudioFiles refills it in place,
     * so the adapter keeps seeing the same list object. onResume reloads only when this list is
     * empty.
     */
    public ArrayList audioList = new ArrayList<>();
    /**
     * Holds the result of the latest media-store query. loadAudioFiles replaces it with a new list
     * on every run, and its contents are then copied into audioList.
     */
    public ArrayList audioItems = new ArrayList<>();
    public ReorderAdapter audioAdapter;

    /**
     * Set in onAttach. loadAudioFiles needs it for the content resolver and shows the empty view
     * when it is null.
     */
    public Context context;
    public View emptyView;

    public View permissionView;
    public View pickOtherAppButton;
    public View noneLayout;
    public View removeOriginalSoundLayout;
    public TextView bottomPanelText;
    public ImageView clearButton;
    public EditText searchEditText;
    public RelativeLayout searchLayout;
    public ImageView musicIcon;
    /**
     * Created lazily by showProgressDialog and reused afterwards. hideProgressDialog only
     * dismisses it, so the same instance can be shown again.
     */
    public ProgressDialog progressDialog;
    /**
     * Passed to ActivityUtils.cancelPending when the fragment is destroyed.
     */
    public String pendingUrl;

    /**
     * Tap guard. onClick sets it false before acting, so later taps on the import button or the
     * permission panel do nothing until it is set true again. Each such tap also posts a
     * DelayedAction one second later.
     */
    public boolean canClick = true;
    /**
     * Built lazily in onActivityResult when still null. startPresenter replaces it with a new
     * instance on every call.
     */
    public AudioImportPresenter audioPresenter;
    /**
     * onAudioPicked only starts a media scan while this is true, and clears it before scanning. A
     * second pick before it is set true again skips the scan.
     */
    public boolean streamAllowed = true;
    /**
     * Null by default. Both editor launchers take their own Uri parameter of the same name and add
     * it to the bundle only when it is non-null.
     */
    public Uri multiPickerUri = null;

    /**
     * Stores the context so loadAudioFiles can reach the content resolver. onAttach runs before
     * onCreateView in the fragment lifecycle, so the field is set before the first load.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Builds a dialog from four strings (title, message, settings button, cancel button) and shows
     * it on the host activity. It does nothing unless that activity is active and the fragment is
     * added. The dialog's callback is an ObjectTagHolder wrapping this fragment.
     */
    public static void showPermissionDialog(MyMusicAudioFragment context) {
        if (ActivityUtils.isActive(context.activity) && context.isAdded()) {
            PermissionDialog permissionDialog = PermissionDialog.newInstance(
                    context.getString(R.string.obaudiopicker_need_permission),
                    context.getString(R.string.obaudiopicker_permission_msg),
                    context.getString(R.string.obaudiopicker_go_to_setting),
                    context.getString(R.string.obaudiopicker_cancel)
            );
            permissionDialog.callback = new ObjectTagHolder(context);
            PermissionDialog.show(permissionDialog, context.activity);
        }
    }

    /**
     * Handles two request codes. 9777 carries picked audio to import; 1102 re-runs the permission
     * request. Other codes only reach the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The import path runs only when the result is RESULT_OK and the intent is non-null. A
        // cancelled pick does nothing.
        if (requestCode == 9777) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // The presenter may still be null here if startPresenter never ran on this
                // instance. One is built so that its activity, limit and callback are available
                // below. A start failure goes to the callback's onFailure, which is this
                // fragment's empty onFailure.
                if (audioPresenter == null) {
                    audioPresenter = new AudioImportPresenter(this);
                    audioPresenter.callback = this;
                    try {
                        audioPresenter.start();
                    } catch (ImportException e) {
                        e.printStackTrace();
                        AudioImportPresenter presenter = audioPresenter;
                        if (presenter.callback != null) {
                            ((AudioChooserCallback) presenter.callback).onFailure(e.getMessage());
                        }
                    }
                }
                // This local shadows the field. From here on the presenter is read through the
                // local.
                AudioImportPresenter audioPresenter = this.audioPresenter;
                ArrayList<String> uris = new ArrayList<>();
                // A single pick arrives as the data string, and several arrive as ClipData. Only
                // one of the two is read, and the data string wins when both are present.
                if (intent.getDataString() != null) {
                    String dataString = intent.getDataString();
                    ActivityUtils.log("P5", "handleAudioData: " + dataString);
                    uris.add(dataString);
                } else if (intent.getClipData() != null) {
                    ClipData clipData = intent.getClipData();
                    ActivityUtils.log("P5", "handleAudioData: Multiple audios with ClipData");
                    for (int index = 0; index < clipData.getItemCount(); index++) {
                        ClipData.Item itemAt = clipData.getItemAt(index);
                        ActivityUtils.log("P5", "Item [" + index + "]: " + itemAt.getUri().toString());
                        uris.add(itemAt.getUri().toString());
                    }
                }
                // URIs under the "uris" extra are added on top of whatever came from data or
                // ClipData. For example, one data URI plus an extra holding two URIs gives three
                // entries.
                if (intent.hasExtra("uris")) {
                    ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("uris");
                    for (int index = 0; index < parcelableArrayListExtra.size(); index++) {
                        uris.add(((Uri) parcelableArrayListExtra.get(index)).toString());
                    }
                }
                // Each URI string becomes an AudioItem with the music directory and media type
                // "audio". The thread gets these sources, the presenter's limit and its callback,
                // and requestId 0. Nothing is imported if the presenter's activity fails
                // Analytics.isValid.
                if (Analytics.isValid(audioPresenter.getActivity())) {
                    Activity activity = audioPresenter.getActivity();
                    ArrayList sources = new ArrayList<>();
                    for (String uri : uris) {
                        AudioSource source = new AudioItem();
                        source.uri = uri;
                        source.directory = Environment.DIRECTORY_MUSIC;
                        source.mediaType = "audio";
                        sources.add(source);
                    }
                    AudioImportThread importThread = new AudioImportThread(activity, sources, audioPresenter.limit);
                    importThread.requestId = 0;
                    importThread.callback = (AudioChooserCallback) audioPresenter.callback;
                    importThread.start();
                }
                Log.i(TAG, "DATA FILE-->" + intent);
            }
        } else if (requestCode == 1102) {
            requestPermissions();
        }
    }

    /**
     * Builds the permission list per platform level. READ_EXTERNAL_STORAGE is always included. API
     * 33 and above add READ_MEDIA_AUDIO and WRITE_EXTERNAL_STORAGE, and below API 29 only WRITE is
     * added. For example, API 30 asks for READ_EXTERNAL_STORAGE alone. Dexter reports to a
     * PermissionResultListener, errors go to a ResponseParser, and onSameThread delivers those
     * callbacks on the thread that called check.
     */
    public final void requestPermissions() {
        if (ActivityUtils.isActive(activity) && isAdded()) {
            ArrayList permissions = StringUtils.newListOf(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (Build.VERSION.SDK_INT < 29) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            Dexter.withContext(activity).withPermissions(permissions).withListener(new PermissionResultListener(this, 10)).withErrorListener(new ResponseParser(5)).onSameThread().check();
        }
    }

    /**
     * Shows a non-cancelable, indeterminate spinner with the loading-ad message. The first call
     * creates it, choosing its style from roundedProgressDialog in the config. A later call
     * re-shows the existing dialog only when it is hidden, and does nothing when it is already
     * showing.
     */
    @Override
    public final void showProgressDialog() {
        Log.i(TAG, "showProgressDialog: ");
        String message = getString(R.string.obaudiopicker_loading_ad);
        DebugLog.trace();
        Activity activity = this.activity;
        if (activity != null && ActivityUtils.isActive(activity) && isAdded()) {
            ProgressDialog dialog = progressDialog;
            if (dialog == null) {
                Log.i(TAG, "[showDefaultProgressBarWithoutHide] " + message);
                if (AdsManager.getConfig().roundedProgressDialog) {
                    progressDialog = new ProgressDialog(this.activity, R.style.ObAudiopicker_RoundedProgressDialog);
                } else {
                    progressDialog = new ProgressDialog(this.activity, R.style.ObAudiopicker_AppCompatAlertDialogStyle);
                }
                progressDialog.setMessage(message);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else if (!dialog.isShowing()) {
                DebugLog.trace();
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        }
    }

    /**
     * Only logs. Nothing here starts the import presenter.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i(TAG, "onAdFailedToLoad: ");
    }

    /**
     * Starts the import presenter even though no ad was shown, so the import is not blocked by an
     * ad that has not loaded.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        Log.i(TAG, "notLoadedYetGoAhead: ");
        startPresenter();
    }

    /**
     * Starts the import presenter after the interstitial is dismissed. The same step is reached in
     * notLoadedYetGoAhead.
     */
    @Override
    public final void onAdClosed() {
        Log.i(TAG, "onAdClosed: ");
        startPresenter();
    }

    /**
     * Dismisses the dialog but keeps the instance, so showProgressDialog can reuse it.
     */
    @Override
    public final void hideProgressDialog() {
        Log.i(TAG, "hideProgressDialog: ");
        Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The purchase gate comes first. When ads are not removed and the purchase screen is enabled,
     * the purchase callback, if one is set, gets "import_music" and the method returns at once. It
     * neither scans nor posts the delayed action. Otherwise the first pick while streamAllowed is
     * true asks MediaScannerConnection to scan the path. An AudioScanCallback carrying the path,
     * title and duration receives the scan result.
     */
    @Override
    public final void onAudioPicked(String fileUrl, String title, String duration) {
        if (!AdsManager.getConfig().adsRemoved && AdsManager.getConfig().purchaseScreenEnabled) {
            if (AdsManager.getConfig().purchaseCallback != null) {
                AdsManager.getConfig().purchaseCallback.openPurchaseScreenCallback("import_music");
            }
            return;
        }
        if (streamAllowed) {
            streamAllowed = false;
            try {
                if (ActivityUtils.isActive(activity) && isAdded()) {
                    Log.i(TAG, "Stream-->" + fileUrl);
                    android.media.MediaScannerConnection.scanFile(activity, new String[]{fileUrl}, null, new AudioScanCallback(this, fileUrl, title, duration, 17));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Posted whenever the purchase gate did not return, even when the scan was skipped because
        // streamAllowed was already false.
        new Handler().postDelayed(new DelayedAction(this, 2), 500L);
    }

    /**
     * Left empty, so failures reported through this callback by the presenter or the import thread
     * produce no visible effect here.
     */
    @Override
    public final void onFailure(String errorMessage) {
    }

    /**
     * Replaces any existing presenter with a new one wired back to this fragment. An
     * ImportException at start is passed to the callback's onFailure, which is this fragment's
     * empty handler.
     */
    public final void startPresenter() {
        DebugLog.trace();
        DebugLog.trace();
        audioPresenter = new AudioImportPresenter(this);
        audioPresenter.callback = this;
        try {
            audioPresenter.start();
        } catch (ImportException e) {
            e.printStackTrace();
            AudioImportPresenter presenter = audioPresenter;
            if (presenter.callback != null) {
                ((AudioChooserCallback) presenter.callback).onFailure(e.getMessage());
            }
        }
    }


    /**
     * Hides the list and the empty view until the permission check chooses what to show. Wires the
     * four panels to onClick and attaches the adapter before loading, so the first load can fill
     * audioList and notify it.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        swipeRefresh.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        pickOtherAppButton.setOnClickListener(this);
        noneLayout.setOnClickListener(this);
        removeOriginalSoundLayout.setOnClickListener(this);
        permissionView.setOnClickListener(this);
        try {
            // The adapter setup is skipped when the recycler view is missing. Any throwable here
            // is only printed, and the permission check still runs afterwards.
            if (recyclerView != null) {
                if (audioList != null) {
                    audioAdapter = new ReorderAdapter(audioList);
                    audioAdapter.listener = this;
                    // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not
                    // reversed.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 1, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(audioAdapter);
                } else {
                    // Recreates the backing list when it is null, so the adapter never wraps a
                    // null list.
                    audioList = new ArrayList<>();
                    audioAdapter = new ReorderAdapter(audioList);
                    audioAdapter.listener = this;
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 1, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(audioAdapter);
                    DebugLog.trace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        checkPermissionAndLoad();
    }

    /**
     * Applies the same per-version permission rule as onClick and onResume. With access it loads
     * the media list; without it, the permission panel is shown. Nothing happens while the
     * activity is inactive or the fragment is not added.
     */
    public final void checkPermissionAndLoad() {
        audioList.size();
        DebugLog.trace();
        if (ActivityUtils.isActive(activity) && isAdded()) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (ActivityUtils.hasPermissions(activity, Manifest.permission.READ_MEDIA_AUDIO)) {
                    loadAudioFiles();
                } else {
                    showPermissionView();
                    DebugLog.trace();
                }
            } else {
                if (Build.VERSION.SDK_INT < 29) {
                    if (ActivityUtils.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        loadAudioFiles();
                    } else {
                        showPermissionView();
                        DebugLog.trace();
                    }
                } else if (ActivityUtils.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    loadAudioFiles();
                } else {
                    showPermissionView();
                    DebugLog.trace();
                }
            }
        }
    }

    /**
     * Shows only the permission panel. It changes nothing unless all four views exist, which holds
     * between onCreateView and onDestroy.
     */
    public final void showPermissionView() {
        DebugLog.trace();
        if (swipeRefresh != null && permissionView != null && searchLayout != null && emptyView != null) {
            permissionView.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.GONE);
        }
    }


    /**
     * Queries the media store for title, artist, duration and file path. The query only matches
     * rows with a positive duration and an audio/mpeg MIME type, sorted by title key ascending.
     * Each row is then filtered by extension and by whether its file exists. The surviving items
     * are copied into audioList, the adapter is notified and the current search filter is
     * reapplied.
     */
    public final void loadAudioFiles() {
        String[] projection = {MediaStore.Audio.AudioColumns.TITLE, MediaStore.Audio.AudioColumns.ARTIST, MediaStore.Audio.AudioColumns.DURATION, MediaStore.MediaColumns.DATA};
        // When audioItems is null, no query runs and the empty view is shown.
        if (audioItems != null) {
            audioItems.clear();
            ArrayList loadedItems = new ArrayList();
            Context context = this.context;
            if (context == null) {
                DebugLog.trace();
                showEmptyView();
            } else {
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri;
                // From API 29 the primary external volume is queried explicitly; older versions
                // use the legacy external content URI.
                if (Build.VERSION.SDK_INT >= 29) {
                    uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                } else {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (uri == null) {
                    DebugLog.trace();
                    showEmptyView();
                } else {
                    Cursor cursor = null;
                    try {
                        uri.toString();
                        DebugLog.trace();
                        if (contentResolver != null) {
                            // When the resolver is null, the cursor stays null and the next check
                            // shows the empty view.
                            cursor = contentResolver.query(uri, projection, "duration>0 AND mime_type='audio/mpeg'", null, MediaStore.Audio.AudioColumns.TITLE_KEY + " ASC");
                        }

                        // No cursor, zero rows or a failed move to the first row all lead to the
                        // empty view. loadedItems stays empty, so the publish step below also
                        // picks the empty view.
                        if (cursor == null || cursor.getCount() <= 0 || !cursor.moveToFirst()) {
                            DebugLog.trace();
                            showEmptyView();
                        } else {
                            int titleIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE);
                            int artistIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                            int durationIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION);
                            // "_data" is the file-path column. getColumnIndex returns -1 when a
                            // projected column is absent.
                            int dataIndex = cursor.getColumnIndex("_data");
                            do {
                                String string = cursor.getString(dataIndex);
                                String extension = ActivityUtils.getExtension(string);
                                if (extension != null && !extension.isEmpty()) {
                                    DebugLog.trace();
                                    // Only keep supported audio formats whose file still exists on disk
                                    if ((extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wav") || extension.equalsIgnoreCase("amr") || extension.equalsIgnoreCase("mpeg")) && string != null && string.length() > 0 && new File(string).exists()) {
                                        RecordingItem track = new RecordingItem();
                                        track.setTitle(cursor.getString(titleIndex));
                                        // The artist column is stored through setAlbum_name.
                                        track.setAlbum_name(cursor.getString(artistIndex));
                                        track.setData(cursor.getString(dataIndex));
                                        // The media store reports duration in milliseconds. The
                                        // raw value is turned into display text by
                                        // ActivityUtils.formatDuration before it is stored on the
                                        // item.
                                        track.setDuration(ActivityUtils.formatDuration(cursor.getLong(durationIndex)));
                                        loadedItems.add(track);
                                    }
                                }
                            } while (cursor.moveToNext());
                            loadedItems.toString();
                            DebugLog.trace();
                            cursor.close();
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Throwable th) {
                        try {
                            th.printStackTrace();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        DebugLog.trace();
                        showEmptyView();
                    }
                }
            }
            // The new list replaces audioItems rather than being merged into it, so the previous
            // results are gone after every load.
            audioItems = loadedItems;
            // An empty result or a missing adapter or backing list ends in the empty view, and
            // audioList keeps its old contents.
            if (audioList == null || audioItems.size() <= 0 || audioAdapter == null) {
                DebugLog.trace();
                showEmptyView();
            } else {
                showListView();
                // Refilled in place so that the adapter, which holds this same list, sees the new
                // items.
                audioList.clear();
                audioList.addAll(audioItems);
                if (audioAdapter != null) {
                    audioAdapter.notifyDataSetChanged();
                    // This local shadows the field. After the notify call, the adapter's items are
                    // replaced with the contents of its filteredItems list.
                    ReorderAdapter audioAdapter = this.audioAdapter;
                    audioAdapter.items.size();
                    DebugLog.trace();
                    audioAdapter.items.clear();
                    audioAdapter.items.addAll(audioAdapter.filteredItems);
                    audioAdapter.filteredItems.toString();
                    DebugLog.trace();
                }
                // Reapplies the text already in the search box, so a refreshed list stays
                // filtered. Blank text skips filtering.
                if (searchEditText != null) {
                    String searchText = searchEditText.getText().toString();
                    if (searchText != null && !searchText.isEmpty() && audioAdapter != null) {
                        audioAdapter.filter(searchText);
                    }
                }
            }
        } else {
            DebugLog.trace();
            showEmptyView();
        }
        // Ends the pull-to-refresh indicator on every path, including empty and failed loads.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }


    /**
     * Shows the list and the search bar and hides the permission panel and the empty view. It
     * returns early while any of these views is null.
     */
    public final void showListView() {

        DebugLog.trace();
        if (swipeRefresh == null || permissionView == null || searchLayout == null || emptyView == null) {
            return;
        }
        swipeRefresh.setVisibility(View.VISIBLE);
        permissionView.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

    }

    /**
     * Shows the empty view with the search bar still visible, and hides the list and the
     * permission panel. It returns early while any view is null.
     */
    public final void showEmptyView() {

        if (swipeRefresh == null || permissionView == null || searchLayout == null || emptyView == null) {
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        swipeRefresh.setVisibility(View.GONE);
        permissionView.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);

    }


    /**
     * Chooses the dialog by the enableTrim flag. When trimming is off, it shows Host with
     * FILE_IS_DOWNLOAD true and TRIMMER_ENABLE false. When trimming is on, it shows
     * RingtoneDialogFragment with only the path, title and time. Nothing is shown when the
     * activity is inactive or finishing or the fragment is not added, and exceptions are
     * swallowed.
     */
    public final void launchAudioEditor(Uri multiPickerUri, String filePath, String title, String time) {
        Log.i(TAG, "startAudioEditor()" + filePath + " TITLE>" + title + " time" + time);
        FragmentActivity activity = getActivity();
        if (!AdsManager.getConfig().enableTrim) {
            Host trimmerFragment = new Host();
            try {
                if (ActivityUtils.isActive(activity) && activity.getSupportFragmentManager() != null && isAdded()) {
                    if (!activity.isFinishing()) {
                        Bundle bundle = new Bundle();
                        DebugLog.trace();
                        bundle.putString("FILE_URI", filePath);
                        if (multiPickerUri != null) {
                            bundle.putString("FILE_MULTIPICKER_URI", multiPickerUri.toString());
                        }
                        bundle.putString("FILE_TITLE", title);
                        bundle.putString("FILE_TIME", time);
                        bundle.putBoolean("FILE_IS_DOWNLOAD", true);
                        bundle.putBoolean("TRIMMER_ENABLE", false);
                        trimmerFragment.setArguments(bundle);
                        // A freshly created fragment has no tag yet, so getTag() passes null as
                        // the transaction tag.
                        trimmerFragment.show(activity.getSupportFragmentManager(), trimmerFragment.getTag());
                        return;
                    }
                }
                DebugLog.trace();
            } catch (Exception unused) {
                DebugLog.trace();
            }
        } else {
            RingtoneDialogFragment trimmerFragment = new RingtoneDialogFragment();
            try {
                if (ActivityUtils.isActive(activity) && activity.getSupportFragmentManager() != null && isAdded()) {
                    if (!activity.isFinishing()) {
                        Bundle bundle = new Bundle();
                        DebugLog.trace();
                        bundle.putString("FILE_URI", filePath);
                        if (multiPickerUri != null) {
                            bundle.putString("FILE_MULTIPICKER_URI", multiPickerUri.toString());
                        }
                        bundle.putString("FILE_TITLE", title);
                        bundle.putString("FILE_TIME", time);
                        trimmerFragment.setArguments(bundle);
                        trimmerFragment.show(activity.getSupportFragmentManager(), trimmerFragment.getTag());
                        return;
                    }
                }
                DebugLog.trace();
            } catch (Exception unused) {
                DebugLog.trace();
            }
        }
    }

    /**
     * Matches launchAudioEditor when trimming is off. When trimming is on, it shows
     * AudioRecordDialogFragment instead, and an exception there is logged as an error rather than
     * swallowed silently.
     */
    public final void launchAudioEditorWithRecorder(Uri multiPickerUri, String filePath, String title, String time) {
        Log.i(TAG, "startAudioEditor()" + filePath + " TITLE>" + title + " time" + time);
        FragmentActivity activity = getActivity();
        if (!AdsManager.getConfig().enableTrim) {
            Host trimmerFragment = new Host();
            try {
                if (ActivityUtils.isActive(activity) && activity.getSupportFragmentManager() != null && isAdded()) {
                    if (!activity.isFinishing()) {
                        Bundle bundle = new Bundle();
                        DebugLog.trace();
                        bundle.putString("FILE_URI", filePath);
                        if (multiPickerUri != null) {
                            bundle.putString("FILE_MULTIPICKER_URI", multiPickerUri.toString());
                        }
                        bundle.putString("FILE_TITLE", title);
                        bundle.putString("FILE_TIME", time);
                        bundle.putBoolean("FILE_IS_DOWNLOAD", true);
                        bundle.putBoolean("TRIMMER_ENABLE", false);
                        trimmerFragment.setArguments(bundle);
                        trimmerFragment.show(activity.getSupportFragmentManager(), trimmerFragment.getTag());
                        return;
                    }
                }
                DebugLog.trace();
            } catch (Exception unused) {
                DebugLog.trace();
            }
        } else {
            AudioRecordDialogFragment obBottomDialogRecordFragment = new AudioRecordDialogFragment();
            try {
                if (ActivityUtils.isActive(activity) && activity.getSupportFragmentManager() != null && isAdded()) {
                    if (!activity.isFinishing()) {
                        DebugLog.trace();
                        Bundle bundle = new Bundle();
                        DebugLog.trace();
                        bundle.putString("FILE_URI", filePath);
                        if (multiPickerUri != null) {
                            bundle.putString("FILE_MULTIPICKER_URI", multiPickerUri.toString());
                        }
                        bundle.putString("FILE_TITLE", title);
                        bundle.putString("FILE_TIME", time);
                        obBottomDialogRecordFragment.setArguments(bundle);
                        obBottomDialogRecordFragment.show(activity.getSupportFragmentManager(), obBottomDialogRecordFragment.getTag());
                        return;
                    }
                }
                DebugLog.trace();
            } catch (Exception unused) {
                Log.e("Audio Picker", "Couldn't start editor ObBottomDialogRecordFragment");
            }
        }
    }

    /**
     * Inflates the layout and caches every view the other methods toggle. It sets up the refresh
     * colors and listener, preloads an interstitial when ads apply, and shows or hides the
     * remove-original-sound panel from config. It also fills the bottom panel text and wires the
     * search box.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.obaudiopicker_layout_mymusic_fragment, viewGroup, false);
        recyclerView = inflate.findViewById(R.id.RecyclerMyMusic);
        swipeRefresh = inflate.findViewById(R.id.swipeRefresh);
        TextView textView = inflate.findViewById(R.id.txtMusicDownload);
        pickOtherAppButton = inflate.findViewById(R.id.PickMusicOtherApp);
        emptyView = inflate.findViewById(R.id.layoutEmptyView);
        permissionView = inflate.findViewById(R.id.layoutPermission);
        noneLayout = inflate.findViewById(R.id.layoutNone);
        removeOriginalSoundLayout = inflate.findViewById(R.id.layoutRemoveOriginalSound);
        bottomPanelText = inflate.findViewById(R.id.txtBottomPanel);
        musicIcon = inflate.findViewById(R.id.imgViewMusic);
        searchEditText = inflate.findViewById(R.id.searchTemplate);
        searchLayout = inflate.findViewById(R.id.laySearch);
        clearButton = inflate.findViewById(R.id.btn_clear);
        if (swipeRefresh != null) {
            if (ActivityUtils.isActive(activity)) {
                // The color scheme is set only while the activity is active, but refresh stays
                // enabled either way.
                swipeRefresh.setColorSchemeColors(ContextCompat.getColor((Context) activity, R.color.obaudiopickerColorStart), ContextCompat.getColor((Context) activity, R.color.colorAccent), ContextCompat.getColor((Context) activity, R.color.obaudiopickerColorEnd));
            }
            swipeRefresh.setEnabled(true);
            swipeRefresh.setOnRefreshListener(new MultiCallback(this, 2));
        }
        // Requests the interstitial ahead of time so that onClick can show it when the import
        // button is tapped.
        if (!AdsManager.getConfig().adsRemoved && AdsManager.getConfig().showBannerAds && AdManager.getInstance() != null) {
            AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
        }
        if (AdsManager.getConfig().showRemoveOriginalSound) {
            removeOriginalSoundLayout.setVisibility(View.VISIBLE);
        } else {
            removeOriginalSoundLayout.setVisibility(View.GONE);
        }
        if (ActivityUtils.isActive(getActivity()) && isAdded()) {
            String string = getString(R.string.obaudiopicker_info_audio_picker);
            // String.format puts the number 20 into the placeholder of the info string.
            bottomPanelText.setText(String.format(string, 20));
        }
        if (musicIcon != null) {
            musicIcon.setImageResource(R.drawable.obaudiopicker_ic_import_music);
        }
        // Each listener wraps this fragment together with a fixed number.
        clearButton.setOnClickListener(new ClickDispatcher(this, 12));
        searchEditText.setOnEditorActionListener(new EditorActionHandler2(this, 3));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, 7));
        if (ActivityUtils.isActive(activity) && isAdded()) {
            if (ActivityUtils.isActive(activity)) {
                Resources resources = activity.getResources();
                Resources.Theme theme = activity.getTheme();
                // Puts the search icon at the start of the search box, loaded with the activity's
                // theme.
                searchEditText.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.obaudiopicker_ic_search, theme), null, null, null);
            }
        }
        return inflate;
    }

    /**
     * A state of 1 shows the empty view and any other value hides it. In both cases the permission
     * panel is hidden and the search bar is shown. The text and detail arguments are not used.
     */
    @Override
    public final void onStoredAudioPicked(long state, String text, String detail) {
        if (state == 1) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        permissionView.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches on view id. There are four handled targets: import from another app, none, remove
     * original sound, and the permission panel.
     */
    @Override
    public final void onClick(View view) {
        // Hides the keyboard first. When canClick allows it, the tap checks access with the same
        // per-version rule as the other checks. With access it hides the panel, then opens the
        // purchase screen, an interstitial or the import presenter. Without access it requests
        // permissions.
        if (view.getId() == R.id.PickMusicOtherApp) {
            if (ActivityUtils.isActive(activity) && isAdded()) {
                ActivityUtils.hideKeyboard(activity);
            }
            if (canClick) {
                canClick = false;
                boolean hasPermission = false;
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ActivityUtils.hasPermissions(activity, Manifest.permission.READ_MEDIA_AUDIO)) {
                        hasPermission = true;
                    }
                } else if (Build.VERSION.SDK_INT < 29) {
                    if (ActivityUtils.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        hasPermission = true;
                    }
                } else if (ActivityUtils.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    hasPermission = true;
                }
                if (hasPermission) {
                    permissionView.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.VISIBLE);
                    if (!AdsManager.getConfig().adsRemoved && AdsManager.getConfig().purchaseScreenEnabled) {
                        if (AdsManager.getConfig().purchaseCallback != null) {
                            AdsManager.getConfig().purchaseCallback.openPurchaseScreenCallback("import_music");
                        }
                    } else {
                        DebugLog.trace();
                        if (!AdsManager.getConfig().adsRemoved && AdsManager.getConfig().showBannerAds) {
                            if (ActivityUtils.isActive(activity)) {
                                // This fragment is the ad listener. Its onAdClosed and
                                // notLoadedYetGoAhead both call startPresenter, so the import
                                // starts after the ad either way.
                                AdManager.getInstance().showInterstitialAd(activity, this, AdPlacement.INSIDE_EDITOR, true);
                            }
                        } else {
                            startPresenter();
                        }
                    }
                } else {
                    requestPermissions();
                }
            }
            // Posted on every tap of this button, including taps ignored because canClick was
            // false.
            new Handler().postDelayed(new DelayedAction(this, 0), 1000L);
        } else if (view.getId() == R.id.layoutNone) {
            if (activity != null) {
                activity.setResult(33333, new Intent());
                activity.finish();
            }
        } else if (view.getId() == R.id.layoutRemoveOriginalSound) {
            if (activity != null) {
                activity.setResult(55555, new Intent());
                activity.finish();
            }
        } else if (view.getId() == R.id.layoutPermission) {
            if (canClick) {
                canClick = false;
                requestPermissions();
            }
            new Handler().postDelayed(new DelayedAction(this, 1), 1000L);
        }
    }

    /**
     * Cancels the pending request and drops the cached view references. Only the clear button has
     * its listener removed. The adapter, the lists and the presenter are kept.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        DebugLog.trace();
        ActivityUtils.cancelPending(pendingUrl);
        if (bottomPanelText != null) {
            bottomPanelText = null;
        }
        if (recyclerView != null) {
            recyclerView = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
        if (permissionView != null) {
            permissionView = null;
        }
        if (musicIcon != null) {
            musicIcon = null;
        }
        if (clearButton != null) {
            clearButton.setOnClickListener(null);
            clearButton = null;
        }
        if (searchEditText != null) {
            searchEditText = null;
        }
        if (searchLayout != null) {
            searchLayout = null;
        }
        if (swipeRefresh != null) {
            swipeRefresh = null;
        }
    }

    /**
     * Resumes the ad timer and checks access again, so access granted while the fragment was
     * paused takes effect here. Media is reloaded only when the backing list is empty, and the
     * search filter is reapplied. Without access, the permission panel is shown.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.i(TAG, "***************[onResume] ************ ");
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }
        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= 33) {
            if (ActivityUtils.hasPermissions(this.activity, Manifest.permission.READ_MEDIA_AUDIO)) {
                hasPermission = true;
            }
        } else {
            if (Build.VERSION.SDK_INT < 29) {
                if (ActivityUtils.hasPermissions(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    hasPermission = true;
                }
            } else if (ActivityUtils.hasPermissions(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                hasPermission = true;
            }
        }

        if (hasPermission) {
            ArrayList list = audioList;
            if (list != null && list.size() == 0) {
                loadAudioFiles();
            }
            if (searchEditText != null) {
                String searchText = searchEditText.getText().toString();
                if (searchText != null && !searchText.isEmpty() && audioAdapter != null) {
                    audioAdapter.filter(searchText);
                }
            }
        } else {
            showPermissionView();
            DebugLog.trace();
        }
    }

    /**
     * Cancels the ad timer when the view is torn down, while onPause only pauses it.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }
    }

    /**
     * Pauses the ad timer. onResume resumes it.
     */
    @Override
    public final void onPause() {
        super.onPause();
        DebugLog.trace();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }
}
