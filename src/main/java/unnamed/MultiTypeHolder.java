/*
 * One class that fills many callback and helper roles, where the int kind picks the role and the
 * untyped value field holds the object that role works on. The roles include a Volley request
 * queue singleton, a map of four-character tags to floats parsed from text, a list of name and
 * value pairs, a stack that balances rope byte strings, a big-endian byte reader over a
 * ByteBuffer, and a content provider client for font queries. Other roles handle window insets for
 * an action-mode view and route dialog buttons, picked images and gallery or catalog clicks to the
 * screen object stored in value. Each method casts value to the type its role expects, so a holder
 * must be built with the constructor that matches the methods later called on it. getInstance
 * stores the context in the static appContext before the request queue is created from it.
 */
package unnamed;

import com.arthenica.mobileffmpeg.LogMessage;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.core.database.providers.BusinessCardContentProvider;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.videoflyermaker.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A method used on a holder built for another role fails its cast of value with
 * ClassCastException. Methods that switch on kind send every kind they do not list to their
 * default branch.
 */
public final class MultiTypeHolder implements DialogButtonCallback, ContentInfoImpl, FontQuery, RawResourceOpener, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, ByteReader, InsetsListener, ItemActionListener, ImagePickListener, PickedImageListener, ResultProvider, PrimaryActionListener, IndexCallback, FlagListener, ResultListener, AdClickListener {
    /**
     * Set once by getInstance and then returned to every caller. Its value holds the RequestQueue.
     */
    public static MultiTypeHolder instance;
    /**
     * Read by getRequestQueue when it first creates a queue, so it must be set before any holder
     * with a null value asks for its queue.
     */
    public static Context appContext;
    /**
     * Picks the branch in every switch below. In the single-int constructor it also picks which
     * empty container value starts with.
     */
    public final int kind;
    /**
     * Holds the role's object, for example a HashMap for kind 7, an ArrayList for kind 19, an
     * ArrayDeque for pushRope, a ByteBuffer for kind 10, or a fragment or activity for the click
     * and dialog handlers.
     */
    public Object value;

    /**
     * Leaves value null, so a later getRequestQueue call creates the queue. The useAlt flag is not
     * read.
     */
    public MultiTypeHolder(int kind, boolean useAlt) {
        this.kind = kind;
    }

    private void handleTextEvent(int type, String text) {
    }

    private void handleObjectEvent(int type, Object item) {
    }

    /**
     * Reads entries of a four-character word followed by a number, with skipSeparator consuming
     * what lies between entries. It returns a kind 7 holder whose map has one entry per tag, or
     * null if the text is the keyword "normal" or if any entry is malformed. Text with nothing but
     * whitespace yields an empty map, because the loop never runs.
     */
    public static MultiTypeHolder parseFloatMap(String text) {
        // The kind 7 constructor starts value as an empty HashMap, which the put below casts to.
        MultiTypeHolder result = new MultiTypeHolder(7);
        TokenReader reader = new TokenReader(text);
        reader.skipWhitespace();
        if (reader.isKeyword("normal")) {
            return null;
        }
        while (!reader.isAtEnd()) {
            reader.skipWhitespace();
            String tag = reader.readWord();
            MultiTypeHolder2 entry;
            // A missing word, or a word of any length other than four, rejects the whole input
            // rather than skipping the entry.
            if (tag != null && tag.length() == 4) {
                reader.skipWhitespace();
                // A tag at the very end of the text with no number after it also rejects the
                // input.
                if (!reader.isAtEnd()) {
                    Float amount = reader.readFloat();
                    // The second holder is only a temporary pair here, with data holding the tag
                    // and extra holding the number.
                    entry = new MultiTypeHolder2(8, false);
                    entry.data = tag;
                    entry.extra = amount;
                } else {
                    entry = null;
                }
            } else {
                entry = null;
            }
            if (entry == null) {
                return null;
            }
            ((HashMap) result.value).put((String) entry.data, (Float) entry.extra);
            reader.skipSeparator();
        }
        return result;
    }

    private void handleFlagOne(boolean value) {
    }

    private void handleFlagTwo(boolean value) {
    }

    /**
     * The method is synchronized, so concurrent first calls build only one holder. Only the
     * context from the first call is kept, and later contexts are ignored.
     */
    public static synchronized MultiTypeHolder getInstance(Context context) {
        if (instance == null) {
            MultiTypeHolder holder = new MultiTypeHolder(0, false);
            // This must come before getRequestQueue on the next line, since that call reads
            // appContext to build the queue.
            MultiTypeHolder.appContext = context;
            holder.value = holder.getRequestQueue();
            instance = holder;
        }
        return instance;
    }

