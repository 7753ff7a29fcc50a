/*
 * Keeps unrelated roles in one class, chosen by the integer `type` that each constructor fixes and
 * backed by the untyped fields `data` and `extra`. The roles are preference reads and writes,
 * work-dependency queries, a keyed LRU pool, a per-key lock table, fragment-lifecycle dispatch,
 * animation-stream parsing, billing and export callbacks, and dialog buttons. A method only works
 * on an instance built by the constructor that stored the objects it casts `data` and `extra` back
 * to; any other instance fails with ClassCastException. Lifecycle dispatchers register in a static
 * weak map keyed by fragment manager, and every dispatch forwards to the parent manager's
 * dispatcher before walking its own list. Two static accessors hand out shared instances.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.view.MyCardViewEditor;
import com.videoflyermaker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

/**
 * Implements many callback interfaces at once, so which callback makes sense depends on the
 * constructor that filled `data` and `extra`.
 */
public final class MultiTypeHolder2 implements DialogListener, ResultListener, CacheDirProvider, ClickListener2, ResultCallback3, RefreshCallback, StateListener, StatusCallback, FontLoadListener {

    /**
     * Volatile so that a thread seeing a non-null value in getInstance's unlocked first check also
     * sees the holder's `data` fully set.
     */
    public static volatile MultiTypeHolder2 instance;
    public static final Object instanceLock = new Object();

