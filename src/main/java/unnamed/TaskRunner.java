/*
 * Runs one of many small, unrelated jobs, chosen by the integer type given at construction,
 * against a target object whose class depends on that type. run() switches on type, casts target
 * and then does one of three things: it sets a flag, it posts itself again on a handler, timer or
 * view for repeating work, or it does a larger job. The larger jobs are preparing a video
 * transcode, checking database tables for invalidation, auto-scrolling a dragged list item,
 * building a colour curve texture or loading fonts. Some cases chain: case 1 posts a new type 0
 * runner whose target is the case 1 runner, and the repeating cases reuse a runner cached on their
 * target.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.NetworkInfo;
import android.opengl.GLES20;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.videoflyermaker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

/**
 * Implements Runnable so one instance can be handed to a Handler, to a view's animation queue, to
 * runOnUiThread or to a timer's schedule method, all of which appear below.
 */
public final class TaskRunner implements Runnable
{
    /**
     * Selects the case in run(). It is fixed at construction, so a runner that posts itself again
     * always repeats the same job.
     */
    public final int type;
    /**
     * Object the selected case casts and works on. Its class must match what that case expects, or
     * run() throws ClassCastException at the cast.
     */
    public final Object target;

    public TaskRunner(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Reads the current value under the target's monitor and sets it again, so observers are
     * notified with the same value. setValue must run on the main thread, as LiveData requires.
     */
    private final void dispatchPending() {
        Object value;
        // LiveData keeps its pending value and lock private: the value it holds is handed on again.
        synchronized (target) {
            value = ((androidx.lifecycle.LiveData)target).getValue();
        }
        ((androidx.lifecycle.MutableLiveData)target).setValue(value);
    }

    /**
     * Used by case 27; case 26 does the same write inline.
     */
    private final void clearFlag() {
        ((SettingsHost)target).owner.busy = false;
    }

    /**
     * Reapplies the dialog's current state with false as the second argument, so the dialog is
     * refreshed for the state it already holds.
     */
    private final void refreshState() {
        LoadingDialog2 dialog = (LoadingDialog2)target;
        dialog.applyState(dialog.currentState, false);
    }

    /**
     * Closes the stream and only prints a close failure, so an error path that has already failed
     * can release the file without a second exception replacing the first.
     */
    private static void closeQuietly(FileInputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects column 0 of every room_table_modification_log row flagged invalidated = 1, and
     * closes the cursor in finally even if reading fails. The tracker's g statement runs only when
     * at least one id was found; an empty result skips it and returns an empty set.
     */
    public HashSet getInvalidatedTableIds() {
        HashSet tableIds = new HashSet();
        Cursor c = ((InvalidationTracker)target).d.query(
                new StringQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (c.moveToNext()) {
                tableIds.add(c.getInt(0));
            }
        } finally {
            c.close();
        }

        if (!tableIds.isEmpty()) {
            ((InvalidationTracker)target).g.execute();
        }

        return tableIds;
    }

    @Override
    public final void run() {
        switch (type) {
            case 28: {
                refreshState();
            }
            break;
            case 27: {
                clearFlag();
            }
            break;
            // Same write as clearFlag, done inline.
            case 26: {
                ((SettingsHost)target).owner.busy = false;
            }
            break;
            case 25: {
                MultiTypeHolder2.getDefault()
                        .saveFontListJson(AppPaths.getInstance()
                                .getGson()
                                .toJson((FontResponse2)target));
            }
            break;
            // Takes one step, then posts the cached runner again after repeatDelayMs, so stepping
            // repeats for as long as the runner stays posted. If pendingDirection matches neither
            // value, no step is taken but the runner still posts itself again.
            case 24: {
                ZoomControlFragment2 zoomController = (ZoomControlFragment2)target;
                if (zoomController.pendingDirection == zoomController.zoomInDirection) {
                    zoomController.zoomInStep();
                }
                else if (zoomController.pendingDirection == 0) {
                    zoomController.zoomOutStep();
                }
                // The handler and repeat runner are created once and stored on the target, so
                // every later run posts the same Runnable instance, and one removeCallbacks call
                // with it is enough to stop the loop.
                if (zoomController.handler == null) {
                    zoomController.handler = new Handler();
                }
                zoomController.handler.postDelayed((Runnable)(zoomController.repeatTask != null ? zoomController.repeatTask
                        : (zoomController.repeatTask = new TaskRunner((Object)zoomController, 24))), zoomController.repeatDelayMs);
            }
            break;
            // Same repeat pattern as case 24: act when step equals lastStep or 0, then post the
            // cached runner again after repeatDelayMs.
            case 23: {
                PagerTimer timer = (PagerTimer)target;
                if (timer.step == timer.lastStep) {
                    timer.onLastStep();
                }
                else if (timer.step == 0) {
                    timer.onFirstStep();
                }
                if (timer.handler == null) {
                    timer.handler = new Handler();
                }
                Handler handler = timer.handler;
                Runnable repeatTask;
                if (timer.repeatTask != null) {
                    repeatTask = timer.repeatTask;
                }
                else {
                    timer.repeatTask = new TaskRunner(timer, 23);
                    repeatTask = timer.repeatTask;
                }
                handler.postDelayed(repeatTask, timer.repeatDelayMs);
            }
            break;
            case 22: {
                ((ObCShapeMainActivity)target).busy = false;
            }
            break;
            case 21: {
                ((ActivityState)target).owner.ready = true;
            }
            break;
            case 20: {
                NetworkMonitor monitor = (NetworkMonitor)target;
                ConnectivityListener listener = monitor.listener;
                int currentState = monitor.currentState;
                boolean connected = monitor.connected;
                // isFast starts true and is cleared unless three things hold: the monitor is
                // connected, the active network reports connected, and the type is 1, or 0 with
                // one of the listed subtypes. The listener gets the monitor's stored state and
                // connected flag unchanged; only isFast is computed here.
                boolean isFast = true;
                if (connected) {
                    NetworkInfo networkInfo = ((android.net.ConnectivityManager) monitor.context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        int networkType = networkInfo.getType();
                        int subtype = networkInfo.getSubtype();
                        // Type 1 skips the subtype check, so it is always reported fast; any type
                        // other than 0 and 1 is reported slow.
                        if (networkType != 1) {
                            if (networkType == 0) {
                                // 3G/4G mobile subtypes count as fast
                                switch (subtype) {
                                    case 3:
                                    case 5:
                                    case 6:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 12:
                                    case 13:
                                    case 14:
                                    case 15:
                                        break;
                                    default:
                                        isFast = false;
                                        break;
                                }
                            }
                            else {
                                isFast = false;
                            }
                        }
                    }
                    else {
                        isFast = false;
                    }
                }
                else {
                    isFast = false;
                }

                listener.onConnectivityChanged(currentState, connected, isFast);
            }
            break;
            case 19: {
                // Advances the pager and reschedules itself through the timer. If the timer, pager
                // or adapter is null, nothing is scheduled and the cycle stops. With 3 pages and
                // the pager on item 2, currentPage becomes 3; the next run sees 3 >= 3 and wraps
                // to 0.
                PanelController panel = (PanelController)target;
                if (panel.timer != null
                        && panel.viewPager != null
                        && panel.viewPager.getAdapter() != null) {
                    if (panel.currentPage >= panel.viewPager.getAdapter().getCount()) {
                        panel.currentPage = 0;
                    }
                    else {
                        panel.currentPage = panel.viewPager.getCurrentItem() + 1;
                    }

                    panel.viewPager.setCurrentItem(panel.currentPage, true);
                    panel.timer.schedule((Runnable)this);
                }
            }
            break;
            case 18: {
                // Same advance-and-reschedule logic as case 19, for a different target type.
                SheetControllerTwo sheet = (SheetControllerTwo)target;
                if (sheet.timer != null
                        && sheet.viewPager != null
                        && sheet.viewPager.getAdapter() != null) {
                    if (sheet.currentPage >= sheet.viewPager.getAdapter().getCount()) {
                        sheet.currentPage = 0;
                    }
                    else {
                        sheet.currentPage = sheet.viewPager.getCurrentItem() + 1;
                    }

                    sheet.viewPager.setCurrentItem(sheet.currentPage, true);
                    sheet.timer.schedule((Runnable)this);
                }
            }
            break;
            case 17: {
                // Same advance-and-reschedule logic as case 19.
                AdPage adPage = (AdPage)target;
                if (adPage.timer != null
                        && adPage.viewPager != null
                        && adPage.viewPager.getAdapter() != null) {
                    if (adPage.currentPage >= adPage.viewPager.getAdapter().getCount()) {
                        adPage.currentPage = 0;
                    }
                    else {
                        adPage.currentPage = adPage.viewPager.getCurrentItem() + 1;
                    }

                    adPage.viewPager.setCurrentItem(adPage.currentPage, true);
                    adPage.timer.schedule((Runnable)this);
                }
            }
            break;
            case 16: {
                ((EditorListener)target).host.flagH = false;
            }
            break;
            case 15: {
                ((CardEditorFragment)((EditorActionHandler)target).extra).updateUndoRedoButtons();
            }
            break;
            case 14: {
                ((StateHolder)target).busy = false;
            }
            break;
            case 13: {
                // Prepares and starts a video transcode. It opens the source, reads its rotation
                // and size, fills in defaults for unset settings and then calls compose. A failure
                // before compose is reported through listener.onFailed and ends the case.
                ThumbnailRequest composer = new ThumbnailRequest();
                composer.progressCallback = new MultiCallbackAdapter(this, 26);
                VideoTranscoder transcoder = (VideoTranscoder)target;
                String srcFilePath = transcoder.srcPath;
                FileInputStream inputStream;
                try {
                    // A missing source file is reported and returns before the metadata is read.
                    inputStream = new FileInputStream(new File(srcFilePath));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    if (transcoder.listener != null) {
                        transcoder.listener.onFailed(e);
                    }
                    return;
                }

                try {
                    // The stream stays open so its descriptor remains valid for compose. Every
                    // exit from this point closes it through closeQuietly.
                    composer.fileDescriptor = inputStream.getFD();
                } catch (IOException e) {
                    e.printStackTrace();
                    closeQuietly(inputStream);
                    if (transcoder.listener != null) {
                        transcoder.listener.onFailed(e);
                    }
                    return;
                }

                int rotationDegrees;
                // Any failure reading rotation falls back to 0 degrees. That includes a missing
                // key, because Integer.valueOf(null) throws NumberFormatException.
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(srcFilePath);
                        rotationDegrees = Integer.valueOf(retriever.extractMetadata(24));
                    } finally {
                        retriever.release();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    rotationDegrees = 0;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    rotationDegrees = 0;
                } catch (Throwable e) {
                    e.printStackTrace();
                    rotationDegrees = 0;
                }

                // Width and height stay 0 when the path is null or empty, when either key is
                // missing, or when parsing fails.
                int width = 0;
                int height = 0;
                if (srcFilePath != null && !srcFilePath.isEmpty()) {
                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(srcFilePath);
                        try {
                            String widthText = retriever.extractMetadata(18);
                            String heightText = retriever.extractMetadata(19);
                            if (widthText != null && heightText != null) {
                                width = Integer.valueOf(widthText);
                                height = Integer.valueOf(heightText);
                            }
                            retriever.release();
                        } catch (NumberFormatException e) {
                            retriever.release();
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            retriever.release();
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                Dimension originVideoDimension = new Dimension(width, height);
                // Defaults for filter and resize mode are written back onto the transcoder, so
                // every later read below sees a non-null value.
                if (transcoder.filter == null) {
                    transcoder.filter = new FilterBase();
                }

                if (transcoder.resizeMode == null) {
                    transcoder.resizeMode = ResizeMode.PRESERVE_ASPECT_FIT;
                }

                // Output size is chosen only when none was set. CUSTOM keeps the source size.
                // Otherwise a combined rotation of 90 or 270 swaps the axes: a 1920x1080 source
                // with rotation 0 and a metadata rotation of 90 gives 1080x1920.
                if (transcoder.outputResolution == null) {
                    if (transcoder.resizeMode == ResizeMode.CUSTOM) {
                        transcoder.outputResolution = originVideoDimension;
                    }
                    else {
                        Rotation rotation = Rotation.fromInt(transcoder.rotation.getRotation() + rotationDegrees);
                        if (rotation != Rotation.ROTATION_90 && rotation != Rotation.ROTATION_270) {
                            transcoder.outputResolution = originVideoDimension;
                        }
                        else {
                            transcoder.outputResolution = new Dimension(height, width);
                        }
                    }
                }

                FilterBase filter = transcoder.filter;
                // The factors are the size of one output pixel on a 0 to 1 scale; a
                // 1080-pixel-wide output gives an imageWidthFactor of 1/1080.
                if (filter instanceof SharpenFilter) {
                    SharpenFilter sharpenFilter = (SharpenFilter)filter;
                    Dimension outputResolution = transcoder.outputResolution;
                    sharpenFilter.imageWidthFactor = 1.0F / outputResolution.width;
                    sharpenFilter.imageHeightFactor = 1.0F / outputResolution.height;
                }

                // Any time scale below 2, including 0 and negative values, becomes 1.
                if (transcoder.timeScale < 2) {
                    transcoder.timeScale = 1;
                }

                transcoder.rotation.getRotation();
                int outputWidth = transcoder.outputResolution.width;
                Objects.toString(transcoder.resizeMode);

                try {
                    // A negative bitrate is replaced by 7.5 per output pixel; 1280x720 gives 1280
                    // * 7.5 * 720 = 6,912,000.
                    if (transcoder.bitrate < 0) {
                        Dimension outputResolution = transcoder.outputResolution;
                        transcoder.bitrate = (int)(outputResolution.width * 7.5 * outputResolution.height);
                    }

                    // The configured filter is passed only when filterEnabled is true; otherwise a
                    // new FilterBase is passed and transcoder.filter stays as set. The rotation
                    // passed is the same combined value used for the output size.
                    composer.compose(transcoder.destPath, transcoder.outputResolution,
                            transcoder.filterEnabled ? transcoder.filter : new FilterBase(), transcoder.bitrate,
                            transcoder.mute, Rotation.fromInt(transcoder.rotation.getRotation() + rotationDegrees),
                            originVideoDimension, transcoder.resizeMode, transcoder.timeScale, transcoder.trimMax,
                            transcoder.maxDuration);
                } catch (Exception e) {
                    // A compose failure reports onFailed and shuts down the executor before
                    // returning; the finally block still closes the stream.
                    e.printStackTrace();
                    if (transcoder.listener != null) {
                        transcoder.listener.onFailed(e);
                    }

                    transcoder.executor.shutdown();
                    return;
                } finally {
                    closeQuietly(inputStream);
                }

                // onStarted is reported only after compose returns without throwing, and the
                // executor is shut down on this path too.
                if (transcoder.listener != null) {
                    transcoder.listener.onStarted();
                }

                transcoder.executor.shutdown();
            }
            break;
            case 12: {
                // Restores the reset icon and the label colour of the eraser tool.
                EraserToolHolder holder = (EraserToolHolder)target;
                holder.resetIcon.setImageResource(R.drawable.er_ic_reset_all);
                holder.resetLabel.setTextColor(ContextCompat.getColor(holder.context, R.color.color_eraser_tool_label));
            }
            break;
            case 11: {
                dispatchPending();
            }
            break;
            case 10: {
                // One step of drag auto-scroll, which returns at once when nothing is selected. It
                // measures how far the dragged item and its decorations overhang the list's padded
                // edge in the drag direction. It scales that through interpolateOutOfBoundsScroll
                // using the time since scrolling began, scrolls, and posts itself for the next
                // frame while scrolling continues.
                AppSettings touchHelper = (AppSettings)target;
                if (touchHelper.selected == null) {
                    return;
                }
                long currentTime = System.currentTimeMillis();
                long scrollStartTime = touchHelper.dragScrollStartTime;
                long elapsed;
                // Long.MIN_VALUE marks that no scroll is in progress, so the first scrolling frame
                // passes an elapsed time of 0.
                if (scrollStartTime == Long.MIN_VALUE) {
                    elapsed = 0L;
                }
                else {
                    elapsed = currentTime - scrollStartTime;
                }
                RecyclerView.LayoutManager layout = touchHelper.recyclerView.getLayoutManager();
                if (touchHelper.tmpRect == null) {
                    touchHelper.tmpRect = new Rect();
                }
                layout.calculateItemDecorationsForChild(touchHelper.selected.itemView, touchHelper.tmpRect);
                int dx;
                // Horizontal overhang is kept only in the drag direction. It is negative when
                // dragging left past the left padding, positive when dragging right past the right
                // padding, and 0 otherwise. Example: selectedStartX 10, drag -30, left decoration
                // 0 and padding 0 give currentX -20 and dx -20, which is kept.
                if (layout.canScrollHorizontally()) {
                    int currentX = (int)(touchHelper.selectedStartX + touchHelper.dx);
                    dx = currentX - touchHelper.tmpRect.left - touchHelper.recyclerView.getPaddingLeft();
                    float offsetX = touchHelper.dx;
                    if (!(offsetX < 0.0F) || dx >= 0) {
                        if (!(offsetX > 0.0F)) {
                            dx = 0;
                        }
                        else {
                            dx = touchHelper.selected.itemView.getWidth() + currentX + touchHelper.tmpRect.right
                                    - (touchHelper.recyclerView.getWidth() - touchHelper.recyclerView.getPaddingRight());
                            if (dx <= 0) {
                                dx = 0;
                            }
                        }
                    }
                }
                else {
                    dx = 0;
                }

                int dy;
                // Same rule vertically, using top and bottom padding and the item's height.
                if (layout.canScrollVertically()) {
                    int currentY = (int)(touchHelper.selectedStartY + touchHelper.dy);
                    dy = currentY - touchHelper.tmpRect.top - touchHelper.recyclerView.getPaddingTop();
                    float offsetY = touchHelper.dy;
                    if (!(offsetY < 0.0F) || dy >= 0) {
                        if (offsetY > 0.0F) {
                            dy = touchHelper.selected.itemView.getHeight() + currentY + touchHelper.tmpRect.bottom
                                    - (touchHelper.recyclerView.getHeight() - touchHelper.recyclerView.getPaddingBottom());
                            if (dy <= 0) {
                                dy = 0;
                            }
                        }
                        else {
                            dy = 0;
                        }
                    }
                }
                else {
                    dy = 0;
                }

                if (dx != 0) {
                    RecyclerView recyclerView = touchHelper.recyclerView;
                    int width = touchHelper.selected.itemView.getWidth();
                    touchHelper.recyclerView.getWidth();
                    dx = touchHelper.callback.interpolateOutOfBoundsScroll(recyclerView, width, dx, elapsed);
                }

                if (dy != 0) {
                    RecyclerView recyclerView = touchHelper.recyclerView;
                    int height = touchHelper.selected.itemView.getHeight();
                    touchHelper.recyclerView.getHeight();
                    dy = touchHelper.callback.interpolateOutOfBoundsScroll(recyclerView, height, dy, elapsed);
                }

                // With nothing to scroll, the start time resets so the next scroll times from
                // zero, and the runner is not posted again, which ends the loop.
                if (dx == 0 && dy == 0) {
                    touchHelper.dragScrollStartTime = Long.MIN_VALUE;
                }
                else {
                    // The start time is set only on the first scrolling frame, so elapsed keeps
                    // growing during one continuous scroll.
                    if (touchHelper.dragScrollStartTime == Long.MIN_VALUE) {
                        touchHelper.dragScrollStartTime = currentTime;
                    }

                    touchHelper.recyclerView.scrollBy(dx, dy);
                    RecyclerView.ViewHolder selected = touchHelper.selected;
                    if (selected != null) {
                        touchHelper.moveIfNecessary(selected);
                    }

                    // A queued scrollRunnable is removed before this runner is posted for the next
                    // animation frame, so it does not run in addition to this step.
                    touchHelper.recyclerView.removeCallbacks(touchHelper.scrollRunnable);
                    View view = touchHelper.recyclerView;
                    WeakHashMap viewMap = null; // ViewCompat keeps its view map private
                    view.postOnAnimation((Runnable)this);
                }
            }
            break;
            case 9: {
                // The read side of closeLock is held for the whole check and released in finally,
                // including on the early returns. The check stops early in three cases: when
                // tracker.a() is false; when flag e is not true, because compareAndSet also clears
                // it so later runs return until it is set again; and when a transaction is open on
                // the writable database.
                InvalidationTracker tracker = (InvalidationTracker)target;
                Lock lock = tracker.d.closeLock.readLock();
                Set invalidatedTableIds = null;

                try {
                    lock.lock();
                    if (!tracker.a()) {
                        return;
                    }

                    if (!tracker.e.compareAndSet(true, false)) {
                        return;
                    }

                    if (((SQLiteDatabase)tracker.d.openHelper.getWritableDatabase().target).inTransaction()) {
                        return;
                    }

                    DatabaseHolder database = tracker.d;
                    // With write-ahead logging, reading the log and running g happen inside one
                    // transaction on the writable database; otherwise they run directly.
                    if (database.writeAheadLogging) {
                        ResourceWrapper writableDatabase = database.openHelper.getWritableDatabase();
                        writableDatabase.beginTransaction2();
                        try {
                            invalidatedTableIds = getInvalidatedTableIds();
                            writableDatabase.setTransactionSuccessful2();
                        } finally {
                            writableDatabase.endTransaction2();
                        }
                    }
                    else {
                        invalidatedTableIds = getInvalidatedTableIds();
                    }
                } catch (IllegalStateException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } catch (SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } finally {
                    lock.unlock();
                }

                if (invalidatedTableIds != null && !invalidatedTableIds.isEmpty()) {
                    synchronized (tracker.i) {
                        java.util.Iterator iterator = tracker.i.iterator();
                        if (iterator.hasNext()) {
                            ((TrackedObserver)((Map.Entry)iterator.next()).getValue()).getClass();
                            throw null;
                        }
                    }
                }
            }
            break;
            case 8: {
                // Delivers the stored value to the listener on whichever thread runs this runner.
                Updater updater = (Updater)target;
                updater.listener.onUpdate(updater.value);
            }
            break;
            case 7: {
                // Any failure from getData or updateData is printed and swallowed.
                try {
                    Controller controller = (Controller)target;
                    if (controller.dataSource != null) {
                        controller.updateData(controller.dataSource.getData());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            break;
            case 6: {
                ((CatalogHandler)((MultiPurposeHolder)target).data).busy = false;
            }
            break;
            case 5: {
                int defaultValue = HomeFeatureFragment.defaultZero;
                ((HomeFeatureFragment)target).getClass();
            }
            break;
            case 4: {
                // Binds the curve's first texture id, then uploads a new table only when all four
                // curves hold at least 256 entries; otherwise the bound texture keeps its earlier
                // contents.
                GLES20.glActiveTexture(33985);
                CurveTexture curve = (CurveTexture)target;
                GLES20.glBindTexture(3553, curve.textureIds[0]);
                if (curve.redCurve.size() >= 256
                        && curve.greenCurve.size() >= 256
                        && curve.blueCurve.size() >= 256
                        && curve.rgbCurve.size() >= 256) {
                    // 256x1 RGBA lookup table built from the per-channel curves
                    curve.curveData = new byte[1024];
                    // Each channel is the identity value i plus that channel's curve offset plus
                    // the shared rgb offset, clamped to 0..255. For i = 100, a blue offset of +20
                    // and an rgb offset of -10 give 110. Bytes go red, green, blue, then alpha -1,
                    // which is 0xFF.
                    for (int i = 0; i < 256; i++) {
                        int offset = i * 4;
                        float index = i;
                        float blue = curve.blueCurve.get(i) + index;
                        curve.curveData[offset + 2] = (byte)((int)Math.min(Math.max(curve.rgbCurve.get(i) + blue, 0.0F), 255.0F) & 0xff);
                        float green = curve.greenCurve.get(i) + index;
                        curve.curveData[offset + 1] = (byte)((int)Math.min(Math.max(curve.rgbCurve.get(i) + green, 0.0F), 255.0F) & 0xff);
                        float red = curve.redCurve.get(i) + index;
                        curve.curveData[offset] = (byte)((int)Math.min(Math.max(curve.rgbCurve.get(i) + red, 0.0F), 255.0F) & 0xff);
                        curve.curveData[offset + 3] = -1;
                    }
                    GLES20.glTexImage2D(3553, 0, 6408, 256, 1, 0, 6408, 5121, ByteBuffer.wrap(curve.curveData));
                }
            }
            break;
            case 3: {
                ((androidx.fragment.app.FragmentManager)target).executePendingTransactions();
            }
            break;
            case 2: {
                ((androidx.fragment.app.FragmentManager)target).executePendingTransactions();
            }
            break;
            case 1: {
                // Loads each file in the "fonts" asset folder as a Typeface on whatever thread
                // runs this case. If listing fails the array stays empty, and a font that fails to
                // load is skipped on its own. The index of an entry whose path equals
                // selectedFontPath goes into the static ColorState.selectedFontIndex, and a later
                // match overwrites an earlier one. If the activity is alive, a type 0 runner
                // targeting this one is then posted to the UI thread.
                FontPickerHolder2 holder = (FontPickerHolder2)target;
                try {
                    AssetManager assetManager = holder.activity.getApplicationContext().getAssets();
                    String[] files = new String[0];

                    try {
                        files = assetManager.list("fonts");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    if (files != null) {
                        int count = files.length;

                        for (int i = 0; i < count; ++i) {
                            String fileName = files[i];

                            try {
                                FontItem fontItem = new FontItem();
                                fontItem.typeface = Typeface.createFromAsset(assetManager, "fonts/" + fileName);
                                fontItem.fontName = "fonts/" + fileName;
                                holder.fontList.add(fontItem);
                                if (holder.selectedFontPath.equals(fontItem.fontName)) {
                                    ColorState.selectedFontIndex = holder.fontList.size() - 1;
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    if (AppUtils.isContextAlive(holder.activity)) {
                        holder.activity.runOnUiThread(new TaskRunner(this, 0));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            break;
            case 0: {
                // Runs on the UI thread after case 1. Its target is the case 1 runner, whose own
                // target is the font holder. For orientation value 1 it uses a 2-span horizontal
                // grid, otherwise a 1-span vertical grid. The layout manager is set only while the
                // activity is alive, but the adapter's selected index is always updated.
                TaskRunner fontLoader = (TaskRunner)target;
                try {
                    FontPickerHolder2 holder = (FontPickerHolder2)fontLoader.target;
                    LinearLayoutManager horizontalManager = new GridLayoutManager(holder.activity, 2, 0, false);
                    LinearLayoutManager verticalManager = new GridLayoutManager(holder.activity, 1, 1, false);
                    if (AppUtils.isContextAlive(holder.activity)) {
                        if (holder.activity.getResources().getConfiguration().orientation == 1) {
                            horizontalManager.setOrientation(RecyclerView.HORIZONTAL);
                            holder.recyclerView.setLayoutManager(horizontalManager);
                        }
                        else {
                            verticalManager.setOrientation(RecyclerView.VERTICAL);
                            holder.recyclerView.setLayoutManager(verticalManager);
                        }
                    }

                    OptionsAdapter adapter = holder.adapter;
                    adapter.selectedIndex = ColorState.selectedFontIndex;
                    adapter.notifyDataSetChanged();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                ((ItemViewHolder)((ClickDispatcher2)target).payload).itemView.setEnabled(true);
            }
        }
    }
}