    private void handleNameOne(String name) {
    }

    private void handleNameTwo(String name) {
    }

    private void handleToggle(int type, Boolean check) {
    }

    private void handleViewEvent(int type, View view) {
    }

    /**
     * The list stores each name at an even index and its value at the next odd index. Matching
     * ignores case, and the two removes at the same index drop the name and then the value that
     * shifted into its place. Stepping back by two makes the loop recheck the same index. For
     * example, removing "a" from [a,1,A,2,b,3] leaves [A,2,b,3] and rechecks index 0. That match
     * leaves [b,3], index 0 no longer matches, and the loop ends at index 2.
     */
    public void removePairs(String name) {
        for (int index = 0; index < ((ArrayList) this.value).size(); index += 2) {
            if (name.equalsIgnoreCase((String) ((ArrayList) this.value).get(index))) {
                ((ArrayList) this.value).remove(index);
                ((ArrayList) this.value).remove(index);
                index -= 2;
            }
        }
    }

    /**
     * The name and value are checked before any change. All case-insensitive matches are then
     * removed, and a single new pair is appended, so the pair always moves to the end of the list.
     */
    public void replacePair(String name, String value) {
        Preconditions.checkName(name);
        Preconditions.checkValue(value, name);
        removePairs(name);
        addPair(name, value);
    }