    /**
     * Built lazily by getDefault with type 29 and both fields left null.
     */
    public static MultiTypeHolder2 fallbackInstance;
    /**
     * Uses a plain null check with no lock; the first call creates the instance and later calls
     * return it.
     */
    public static MultiTypeHolder2 getDefault() {
        if (fallbackInstance == null) {
            fallbackInstance = new MultiTypeHolder2(29, false);
        }
        return fallbackInstance;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the singleton exists, and the
     * inner check stops two racing threads from each building one. Only the first caller's context
     * is kept; contexts passed on later calls are ignored.
     */
    public static MultiTypeHolder2 getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    MultiTypeHolder2 holder = new MultiTypeHolder2(2, false);
                    // Holding the context through a WeakReference lets the process-wide singleton
                    // avoid keeping an Activity alive; readers must handle it having been cleared.
                    holder.data = new WeakReference<>(context);
                    instance = holder;
                }
            }
        }
        return instance;
    }

    // Selects which of the behaviours below this instance carries.
    public final int type;

    /**
     * Second slot of per-type state; its runtime class depends on the constructor used.
     */
    public Object extra;
    /**
     * First slot of per-type state; e.g. a SharedPreferences, a DatabaseHolder, a listener list or
     * an LRU sentinel, depending on `type`.
     */
    public Object data;

    /**
     * General constructor that stores both slots unchanged, for callback roles such as the dialog,
     * billing and export handlers.
     */
    public MultiTypeHolder2(int type, Object aData, Object aExtra) {
        this.type = type;
        data = aData;
        extra = aExtra;
    }

    /**
     * Leaves `data` and `extra` null; the boolean only tells this overload apart from the one-int
     * constructor.
     */
    public MultiTypeHolder2(int type, boolean _typeToken) {
        this.type = type;
    }

    /**
     * Same effect as the three-argument general constructor, with the arguments in a different
     * order.
     */
    public MultiTypeHolder2(Object aExtra, int type, Object aData, boolean _typeToken) {
        this.type = type;
        extra = aExtra;
        data = aData;
    }

    /**
     * Type 18 with two stops: each int in `data` pairs with the float at the same index in
     * `extra`, here the first with 0 and the second with 1.
     */
    public MultiTypeHolder2(int pos, int size) {
        type = 18;
        data = new int[]{pos, size};
        extra = new float[]{0, 1};
    }

    /**
     * Three paired stops, with the middle value placed at 0.5.
     */
    public MultiTypeHolder2(int identity, int type, int size) {
        this.type = 18;
        data = new int[]{identity, type, size};
        extra = new float[]{0, 0.5f, 1};
    }

    /**
     * Builds the parallel arrays from two lists, e.g. items [5, 7] and xAxis [0.2f, 0.8f] give
     * data {5, 7} and extra {0.2, 0.8}. xAxis must be at least as long as items, elements must be
     * Integer and Float, and a null element fails on unboxing.
     */
    public MultiTypeHolder2(ArrayList items, ArrayList xAxis) {
        type = 18;
        final int size = items.size();
        data = new int[size];
        extra = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) data)[i] = (Integer) items.get(i);
            ((float[]) extra)[i] = (Float) xAxis.get(i);
        }
    }

    /**
     * Type 19 keeps a sentinel node in `data` and a key-to-node map in `extra`, which putLru,
     * evictAny, pollFromLru and toString use. Every other type gets a safe-key-to-LockEntry map
     * plus a LockPool for releaseLock.
     */
    public MultiTypeHolder2(int type) {
        this.type = type;
        switch (type) {
            case 19:
                data = new LruNode(null);
                extra = new HashMap<>();
                break;
            default:
                data = new HashMap<>();
                extra = new LockPool(1);
                break;
        }
    }

    /**
     * Type 20: `data` is the context whose files directory anchors getCacheDir, and `extra` is the
     * subfolder name.
     */
    public MultiTypeHolder2(Context context) {
        type = 20;
        data = context;
        extra = "image_manager_disk_cache";
    }

    /**
     * Type 13 attaches a text watcher to the field and swaps in a shared editable factory. The
     * factory is created once per process under double-checked locking.
     */
    public MultiTypeHolder2(EditText aData) {
        type = 13;
        data = aData;
        EditTextWatcher watcher = new EditTextWatcher(aData);
        extra = watcher;
        aData.addTextChangedListener(watcher);
        if (ClassEditableFactory.instance == null) {
            synchronized (ClassEditableFactory.lock) {
                if (ClassEditableFactory.instance == null) {
                    ClassEditableFactory factory = new ClassEditableFactory();
                    try {
                        // Loads the class without initializing it. A lookup failure is swallowed,
                        // so the factory is still published, with watcherClass left as it was.
                        ClassEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, ClassEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    ClassEditableFactory.instance = factory;
                }
            }
        }
        aData.setEditableFactory(ClassEditableFactory.instance);
    }

    /**
     * Type 11: `data` is the database that isUnblocked and findDependentIds query, and `extra` a
     * cursor factory over the same holder.
     */
    public MultiTypeHolder2(DatabaseHolder holder) {
        type = 11;
        data = holder;
        extra = new CursorFactory(holder, 0);
    }

    /**
     * Type 22 pairs an empty map in `data` with the given config cache in `extra`.
     */
    public MultiTypeHolder2(ConfigHolder configCache) {
        type = 22;
        data = new HashMap<>();
        extra = configCache;
    }

    public MultiTypeHolder2(DownloadCallback callback) {
        type = 23;
        // Type 23 stores a Glide model-loader registry backed by a thread-safe list, which
        // queryAll reads under this object's lock.
        data = new com.bumptech.glide.load.model.ModelLoaderRegistry(com.bumptech.glide.util.pool.FactoryPools.threadSafeList());
        extra = new ObjectPool(1);
    }

    @Override
    public final File getCacheDir() {
        // Builds <files dir>/cache and, when `extra` is set, appends that folder, e.g.
        // …/files/cache/image_manager_disk_cache; the directory is not created here.
        File file = new File(((Context) data).getFilesDir().getAbsolutePath() + "/cache");

        String diskCacheFolder = (String) extra;
        if (diskCacheFolder != null) {
            file = new File(file, diskCacheFolder);
        }

        return file;
    }

    /**
     * Type 17: `data` is a copy-on-write listener list, so iteration sees a stable snapshot even
     * while entries are added. Registering in LIFECYCLE_DISPATCHERS lets a child manager's
     * dispatcher find this one through dispatcherOf.
     */
    public MultiTypeHolder2(androidx.fragment.app.FragmentManager aExtra) {
        type = 17;
        data = new CopyOnWriteArrayList<>();
        extra = aExtra;
        LIFECYCLE_DISPATCHERS.put(aExtra, this);
    }

    /**
     * Returns "" when the key has never been written.
     */
    public final String getFontListJson() {
        return ((SharedPreferences) data).getString("ob_font_list_json_new", "");
    }

    /**
     * Stages the JSON on the editor in `extra` and commits synchronously; commit's success flag is
     * not checked.
     */
    public final void saveFontListJson(String s) {
        Analytics.track();
        ((SharedPreferences.Editor)extra).putString("ob_font_list_json_new", s);
        ((SharedPreferences.Editor)extra).commit();
    }

    /**
     * Splits the stored comma list, e.g. "a,b" gives [a, b]; TextUtils.split returns an empty
     * array for "", so a missing key yields an empty list, and empty segments such as in "a,,b"
     * are kept.
     */
    public final ArrayList getRecentHistory() {
        String recentHistory = ((SharedPreferences) data).getString("recent_history_list", "");
        ArrayList arrayList = new ArrayList();
        if (recentHistory != null) {
            arrayList.addAll(Arrays.asList(TextUtils.split(recentHistory, ",")));
        }
        return arrayList;
    }

    /**
     * Commits the flag right away, so a read just after sees the new value.
     */
    public final void setRefreshList(boolean flag) {
        Analytics.track();
        ((SharedPreferences.Editor)extra).putBoolean("is_refresh_list", flag);
        ((SharedPreferences.Editor)extra).commit();
    }

    /**
     * Tells whether every prerequisite of the given work spec has reached state 2. A null id binds
     * SQL NULL, which the = comparison never matches; the count is 0, so the query yields 1 and
     * the method returns true.
     */
    public final boolean isUnblocked(String workSpecId) {
        boolean z = true;
        // COUNT(*)=0 evaluates to 1 when no dependency row points at a prerequisite in another
        // state, and to 0 when at least one does.
        final QueryStatement acquire = QueryStatement.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (workSpecId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, workSpecId);
        }
        final DatabaseHolder myDatabase = (DatabaseHolder) data;
        // Checked before the query so the database's own rule about when reads are allowed is
        // applied first.
        myDatabase.assertNotSuspended();
        final Cursor query = myDatabase.query(acquire);
        try {
            // An empty cursor or a 0 in the first column both give false; only a 1 keeps the
            // default true.
            if (!query.moveToFirst() || query.getInt(0) == 0) {
                z = false;
            }
            return z;
        } finally {
            // Runs even when reading throws, so the cursor is closed and the pooled statement
            // released on every path.
            query.close();
            acquire.release();
        }
    }

    /**
     * Status 0 posts the value to the callback in `data`; any other status posts the status code
     * instead. Both run on the Handler in `extra`, so the callback executes on that handler's
     * thread rather than the caller's.
     */
    public final void postResult(PendingResult result) {
        int status = result.status;
        Handler handler = (Handler) this.extra;
        RequestCallback callback = (RequestCallback) this.data;
        if (status == 0) {
            handler.post(new CallbackRunnable(callback, 5, result.value, false));
        } else {
            handler.post(new StatusRunnable(status, 0, callback));
        }
    }

    /**
     * Returns the ids of work specs that list the given id as a prerequisite. A null id binds NULL
     * and so always yields an empty list.
     */
    public final ArrayList findDependentIds(String aWorkSpecId) {
        final QueryStatement acquire = QueryStatement.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (aWorkSpecId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, aWorkSpecId);
        }

        final DatabaseHolder myDatabase = (DatabaseHolder) data;
        myDatabase.assertNotSuspended();
        final Cursor query = myDatabase.query(acquire);
        try {
            // Sizing the list to the row count avoids regrowth while copying the column.
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                list.add(query.getString(0));
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Sends the string in `data` back with the host's stored title, subtitle, result URI and
     * credit note, then closes the dialog. Dismissing only when the activity is alive and the
     * fragment still added stops a dismiss on a dead host; the state-loss variant works after
     * state has been saved.
     */
    @Override
    public void onSuccess() {
        Host host = ((Host) extra);
        host.returnResult(((String) data), host.title, host.subtitle, host.resultUri, host.creditNote);
        Host currentVideoFragment = (Host) this.extra;
        if (ActivityUtils.isActivityAlive(currentVideoFragment.activity) && currentVideoFragment.isAdded()) {
            currentVideoFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Records the latest billing result, then rebuilds the shared purchases list. It is always
     * cleared, and refilled from mList only when the response code is 0 and the list is non-empty,
     * so an error or empty reply leaves it empty. processPurchases then runs in both cases, with
     * the source held in `data`.
     */
    @Override
    public final void onFilesLoaded(BillingResult response, List mList) {
        int responseCode = response.getResponseCode();
        BillingStateManager modulePurchase = (BillingStateManager) this.extra;
        modulePurchase.lastError = response;
        if (modulePurchase.purchases == null) {
            modulePurchase.purchases = CrashReporter.createList();
        }

        List currentPurchases = ((BillingStateManager) this.extra).purchases;
        if (currentPurchases != null) {
            // Clearing under the list's own monitor keeps other code that synchronizes on the same
            // list from seeing a half-cleared state.
            synchronized (currentPurchases) {
                ((BillingStateManager) this.extra).purchases.clear();
            }
        }
        // Response code 0 is the billing library's OK code.
        if (response.getResponseCode() == 0 && mList != null && mList.size() > 0) {
            mList.size();
            if (((BillingStateManager) this.extra).purchases == null) {
                ((BillingStateManager) this.extra).purchases = CrashReporter.createList();
            }

            List refreshedPurchases = ((BillingStateManager) this.extra).purchases;
            if (refreshedPurchases != null) {
                synchronized (refreshedPurchases) {
                    ((BillingStateManager) this.extra).purchases.addAll(mList);
                }
            }
        }

        BillingStateManager modulePurchase2 = (BillingStateManager) this.extra;
        modulePurchase2.processPurchases(modulePurchase2.productId, modulePurchase2.productType, modulePurchase2.lastError, modulePurchase2.purchases, (PurchaseSource) this.data);
    }

    /**
     * Like onSuccess, but returns a null URI in place of the stored one and logs the message
     * first.
     */
    @Override
    public final void onError(String msg) {
        Log.i("BottomDialogPlayFrg", "onError: msg: ".concat(msg));
        Host host = ((Host) extra);
        host.returnResult(((String) data), host.title, host.subtitle, null, host.creditNote);
        Host currentVideoFragment = (Host) this.extra;
        if (ActivityUtils.isActivityAlive(currentVideoFragment.activity) && currentVideoFragment.isAdded()) {
            currentVideoFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Type 1 drives the preview fragment in `extra`, and every other type the card editor. In
     * both, n 0 starts the save of the output file, n 255 resets progress, and any other value
     * reports a processing error.
     */
    @Override
    public final void onProgress(final int n) {
        switch (this.type) {
            case 1: {
                EditorPreviewFragment mMPreviewFrg = (EditorPreviewFragment) this.extra;
                if (n == 0) {
                    // Shows the bar at 100 before resetting tempProgress, so the finished state is
                    // visible while the save task runs.
                    EditorPreviewFragment.setProgressValue(mMPreviewFrg, 100);
                    mMPreviewFrg.tempProgress = 0;
                    mMPreviewFrg.endTime = System.currentTimeMillis();
                    EditorPreviewFragment.refreshEditorState(mMPreviewFrg);
                    new MediaSaveTask(mMPreviewFrg, 0).execute(new String[]{mMPreviewFrg.outPath});
                } else if (n == 255) {
                    mMPreviewFrg.tempProgress = 0;
                    mMPreviewFrg.isFail = true;
                    EditorPreviewFragment.refreshEditorState(mMPreviewFrg);
                    // Stops every running ffmpeg job once the fragment has been marked failed.
                    FfmpegExecutor.cancelAll();

                } else {
                    EditorPreviewFragment.refreshEditorState(mMPreviewFrg);
                    mMPreviewFrg.isSaveProcessStart = false;
                    // Marks the merge as failed so later state checks in the fragment see a failed
                    // process.
                    mMPreviewFrg.isMergeStart = mMPreviewFrg.PROCESS_FAILED;
                    if (mMPreviewFrg.layoutFHostFront != null) {
                        AppUtils.showSnackbarWithAnchorRes(mMPreviewFrg.activity, mMPreviewFrg.layoutFHostFront, mMPreviewFrg.anchorView, R.string.err_process_video);
                    }
                    // The report carries the export command held in `data`, so the logged
                    // non-fatal shows exactly which command failed.
                    String formattedError = AppUtils.buildErrorReport("Export Videos", "ffmpegCommand()", "Export video command = " + ((String) this.data), "Video Flyer");
                    if (FirebaseCrashlytics.getInstance() != null) {
                        CrashReporter.logNonFatal(formattedError, FirebaseCrashlytics.getInstance());
                    }
                }
                break;
            }
            default: {
                // Same three-way split on n, applied to the card editor fragment.
                CardEditorFragment cardview = (CardEditorFragment) this.extra;
                if (n == 0) {
                    cardview.currentStatus = 0;
                    cardview.flagE = false;
                    // Removes the file whose path is in `data` before the task that processes the
                    // output path starts.
                    MediaFileUtils.deleteFile((String) this.data);
                    final long currentTimeMillis = System.currentTimeMillis();

                    new ToolHelper(cardview, 1).execute(new String[]{cardview.outputPath});
                } else if (n == 255) {
                    // Only clears the status; the dialog and auto-save flag are left as they are.
                    cardview.currentStatus = 0;
                } else {
                    // Closes the progress dialog and clears auto-save before the error snackbar,
                    // which needs the card view to anchor on.
                    CardEditorFragment.dismissProgressDialog(cardview);
                    cardview.isAutoSaving = false;
                    MyCardViewEditor cardView = cardview.cardView;
                    if (cardView != null) {
                        AppUtils.showSnackbar(cardview.activity, cardView, R.string.err_process_video);
                    }
                }
                break;
            }
        }
    }

    /**
     * The argument is ignored; the template kept in `data` is applied to the editor in `extra`,
     * then a refresh is posted.
     */
    @Override
    public final void onResult(final Object o) {
        FlyerEditorFragment editorFrg = (FlyerEditorFragment) this.extra;
        editorFrg.applyPageData(((FlyerTemplate) this.data));
        FlyerEditorFragment.postEditorRefresh(editorFrg);
    }

    /**
     * Kept on the host so that a later onSuccess can return it.
     */
    @Override
    public final void setUri(final Uri uri) {
        ((Host) extra).resultUri = uri;
    }

    /**
     * The default type resolves a typeface per category through the preview fragment, type 16 per
     * font through shared state, and type 15 saves the current design.
     */
    @Override
    public final void applyTemplateSettings() {
        switch (this.type) {
            default: {
                try {
                    // A throw on any category ends the whole loop; the categories after it keep
                    // their old typeface.
                    Iterator<FontCategory> iterator = ((ArrayList<FontCategory>) this.data).iterator();
                    while (iterator.hasNext()) {
                        FontCategory fontData2 = iterator.next();
                        fontData2.setTypeface(PreviewFragment.resolveTypeface((PreviewFragment) extra, fontData2));
                        Analytics.track();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                break;
            }
            case 16: {
                // A null or empty list does nothing; null categories are skipped, and each font
                // gets the typeface cached for its URL.
                if (((ArrayList) this.data) != null) {
                    try {
                        if (((ArrayList) this.data).size() > 0) {
                            for (FontCategory fontData : (ArrayList<FontCategory>) this.data) {
                                if (fontData != null) {
                                    for (FontItem2 fontDataRec : fontData.getFontList()) {
                                        fontDataRec.setTypeface(((SharedState) extra).getTypefaceForUrl(fontDataRec.getFontUrl()));
                                    }
                                }
                            }
                            break;
                        }
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }

                break;
            }
            case 15: {
                // Works on a clone so the editor's live frame is untouched. The editor's current
                // durations and audio flags are copied onto the clone before it is serialized.
                FlyerEditorFragment editorFrg = (FlyerEditorFragment) this.extra;
                FlyerTemplate _frameData = editorFrg.frameData;
                if (_frameData != null) {
                    FlyerTemplate clone = FlyerEditorFragment.cloneFrame(_frameData);
                    if (clone != null) {
                        clone.getAudioDuration();
                        clone.getTemplateDuration();
                        clone.setTemplateDuration(editorFrg.templateDuration);
                        clone.setAudioDuration(editorFrg.audioDuration);
                        clone.setExternalAudio(editorFrg.audioReplaced);
                        clone.setDisableOriginalAudio(editorFrg.isDisableOriginalAudio);
                        // Mirrors the same two audio flags into the audio state when one exists,
                        // so it agrees with what is saved.
                        if (editorFrg.audioState != null) {
                            editorFrg.audioState.audioReplaced = editorFrg.audioReplaced;
                            editorFrg.audioState.isDisableOriginalAudio = editorFrg.isDisableOriginalAudio;
                        }
                        clone.getIsMuteExternalAudio();
                        clone.getDisableOriginalAudio();
                        clone.setIsFree(1);
                        clone.setTemplateType(2);
                        // A non-empty string in `data` becomes the sample image and marks the
                        // preview as original; an empty one keeps the template's own sample image.
                        String stringExtra = ((String) this.data);
                        if (stringExtra.isEmpty()) {
                            if (clone.getSampleImg() != null && !clone.getSampleImg().equals("")) {
                                String sampleImg = clone.getSampleImg();
                                // A relative path on an online template is prefixed with the API
                                // base URL, e.g. "img/a.jpg" becomes baseUrl + "img/a.jpg". http,
                                // https and file URIs are kept as they are.
                                if (!sampleImg.startsWith("http://") && !sampleImg.startsWith("https://") && !sampleImg.startsWith("file://") && clone.getIsOffline().intValue() == 0) {
                                    sampleImg = TextJoiner.join(new StringBuilder(), ApiConstants.baseUrl, sampleImg);
                                }
                                clone.setSampleImg(sampleImg);
                            }
                            clone.setPreviewOriginall(Boolean.FALSE);
                        } else {
                            clone.setSampleImg(stringExtra);
                            clone.setPreviewOriginall(Boolean.TRUE);
                        }
                        AudioJson audioJson = new AudioJson();
                        // Audio JSON is attached only when a local audio path exists, converted to
                        // a file URI string.
                        if (!(editorFrg.audioPath == null || editorFrg.audioPath.isEmpty())) {
                            audioJson.setAudio_url(MediaFileUtils.toFileUriString(editorFrg.audioPath));
                            clone.setAudioJson(audioJson);
                        }
                        // An index of -1 means no saved row yet, so a new design is inserted.
                        // Otherwise the row is updated if it still exists, or re-inserted if it
                        // was deleted. A fresh insert stores the new id so the next save updates
                        // the row instead of adding another.
                        if (editorFrg.backgroundManager != null && editorFrg.bottomSheet != null) {
                            int index = editorFrg.audioIndex;
                            if (index != -1) {
                                if (editorFrg.backgroundManager.isRecordExist(BusinessCardContentProvider.designTable, "id", (long) index)) {
                                    editorFrg.bottomSheet.updateDesign(editorFrg.audioIndex.intValue(), editorFrg.getGson().toJson(clone));
                                } else {
                                    editorFrg.audioIndex = Integer.valueOf(editorFrg.bottomSheet.insertDesign(editorFrg.getGson().toJson(clone)));
                                }
                            } else {
                                editorFrg.audioIndex = Integer.valueOf(editorFrg.bottomSheet.insertDesign(editorFrg.getGson().toJson(clone)));
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Type 7 handles the billing dialog and the default type a permission dialog; -1 and -2 are
     * DialogInterface's positive and negative button codes.
     */
    @Override
    public final void onButtonClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 7: {
                BillingStateManager pManager = (BillingStateManager) extra;
                if (i == -1) {
                    Purchase purchase = (Purchase) this.data;
                    String str = "";
                    if (purchase != null) {
                        purchase.getProducts();
                        if (purchase.getProducts().size() > 0) {
                            // Takes the first non-null, non-empty product id; with none, nothing
                            // is opened.
                            Iterator it = purchase.getProducts().iterator();
                            while (it.hasNext()) {
                                String sku = (String) it.next();
                                if (sku != null && !sku.isEmpty()) {
                                    str = sku;
                                    break;
                                }
                            }
                        }
                    }
                    if (!(purchase == null || str.isEmpty() || !BillingStateManager.isBillingAvailable(pManager.activity))) {
                        // Auto-renewing purchases open the Play Store subscription page for that
                        // product and this package. Other purchases open the order history. A
                        // failure to open either shows a toast instead of crashing.
                        boolean itemTypeSubs = purchase.isAutoRenewing();
                        if (itemTypeSubs) {
                            try {
                                AppUtils.openUrlInCustomTab(pManager.activity, "https://play.google.com/store/account/subscriptions?sku=" + str + "&package=" + pManager.activity.getPackageName());
                            } catch (Throwable th2) {
                                Toast.makeText(pManager.activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            try {
                                AppUtils.openUrlInCustomTab(pManager.activity, "https://play.google.com/store/account/orderhistory");
                            } catch (Throwable th3) {
                                Toast.makeText(pManager.activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else {
                    dialogInterface.dismiss();
                }
                // Reset whichever button was pressed, so another purchase can start.
                pManager.purchaseInProgress = false;
                break;
            }
            default: {
                // Negative cancels the dialog; positive cancels it and opens this app's settings
                // page. Any other code does nothing.
                if (i != -2) {
                    if (i == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        Context context = (Activity) this.data;
                        int requestFlag = NEWBusinessCardMainActivity.defaultValue;
                        ComponentActivity mainActivity = (NEWBusinessCardMainActivity) this.extra;
                        try {
                            // The settings intent is only started while the activity in `data` is
                            // still valid.
                            if (AppUtils.isActivityValid(context)) {
                                // Opens this app's system settings page.
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                // Launched from the main activity in `extra` with request code
                                // 123, so its result returns there.
                                mainActivity.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Forwards to the parent manager's dispatcher first, always with true, so the event climbs
     * from the child manager up to the root before this manager's own listeners run. dispatcherOf
     * creates and registers a missing parent dispatcher, so the chain is never broken.
     */
    public final void dispatchStart(final boolean b) {
        Fragment parent = parentOf((androidx.fragment.app.FragmentManager) extra);
        if (parent != null) {
            dispatcherOf(parent.getParentFragmentManager()).dispatchStart(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        // Any registered entry ends in a NullPointerException.
        if (iterator.hasNext()) {
            StringUtils.dispatchItem(iterator.next());
            if (b) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Also resolves the host's context through reflection, which throws IllegalStateException if
     * the fragment library lacks the private getHost or getContext.
     */
    public final void dispatchActivityCreated(final boolean b) {
        androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.extra;
        Context context = hostContext(fragmentManager);
        Fragment parent = parentOf(fragmentManager);
        if (parent != null) {
            dispatcherOf(parent.getParentFragmentManager()).dispatchActivityCreated(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            StringUtils.dispatchItem(iterator.next());
            if (b) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Parent-first order as in dispatchStart; the flag reaches only this level, since parents
     * always get true.
     */
    public final void dispatchDestroyView(final boolean b) {
        Fragment parent = parentOf((androidx.fragment.app.FragmentManager) extra);
        if (parent != null) {
            dispatcherOf(parent.getParentFragmentManager()).dispatchDestroyView(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            StringUtils.dispatchItem(iterator.next());
            if (b) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards to the parent first, then visits this manager's registered listeners.
     */
    public final void dispatchDestroy(final boolean b) {
        Fragment parent = parentOf((androidx.fragment.app.FragmentManager) extra);
        if (parent != null) {
            dispatcherOf(parent.getParentFragmentManager()).dispatchDestroy(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            StringUtils.dispatchItem(iterator.next());
            if (b) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards to the parent first, then visits this manager's registered listeners.
     */
    public final void dispatchStop(final boolean b) {
        Fragment parent = parentOf((androidx.fragment.app.FragmentManager) extra);
        if (parent != null) {
            dispatcherOf(parent.getParentFragmentManager()).dispatchStop(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            StringUtils.dispatchItem(iterator.next());
            if (b) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards to the parent first, then visits this manager's registered listeners.
     */
    public final void dispatchPause(final boolean b) {
        Fragment parent = parentOf((androidx.fragment.app.FragmentManager) extra);
        if (parent != null) {
            dispatcherOf(parent.getParentFragmentManager()).dispatchPause(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            StringUtils.dispatchItem(iterator.next());
            if (b) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Looks up the host context like dispatchActivityCreated, then forwards to the parent before
     * its own listeners.
     */
    public final void dispatchResume(final boolean b) {
        androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.extra;
        Context context = hostContext(fragmentManager);
        Fragment parent = parentOf(fragmentManager);
        if (parent != null) {
            dispatcherOf(parent.getParentFragmentManager()).dispatchResume(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            StringUtils.dispatchItem(iterator.next());
            if (b) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards to the parent first, then visits this manager's registered listeners.
     */
    public final void dispatchCreate(final boolean b) {
        Fragment parent = parentOf((androidx.fragment.app.FragmentManager) extra);
        if (parent != null) {
            dispatcherOf(parent.getParentFragmentManager()).dispatchCreate(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            StringUtils.dispatchItem(iterator.next());
            if (b) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards to the parent first, then visits this manager's registered listeners.
     */
    public final void dispatchViewCreated(final boolean b) {
        Fragment parent = parentOf((androidx.fragment.app.FragmentManager) extra);
        if (parent != null) {
            dispatcherOf(parent.getParentFragmentManager()).dispatchViewCreated(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            StringUtils.dispatchItem(iterator.next());
            if (b) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards to the parent first, then visits this manager's registered listeners.
     */
    public final void dispatchSaveInstanceState(final boolean b) {
        Fragment parent = parentOf((androidx.fragment.app.FragmentManager) extra);
        if (parent != null) {
            dispatcherOf(parent.getParentFragmentManager()).dispatchSaveInstanceState(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            StringUtils.dispatchItem(iterator.next());
            if (b) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards to the parent first, then visits this manager's registered listeners.
     */
    public final void dispatchConfigurationChanged(final boolean b) {
        Fragment parent = parentOf((androidx.fragment.app.FragmentManager) extra);
        if (parent != null) {
            dispatcherOf(parent.getParentFragmentManager()).dispatchConfigurationChanged(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            StringUtils.dispatchItem(iterator.next());
            if (b) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Type 24 lists tracks, e.g. ids 1 and 2 with handlers vide and soun give "Movie{ track_1
     * (vide) track_2 (soun) }". Type 21 prints the class name and tag, type 19 prints the LRU
     * list, and any other type uses Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 24: {
                String append = "Movie{ ";
                for (final TimelineItem track : ((List<TimelineItem>) this.extra)) {
                    StringBuilder sb = new StringBuilder();
                    append = sb.append(append).append("track_").append(track.getHeader().id).append(" (").append(track.getHandler()).append(") ").toString();
                }
                return append + "}";
            }
            case 21: {
                ReflectCache reflectCache = ReflectCache.instance;
                StringBuffer stringBuffer = new StringBuffer();
                String className = (String) data;
                // Character 45 is '-', so "a-b-Foo" becomes "Foo" before the tag is appended.
                int lastIndexOf = className.lastIndexOf(45);
                if (lastIndexOf != -1) {
                    className = className.substring(lastIndexOf + 1);
                }
                return stringBuffer.append(className).append("(").append(((Tagged) this.extra).getTag()).append(")").toString();
            }
            case 19: {
                StringBuilder sb5 = new StringBuilder();
                sb5.append("GroupedLinkedMap( ");
                boolean z = false;
                LruNode node = ((LruNode) this.data).next;
                // Walks from the sentinel's successor until it returns to the sentinel. Each node
                // adds "{key:count}, ", e.g. "GroupedLinkedMap( {k1:2}, {k2:0} )".
                while (!node.equals(this.data)) {
                    z = true;
                    sb5.append('{');
                    sb5.append(node.key);
                    sb5.append(':');
                    ArrayList list1 = node.values;
                    sb5.append(list1 != null ? list1.size() : 0);
                    sb5.append("}, ");
                    node = node.next;
                }
                // The trailing ", " is removed only when at least one node was printed; an empty
                // list prints "GroupedLinkedMap(  )".
                return ((z ? sb5.delete(sb5.length() - 2, sb5.length()) : sb5).append(" )").toString());
            }
        }
        return super.toString();
    }

    /**
     * Forwards to the parent first, then visits this manager's registered listeners.
     */
    public final void dispatchLowMemory(final boolean b) {
        Fragment parent = parentOf((androidx.fragment.app.FragmentManager) extra);
        if (parent != null) {
            dispatcherOf(parent.getParentFragmentManager()).dispatchLowMemory(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            StringUtils.dispatchItem(iterator.next());
            if (b) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards to the parent first, then visits this manager's registered listeners.
     */
    public final void dispatchOptionsMenuClosed(final boolean b) {
        Fragment parent = parentOf((androidx.fragment.app.FragmentManager) extra);
        if (parent != null) {
            dispatcherOf(parent.getParentFragmentManager()).dispatchOptionsMenuClosed(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            StringUtils.dispatchItem(iterator.next());
            if (b) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards to the parent first, then visits this manager's registered listeners.
     */
    public final void dispatchPrimaryNavigation(final boolean b) {
        Fragment parent = parentOf((androidx.fragment.app.FragmentManager) extra);
        if (parent != null) {
            dispatcherOf(parent.getParentFragmentManager()).dispatchPrimaryNavigation(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            StringUtils.dispatchItem(iterator.next());
            if (b) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Picks the format from the content type or from the URL with its query removed. Zip types or
     * .lottie mean ZIP, gzip types or .tgs mean GZIP, and anything else means JSON; a null content
     * type counts as JSON. With both a cache key and a file cache, the stream is first written to
     * a temp file and parsed from there.
     */
    public CompositionResult parseAnimation(Context context, String url, InputStream stream, String contentType, String cacheKey) throws IOException {
        if (contentType == null) {
            contentType = "application/json";
        }
        boolean guessZip = contentType.contains("application/zip");
        FileCache fileCache = (FileCache) this.data;
        CacheType cacheType;
        CompositionResult result;
        // Splitting on '?' ignores query strings, e.g. "anim.lottie?v=2" is read as a .lottie file
        // and parsed as ZIP.
        if (!guessZip && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip") && !url.split("\\?")[0].endsWith(".tgs")) {
                TraceLog.trace();
                cacheType = CacheType.JSON;
                if (cacheKey != null && fileCache != null) {
                    File file = fileCache.writeTempCacheFile(url, stream, cacheType);
                    result = CompositionParser.parseJSON(new FileInputStream(file.getAbsolutePath()), url);
                } else {
                    // Without caching, the stream is parsed directly and no cache key is passed to
                    // the parser.
                    result = CompositionParser.parseJSON(stream, null);
                }
            } else {
                TraceLog.trace();
                cacheType = CacheType.GZIP;
                if (cacheKey != null && fileCache != null) {
                    File file = fileCache.writeTempCacheFile(url, stream, cacheType);
                    result = CompositionParser.parseJSON(new GZIPInputStream(new FileInputStream(file)), url);
                } else {
                    result = CompositionParser.parseJSON(new GZIPInputStream(stream), null);
                }
            }
        } else {
            TraceLog.trace();
            cacheType = CacheType.ZIP;
            if (cacheKey != null && fileCache != null) {
                File file = fileCache.writeTempCacheFile(url, stream, cacheType);
                result = CompositionParser.parseZip(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = CompositionParser.parseZip(context, new ZipInputStream(stream), null);
            }
        }
        // Parsing succeeded, so the temporary cache file becomes the final one.
        if (cacheKey != null && result.value != null && fileCache != null) {
            // Rebuilds the temp file's name and drops ".temp" to get the final cache path. A
            // failed rename is only logged; the parsed result is returned either way.
            String fileName = FileCache.cacheFileName(url, cacheType, true);
            File tempFile = new File(fileCache.cacheDir(), fileName);
            String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = tempFile.renameTo(finalFile);
            finalFile.toString();
            TraceLog.trace();
            if (!renamed) {
                TraceLog.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    /**
     * Keeps track ids unique. If the new track's id is taken, it becomes one above the largest
     * existing id, e.g. ids 1 and 3 with a new track 3 give it 4.
     */
    public void addTrack(TimelineItem track) {
        long lastId = track.getHeader().id;
        TimelineItem chargeTrack = null;
        for (TimelineItem composite : (List<TimelineItem>) extra) {
            if (composite.getHeader().id == lastId) {
                chargeTrack = composite;
                break;
            }
        }
        if (chargeTrack != null) {
            lastId = 0;
            for (TimelineItem composite : (List<TimelineItem>) extra) {
                if (lastId < composite.getHeader().id) {
                    lastId = composite.getHeader().id;
                }
            }
            track.getHeader().id = lastId + 1;
        }
        ((List) extra).add(track);
    }

    /**
     * Euclid's algorithm, e.g. gcd(12, 18) becomes gcd(18, 12), then gcd(12, 6), then gcd(6, 0) =
     * 6. Because Java's % keeps the dividend's sign, a negative argument can make the result
     * negative.
     */
    public static long gcd(long first, long second) {
        return second == 0 ? first : gcd(second, first % second);
    }

    /**
     * A new key gets a node linked just before the sentinel, at the least-recent end, and is added
     * to the map. A known key has run called on the passed key and reuses its stored node. The
     * value is appended to that node's list.
     */
    public void putLru(Task2 aKey, Object aValue) {
        LruNode node = ((HashMap<Task2, LruNode>) extra).get(aKey);
        if (node == null) {
            LruNode newNode = new LruNode(aKey);
            LruNode kNode = (LruNode) data;
            newNode.prev = kNode.prev;
            newNode.next = kNode;
            kNode.prev = newNode;
            newNode.prev.next = newNode;
            ((HashMap) extra).put(aKey, newNode);
            node = newNode;
        } else {
            aKey.run();
        }

        if (node.values == null) {
            node.values = new ArrayList();
        }
        node.values.add(aValue);
    }

    /**
     * Scans from the least-recent end toward the front and takes the last value of the first node
     * that has one. Nodes found empty are unlinked, dropped from the map and have run called on
     * their key. Returns null once every node is empty.
     */
    public Object evictAny() {
        final LruNode head = (LruNode) data;
        for (LruNode node = head.prev; !node.equals(head); node = node.prev) {
            final int size = node.values != null ? node.values.size() : 0;
            Object value = size > 0 ? node.values.remove(size - 1) : null;
            if (value != null) {
                return value;
            }
            // Despite the names, `next` holds the node before this one and `prev` the node after,
            // so these two writes splice the node out.
            LruNode next = node.prev;
            LruNode prev = node.next;
            next.next = prev;
            prev.prev = next;
            HashMap kHashMap = (HashMap) extra;
            Object key = node.key;
            kHashMap.remove(key);
            ((Task2) key).run();
        }
        return null;
    }

    /**
     * Unlinks the key's node and reinserts it right after the sentinel, so recently polled keys
     * sit at the front and evictAny reaches them last. It then removes and returns the node's most
     * recently added value, or null when none is stored.
     */
    public Object pollFromLru(Task2 aKey) {
        Object obj;
        LruNode node = ((HashMap<Task2, LruNode>) extra).get(aKey);
        if (node == null) {
            node = new LruNode(aKey);
            ((HashMap) extra).put(aKey, node);
        } else {
            aKey.run();
        }

        // Moves the node to the front of the list.
        LruNode kNode2 = node.prev;
        LruNode kNode3 = node.next;
        kNode2.next = kNode3;
        kNode3.prev = kNode2;
        LruNode kNode4 = (LruNode) data;
        kNode3 = kNode4.next;
        node.prev = kNode4;
        node.next = kNode3;
        node.next.prev = node;
        node.prev.next = node;
        int size = node.values != null ? node.values.size() : 0;
        obj = size > 0 ? node.values.remove(size - 1) : null;

        return obj;
    }

    /**
     * Returns a copy so callers can iterate without holding this object's lock while the registry
     * changes.
     */
    public synchronized ArrayList queryAll(Class cls) {
        return new ArrayList(((com.bumptech.glide.load.model.ModelLoaderRegistry) data).getDataClasses(cls));
    }

    /**
     * Decrements the holder count for the key. At zero it removes the entry and hands it back to
     * the pool in `extra`, e.g. a count of 2 becomes 1 and the entry stays, while 1 becomes 0 and
     * it is recycled. An unknown key or a zero count throws.
     */
    public void releaseLock(String aSafeKey) {
        LockEntry lockEntry;
        synchronized (this) {
            Object obj = ((HashMap<String, LockEntry>) data).get(aSafeKey);
            IntentUtil.checkNotNull(obj, "Argument must not be null");
            lockEntry = (LockEntry) obj;
            int costRemainder = lockEntry.count;
            if (costRemainder < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + aSafeKey + ", interestedThreads: " + lockEntry.count);
            }
            lockEntry.count = costRemainder - 1;
            if (lockEntry.count == 0) {
                LockEntry gLockEntry2 = ((HashMap<String, LockEntry>) data).remove(aSafeKey);
                // Guards the map against an entry for the same key having been replaced while this
                // lock was held.
                if (!gLockEntry2.equals(lockEntry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockEntry + ", but actually removed: " + gLockEntry2 + ", safeKey: " + aSafeKey);
                }
                ((LockPool) extra).recycle(gLockEntry2);
            }
        }
        // Unlocks after leaving this object's monitor, so the map lock is not held while the
        // entry's lock is released.
        lockEntry.lock.unlock();
    }


    // The lifecycle dispatcher (type 17) of each fragment manager, so that a child manager's
    // events reach its parent manager's dispatcher.
    private static final java.util.Map<androidx.fragment.app.FragmentManager, MultiTypeHolder2> LIFECYCLE_DISPATCHERS = new java.util.WeakHashMap<>();

    /**
     * A manager with no registered dispatcher gets a new one, whose constructor registers it, so
     * later lookups return the same instance.
     */
    private static MultiTypeHolder2 dispatcherOf(androidx.fragment.app.FragmentManager fragmentManager) {
        MultiTypeHolder2 dispatcher = LIFECYCLE_DISPATCHERS.get(fragmentManager);
        return dispatcher != null ? dispatcher : new MultiTypeHolder2(fragmentManager);
    }

    // The fragment that hosts a child fragment manager (package-private in the library).
    private static Fragment parentOf(androidx.fragment.app.FragmentManager fragmentManager) {
        // The library's getParent is reached by reflection; a null result marks the top of the
        // chain and stops forwarding, and a lookup failure is rethrown unchecked.
        try {
            java.lang.reflect.Method method = androidx.fragment.app.FragmentManager.class.getDeclaredMethod("getParent");
            method.setAccessible(true);
            return (Fragment) method.invoke(fragmentManager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // The context of the manager's host (package-private in the library).
    private static Context hostContext(androidx.fragment.app.FragmentManager fragmentManager) {
        // Reads the host and then its context through two private methods; if either is missing,
        // IllegalStateException is thrown.
        try {
            java.lang.reflect.Method getHost = androidx.fragment.app.FragmentManager.class.getDeclaredMethod("getHost");
            getHost.setAccessible(true);
            Object host = getHost.invoke(fragmentManager);
            java.lang.reflect.Method getContext = androidx.fragment.app.FragmentHostCallback.class.getDeclaredMethod("getContext");
            getContext.setAccessible(true);
            return (Context) getContext.invoke(host);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Type 18 (the app's preferences): single values written into the editor.
    @Override
    public void setLong(String key, long value) {
        ((SharedPreferences.Editor) extra).putLong(key, value);
    }

    /**
     * Like setLong, it only stages the value on the editor; nothing is saved until apply.
     */
    @Override
    public void setBoolean(String key, boolean value) {
        ((SharedPreferences.Editor) extra).putBoolean(key, value);
    }

    /**
     * Staged like the setters; the key is deleted only when apply runs.
     */
    @Override
    public void remove(String key) {
        ((SharedPreferences.Editor) extra).remove(key);
    }

    /**
     * On apply, clear takes effect before the other staged edits, whatever order they were called
     * in.
     */
    @Override
    public void clear() {
        ((SharedPreferences.Editor) extra).clear();
    }

    /**
     * Updates the in-memory preferences at once and writes to disk in the background, without
     * reporting whether the write succeeded.
     */
    @Override
    public void apply() {
        ((SharedPreferences.Editor) extra).apply();
    }
}
