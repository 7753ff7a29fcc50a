/*
 * Bundles many unrelated callbacks into one class: each instance stores a kind code and a data
 * object, and each interface method casts data to the type its path expects, switching on kind
 * where one method serves several callers. A lazily created static instance holds a bitmap pool
 * that putToPool and getBitmap share under the pool's lock. Other instances hold a priority-sorted
 * list of cache entries, a big-endian byte buffer, a marked buffered input stream, or a context
 * from which a network cache directory and its file names are derived. The remaining methods
 * forward dialog clicks, item clicks, progress, loading state, ad clicks, font-list saves and
 * window insets to fragments and activities held in data.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.videoflyermaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.eraser.EraserActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Which interface methods are meaningful depends on the kind and data given at construction;
 * calling one whose cast does not match data throws ClassCastException.
 */
public final class MultiPurposeHolder implements CleanupCallback, DialogButtonCallback, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, ClickListener2, ValueCallback, InsetsCallback, ResultCallback3, LauncherRegistrySupplier, StaticsProvider, ItemClickListener, FeedbackListener, ProgressCallback, FontSaveListener, RefreshCallback, AdClickListener {

    /**
     * Shared holder returned by getInstance; putToPool and getBitmap cast its data to BitmapPool,
     * so it must be an instance built by the int constructor.
     */
    public static MultiPurposeHolder instance;
    /**
     * Branch selector fixed at construction: the dedicated constructors use 15 (bitmap pool), 6
     * (entry list), 9 (byte buffer) and 18 (buffered stream), obtainCollectionInfo uses 2, and the
     * two-argument constructor accepts any code, such as those tested in the switches below.
     */
    public final int kind;
    /**
     * Payload whose type is implied by kind; it is not final so addEntry and addAllEntries can
     * create the list lazily.
     */
    public Object data;

    /**
     * The caller must pair the kind code with a data object of the type that code's branches cast
     * to.
     */
    public MultiPurposeHolder(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * Kind 15: data is a BitmapPool sized in bytes by memoryCacheSize; getInstance passes 6291456,
     * which is 6 × 1048576, six MiB.
     */
    public MultiPurposeHolder(int memoryCacheSize) {
        this.kind = 15;
        this.data = new BitmapPool(memoryCacheSize);
    }

    /**
     * Kind 6 starts with no entry list; addEntry creates it on first insert, and toString returns
     * an empty string until then.
     */
    public MultiPurposeHolder() {
        this.kind = 6;
        this.data = null;
    }

    /**
     * Kind 9: wrap shares the caller's array, so later writes to bytes show through; the limit
     * hides bytes at or past length, and multi-byte reads are big-endian.
     */
    public MultiPurposeHolder(byte[] bytes, int length) {
        this.kind = 9;
        this.data = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(length);
    }

    /**
     * Wraps a platform CollectionInfo as kind 2; the arguments are reordered because obtain takes
     * hierarchical before selectionMode.
     */
    public static MultiPurposeHolder obtainCollectionInfo(int rowCount, int columnCount,int selectionMode, boolean hierarchical) {
        return new MultiPurposeHolder(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount,
                columnCount,
                hierarchical,
                selectionMode
        ), 2);
    }

    /**
     * Offers a bitmap to the shared pool; after this call the caller no longer owns it, since it
     * is either stored or recycled.
     */
    public    static   void           putToPool             (  Bitmap bitmap) {
        BitmapPool bitmapPool
                =   (BitmapPool)
                getInstance().data;


        // Locking the pool object keeps size and counters consistent between concurrent putToPool
        // and getBitmap calls.
        synchronized (bitmapPool) {
            // Argument checks run before any state change, so a null or recycled bitmap throws and
            // leaves the pool untouched.
            if (bitmap == null) {
                throw new NullPointerException("Bitmap must not be null");
            }
            if (bitmap.isRecycled()) {
                throw new IllegalStateException("Cannot pool recycled bitmap");
            }
            // Only a mutable bitmap no larger than maxSize whose config is in allowedConfigs is
            // kept; anything else is recycled at once.
            if (
                    !bitmap.isMutable()
                            ||
                            BitmapUtil.getBitmapByteSize(bitmap) > bitmapPool.maxSize
                            ||
                            !bitmapPool.allowedConfigs.contains(bitmap.getConfig())) {
                if (Log.isLoggable("IG", Log.VERBOSE)) {
                    Log.v(
                            "IG",
                            "Reject bitmap from pool"
                                    + ", bitmap: "
                                    + SizeConfigPoolStrategy.getBitmapString(BitmapUtil.getBitmapByteSize(bitmap), bitmap.getConfig())
                                    + ", is mutable: "
                                    + bitmap.isMutable()
                                    + ", is allowed config: "
                                    + bitmapPool.allowedConfigs.contains(bitmap.getConfig()));
                }
                // Rejected bitmaps are recycled here, so callers must not draw or reuse them
                // afterwards.
                bitmap.recycle();
                return;
            }

            // The byte size added to currentSize here is the same measure getBitmap subtracts on a
            // hit, so the total tracks what the pool holds.
            final int size = BitmapUtil.getBitmapByteSize(bitmap);
            ((SizeConfigPoolStrategy) bitmapPool.adapter).put(bitmap);
            bitmapPool.putCount++;
            bitmapPool.currentSize += size;

            if (Log.isLoggable("IG", Log.VERBOSE)) {
                Log.v("IG", "Put bitmap in pool=" + SizeConfigPoolStrategy.getBitmapString(BitmapUtil.getBitmapByteSize(bitmap), bitmap.getConfig()));
            }
            if (Log.isLoggable("IG", Log.VERBOSE)) {
                bitmapPool.logStats();
            }

            // Every accepted put ends with trimToSize(maxSize); between the add above and this
            // call currentSize may exceed maxSize.
            bitmapPool.trimToSize(bitmapPool.maxSize);
        }
    }