    @Override
    public Class getAssetClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public void runPrimaryAction() {
        switch (this.kind) {
            case 20:
                ((RetryablePage) this.value).retry();
                return;
            default:
                FeaturedCollectionsFragment.reloadCatalogs((FeaturedCollectionsFragment) this.value);
                return;
        }
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 2:
                if (which != -3) {
                    FragmentHolder holder = (FragmentHolder) this.value;
                    if (which != -2) {
                        if (which == -1) {
                            if (AppUtils.isContextAlive(holder.activity)) {
                                getInstance(holder.activity.getApplicationContext()).getRequestQueue().getCache().clear();
                                AppPrefs prefs = AppPrefs.getInstance();
                                // commit writes the preference synchronously before the handler
                                // returns.
                                prefs.editor.putBoolean("is_api_caching_enabled", false);
                                prefs.editor.commit();
                            } else {
                                String fallback = FragmentHolder.fallbackText;
                            }
                        }
                    } else if (AppUtils.isContextAlive(holder.activity)) {
                        AppPrefs prefs = AppPrefs.getInstance();
                        prefs.editor.putBoolean("is_api_caching_enabled", true);
                        prefs.editor.commit();
                    } else {
                        String fallback = FragmentHolder.fallbackText;
                    }
                } else if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 5:
                // Kind 5: only the positive button acts. It cancels the dialog and opens this
                // app's system details screen, whose result comes back to the activity's
                // onActivityResult with request code 123. Any failure is printed and not rethrown.
                if (which == -1) {
                    dialog.cancel();
                    VideoBackgroundPicker picker = (VideoBackgroundPicker) this.value;
                    try {
                        if (AppUtils.isContextAlive(picker.activity) && picker.isAdded()) {
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // The details screen needs a package: URI naming this app, which
                            // Uri.fromParts builds from the package name.
                            intent.setData(Uri.fromParts("package", picker.activity.getPackageName(), null));
                            picker.activity.startActivityForResult(intent, 123);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 6: {
                // Kind 6: positive opens the Play subscriptions page in a custom tab, with a toast
                // if no app can handle it. The dialog is dismissed and inProgress is cleared
                // whichever button was pressed.
                BillingStateManager manager = (BillingStateManager) this.value;
                if (which == -1) {
                    try {
                        AppUtils.openUrlInCustomTab(manager.activity, "https://play.google.com/store/account/subscriptions");
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(manager.activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                dialog.dismiss();
                manager.inProgress = false;
                return;
            }
            case 25:
                // Kind 25: positive redraws the eraser canvas from the source bitmap. It then
                // replaces the backup with a fresh mutable copy of the source, redraws the view
                // and clears the unsaved-changes flag. Nothing happens when the eraser or its
                // source bitmap is null.
                if (which == -1) {
                    EraserCanvas eraser = ((EraserToolHolder) this.value).rejectionHandler;
                    if (eraser != null && eraser.sourceBitmap != null) {
                        try {
                            eraser.resetCanvas();
                            eraser.canvas.drawBitmap(eraser.sourceBitmap, 0.0F, 0.0F, null);
                            Bitmap backup = eraser.backupBitmap;
                            if (backup != null) {
                                // The old backup is recycled before it is dropped, which frees its
                                // pixel memory right away.
                                backup.recycle();
                                eraser.backupBitmap = null;
                            }
                            Bitmap source = eraser.sourceBitmap;
                            eraser.backupBitmap = source.copy(source.getConfig(), true);
                            eraser.drawingView.invalidate();
                            eraser.hasUnsavedChanges = false;
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            default: {
                // The default kind handles the last-edited-card dialog in the main activity.
                // Positive reopens the card in the editor. Negative stops the card from prompting
                // again and shows an info dialog. Neutral does nothing.
                NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity) this.value;
                if (which != -2) {
                    if (which == -1) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        FlyerTemplate card = activity.lastEditedCard;
                        if (card != null) {
                            // Three cases decide how the card reopens. An offline card passes 1
                            // with its JSON and its re-edit id, or -1 if that id is null. A card
                            // with a re-edit id other than -1 passes 0 with its JSON. Any other
                            // card passes its jsonId with empty JSON and -1. A card whose isFree
                            // is null opens nothing.
                            if (card.getIsOffline().intValue() == 1 && card.getIsFree() != null) {
                                String json = activity.getGson().toJson(card, FlyerTemplate.class);
                                String sampleImg = card.getSampleImg();
                                float width = card.getWidth();
                                float height = card.getHeight();
                                int reEditId = card.getReEdit_Id() != null ? card.getReEdit_Id().intValue() : -1;
                                int isFree = card.getIsFree();
                                activity.openEditorFromNotification(1, 0, json, sampleImg, width, height, reEditId, isFree);
                            } else if (card.getReEdit_Id() != null && card.getReEdit_Id().intValue() != -1
                                    && card.getIsFree() != null) {
                                String json = activity.getGson().toJson(card, FlyerTemplate.class);
                                String sampleImg = card.getSampleImg();
                                float width = card.getWidth();
                                float height = card.getHeight();
                                int reEditId = card.getReEdit_Id();
                                int isFree = card.getIsFree();
                                activity.openEditorFromNotification(0, 0, json, sampleImg, width, height, reEditId, isFree);
                            } else if (card.getIsFree() != null) {
                                int jsonId = card.getJsonId();
                                String sampleImg = card.getSampleImg();
                                float width = card.getWidth();
                                float height = card.getHeight();
                                int isFree = card.getIsFree();
                                activity.openEditorFromNotification(0, jsonId, "", sampleImg, width, height, -1, isFree);
                            }
                        }
                    }
                } else {
                    FlyerTemplate card = activity.lastEditedCard;
                    if (card != null) {
                        DatabaseUtils resolver = activity.resolverHolder;
                        if (resolver != null && activity.cardDataLoader != null) {
                            // The stored design is rewritten with showLastEditDialog set to false
                            // only when a row with this re-edit id exists in the re-edit table.
                            if (card.getReEdit_Id() != null && resolver.hasRow(BusinessCardContentProvider.reEditUri, "id", (long) card.getReEdit_Id().intValue())) {
                                activity.lastEditedCard.setShowLastEditDialog(false);
                                DesignDao designDao = activity.cardDataLoader;
                                String json = activity.getGson().toJson(activity.lastEditedCard);
                                designDao.updateDesign(activity.lastEditedCard.getReEdit_Id(), json);
                            }
                            // The info dialog is shown whenever the resolver and the loader exist,
                            // even if no row was updated, but only while the activity is alive.
                            ConfirmDialog infoDialog = ConfirmDialog.create("Info", "You can re-edit the template in My Design.", "OK");
                            infoDialog.listener = new LayoutSource(20);
                            if (AppUtils.isContextAlive(activity)) {
                                Dialog shown = infoDialog.buildDialog(activity);
                                if (shown != null) {
                                    shown.show();
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public ClipData getClip() {
        // This goes through getContentInfo, so it works only on kind 9 holders, whose value is a
        // ContentInfo.
        return getContentInfo().getClip();
    }

    @Override
    public void close() {
        // This releases the client acquired by the (Context, Uri) constructor. It is null when no
        // provider matched the authority, and then there is nothing to release.
        ContentProviderClient client = (ContentProviderClient) this.value;
        if (client != null) {
            client.release();
        }
    }

    @Override
    public void postDelayedIndex(int index) {
        switch (this.kind) {
            case 23: {
                ((AlertController) this.value).handler.post(new DispatchRunnable2(index, 9, this));
                return;
            }
            default: {
                ((DownloadFragment) this.value).handler.post(new DispatchRunnable2(index, 10, this));
                return;
            }
        }
    }

    @Override
    public void handleFlagA(boolean isChecked) {
        int kind = this.kind;
    }

    @Override
    public void handleText(String text) {
        int kind = this.kind;
    }

    @Override
    public void closeAsset(Object fileDescriptor) throws IOException {
        ((AssetFileDescriptor) fileDescriptor).close();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public int getUInt16() throws EoFException {
        return getUInt8() << 8 | getUInt8();
    }

    @Override
    public short getUInt8() throws EoFException {
        ByteBuffer buffer = (ByteBuffer) this.value;
        if (buffer.remaining() < 1) {
            throw new EoFException();
        }
        // The mask turns the signed byte into 0..255, so byte -1 (0xFF) returns 255 instead of -1.
        return (short) (buffer.get() & 0xff);
    }

    @Override
    public void onImagesPicked(List mediaList) {
        int picSize;
        try {
            // The size is read inside the try, so a null list prints a stack trace and returns
            // before value is cast.
            mediaList.size();
            picSize = mediaList.size();
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        EditActivity activity = (EditActivity) this.value;
        try {
            // An empty pick shows an error snackbar. Otherwise only the first item is used, and it
            // is passed to a UI-thread task with tag 11 together with this holder.
            if (picSize == 0) {
                AppUtils.showSnackbar(activity, activity.editButton, R.string.err_failed_to_pick_img);
                return;
            }
            MediaSource item = (MediaSource) mediaList.get(0);
            activity.runOnUiThread(new BackgroundTask2(11, this, item));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object buildResult() {
        BuilderParts parts = (BuilderParts) this.value;
        // The seven parts are copied into a new bundle in the same order they are declared on the
        // parts holder.
        return new PartsBundle(parts.first, parts.second, parts.third, parts.fourth,
                parts.fifth, parts.sixth, parts.seventh);
    }

    @Override
    public void onImagesPickedAlt(List mediaList) {
        int picSize;
        try {
            mediaList.size();
            picSize = mediaList.size();
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        CustomBackgroundFragment fragment = (CustomBackgroundFragment) this.value;
        try {
            // Same flow as onImagesPicked, except the error snackbar is anchored to the fragment's
            // layouts. The UI-thread task, tag 17, runs only while the activity is alive and the
            // fragment is added.
            if (picSize == 0) {
                AppUtils.showSnackbarWithAnchorRes(fragment.activity, fragment.rootLayout, fragment.anchorLayout, R.string.err_failed_to_pick_img);
                return;
            }
            PickedImage item = (PickedImage) mediaList.get(0);
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                fragment.activity.runOnUiThread(new BackgroundTask2(17, this, item));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object openRawFd(Resources resources, int resourceId, Resources.Theme theme) {
        // The theme argument is not used. The raw resource is opened as an AssetFileDescriptor,
        // which closeAsset later closes.
        return resources.openRawResourceFd(resourceId);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.value;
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
    public DataFetcher buildFetcher(AssetManager assetManager, String assetPath) {
        // Used by AssetUriLoader, which build gives this holder as its fetcher factory for kind 4,
        // so asset paths open as file descriptors.
        return new FileDescriptorAssetPathFetcher(assetManager, assetPath);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    public void addPair(String name, String value) {
        // Only the value is trimmed, and the name is stored as given. Appending both keeps the
        // even-name, odd-value layout that removePairs depends on. A null value throws
        // NullPointerException at trim, after the name has already been added.
        ArrayList pairs = (ArrayList) this.value;
        pairs.add(name);
        pairs.add(value.trim());
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        boolean marginsChanged = true;
        boolean showGuard;
        // The incoming top is kept so that new insets are built only when the top value actually
        // changed.
        int originalTop = insets.getTop();
        CompatDelegate holder = (CompatDelegate) this.value;
        int newTop = insets.getTop();
        View marginView = holder.actionModeView;
        if (marginView != null && marginView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.actionModeView.getLayoutParams();
            if (holder.actionModeView.isShown()) {
                // Both rectangles are allocated on first use and reused on later inset passes.
                if (holder.tempRect1 == null) {
                    holder.tempRect1 = new Rect();
                    holder.tempRect2 = new Rect();
                }
                Rect insetsRect = holder.tempRect1;
                Rect outRect = holder.tempRect2;
                insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                ViewGroup decorGroup = holder.subDecor;
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean lookupDone = ViewFitUtils.lookupDone;
                    androidx.appcompat.widget.ViewUtils.computeFitSystemWindows(decorGroup, insetsRect, outRect);
                } else {
                    // Older platforms only expose computeFitSystemWindows through reflection
                    if (!ViewFitUtils.lookupDone) {
                        // The flag is set before the lookup, so a missing method is looked up only
                        // once. After that, fitMethod stays null and the fit step is skipped.
                        ViewFitUtils.lookupDone = true;
                        try {
                            ViewFitUtils.fitMethod = View.class
                                    .getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!ViewFitUtils.fitMethod.isAccessible()) {
                                ViewFitUtils.fitMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method fitMethod = ViewFitUtils.fitMethod;
                    if (fitMethod != null) {
                        try {
                            fitMethod.invoke(decorGroup, insetsRect, outRect);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                // The margins come from insetsRect as it stands after the compute call, not from
                // the incoming insets.
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                WindowInsetsWrapper rootInsets = ViewTagCompat.getRootWindowInsets(holder.subDecor);
                int rootLeft = rootInsets == null ? 0 : rootInsets.getLeft();
                int rootRight = rootInsets == null ? 0 : rootInsets.getRight();
                // marginsChanged limits setLayoutParams, which requests a new layout, to passes
                // where a margin really changed.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    marginsChanged = true;
                }
                Context context = holder.subDecor.getContext();
                // A guard is created only when there is a top margin and no guard exists yet. Its
                // params are full width (-1), as tall as the top margin, and use gravity 51, top
                // plus left. Side margins come from the root insets, or 0 when those are
                // unavailable.
                if (top > 0 && holder.statusGuard == null) {
                    holder.statusGuard = new View(context);
                    holder.statusGuard.setVisibility(View.GONE);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    holder.subDecor.addView(holder.statusGuard, -1, params);
                } else {
                    View existingGuard = holder.statusGuard;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        int topMargin = layoutParams.topMargin;
                        // An existing guard's params are reassigned only when its height or side
                        // margins differ, which avoids a needless layout request.
                        if (guardParams.height != topMargin || guardParams.leftMargin != rootLeft
                                || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            holder.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View guardView = holder.statusGuard;
                showGuard = guardView != null;
                // The background is chosen only while the guard is not visible (0). Flag 0x2000 is
                // the light status bar flag, and when it is set the light guard color is used.
                if (showGuard && guardView.getVisibility() != 0) {
                    View guard = holder.statusGuard;
                    guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? androidx.core.content.ContextCompat.getColor(context, androidx.appcompat.R.color.abc_decor_view_status_guard_light)
                            : androidx.core.content.ContextCompat.getColor(context, androidx.appcompat.R.color.abc_decor_view_status_guard));
                }
                // Zeroing newTop makes the returned insets report no top inset, because the guard
                // already covers it.
                if (!holder.overlayMode && showGuard) {
                    newTop = 0;
                }
            } else if (layoutParams.topMargin != 0) {
                // When the view is hidden, a leftover top margin is cleared. marginsChanged stays
                // true, so the params are reapplied below.
                layoutParams.topMargin = 0;
                showGuard = false;
            } else {
                showGuard = false;
                marginsChanged = false;
            }
            if (marginsChanged) {
                holder.actionModeView.setLayoutParams(layoutParams);
            }
        } else {
            showGuard = false;
        }
        View statusGuard = holder.statusGuard;
        if (statusGuard != null) {
            // 0 is VISIBLE and 8 is GONE, so the guard shows only on passes where it was created
            // or updated for a shown view.
            statusGuard.setVisibility(showGuard ? 0 : 8);
        }
        // applyInsets receives the original insets object unless the top was changed above.
        return ViewTagCompat.applyInsets(view, originalTop != newTop
                ? insets.withInsets(insets.getLeft(), newTop, insets.getRight(), insets.getBottom())
                : insets);
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
        // Kind 8 ignores the event. Otherwise deleteInProgress blocks further delete prompts until
        // something clears it, and progressTask is posted 500 ms later. The confirm dialog's
        // listener carries the position, tag 6 and this holder.
        switch (this.kind) {
            case 8:
                break;
            default: {
                GalleryFragment fragment = (GalleryFragment) this.value;
                if (!fragment.deleteInProgress) {
                    fragment.deleteInProgress = true;
                    Handler handler = fragment.handler;
                    if (handler != null && fragment.progressTask != null) {
                        handler.postDelayed(fragment.progressTask, 500L);
                    }
                    try {
                        ConfirmDialog confirmDialog = ConfirmDialog.createWithNegative("Delete !!", "Are you sure you want to delete this image? ", "Yes", "No");
                        confirmDialog.listener = new ObjectTagHolder(position, 6, this);
                        if (AppUtils.isContextAlive(fragment.activity)) {
                            Dialog dialog = confirmDialog.buildDialog(fragment.activity);
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(int position, String path) {
        // Kind 8 ignores the event. Otherwise the folder is created if needed, and the file is
        // copied into it under its own name unless a file of that name is already there. An
        // existing file is reused even if its contents differ.
        switch (this.kind) {
            case 8:
                break;
            default: {
                GalleryFragment fragment = (GalleryFragment) this.value;
                if (!fragment.getStorageHelper().dirExists(fragment.folderPath)) {
                    fragment.getStorageHelper().createDirectory(fragment.folderPath);
                }
                String fileName = MediaFileUtils.getFileName(path);
                String targetPath = ErrorUtils.joinPath(new StringBuilder().append(fragment.folderPath), File.separator, fileName);
                if (!fragment.getStorageHelper().fileExists(targetPath)) {
                    fragment.getStorageHelper().copyFile(MediaFileUtils.toFileIfValid(path).getAbsolutePath(), targetPath);
                }
                fragment.selectedUri = MediaFileUtils.toFileUriString(targetPath);
                // When isReady is true the editor opens at once. Otherwise an interstitial is
                // shown, with the fragment as its callback, but only while the activity is alive.
                if (AppPrefs.getInstance().isReady()) {
                    fragment.openEditor(fragment.selectedUri);
                    break;
                }
                if (AppUtils.isContextAlive(fragment.activity)) {
                    AdManager.getInstance().showInterstitialAd(fragment.activity, fragment, AdPlacement.INSIDE_EDITOR, false);
                }
                break;
            }
        }
    }

    public void addToRequestQueue(Request request) {
        // Both entry points end in getRequestQueue, so the queue is created on first use if
        // needed.
        addRequest(request);
    }

    public void addRequest(Request request) {
        getRequestQueue().add(request);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        // Kind 4 builds an asset URI loader that gets its fetchers from buildFetcher on this
        // holder. Every other kind treats value as a Context for a StreamLoader.
        switch (this.kind) {
            case 4:
                return new AssetUriLoader((AssetManager) this.value, this);
            default:
                return new StreamLoader((Context) this.value, this);
        }
    }

    @Override
    public void teardown() {
    }

    // Splits unbalanced ropes and stacks balanced pieces, merging neighbours that are too short for their depth
    public void pushRope(ByteString ropeNode) {
        // The minLengthByDepth table is searched with binarySearch. On a miss, the result
        // -(insertion)-1 becomes the index just below the insertion point. For example, a size
        // between table[3] and table[4] gives depth 3. nextMinLength is the lower bound of the
        // next depth.
        if (ropeNode.isBalanced()) {
            int size = ropeNode.size();
            int[] minLengthByDepth = RopeByteString.minLengthByDepth;
            int depth = Arrays.binarySearch(minLengthByDepth, size);
            if (depth < 0) {
                depth = -(depth + 1) - 1;
            }
            int nextMinLength = minLengthByDepth[depth + 1];
            ArrayDeque stack = (ArrayDeque) this.value;
            // Merging starts only if the piece on top of the stack is shorter than that next
            // bound. Otherwise the balanced node is simply pushed.
            if (!stack.isEmpty() && ((ByteString) stack.peek()).size() < nextMinLength) {
                int minLength = minLengthByDepth[depth];
                ByteString merged = (ByteString) stack.pop();
                // Pieces lower in the stack lie further left in the byte sequence, so each popped
                // piece is joined on the left to keep the original byte order.
                while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < minLength) {
                    ByteString left = (ByteString) stack.pop();
                    merged = new RopeByteString(left, merged, null);
                }
                RopeByteString combined = new RopeByteString(merged, ropeNode, null);
                // After joining, left neighbours keep being absorbed while they are shorter than
                // the bound for the combined node's own depth. The loop stops at the first
                // neighbour long enough, or when the stack is empty.
                while (!stack.isEmpty()) {
                    int combinedSize = combined.size();
                    int[] depthTable = RopeByteString.minLengthByDepth;
                    int combinedDepth = Arrays.binarySearch(depthTable, combinedSize);
                    if (combinedDepth < 0) {
                        combinedDepth = -(combinedDepth + 1) - 1;
                    }
                    int limit = depthTable[combinedDepth + 1];
                    if (((ByteString) stack.peek()).size() >= limit) {
                        break;
                    }
                    ByteString left = (ByteString) stack.pop();
                    combined = new RopeByteString(left, combined, null);
                }
                stack.push(combined);
                return;
            }
            stack.push(ropeNode);
        } else {
            // Only RopeByteString can be unbalanced here, and any other type throws. A rope is
            // split by pushing its left half before its right half, which keeps the pieces in
            // order.
            if (!(ropeNode instanceof RopeByteString)) {
                throw new IllegalArgumentException("Has a new type of ByteString been created? Found "
                        + String.valueOf(ropeNode.getClass()));
            }
            RopeByteString branch = (RopeByteString) ropeNode;
            pushRope(branch.left);
            pushRope(branch.right);
        }
    }

    @Override
    public int read(byte[] buffer, int byteCount) {
        ByteBuffer source = (ByteBuffer) this.value;
        // At most byteCount bytes are copied, always starting at index 0 of the target. Nothing
        // left, or a byteCount of 0, returns -1, the end-of-stream value InputStream uses.
        int count = Math.min(byteCount, source.remaining());
        if (count == 0) {
            return -1;
        }
        source.get(buffer, 0, count);
        return count;
    }

    @Override
    public long skip(long total) {
        ByteBuffer source = (ByteBuffer) this.value;
        // The minimum never exceeds remaining(), which is an int, so the cast keeps the value.
        // Skipping past the end stops at the limit and reports the smaller count.
        int skipped = (int) Math.min(source.remaining(), total);
        ((Buffer) source).position(source.position() + skipped);
        return skipped;
    }

    public RequestQueue getRequestQueue() {
        // The queue is built from appContext's application context the first time it is needed. If
        // appContext was never set, this throws NullPointerException.
        if ((RequestQueue) this.value == null) {
            this.value = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return (RequestQueue) this.value;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7: {
                // Kind 7 prints entries as 'tag' number separated by commas, in HashMap order,
                // which is unspecified. The #.## pattern keeps at most two decimals and drops
                // trailing zeros, so 3.14159 prints as 3.14 and 2.0 prints as 2.
                StringBuilder builder = new StringBuilder();
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.value).entrySet()) {
                    if (builder.length() > 0) {
                        builder.append(',');
                    }
                    builder.append("'");
                    builder.append((String) entry.getKey());
                    builder.append("' ");
                    builder.append(new DecimalFormat("#.##").format(entry.getValue()));
                }
                return builder.toString();
            }
            case 9:
                // Kind 9 wraps the platform ContentInfo's own text.
                return "ContentInfoCompat{" + (ContentInfo) this.value + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onResultLoaded(LogMessage result) {
        // The FFmpeg log message is handed to a UI-thread task with tag 12, but only while the
        // activity is alive and the fragment is added.
        HostFragment fragment = (HostFragment) this.value;
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            fragment.activity.runOnUiThread(new BackgroundTask2(12, this, result));
        }
    }

    @Override
    public void onAdClick(AppInfo ad) {
        AdClickHandler handler = (AdClickHandler) this.value;
        // A click needs an ads id and a URL longer than one character. The click event is logged
        // after the try, so it is logged even when no app can open the URL and a toast is shown
        // instead.
        if (ad.getAdsId() != null && ad.getUrl() != null && ad.getUrl().length() > 1) {
            try {
                ContextOperatorsKt.openUrl(handler.context, ad.getUrl());
            } catch (ActivityNotFoundException e) {
                Toast.makeText(handler.context, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
            AdLauncher.getInstance().logEvent(ad.getAdsId(), 7, true);
        }
    }

    public MultiTypeHolder(Object value, int kind) {
        // This constructor stores the given object without checks, so value has whatever type the
        // caller passes for the chosen kind.
        this.kind = kind;
        this.value = value;
    }

    public MultiTypeHolder(MultiTypeHolder other) {
        // The map is copied shallowly into a new HashMap. Changes to one holder's entries do not
        // affect the other, and the source holder must hold a HashMap.
        this.kind = 7;
        this.value = new HashMap((HashMap) other.value);
    }

    public MultiTypeHolder(Context context, GestureDetector.OnGestureListener listener) {
        this.kind = 18;
        this.value = new GestureDetector(context, listener, (Handler) null);
    }

    /**
     * checkNotNull rejects a null EditText with the given message before it is wrapped.
     */
    public MultiTypeHolder(EditText editText) {
        this.kind = 14;
        BitmapUtil.checkNotNull(editText, "editText cannot be null");
        this.value = new MultiTypeHolder2(editText);
    }

    public MultiTypeHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 21;
        // API 25 and above store a ClipSource. Older versions store a DownloadCallback built from
        // the same URIs.
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = new ClipSource(contentUri, description, linkUri);
        } else {
            this.value = new DownloadCallback(contentUri, 0x13, description, linkUri);
        }
    }

    public MultiTypeHolder(Context context, Uri authorityUri) {
        this.kind = 17;
        // The unstable client is null when no provider matches the authority. close and query both
        // allow for that.
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(authorityUri);
    }

    public MultiTypeHolder(ContentInfo contentInfo) {
        this.kind = 9;
        // A null ContentInfo is rejected here, so getFlags, getSource and getClip never meet a
        // null value.
        if (contentInfo == null) {
            throw new NullPointerException();
        } else {
            this.value = contentInfo;
        }
    }

    public MultiTypeHolder(ByteBuffer byteBuffer) {
        this.kind = 10;
        this.value = byteBuffer;
        // This sets the caller's buffer to big-endian. That matters for the buffer's own
        // multi-byte getters, while getUInt16 builds its value byte by byte.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public void onItemClick(int position, Object item) {
        switch (this.kind) {
            case 8: {
                CatalogHandler catalog = (CatalogHandler) this.value;
                try {
                    if (!catalog.busy) {
                        catalog.busy = true;
                        Handler handler = catalog.handler;
                        if (handler != null && catalog.resetTask != null) {
                            handler.postDelayed(catalog.resetTask, 500L);
                        }
                        if (item != null && item instanceof CardObj) {
                            item.toString();
                            CardObj card = (CardObj) item;
                            catalog.selectedCard = card;
                            if (AppUtils.isContextAlive(catalog.host) && catalog.isAdded()) {
                                // A paid card (isFree 0) for a user whose isReady is false opens
                                // the edit screen directly when its jsonId is not in allowedIds.
                                // Otherwise, a ready user opens it directly, and anyone else sees
                                // an interstitial first. A null allowedIds list also leads to the
                                // interstitial.
                                if (card.getIsFree().intValue() == 0 && !AppPrefs.getInstance().isReady()) {
                                    ArrayList allowedIds = catalog.allowedIds;
                                    if (allowedIds != null && !allowedIds.contains(card.getJsonId())) {
                                        ((BusinessCardMainActivity) catalog.host).openEditScreen();
                                        return;
                                    }
                                }
                                BusinessCardMainActivity activity = (BusinessCardMainActivity) catalog.host;
                                if (AppPrefs.getInstance().isReady()) {
                                    activity.openEditScreen();
                                } else if (AppUtils.isContextAlive(activity)) {
                                    AdManager.getInstance().showInterstitialAd(activity, activity, AdPlacement.CARD_CLICK, true);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
                return;
        }
    }

    public MultiTypeHolder(int kind) {
        // Kind 7 gets a HashMap for the float map, and kind 19 gets an ArrayList with room for ten
        // pairs. Every other kind gets the ArrayDeque that pushRope uses as its stack.
        this.kind = kind;
        switch (kind) {
            case 7:
                this.value = new HashMap<>();
                return;
            case 19:
                this.value = new ArrayList<>(20);
                return;
            default:
                this.value = new ArrayDeque<>();
                return;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Kind 8 and a null view do nothing. When isReady is false, onProUserClick runs, and when
        // it is true, onFreeUserClick runs.
        switch (this.kind) {
            case 8:
                break;
            default:
                if (view != null) {
                    boolean ready = AppPrefs.getInstance().isReady();
                    GalleryFragment fragment = (GalleryFragment) this.value;
                    if (!ready) {
                        GalleryFragment.onProUserClick(fragment);
                        break;
                    }
                    GalleryFragment.onFreeUserClick(fragment);
                }
                break;
        }
    }
}
