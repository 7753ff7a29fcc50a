/*
 * Gathers many unrelated callback and helper roles in one class: the int kind, set by the
 * constructor, picks the role, and two untyped slots, primary and secondary, hold the objects that
 * role works on. Some constructors build those objects themselves and others take them from the
 * caller. Methods cast the slots back to the types their role expects. Roles shown include a
 * download registry reached through getInstance, handlers that finish video exports, rating and
 * dialog flows, an action-mode callback wrapper, progress-bar drawable tiling, a bitmap encoder
 * wrapper, class-keyed registries, a value pair, escaped JSON name options and an androidx.work
 * operation state holder.
 */
package unnamed;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import androidx.collection.ArrayMap;
import com.bumptech.glide.load.Options;
import android.animation.Animator;
import androidx.appcompat.view.ActionMode;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ImageDecoder;
import android.graphics.Shader;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import androidx.work.Operation;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.ui.view.MyCardViewEditor;
import com.videoflyermaker.R;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class Dispatcher implements DialogListener, ActionMode.Callback, Callback2, ResourceEncoder, RefreshCallback, ButtonClickCallback, OnFailureListener, TextTagListener, androidx.core.os.CancellationSignal.OnCancelListener {
    /**
     * Created lazily by getInstance with kind 0, so it gets the default ConcurrentHashMap and
     * AtomicInteger slots. volatile lets the double-checked locking publish a fully built object
     * to other threads.
     */
    public static volatile Dispatcher instance;
    /**
     * The order matters: loadFromAttributes reads index 0 as the indeterminate drawable and index
     * 1 as the progress drawable.
     */
    public static final int[] progressAttrs = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    public static final ResultSuccess nvLock = new ResultSuccess();
    /**
     * The first state posted by a kind 3 constructor. It is neither SUCCESS nor FAILURE, so it
     * leaves the future pending.
     */
    public static final Operation.State.IN_PROGRESS mvLock = Operation.IN_PROGRESS;

    // Selects which of the behaviours below this instance provides.
    public final int kind;

    /**
     * What primary and secondary hold depends on kind and on the constructor used. Most methods
     * cast them to the types their own role expects, so calling a method on an instance built for
     * another role fails with a ClassCastException or NullPointerException.
     */
    public Object primary;
    public Object secondary;

    /**
     * Builds its own collaborators for kinds 3, 16, 17, 19, 20 and 29. Any other value, including
     * 0 from getInstance, falls through to a ConcurrentHashMap and an AtomicInteger.
     */
    public Dispatcher(int i1) {
        kind = i1;
        switch (i1) {
            case 3:
                androidx.lifecycle.MutableLiveData liveData;
                androidx.work.impl.utils.futures.SettableFuture stateHolder;

                liveData = new androidx.lifecycle.MutableLiveData();
                primary = liveData;
                stateHolder = androidx.work.impl.utils.futures.SettableFuture.create();
                secondary = stateHolder;

                // setState must come after both slots are assigned, because it posts to the
                // LiveData and reads the future from them. A new operation therefore starts in
                // IN_PROGRESS.
                setState(mvLock);

                return;
            case 16:
                LinkedNode head;

                // Head of the node ring that toString walks. toString stops when it reaches this
                // same node again, so the ring must lead back to it.
                head = new LinkedNode(null);
                primary = head;
                secondary = new HashMap<>();

                return;
            case 17:
                final HashMap<Object, ArrayList<Object>> hashMap;
                final HashMap<Object, Object> map;

                map = new HashMap<Object, Object>();
                primary = map;

                hashMap = new HashMap<Object, ArrayList<Object>>();
                secondary = hashMap;

                return;
            case 19:
                popNotificationData frameInfo;

                // A frame holder that is reused: getValueInternal overwrites its fields on every
                // call. Because secondary is null, getValue returns null for every frame.
                frameInfo = new popNotificationData();
                primary = frameInfo;

                secondary = null;

                return;
            case 20:
                AtomicReference<Object> reference;

                reference = new AtomicReference<Object>();
                primary = reference;

                // The cache that putCached writes to. putCached also uses this map as its lock.
                secondary = new ArrayMap();

                return;
            case 29:
                List<String> buckets;

                // Bucket names in the order they were first seen. getRegisteredResourceClasses
                // scans buckets in this order, so earlier buckets contribute their classes first.
                buckets = new ArrayList<String>();
                primary = buckets;
                secondary = new HashMap<String, List<CacheEntry>>();

                return;
        }

        // Default slots. The ConcurrentHashMap is the download registry that cancelRequest removes
        // entries from, keyed by Integer download id.
        primary = new ConcurrentHashMap();
        secondary = new AtomicInteger();
    }

    /**
     * The first object goes to secondary and the second to primary, which is the reverse of the
     * four-argument constructor.
     */
    public Dispatcher(int i1, Object o1, Object o2) {
        kind = i1;
        secondary = o1;
        primary = o2;
    }

    /**
     * The boolean is ignored and both slots stay null.
     */
    public Dispatcher(int i1, boolean b) {
        kind = i1;
    }

    public Dispatcher(Object o1, int i1, Object o2, boolean b) {
        kind = i1;
        primary = o1;
        secondary = o2;
    }

    /**
     * Builds a constant-value holder: getValueInternal returns event for every frame, whatever
     * progress values it is given.
     */
    public Dispatcher(Object event) {
        kind = 19;
        primary = new popNotificationData();
        secondary = event;
    }

    /**
     * Only secondary is set. primary, which toString reads as the variable, starts null.
     */
    public Dispatcher(androidx.constraintlayout.solver.PriorityGoalRow s) {
        kind = 28;
        secondary = s;
    }

    /**
     * loadFromAttributes styles this bar. secondary starts null, so buildTiledDrawable records the
     * first tile bitmap it meets.
     */
    public Dispatcher(ProgressBar progressBar) {
        kind = 1;
        primary = progressBar;
    }

    /**
     * The Animation and Animator constructors share kind 14, and each keeps the slot it does not
     * use null.
     */
    public Dispatcher(Animation a) {
        kind = 14;
        primary = a;
        secondary = null;
    }

    public Dispatcher(Animator a) {
        kind = 14;
        primary = null;
        secondary = a;
    }

    /**
     * The size and options go to HeaderSizeListener, which the decoder consults while it reads the
     * image header. A result that is not animated, such as a still image decoded as a
     * BitmapDrawable, is rejected with an IOException rather than wrapped.
     */
    public static AnimatedImageResource decodeAnimatedImage(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderSizeListener(width, height, options));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new AnimatedImageResource((AnimatedImageDrawable) drawable, 0);
    }

    /**
     * Double-checked locking. The unsynchronized read skips the lock once the instance exists. The
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static Dispatcher getInstance() {
        if (Dispatcher.instance == null) {
            synchronized (Dispatcher.class) {
                if (Dispatcher.instance == null) {
                    Dispatcher.instance = new Dispatcher(0);
                }
            }
        }
        return Dispatcher.instance;
    }

    // Encodes every name as a quoted, escaped JSON string and keeps the resulting bytes.
    public static Dispatcher createOptions(String... names) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // Holds one encoded entry per name, in the same order, so index i of the options
            // matches names[i].
            ByteString[] encoded = new ByteString[names.length];
            SegmentBuffer buffer = new SegmentBuffer();
            for (int index = 0; index < names.length; index++) {
                String name = names[index];
                String[] replacements = JsonEscapes.replacementChars;
                buffer.writeByte(34);
                int length = name.length();
                int last = 0;
                for (int pos = 0; pos < length; pos++) {
                    char ch = name.charAt(pos);
                    String replacement;
                    // An ASCII character is escaped only when the table has a non-null entry for
                    // it. Non-ASCII characters are copied unchanged, except the line and paragraph
                    // separators U+2028 and U+2029.
                    if (ch < '\u0080') {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (ch != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < pos) {
                        buffer.writeUtf8(last, pos, name);
                    }
                    buffer.writeUtf8(0, replacement.length(), replacement);
                    last = pos + 1;
                }
                if (last < length) {
                    buffer.writeUtf8(last, length, name);
                }
                buffer.writeByte(34);
                // Consumes one byte before the rest is read out, so the stored bytes are one
                // shorter than what was written for the name.
                buffer.readByte();
                Object hexDigits = ByteString.HEX_DIGITS;
                byte[] bytes;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    // Reading size bytes takes everything left, so the buffer starts empty for the
                    // next name. A short read becomes an AssertionError.
                    bytes = buffer.readByteArray(buffer.size);
                } catch (EOFException e) {
                    throw new AssertionError(e);
                }
                encoded[index] = new ByteString(bytes);
            }
            // The caller's array is cloned so later writes to it do not change the names kept in
            // primary. The result is kind 18, with the names in primary and the SelectOptions in
            // secondary.
            String[] namesCopy = names.clone();
            SelectOptions options = SelectOptions.of(encoded);
            return new Dispatcher(namesCopy, 18, options, false);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // Rebuilds bitmap drawables as rounded, horizontally repeating shapes; progress layers get clipped.
    public Drawable buildTiledDrawable(Drawable drawable, boolean clip) {
        // A wrapper keeps its identity: only its inner drawable is rebuilt, and the same wrapper
        // is returned at the end.
        if (drawable instanceof androidx.core.graphics.drawable.WrappedDrawable) {
            androidx.core.graphics.drawable.WrappedDrawable wrapper = (androidx.core.graphics.drawable.WrappedDrawable) drawable;
            Drawable wrapped = wrapper.getWrappedDrawable();
            if (wrapped != null) {
                wrapper.setWrappedDrawable(buildTiledDrawable(wrapped, clip));
            }
        } else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable source = (LayerDrawable) drawable;
                int numberOfLayers = source.getNumberOfLayers();
                Drawable[] layers = new Drawable[numberOfLayers];
                int layer = 0;
                // Only layers whose id is progress or secondaryProgress are clipped. Other layers,
                // such as a background, are tiled but drawn in full. The clip flag passed in is
                // not used for layer lists.
                for (int i1 = 0; i1 < numberOfLayers; i1++) {
                    int id = source.getId(i1);
                    layers[i1] = buildTiledDrawable(source.getDrawable(i1),
                            id == android.R.id.progress || id == android.R.id.secondaryProgress);
                }
                // A new LayerDrawable is needed because the children were replaced. Ids are copied
                // for every layer, and on API 23 and later the other layer properties too, so
                // lookups by layer id still work on the result.
                LayerDrawable result = new LayerDrawable(layers);
                for (; layer < numberOfLayers; layer++) {
                    result.setId(layer, source.getId(layer));
                    if (Build.VERSION.SDK_INT >= 23) {
                        LayerDrawableApi23.copyLayerProperties(source, result, layer);
                    }
                }
                return result;
            }
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable source = (BitmapDrawable) drawable;
                Bitmap bitmap = source.getBitmap();
                // Remembers the first tile bitmap.
                if ((Bitmap) secondary == null) {
                    secondary = bitmap;
                }
                // Eight radii, an x and a y value for each of the four corners, all 5 pixels. No
                // inner shape is cut out.
                float[] radii = {5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
                RoundRectShape shape = new RoundRectShape(radii, null, null);
                ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
                Drawable result = shapeDrawable;
                Shader.TileMode repeat = Shader.TileMode.REPEAT;
                Shader.TileMode clamp = Shader.TileMode.CLAMP;
                // The bitmap repeats along x, and its edge pixels are stretched along y, so a
                // short tile can fill any bar width.
                BitmapShader shader = new BitmapShader(bitmap, repeat, clamp);
                shapeDrawable.getPaint().setShader(shader);
                // Copies the original paint's color filter, so a tint that was set on the bitmap
                // still applies.
                shapeDrawable.getPaint().setColorFilter(source.getPaint().getColorFilter());
                // With clip set, the shape is wrapped in a ClipDrawable, with 3 as gravity and 1
                // as orientation, so the drawable's level decides how much of it shows. Without
                // clip, the shape is returned as is.
                return clip ? new ClipDrawable(result, 3, 1) : result;
            }
        }
        // Reached by wrappers and by any other type, such as shapes or colors, which come back
        // unchanged.
        return drawable;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // The action-mode methods forward to the wrapped callback in primary. This one adds
        // nothing.
        return ((ActionMode.Callback) primary).onActionItemClicked(mode, item);
    }

    @Override
    public void onButtonClick(DialogInterface dialogInterface, int which) {
        // Only which == -1 confirms, passing the string in primary with true. Every other button
        // is ignored.
        if (which == -1) {
            ((ConfirmActionFragment) secondary).onConfirmed((String) primary, true);
        }
    }

    @Override
    public void onCancel() {
        ((Animator) primary).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + secondary + " has been canceled.");
        }
    }

    @Override
    public void onProcessFinished(int returnCode) {
        // Kind 2 reports to a VideoToImageFragment and kind 13 to a FlyerEditorFragment. Every
        // other kind assumes secondary is an EditorPreviewFragment.
        switch (kind) {
            case 2:
                {
                    VideoToImageFragment fragment = (VideoToImageFragment) this.secondary;
                    // Return code 0 takes the success path. 255 calls FfmpegExecutor.cancelAll
                    // without showing an error. Any other code shows an error and records it.
                    if (returnCode == 0) {
                        VideoToImageFragment.updateExportProgress(fragment, 100);
                        // tempProgress is reset before the dialog is dismissed. The MediaSaveTask
                        // then saves outPath.
                        fragment.tempProgress = 0;
                        fragment.endTime = System.currentTimeMillis();
                        VideoToImageFragment.dismissExportDialog(fragment);
                        new MediaSaveTask(fragment, 1).execute(new String[]{fragment.outPath});
                    } else if (returnCode == 255) {
                        fragment.tempProgress = 0;
                        // isFail records this outcome on the fragment. In the code shown, only
                        // this kind sets it.
                        fragment.isFail = true;
                        VideoToImageFragment.dismissExportDialog(fragment);
                        FfmpegExecutor.cancelAll();
                    } else {
                        VideoToImageFragment.dismissExportDialog(fragment);
                        fragment.isSaveProcessStart = false;
                        fragment.isMergeStart = fragment.PROCESS_FAILED;
                        if (fragment.layoutFHostFront != null) {
                            AppUtils.showSnackbar(fragment.activity, fragment.layoutFHostFront, R.string.err_process_video);
                        }
                        // The report includes the export command string held in primary.
                        String message = AppUtils.buildErrorReport("Export Videos", "ffmpegCommand()", "Export video command = " + (String) primary,
                                "Video Flyer");
                        if (FirebaseCrashlytics.getInstance() != null) {
                            FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
                        }
                    }
                    return;
                }
            case 13:
                {
                    // The flyer editor's export (VideoExportTask): the video is kept and shared.
                    FlyerEditorFragment fragment = (FlyerEditorFragment) this.secondary;
                    // Success starts a ShareImageTask. The progress dialog is dismissed only on
                    // the other paths, and the error message is shown for every code except 255.
                    if (returnCode == 0) {
                        new ShareImageTask(fragment, 0).execute();
                        return;
                    }
                    fragment.dismissProgressDialog();
                    if (returnCode != 255) {
                        fragment.showMessage(fragment.getString(R.string.err_process_video));
                    }
                    return;
                }
            default:
                {
                    EditorPreviewFragment fragment = (EditorPreviewFragment) this.secondary;
                    // Splits on the return code the same way as kind 2. It sets no fail or
                    // save-state fields, and MediaSaveTask gets 0 instead of 1.
                    if (returnCode == 0) {
                        EditorPreviewFragment.updateExportProgress(fragment, 100);
                        fragment.tempProgress = 0;
                        System.currentTimeMillis();
                        EditorPreviewFragment.dismissExportDialog(fragment);
                        new MediaSaveTask(fragment, 0).execute(new String[]{fragment.outPath});
                    } else if (returnCode == 255) {
                        fragment.tempProgress = 0;
                        EditorPreviewFragment.dismissExportDialog(fragment);
                        FfmpegExecutor.cancelAll();
                    } else {
                        EditorPreviewFragment.dismissExportDialog(fragment);
                        MyCardViewEditor cardView = fragment.layoutFHostFront;
                        if (cardView != null) {
                            AppUtils.showSnackbar(fragment.activity, cardView, R.string.err_process_video);
                        }
                        String message = AppUtils.buildErrorReport("Export Videos", "ffmpegCommand()", "Export video command = " + (String) primary,
                                "Video Flyer");
                        if (FirebaseCrashlytics.getInstance() != null) {
                            FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        ((ActionMode.Callback) primary).onDestroyActionMode(mode);
        CompatDelegate delegate = (CompatDelegate) this.secondary;
        // Removes a popup-show runnable that may still be queued on the decor view, so the popup
        // does not appear after the mode ends.
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            // A running fade is cancelled before a new fade to alpha 0 starts. The new animator is
            // stored so a later call can cancel it in turn, and FadeOutListener with 2 handles its
            // end.
            androidx.core.view.ViewPropertyAnimatorCompat running = delegate.fadeAnimation;
            if (running != null) {
                running.cancel();
            }
            androidx.core.view.ViewPropertyAnimatorCompat fadeOut = androidx.core.view.ViewCompat.animate(delegate.actionModeView);
            fadeOut.alpha(0.0F);
            delegate.fadeAnimation = fadeOut;
            fadeOut.setListener(new FadeOutListener(this, 2));
        }
        androidx.appcompat.app.AppCompatCallback callback = delegate.appCompatCallback;
        // The app callback is notified while actionMode still holds the finished mode. It is
        // cleared only afterwards.
        if (callback != null) {
            callback.onSupportActionModeFinished(delegate.actionMode);
        }
        delegate.actionMode = null;
        ViewGroup subDecor = delegate.subDecor;
        WeakHashMap animatorMap = null; // ViewCompat keeps its animator map private
        // Insets are requested again on the sub-decor, and the back callback is refreshed, now
        // that no action mode is active.
        androidx.core.view.ViewCompat.requestApplyInsets(subDecor);
        delegate.refreshBackCallback();
    }

    @Override
    public boolean equals(Object o) {
        switch (this.kind) {
            case 21:
                {
                    // Kind 21 behaves as a value pair. It equals an androidx Pair whose first and
                    // second match primary and secondary, with null matching null. Any other
                    // object, including another Dispatcher, is unequal. Other kinds compare by
                    // identity.
                    boolean isPair = o instanceof androidx.core.util.Pair;
                    boolean result = false;
                    if (isPair) {
                        androidx.core.util.Pair pair = (androidx.core.util.Pair) o;
                        Object first = pair.first;
                        Object ownFirst = this.primary;
                        if (first == ownFirst || first != null && first.equals(ownFirst)) {
                            Object ownSecond = this.secondary;
                            Object second = pair.second;
                            if (second == ownSecond || second != null && second.equals(ownSecond)) {
                                result = true;
                            }
                        }
                    }
                    return result;
                }
            default:
                return super.equals(o);
        }
    }

    /**
     * Kind 26: a tag tapped in a stock video's info dialog closes the dialog (primary holds it)
     * and lists the stock videos of that tag in the picker (secondary).
     */
    @Override
    public void onTagSelected(String tag) {
        // The dialog is read from element 0 of the array in primary at call time, so whatever was
        // stored there last is the one dismissed. A null or hidden dialog is left alone.
        Dialog dialog = ((Dialog[]) primary)[0];
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The tag is stored in the shared holder before refreshVideos runs.
        AdsConfigHolder.getInstance().searchTag = tag;
        ((BackgroundPickFragment) secondary).refreshVideos();
    }

    @Override
    public void onDismiss(String message) {
        LoadingDialog[] dialogs = (LoadingDialog[]) this.primary;
        // The loading dialog in element 0 is dismissed only if it is showing. A null message skips
        // the toast, but refreshViews runs in every case.
        Dialog dialog = dialogs[0];
        if (dialog != null && dialog.isShowing()) {
            dialogs[0].dismiss();
        }
        if (message != null) {
            // The toast uses the application context taken from requireContext, which throws if
            // the fragment is not attached.
            android.widget.Toast.makeText(((AccountFragment) secondary).requireContext().getApplicationContext(), message, android.widget.Toast.LENGTH_SHORT).show();
        }
        int initFlag = AccountFragment.INIT_FLAG;
        ((AccountFragment) secondary).refreshViews();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, android.view.Menu menu) {
        return ((ActionMode.Callback) primary).onCreateActionMode(mode, menu);
    }

    @Override
    public Object getResult() {
        // Null until handleMatch stores a span, so text in which no span was stored gives null
        // here.
        return (SpannableWrapper) primary;
    }

    @Override
    public boolean handleMatch(CharSequence text, int start, int end, EmojiMetadata metadata) {
        // A match with flag bit 4 set gets no span, but true is still returned so that matching
        // goes on.
        if ((metadata.flags & 4) > 0) {
            return true;
        }
        // The wrapper is made on the first stored match only. A Spannable text is wrapped
        // directly, anything else is copied into a SpannableString, and later matches add to the
        // same wrapper.
        if ((SpannableWrapper) primary == null) {
            primary = new SpannableWrapper(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }
        EmojiMetadataSpan span = new EmojiMetadataSpan(metadata);
        ((SpannableWrapper) primary).setSpan(span, start, end, 33);
        return true;
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 21:
                {
                    Object first = this.primary;
                    // Kind 21 hashes as first XOR second, with null counted as 0, which agrees
                    // with equals. For example, hashes 6 and 3 give 5.
                    int hash = first == null ? 0 : first.hashCode();
                    Object second = this.secondary;
                    return hash ^ (second != null ? second.hashCode() : 0);
                }
            default:
                return super.hashCode();
        }
    }

    @Override
    public void onReady() {
        switch (kind) {
            // Kind 12: after the progress dialog closes, the four sticker and text lists of the
            // template in primary are sorted in place, each with its own SortComparator mode. Null
            // or empty lists are skipped. A failed sort is printed and then ignored.
            case 12:
                {
                    ((EditorPreviewFragment) this.secondary).dismissProgressDialog();
                    FlyerTemplate template = (FlyerTemplate) this.primary;
                    if (template.getStickerJson() != null && template.getStickerJson().size() != 0) {
                        try {
                            Collections.sort(template.getStickerJson(), new SortComparator(11));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    if (template.getImageStickerJson() != null && template.getImageStickerJson().size() != 0) {
                        try {
                            Collections.sort(template.getImageStickerJson(), new SortComparator(12));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    if (template.getTextJson() != null && template.getTextJson().size() != 0) {
                        try {
                            Collections.sort(template.getTextJson(), new SortComparator(13));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    if (template.getFrameVideoStickerJson() != null && template.getFrameVideoStickerJson().size() != 0) {
                        try {
                            Collections.sort(template.getFrameVideoStickerJson(), new SortComparator(14));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            default:
                {
                    // Default kind: saves a copy of the editor's current template. Nothing is
                    // saved if there is no template, or if cloning throws, because the failure is
                    // swallowed and clone stays null.
                    final CardEditorFragment cardEditorFragment = (CardEditorFragment) this.secondary;
                    if (cardEditorFragment.currentTemplate != null) {
                        FlyerTemplate clone = null;
                        try {
                            clone = cardEditorFragment.currentTemplate.clone();
                        }
                        catch (Throwable t) {
                            t.toString();
                        }
                        if (clone != null) {
                            // On this path the copy is stored as free, with 1, whatever the
                            // original said.
                            clone.setIsFree(1);
                            final String s = (String) this.primary;
                            // A non-empty string in primary becomes the sample image and marks the
                            // preview as original. Otherwise a relative sample image is made
                            // absolute. For an online template (offline 0) with sample a.jpg,
                            // imageBaseUrl followed by a.jpg is stored. Values with a web or file
                            // scheme are kept as they are.
                            if (!s.isEmpty()) {
                                clone.setSampleImg(s);
                                clone.setPreviewOriginall(Boolean.TRUE);
                            }
                            else {
                                if (clone.getSampleImg() != null && !clone.getSampleImg().equals("")) {
                                    final String sampleImg = clone.getSampleImg();
                                    clone.setSampleImg(!sampleImg.startsWith("http://")
                                            && !sampleImg.startsWith("https://") && !sampleImg.startsWith("file://")
                                            && clone.getIsOffline().intValue() == 0
                                            ? StringUtils.concat(new StringBuilder(), ApiConstants.imageBaseUrl, sampleImg) : sampleImg);
                                }
                                clone.setPreviewOriginall(Boolean.FALSE);
                            }
                            // The current audio URL replaces any audio data the template carried.
                            final AudioJson audioJson = new AudioJson();
                            audioJson.setAudio_url(cardEditorFragment.audioUrl);
                            clone.setAudioJson(audioJson);
                            // Saving needs both databaseUtils and designDao. Without either, the
                            // clone is built but not stored.
                            final DatabaseUtils databaseUtils = cardEditorFragment.databaseUtils;
                            if (databaseUtils != null) {
                                final DesignDao designDao = cardEditorFragment.designDao;
                                if (designDao != null) {
                                    final int intValue = cardEditorFragment.designId;
                                    // With designId -1 the clone is inserted and the new id is
                                    // kept. A known id is updated if its row still exists. If the
                                    // row is gone, a fresh row is inserted and designId is
                                    // replaced with the new id.
                                    if (intValue != -1) {
                                        if (databaseUtils.isRecordExist(BusinessCardContentProvider.designUri, "id", (long) intValue)) {
                                            cardEditorFragment.designDao.updateDesign(cardEditorFragment.designId, cardEditorFragment.getGson().toJson(clone));
                                        }
                                        else {
                                            cardEditorFragment.designId = cardEditorFragment.designDao.insertDesign(cardEditorFragment.getGson().toJson(clone));
                                        }
                                    }
                                    else {
                                        cardEditorFragment.designId = designDao.insertDesign(cardEditorFragment.getGson().toJson(clone));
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
    public boolean onPrepareActionMode(ActionMode mode, android.view.Menu menu) {
        // Insets are requested on the delegate's sub-decor before the wrapped callback prepares
        // the menu.
        ViewGroup subDecor = ((CompatDelegate) secondary).subDecor;
        WeakHashMap animatorMap = null; // ViewCompat keeps its animator map private
        androidx.core.view.ViewCompat.requestApplyInsets(subDecor);
        return ((ActionMode.Callback) primary).onPrepareActionMode(mode, menu);
    }

    public void cancelRequest(DownloadRequest request) {
        // A null request is ignored. Otherwise the steps run in this order: the status is set to
        // CANCELLED, the running future is interrupted, cleanup is posted to the UI executor, the
        // temp path goes to the background executor, and the id is removed from the registry in
        // primary.
        if (request != null) {
            request.status = DownloadStatus.CANCELLED;
            Future future = request.future;
            if (future != null) {
                future.cancel(true);
            }
            DownloadCore.getInstance().executorSupplier.uiExecutor.execute(new CleanupRunnable(request, 0));
            // The temp path is the target path plus .temp. For example, directory /d and file
            // v.mp4 give /d/v.mp4.temp where the separator is /.
            String tempPath = request.dirPath + java.io.File.separator + request.fileName + ".temp";
            int downloadId = request.downloadId;
            DownloadCore.getInstance().executorSupplier.backgroundExecutor.execute(new DispatchRunnable2(downloadId, tempPath));
            ((ConcurrentHashMap) primary).remove(Integer.valueOf(request.downloadId));
        }
    }

    @Override
    public boolean encode(Object resource, File file, Options options) {
        // Takes the bitmap out of the BitmapDrawable and wraps it as a BitmapResource backed by
        // the pool in primary, so the encoder in secondary can write it. Both the encode result
        // and the strategy below come from that encoder. A resource that does not hold a
        // BitmapDrawable fails the cast.
        Bitmap bitmap = ((BitmapDrawable) ((com.bumptech.glide.load.engine.Resource) resource).get()).getBitmap();
        BitmapPool store = (BitmapPool) this.primary;
        com.bumptech.glide.load.resource.bitmap.BitmapResource holder = new com.bumptech.glide.load.resource.bitmap.BitmapResource(bitmap, store);
        return ((ResourceEncoder) secondary).encode(holder, file, options);
    }

    @Override
    public void onRetry() {
        int initFlag = ObStockVidPreviewLandscapeActivity.INIT_FLAG;
        ((ObStockVidPreviewLandscapeActivity) secondary).playVideo((String) primary);
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return ((ResourceEncoder) secondary).getEncodeStrategy(options);
    }

    @Override
    public void onFailure(Exception e) {
        // Measures how long the review flow ran before failing. For example, a request at 1000 ms
        // and a failure at 1800 ms give 800. With a minimum of 2000, the flow counts as not shown
        // and the app's own dialog is offered.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        RatingDialogManager manager = (RatingDialogManager) this.secondary;
        long diff = elapsedRealtime - manager.reviewRequestTime;
        int initFlag = RatingDialogManager.INIT_FLAG;
        Log.i("cT", ">>> onFailure : diff <<< " + diff);
        Log.i("cT", ">>>>>>>>>>>>  onFailure: Error Review Dialog :- " + e.getMessage());
        long minDuration = manager.config.minReviewDuration;
        BottomSheetDialog dialog = (BottomSheetDialog) this.primary;
        if (diff < minDuration) {
            Log.i("cT", ">>> onFailure : SHOW OUR OTHER RATING DIALOG AS GOOGLE RATING NOT SHOWN 0 <<< ");
            // HOPE_RATING tells the listener and shows the fallback using the bottom sheet in
            // primary. Other rating types show the rating dialog instead.
            if (manager.ratingType == RatingType.HOPE_RATING) {
                RatingListener listener = manager.config.ratingListener;
                if (listener != null) {
                    listener.onFallbackShown();
                }
                manager.showFallbackDialog(dialog);
            } else {
                manager.showRatingDialog();
            }
        } else {
            Log.i("cT", ">>> onFailure : DO NOTHING AS GOOGLE RATING SHOWN <<< ");
            RatingListener listener = manager.config.ratingListener;
            // When the flow ran at least the minimum time, the dialog in primary is only closed.
            RatingDialogManager.closeDialog(manager, dialog);
        }
        // Cleared on both paths, after any dialog has been handled.
        manager.isReviewInProgress = false;
    }

    @Override
    public void onError(RequestError error) {
        ObStockVidPreviewLandscapeActivity activity = (ObStockVidPreviewLandscapeActivity) this.secondary;
        // The progress indicator is dismissed before either message. A network error gets the
        // localized no-internet text with the app name formatted in. Any other error gets a fixed
        // retry text.
        activity.dismissProgress();
        if (error.networkError) {
            ObStockVidPreviewLandscapeActivity.showError(activity,
                    String.format(activity.getString(R.string.obstockvideo_err_no_internet),
                    activity.getString(R.string.obstockvideo_application)));
        } else {
            ObStockVidPreviewLandscapeActivity.showError(activity, "We are unable to connect with server. Tap to retry!");
        }
    }

    public synchronized List getOrCreateBucket(String bucket) {
        // Registers the bucket name once, keeping first-seen order, and creates its entry list on
        // first use. The list returned is the stored one, so entries added to it are seen by
        // getRegisteredResourceClasses. Synchronized on this, like that lookup.
        if (!((ArrayList) primary).contains(bucket)) {
            ((ArrayList) primary).add(bucket);
        }
        List list = (List) ((HashMap) secondary).get(bucket);
        if (list == null) {
            list = new ArrayList<>();
            ((HashMap) secondary).put(bucket, list);
        }
        return list;
    }

    public synchronized ArrayList getRegisteredResourceClasses(Class dataClass, Class resourceClass) {
        // Collects each entry's resource class when its data class is dataClass or a supertype of
        // it, and resourceClass is the entry's class or a supertype of it. Duplicates are left out
        // and bucket order is kept. For an entry from InputStream to Bitmap, a query with
        // FileInputStream and Object returns Bitmap.
        ArrayList list = new ArrayList<>();
        for (String bucket : (ArrayList<String>) primary) {
            List entries = (List) ((HashMap) this.secondary).get(bucket);
            // A bucket named in primary that has no list is skipped.
            if (entries == null) {
                continue;
            }
            for (CacheEntry entry : (List<CacheEntry>) entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !list.contains(entry.resourceClass)) {
                    list.add(entry.resourceClass);
                }
            }
        }
        return list;
    }

    public Object getValue(popNotificationData frameInfo) {
        // The frame data is ignored. The value is always the fixed object in secondary.
        return secondary;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 16:
                {
                    // Walks the ring from head.next back to head, printing each node's value and
                    // child count. Nodes a with 2 children and b with none give GroupedLinkedMap(
                    // {a:2}, {b:0} ). The trailing comma and space are deleted only when a node
                    // was printed, so an empty ring gives two spaces inside the parentheses.
                    StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                    LinkedNode head = (LinkedNode) this.primary;
                    LinkedNode node = head.next;
                    boolean hasEntries = false;
                    while (!node.equals(head)) {
                        builder.append('{');
                        builder.append(node.value);
                        builder.append(':');
                        ArrayList values = node.children;
                        builder.append(values != null ? values.size() : 0);
                        builder.append("}, ");
                        node = node.next;
                        hasEntries = true;
                    }
                    if (hasEntries) {
                        builder.delete(builder.length() - 2, builder.length());
                    }
                    return builder.append(" )").toString();
                }
            case 21:
                // Prints Pair{a b} for first a and second b.
                return "Pair{" + this.primary + " " + this.secondary + "}";
            case 28:
                {
                    // Prints the nine strengths of the variable in primary between [ and ], each
                    // followed by a space, then the variable itself. When primary is null the
                    // strengths are skipped.
                    SolverVariable variable = (SolverVariable) this.primary;
                    String s = "[ ";
                    if (variable != null) {
                        for (int i = 0; i < 9; i++) {
                            s = new StringBuilder(s).append(((SolverVariable) this.primary).strengths[i]).append(" ").toString();
                        }
                    }
                    return StringUtils.append(s, "] ").append((SolverVariable) this.primary).toString();
                }
            default:
                return super.toString();
        }
    }

    public Object getValueInternal(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        // The holder in primary is reused, so its fields change on every call, and a caller
        // keeping it sees only the latest frame.
        popNotificationData frameInfo = (popNotificationData) this.primary;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        return getValue(frameInfo);
    }

    public void launchUrl(Context context, Uri uri) {
        // The intent in primary is reused: each call overwrites its data with uri. The Bundle in
        // secondary is passed as the start options.
        Intent intent = (Intent) this.primary;
        intent.setData(uri);
        androidx.core.content.ContextCompat.startActivity(context, intent, (Bundle) secondary);
    }

    public void loadFromAttributes(AttributeSet set, int defStyleAttr) {
        ProgressBar progressBar = (ProgressBar) this.primary;
        // Both drawables come from one styled-attributes lookup against progressAttrs. attributes
        // is recycled only after both reads.
        androidx.appcompat.widget.TintTypedArray attributes = androidx.appcompat.widget.TintTypedArray.obtainStyledAttributes(progressBar.getContext(), set, progressAttrs, defStyleAttr, 0);
        Drawable drawable = attributes.getDrawable(0);
        if (drawable != null) {
            // Each frame of an animated indeterminate drawable is tiled and clipped. Frames and
            // animation are set to level 10000, the top of the drawable level range, so clipped
            // frames show in full. Other indeterminate drawables are used unchanged.
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable source = (AnimationDrawable) drawable;
                int numberOfFrames = source.getNumberOfFrames();
                AnimationDrawable animation = new AnimationDrawable();
                animation.setOneShot(source.isOneShot());
                for (int frame = 0; frame < numberOfFrames; frame++) {
                    Drawable tiled = buildTiledDrawable(source.getFrame(frame), true);
                    tiled.setLevel(10000);
                    animation.addFrame(tiled, source.getDuration(frame));
                }
                animation.setLevel(10000);
                drawable = animation;
            }
            progressBar.setIndeterminateDrawable(drawable);
        }
        Drawable progressDrawable = attributes.getDrawable(1);
        if (progressDrawable != null) {
            // The top-level progress drawable is rebuilt without clipping. buildTiledDrawable
            // clips the progress layers inside it itself.
            progressBar.setProgressDrawable(buildTiledDrawable(progressDrawable, false));
        }
        attributes.recycle();
    }

    public void putCached(Class first, Class second, Class third, List list) {
        // The map in secondary is also the lock, so writers that synchronize on it exclude each
        // other. The key combines all three classes, and a second put with the same three replaces
        // the list.
        synchronized ((ArrayMap) this.secondary) {
            ((ArrayMap) this.secondary).put(new MultiClassKey(first, second, third), list);
        }
    }

    public void setState(Operation.State state) {
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) this.primary;
        // postValue posts one task to the main thread; later writes before it runs only replace
        // the pending value.
        liveData.postValue(state);
        // Only terminal states complete the future in secondary. SUCCESS becomes its result, and
        // FAILURE fails it with the state's throwable. IN_PROGRESS leaves it pending and only
        // updates the LiveData.
        if (state instanceof Operation.State.SUCCESS) {
            ((androidx.work.impl.utils.futures.SettableFuture) secondary).set((Operation.State.SUCCESS) state);
        } else if (state instanceof Operation.State.FAILURE) {
            Operation.State.FAILURE failed = (Operation.State.FAILURE) state;
            ((androidx.work.impl.utils.futures.SettableFuture) secondary).setException(failed.getThrowable());
        }
    }
}