    /**
     * Returns a bitmap of the requested size and config, reusing a pooled one when the strategy
     * finds a match and allocating otherwise; a null config means DEFAULT_CONFIG.
     */
    public static Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        Bitmap result;

        BitmapPool bitmapPool
                =
                (BitmapPool)
                        getInstance().data;

        synchronized (bitmapPool) {

            // Null config falls back to DEFAULT_CONFIG for the lookup; the miss and get log lines
            // still print the config as passed.
            final Bitmap.Config toUseConfig =
                    config != null
                            ?
                            config :
                            BitmapPool.DEFAULT_CONFIG;
            result = ((SizeConfigPoolStrategy) bitmapPool.adapter).get(width, height, toUseConfig);

            if (result == null) {
                if (Log.isLoggable("IG", Log.DEBUG)) {
                    Log.d(
                            "IG",
                            "Missing bitmap="
                                    + SizeConfigPoolStrategy.getBitmapString(
                                    BitmapUtil.computeBitmapByteSize(width, height, config),
                                    config));
                }
                // Hit and miss counters feed logStats; a hit also removes the reused bitmap's
                // bytes from currentSize, mirroring the add in putToPool.
                bitmapPool.missCount++;
            } else {
                bitmapPool.hitCount++;
                bitmapPool.currentSize -= BitmapUtil.getBitmapByteSize(result);
                // A pooled bitmap may carry another caller's alpha and premultiplied flags, so
                // both are reset to true before it is handed out.
                result.setHasAlpha(true);
                result.setPremultiplied(true);
            }
            if (Log.isLoggable("IG", Log.VERBOSE)) {
                Log.v(
                        "IG",
                        "Get bitmap=" + SizeConfigPoolStrategy.getBitmapString(BitmapUtil.computeBitmapByteSize(width, height, config), config));
            }
            if (Log.isLoggable("IG", Log.VERBOSE)) {
                bitmapPool.logStats();
            }
        }

        // Clearing runs outside the lock because the bitmap has already left the pool;
        // eraseColor(0) makes every pixel transparent black, like a fresh bitmap.
        if (result != null) {
            result.eraseColor(0);
        } else {
            // Miss path allocates with the same null-to-DEFAULT_CONFIG rule used for the lookup.
            result = Bitmap.createBitmap(width, height, config != null ? config : BitmapPool.DEFAULT_CONFIG);
        }

        return result;
    }

    /**
     * Synchronized so two first calls cannot each create a pool; the first call fixes the pool at
     * 6291456 bytes for as long as the class stays loaded.
     */
    public static synchronized MultiPurposeHolder getInstance(){
        if(instance == null) {
            instance = new MultiPurposeHolder(6291456);
        }
        return instance;
    }

    /**
     * Kind 9 only. remaining() is limit minus position, and position stays 0 because this class
     * uses only the absolute getShort, so the read happens when index + 2 ≤ length: with length
     * 10, index 8 returns the short at bytes 8–9 and index 9 returns -1.
     */
    public short getShortAt(int index) {
        ByteBuffer byteBuffer =  (ByteBuffer) data;
        if (byteBuffer.remaining() - index >= 2) {
            return byteBuffer.getShort(index);
        }
        return -1;
    }

    /**
     * Merges another kind 6 holder's entries one by one through addEntry, so the result stays
     * ordered by priority; a source with no list returns before this list is created.
     */
    public void addAllEntries(
            MultiPurposeHolder readOnlySet
    ) {
        if (readOnlySet.data == null) {
            return;
        }
        if (data
                == null) {
            data = new LinkedList<>();
        }
        Iterator iterator = ((LinkedList) readOnlySet.data).iterator();
        while (iterator.hasNext()) {
            addEntry((CacheEntry2) iterator.next());
        }
    }

    /**
     * Keeps the list sorted by ascending metadata.priority, inserting before the first entry with
     * a strictly greater priority so equal priorities stay in arrival order; for priorities 1,3,5,
     * adding 3 lands at index 2, giving 1,3,3,5.
     */
    public void addEntry(CacheEntry2 cacheEntry) {
        if (data
                == null) {
            data = new LinkedList<>();
        }

        final LinkedList<CacheEntry2> entries = (LinkedList<CacheEntry2>) data;
        final ListIterator<CacheEntry2> iterator = entries.listIterator();
        while (iterator.hasNext()) {
            final int ix = iterator.nextIndex();
            final CacheEntry2 other = iterator.next();
            if (other.metadata.priority > cacheEntry.metadata.priority) {
                // The entry is inserted through the list and the method returns at once; the
                // iterator is never advanced after the change, so no
                // ConcurrentModificationException arises.
                entries.add(ix, cacheEntry);
                return;
            }
        }
        // No larger priority was found, which includes the empty-list case, so the entry goes
        // last.
        entries.add(cacheEntry);
    }

    @Override
    public String toString() {
        // Only kind 6 has a custom form: each entry's toString followed by a newline; other kinds
        // use Object.toString.
        switch (this.kind) {
            case 6:
                if (data == null) {
                    return "";
                }
                StringBuilder output
                        = new StringBuilder();
                for (Object entry : (LinkedList) data) {
                    output.append(((CacheEntry2) entry).toString()).append('\n');
                }
                return output.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Streams the input into a cache file in the network cache directory, truncating any file of
     * that name, and returns it.
     */
    public File writeCacheFile(
            String fileName,
            InputStream stream,
            CacheType extension
    )
            throws IOException {
        // true selects tempExtension() for the name, while findCachedFile only looks for names
        // built with isTemp false.
        String filename =
                MultiPurposeHolder.cacheFileName(
                        fileName, extension, true);
        File file = new File(getNetworkCacheDir(), filename);
        try (OutputStream output
                     = new FileOutputStream(file)) {
            // Copies in 1024-byte chunks; read returns -1 only at end of stream, and a short read
            // writes just the bytes received.
            byte[] buffer
                    = new byte[1024];
            int read;
            while ((read
                    = stream.read(buffer)) !=  -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
        }
        finally {
            // The input stream is closed whether or not the copy succeeds; try-with-resources has
            // already closed the output by then.
            stream.close();
        }
        return file;
    }

    /**
     * Kind 18: calls release on the buffered stream built by the InputStream constructor.
     */
    @Override
    public void release2() {
        ((RecyclableBufferedInputStream) data).release();
    }

    /**
     * Kind 16 hides the search field's cursor and reloads live categories with true; any other
     * kind expects a PreviewFragment and calls reloadContent.
     */
    @Override
    public void refreshView() {
        switch (this.kind) {
            case 16:
                BaseServicePermissionFragment mainFragment = ((BaseServicePermissionFragment) data);
                mainFragment.searchEditText.setCursorVisible(false);
                mainFragment.getAllLiveCategory(true);
                break;
            default:
                ((PreviewFragment)data).reloadContent();
        }
    }

    /**
     * Returns data itself; the cast only checks that it is an ActivityResultRegistry, throwing
     * ClassCastException otherwise.
     */
    @Override
    public Object apply() {
        return ((androidx.activity.result.ActivityResultRegistry)data);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }

    /**
     * i is the button id; -1 equals DialogInterface.BUTTON_POSITIVE, and the numbered kinds act
     * only on that button. Kinds 5, 21 and the default open this app's details page in system
     * settings for a result, kind 11 delegates to the fragment, and kind 12 ends or continues
     * editing.
     */
    @Override
    public void onButtonClick(DialogInterface dialogInterface, int i) {
        switch (this.kind){
            case 5:
                if(i == -1){
                    dialogInterface.cancel();
                    VideoBackgroundPicker backgroundPicker = (VideoBackgroundPicker) data;
                    try {
                        // Settings are started only while the activity is alive and the fragment
                        // attached; anything thrown, including ActivityNotFoundException, is
                        // printed and swallowed so the click never propagates an error.
                        if (AppUtils.isContextAlive(backgroundPicker.activity) && backgroundPicker.isAdded()) {
                            Intent localIntent = new Intent();
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", backgroundPicker.activity.getPackageName(), null));
                            // 456 is the request code the activity receives back with the result.
                            backgroundPicker.activity.startActivityForResult(localIntent,
                                    456);
                        }
                    }
                    catch (Throwable localThrowable) {
                        localThrowable.printStackTrace();
                    }

                }
                break;

            case 11:
                if (i == -1) {
                    dialogInterface.cancel();
                    PermissionPromptFragment._access$3400((PermissionPromptFragment) data);
                }
                break;

            case 12:
                if (i == -1) {
                    // Kind 12 does not cancel the dialog itself; when isReady() holds the activity
                    // finishes editing, otherwise an interstitial is requested at INSIDE_EDITOR
                    // with the activity passed for both of the first two arguments.
                    AudioFragment dialog = (AudioFragment) data;
                    if (AppUtils.isContextAlive(dialog.activity) && dialog.isAdded()) {
                        EraserActivity fragment = dialog.activity
                        ;
                        if (AppPrefs.getInstance().isReady()) {
                            fragment.finishEditing();
                        } else {
                            if (AppUtils.isContextAlive(fragment)) {
                                AdManager.getInstance().showInterstitialAd(fragment, fragment, AdPlacement.INSIDE_EDITOR, false);
                            }
                        }
                    }
                }
                break;

            case 21:
                if (i == -1) {
                    dialogInterface.cancel();
                    // Unlike kind 5, this checks only that the activity is alive, and starts
                    // settings from the held fragment with request code 123.
                    GalleryFragment gallaryFragment = (GalleryFragment) data;
                    try {
                        if (AppUtils.isContextAlive(gallaryFragment.activity)) {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", gallaryFragment.activity.getPackageName(), null));
                            gallaryFragment.fragment.startActivityForResult(intent, 123);
                        }
                    } catch (Throwable localThrowable2) {
                        localThrowable2.printStackTrace();
                    }
                }
                break;

            default:
                // Default kind: negative cancels the dialog, positive cancels it and opens
                // settings from the ObCShapeMainActivity, and other buttons do nothing; both paths
                // null-check the dialog.
                if (i != DialogInterface.BUTTON_NEGATIVE) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        int mainActivityT = ObCShapeMainActivity.T;
                        ObCShapeMainActivity mainActivity = (ObCShapeMainActivity) data;
                        try {
                            // Logger2.isActivityAlive gates startActivityForResult, and failures
                            // are printed rather than thrown.
                            if (Logger2.isActivityAlive(mainActivity)) {
                                Intent localIntent = new Intent();
                                String str = "android.settings.APPLICATION_DETAILS_SETTINGS";
                                localIntent.setAction(str);

                                Uri localUri = Uri.fromParts("package", mainActivity.getPackageName(), null);
                                localIntent.setData(localUri);

                                int j = 123;
                                mainActivity.startActivityForResult(localIntent, j);
                            }
                        } catch (Throwable localThrowable) {
                            localThrowable.printStackTrace();
                        }
                    }
                }
                else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                break;
        }
    }

    /**
     * Resolves the lottie_network_cache folder under the app's cache directory, deleting a plain
     * file of that name so the folder can be created; it runs before each file access, so a folder
     * removed meanwhile is recreated.
     */
    public File getNetworkCacheDir() {
        CacheContext compositeNetworkCache = (CacheContext) data;
        File cache =
                new File(((Context) compositeNetworkCache.context).getCacheDir(), "lottie_network_cache");
        if (cache.isFile()) {
            cache.delete();
        }
        if (!cache.exists()) {
            cache.mkdirs();
        }
        return cache;
    }

    public static String cacheFileName(
            String fileName,
            CacheType CacheType,
            boolean isTemp
    ) {

        String extension
                =
                isTemp
                        ?
                        CacheType.tempExtension() :
                        CacheType.extension;
        String cleanName
                =
                fileName.replaceAll("\\W+", "");
        // The cleaned name plus extension may use at most 242 characters before the lottie_cache_
        // prefix is added; with a 5-character extension the name may be 237 long.
        int MAX_FILENAME_SIZE = 242;
        int maxFileNamePartialLength
                = MAX_FILENAME_SIZE - extension.length();
        if (cleanName.length()
                >
                maxFileNamePartialLength) {
            // A too-long name is replaced by its MD5 digest, 16 bytes printed as 32 lowercase hex
            // digits; %02x on a byte prints its unsigned form, so -1 becomes ff.
            try {
                MessageDigest digest
                        = MessageDigest.getInstance("MD5");
                byte[] hash =
                        digest.digest(cleanName.getBytes());
                StringBuilder sb = new StringBuilder();
                for (int position = 0; position < hash.length; position++) {

                    String hex = String.format("%02x", hash[position]);
                    sb.append(hex);
                }
                cleanName = sb.toString();
            } catch (NoSuchAlgorithmException unused) {
                cleanName =
                        cleanName.substring(0, maxFileNamePartialLength);
            }
        }
        // For the cleaned name abc the result is lottie_cache_abc followed by the chosen
        // extension.
        return "lottie_cache_" + cleanName + extension;
    }

    /**
     * Probes the final (non-temporary) names for JSON, ZIP and GZIP in that order and returns the
     * first that exists, or null if none; each probe may create the cache folder.
     */
    public File findCachedFile(String fileName) {
        File cached
                = new File(getNetworkCacheDir(),
                cacheFileName(fileName,
                        CacheType.JSON,
                        false));
        if (cached.exists()) {
            return cached;
        }
        cached =
                new File(getNetworkCacheDir(),
                        cacheFileName(
                                fileName,
                                CacheType.ZIP,
                                false));
        if (cached.exists()) {
            return cached;
        }

        cached = new File(getNetworkCacheDir(),
                cacheFileName(fileName,
                        CacheType.GZIP,
                        false));
        if (cached.exists()) {
            return cached;
        }
        return null;
    }

    /**
     * Only reads SettingFragment.TAG; onFeedbackDismissed does the same.
     */
    @Override
    public void onFeedbackCanceled() {
        String tag = SettingFragment.TAG;
    }

    @Override
    public void onFeedbackDismissed() {
        String tag = SettingFragment.TAG;
    }

    /**
     * Sends the message through AppUtils.sendSupportEmail from the fragment's activity, with the
     * subject FeedBack (<app name>).
     */
    @Override
    public void sendFeedback(String message) {
        String tag = SettingFragment.TAG;
        SettingFragment settingFragment = (SettingFragment)data;
        AppUtils.sendSupportEmail(settingFragment.baseActivity, "FeedBack (" + settingFragment.getString(R.string.app_name) + ")", message);
    }

    /**
     * Fetcher factory used by the loader from build: each asset path becomes a
     * StreamAssetPathFetcher reading from the given AssetManager.
     */
    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String namePattern) {
        return new StreamAssetPathFetcher(assetManager,namePattern);
    }

    /**
     * Merges the selected font family into the stored font-list JSON. Kind 28 reads an
     * ErrorHandlingFragment and the default a ShareFragment; both run the same steps and return
     * without saving when no family is selected, its font list is null or empty, or the stored
     * JSON parses to nothing or countFontFamilies reports zero.
     */
    @Override
    public  void saveFontList(){
        switch (this.kind){
            case 28: {
                ErrorHandlingFragment braFrgm = ((ErrorHandlingFragment) data);
                if (braFrgm.selectedFamily != null) {
                    final ArrayList oldList = braFrgm.fonts;
                    if (oldList != null && oldList.size() > 0) {
                        FontCategory family = braFrgm.selectedFamily;
                        int catid = family.getCatalogId();

                        ArrayList<FontItem2> fontItems = new ArrayList<>();

                        // Only fonts with a non-empty URL are kept, each rewritten to the URL from
                        // fontBasePath, catalog id and font file; the items are changed in place,
                        // so the fragment's fonts list sees the new URLs too.
                        for (FontItem2 fontItem : (ArrayList<FontItem2>) braFrgm.fonts) {
                            if ((fontItem.getFontUrl() != null) && (!fontItem.getFontUrl().equals(""))) {
                                String fontFile = fontItem.getFontFile();
                                fontItem.setFontUrl(BitmapUtil.pathToUrl(JsonFactory.fontBasePath + "/" + catid + "/" + fontFile));
                                fontItems.add(fontItem);
                            }

                        }
                        // The selected family now holds only the kept fonts; it is the object
                        // merged into the stored list below.
                        family.setFontList(fontItems);

                        String tempList = MultiTypeHolder2.getDefault().getFontListJson();

                        // fromJson returns null for a null or empty stored string, which the next
                        // check turns into an early return.
                        FontResponse2 fontRes = JsonFactory.getInstance().getGson().fromJson(tempList, FontResponse2.class);

                        if (fontRes != null && fontRes.getData() != null && fontRes.getData().getFontFamily() != null
                                && ErrorUtils.countFontFamilies(fontRes) > 0) {
                            // Exclusion step, run only when there are excluded URLs: in catalog
                            // 17122018 each excluded URL removes at most the first font with that
                            // URL, then that catalog is removed if it has no fonts left. Anything
                            // thrown here, such as by a font with a null URL, is printed and the
                            // merge below still runs.
                            try {
                                ArrayList excludedUrls = braFrgm.excludedUrls;
                                if (excludedUrls != null && excludedUrls.size() > 0) {
                                    braFrgm.excludedUrls.size();
                                    DebugLog.trace();
                                    // drop excluded urls from the catalog with this fixed id
                                    for (FontCategory frmList : fontRes.getData().getFontFamily()) {
                                        if (frmList.getCatalogId().intValue() == 17122018) {
                                            DebugLog.trace();
                                            if (frmList.getFontList() != null && frmList.getFontList().size() > 0) {
                                                for (String localUrl : (ArrayList<String>) braFrgm.excludedUrls) {
                                                    DebugLog.trace();
                                                    // The inner loop breaks right after a removal, so
                                                    // the index shift from remove never makes the scan
                                                    // skip an element.
                                                    for (int iLcldUrVs = 0; iLcldUrVs < frmList.getFontList().size(); iLcldUrVs++) {
                                                        frmList.getFontList().get(iLcldUrVs).getFontUrl();
                                                        DebugLog.trace();
                                                        if (frmList.getFontList().get(iLcldUrVs).getFontUrl()
                                                                .equals(localUrl)) {
                                                            frmList.getFontList().remove(iLcldUrVs);
                                                            DebugLog.trace();
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    // An index loop lets the matching catalog be removed by
                                    // position; the break means only the first catalog with that
                                    // id is considered.
                                    for (int iFrmCnt = 0;
                                         iFrmCnt < fontRes.getData().getFontFamily().size();
                                         iFrmCnt++) {
                                        if (fontRes.getData().getFontFamily().get(iFrmCnt).getCatalogId().intValue()
                                                == 17122018) {
                                            if (fontRes.getData().getFontFamily().get(iFrmCnt).getFontList() == null
                                                    || (fontRes.getData()
                                                    .getFontFamily()
                                                    .get(iFrmCnt))
                                                    .getFontList()
                                                    .size()
                                                    == 0) {
                                                fontRes.getData().getFontFamily().remove(iFrmCnt);
                                                DebugLog.trace();
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Throwable ex) {
                                ex.printStackTrace();
                            }

                            // Replace-or-insert: a stored catalog with the same id takes all
                            // values from the selected family, which is first marked not
                            // corrupted; otherwise the family is added at index 0.
                            boolean isExist = false;
                            for (FontCategory fontFam : fontRes.getData().getFontFamily()) {
                                if (fontFam != null && fontFam.getCatalogId().equals(braFrgm.selectedFamily.getCatalogId())) {
                                    DebugLog.trace();
                                    braFrgm.selectedFamily.setCorruptedCatalog(Boolean.FALSE);
                                    fontFam.setAllValues(braFrgm.selectedFamily);
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                fontRes.getData().getFontFamily().add(0, braFrgm.selectedFamily);
                            }
                            // The whole response is serialized back and replaces the stored JSON
                            // in one save.
                            MultiTypeHolder2.getDefault().saveFontListJson(JsonFactory.getInstance().getGson().toJson(fontRes));
                            return;
                        }
                    }
                }
                return;
            }
            default: {

                // Same steps as kind 28, reading a ShareFragment; the two branches must change
                // together to keep saved lists alike.
                ShareFragment shareFragment = (ShareFragment)data;

                if (shareFragment.selectedFamily != null) {
                    final ArrayList oldList1 = shareFragment.fonts;
                    if (oldList1 != null && oldList1.size() > 0) {
                        FontCategory family = shareFragment.selectedFamily;
                        int catid1 = family.getCatalogId();

                        ArrayList<FontItem2> fontItems = new ArrayList<>();

                        for (FontItem2 fontItem : (ArrayList<FontItem2>) shareFragment.fonts) {
                            if ((fontItem.getFontUrl() != null) && (!fontItem.getFontUrl().equals(""))) {
                                String fontFile = fontItem.getFontFile();
                                fontItem.setFontUrl(BitmapUtil.pathToUrl(JsonFactory.fontBasePath + "/" + catid1 + "/" + fontFile));
                                fontItems.add(fontItem);
                            }

                        }
                        family.setFontList(fontItems);

                        String tempList = MultiTypeHolder2.getDefault().getFontListJson();

                        FontResponse2 fontRes = JsonFactory.getInstance().getGson().fromJson(tempList, FontResponse2.class);

                        if (fontRes != null && fontRes.getData() != null && fontRes.getData().getFontFamily() != null
                                && ErrorUtils.countFontFamilies(fontRes) > 0) {
                            try {
                                ArrayList excludedUrls = shareFragment.excludedUrls;
                                // The exclusion pass for catalog 17122018 matches kind 28, and its
                                // errors are likewise printed before the merge runs.
                                if (excludedUrls != null && excludedUrls.size() > 0) {
                                    shareFragment.excludedUrls.size();
                                    DebugLog.trace();
                                    // drop excluded urls from the catalog with this fixed id
                                    for (FontCategory frmList : fontRes.getData().getFontFamily()) {
                                        if (frmList.getCatalogId().intValue() == 17122018) {
                                            DebugLog.trace();
                                            if (frmList.getFontList() != null && frmList.getFontList().size() > 0) {
                                                for (String localUrl : (ArrayList<String>) shareFragment.excludedUrls) {
                                                    DebugLog.trace();
                                                    for (int iLcldUrVs = 0; iLcldUrVs < frmList.getFontList().size(); iLcldUrVs++) {
                                                        frmList.getFontList().get(iLcldUrVs).getFontUrl();
                                                        DebugLog.trace();
                                                        if (frmList.getFontList().get(iLcldUrVs).getFontUrl()
                                                                .equals(localUrl)) {
                                                            frmList.getFontList().remove(iLcldUrVs);
                                                            DebugLog.trace();
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    for (int iFrmCnt = 0;
                                         iFrmCnt < fontRes.getData().getFontFamily().size();
                                         iFrmCnt++) {
                                        if (fontRes.getData().getFontFamily().get(iFrmCnt).getCatalogId().intValue()
                                                == 17122018) {
                                            if (fontRes.getData().getFontFamily().get(iFrmCnt).getFontList() == null
                                                    || (fontRes.getData()
                                                    .getFontFamily()
                                                    .get(iFrmCnt))
                                                    .getFontList()
                                                    .size()
                                                    == 0) {
                                                fontRes.getData().getFontFamily().remove(iFrmCnt);
                                                DebugLog.trace();
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Throwable ex) {
                                ex.printStackTrace();
                            }

                            // Catalog ids are compared with equals on the boxed values, so
                            // matching is by number, not by object identity.
                            boolean isExist = false;
                            for (FontCategory fontFam : fontRes.getData().getFontFamily()) {
                                if (fontFam != null && fontFam.getCatalogId().equals(shareFragment.selectedFamily.getCatalogId())) {
                                    shareFragment.selectedFamily.setCorruptedCatalog(Boolean.FALSE);
                                    fontFam.setAllValues(shareFragment.selectedFamily);
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                fontRes.getData().getFontFamily().add(0, shareFragment.selectedFamily);
                            }
                            MultiTypeHolder2.getDefault().saveFontListJson(JsonFactory.getInstance().getGson().toJson(fontRes));
                            return;
                        }
                    }
                }
                return;
            }
        }
    }


    /**
     * Kind 18: rewinds the buffered stream to the mark set at construction and returns that same
     * stream so a reader can start again from the first byte; reset throws IOException when it
     * cannot return to the mark.
     */
    @Override
    public Object reset() throws IOException {
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) data;
        stream.reset();
        return stream;
    }

    /**
     * Builds a loader over the AssetManager in data with this object as its fetcher factory, so
     * buildFetcher supplies each fetcher.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new AssetUriLoader((AssetManager) data, this);
    }

    @Override
    public void teardown() {
    }

    @Override
    public void onItemClick(int position, String categoryName) {
    }

    private void onTextEvent(int id, String text) {
    }

    private void onViewEvent(int id, View v) {
    }

    private void onFlag(int id, Boolean value) {
    }

    private void onTextEventAlt(int id, String text) {
    }

    private void onViewEventAlt(int id, View v) {
    }

    private void onFlagAlt(int id, Boolean value) {
    }

    /**
     * Kind 7 posts code 1 to the CatalogHandler's progress view; other kinds post code 11 through
     * field g of the ObCShapeListActivity when it is non-null. View.post queues the work on the UI
     * thread, so this can be called from a worker thread.
     */
    @Override
    public void postProgress(int progress) {
        switch (this.kind) {
            case 7:
                ((CatalogHandler) data).progressView.post(new DispatchRunnable2(progress, 1, this));
                break;
            default:
                int listActivityA = ObCShapeListActivity.A;
                View progressView = ((ObCShapeListActivity) data).g;
                if (progressView != null) {
                    progressView.post(new DispatchRunnable2(progress, 11, this));
                }
                break;
        }
    }

    /**
     * Switches the loading view between VISIBLE and GONE, writing only when the state differs;
     * kind 7 uses the CatalogHandler's loadingView, other kinds use field b of the
     * ObCShapeListActivity, skipped when null.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        switch (this.kind){

            case 7:
                if (visible) {
                    if (((CatalogHandler) data).loadingView.getVisibility() != View.VISIBLE) {
                        ((CatalogHandler) data).loadingView.setVisibility(View.VISIBLE);
                    }
                }

                else {
                    if (((CatalogHandler) data).loadingView.getVisibility() != View.GONE) {
                        ((CatalogHandler) data).loadingView.setVisibility(View.GONE);
                    }
                }
                break;

            default:
                ObCShapeListActivity listActivity = (ObCShapeListActivity) data;
                if (listActivity.b != null) {
                    if (visible) {
                        if (listActivity.b.getVisibility() != View.VISIBLE) {
                            listActivity.b.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        if (listActivity.b.getVisibility() != View.GONE) {
                            listActivity.b.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Both kinds open the ad URL only when the ad id is set and the URL has more than one
     * character; if no app can open it a long toast shows err_no_app_found. The event is logged
     * with 7 and true either way, since the catch does not return.
     */
    @Override
    public void onAdClick(AppInfo appInfo) {

        switch (this.kind){
            case 23:
                PanelController drawboardPanelController = (PanelController) data;
                if (appInfo.getAdsId() != null && appInfo.getUrl() != null && appInfo.getUrl().length() > 1) {

                    try {
                        ContextOperatorsKt.openUrl(drawboardPanelController.activity, appInfo.getUrl());
                    }
                    catch (ActivityNotFoundException e) {
                        Toast.makeText(drawboardPanelController.activity, StringRes.err_no_app_found, Toast.LENGTH_LONG).show();
                    }

                    AdLauncher.getInstance().logAdEvent(appInfo.getAdsId(), 7, true);
                }
                break;

            default:
                AdPage homeFragment = (AdPage) data;

                if (appInfo.getAdsId() != null && appInfo.getUrl() != null && appInfo.getUrl().length() > 1) {
                    try {
                        ContextOperatorsKt.openUrl(homeFragment.activity, appInfo.getUrl());
                    }
                    catch (ActivityNotFoundException e) {
                        Toast.makeText(homeFragment.activity, StringRes.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    AdLauncher.getInstance().logAdEvent(appInfo.getAdsId(), 7, true);
                }
                break;

        }
    }

    /**
     * Kind 18: wraps the stream with a buffer from byteArrayPool and marks position 0 with a limit
     * of 5242880 bytes (5 × 1048576), so reset() can rewind while no more than that has been read.
     */
    public MultiPurposeHolder(InputStream is, ArrayPool byteArrayPool) {
        this.kind = 18;
        RecyclableBufferedInputStream byteStream = new RecyclableBufferedInputStream(is, byteArrayPool);
        this.data = byteStream;
        byteStream.mark(5242880);
    }

    /**
     * Converts the wrapper to compat insets, dispatches them to the CoordinatorLayout in data, and
     * wraps the insets it returns.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets) {
        // CoordinatorLayout keeps setWindowInsets to itself; dispatching the insets to it runs the
        // listener it installed for them, which calls that method.
        return new WindowInsetsWrapper(androidx.core.view.ViewCompat.dispatchApplyWindowInsets((CoordinatorLayout)data,
                androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets.toWindowInsets())).toWindowInsets());
    }

    /**
     * Acts only when the shared state has a holder: fades its list in once over 700 ms, refreshes
     * all rows and scrolls to ColorState.selectedPosition.
     */
    @Override
    public void onResult(Object result) {
        Boolean success = (Boolean) result;
        FragmentHolder temp = (((SharedState) this.data)).holder;
        if (temp != null) {
            RecyclerView recyclerView = temp.recyclerView;
            YoYo.with(Techniques.FadeIn)
                    .duration(700L)
                    .repeat(0)
                    .playOn(recyclerView);
            temp.notifyDataSetChanged();
            recyclerView.scrollToPosition(ColorState.selectedPosition);
            // findViewHolderForAdapterPosition returns null when that row is not laid out, which
            // can happen right after scrollToPosition; the nested scroll is then skipped.
            final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(ColorState.selectedPosition);
            if (viewHolder != null && viewHolder instanceof NestedListHolder) {
                final NestedListHolder recolorImageViewHolder = (NestedListHolder) viewHolder;
                int childPosition = ColorState.selectedChildPosition;
                // -1 means no child is selected, so no nested scroll happens.
                if (childPosition != -1) {
                    recolorImageViewHolder.recyclerView.smoothScrollToPosition(childPosition);
                }
            }
        }
    }

    /**
     * Kind 17 handles a card click on a CatalogHandler; other kinds open a catalog on a
     * FeaturedCollectionsFragment. Anything thrown in either path is printed and swallowed.
     */
    @Override
    public void onItemClick(int i, Object obj) {
        switch (this.kind) {
            case 17:
                CatalogHandler storeFragment = (CatalogHandler)data;
                try {
                    // Click gate: while busy is set further clicks are ignored; the handler and
                    // reset task are created once and reused, and the task is posted 500 ms after
                    // each accepted click.
                    if (!storeFragment.busy) {
                        storeFragment.busy = true;
                        if (storeFragment.handler == null) {
                            storeFragment.handler = new Handler();
                        }
                        if (storeFragment.resetTask == null) {
                            storeFragment.resetTask = new TaskRunner(this, 6);
                        }
                        Handler handler = storeFragment.handler;
                        if (handler != null) {
                            Runnable runnable = storeFragment.resetTask;
                            if (runnable != null) {
                                handler.postDelayed(runnable, 500L);
                            }
                        }

                        if (obj != null && obj instanceof CardObj) {
                            obj.toString();
                            CardObj item = (CardObj)obj;
                            storeFragment.selectedCard = item;

                            if (AppUtils.isContextAlive(storeFragment.host) && storeFragment.isAdded()) {
                                // A card with isFree 0, while isReady() is false and its json id
                                // is not in allowedIds, goes to openCurrentPageItem; every other
                                // card, including when allowedIds is null, goes to onCardClick.
                                if (item.getIsFree().intValue() == 0 && !AppPrefs.getInstance().isReady()) {
                                    ArrayList excludedIds = storeFragment.allowedIds;
                                    if (excludedIds != null && !excludedIds.contains(item.getJsonId())) {
                                        ((NEWBusinessCardMainActivity) storeFragment.host).openCurrentPageItem();
                                        return;
                                    }
                                }
                                ((NEWBusinessCardMainActivity) storeFragment.host).onCardClick();
                            }
                        }
                    }
                }
                catch (Throwable ex) {
                    ex.printStackTrace();
                }

                break;
            default:
                try {
                    if (obj != null && obj instanceof CatalogItem2) {
                        obj.toString();
                        CatalogItem2 item = (CatalogItem2) obj;
                        String categoryName = item.getName();
                        int categoryId = item.getCatalogId();
                        // Opens the catalog only for a non-empty name and a non-negative id,
                        // passing 13 as the second argument.
                        if (!categoryName.isEmpty() && categoryId >= 0) {
                            FeaturedCollectionsFragment.openCatalog((FeaturedCollectionsFragment) data, 13, categoryId, categoryName);
                        }
                    }
                }
                catch (Throwable ex) {
                    ex.printStackTrace();
                }

                break;
        }
    }
}
