/*
 * Runnable whose kind, fixed at construction, selects one of many small deferred actions on
 * target: recreating an activity, requesting layouts, running or releasing library objects,
 * loading emoji font metadata, sending process lifecycle events and quitting a handler thread. run
 * casts target to the type its kind expects, so a mismatched pair throws ClassCastException.
 * Several kinds reach private or package-private library members through callHidden and
 * readHidden, which turn reflective failures into IllegalStateException. Any kind without its own
 * case, negative ones included, treats target as a WorkInitializer.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;

import androidx.activity.ComponentActivity;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

@SuppressWarnings("ALL")
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone; from API 28 the plain recreate is used.
                if (!activity.isFinishing()) {
                    int i = Build.VERSION.SDK_INT;
                    if (i >= 28) {
                        activity.recreate();
                    } else {
                        // Below API 28 the activity is recreated through the activity thread when the reflective hooks exist.
                        boolean isOreo = i == 26 || i == 27;
                        Method relaunchMethod = ActivityRecreatorHelper.requestRelaunchActivity;
                        // The reflective path needs at least one stop-activity hook and, on API 26
                        // or 27, the relaunch method too; otherwise control falls to the plain
                        // recreate below. Example: API 26 with no relaunch method goes straight to
                        // activity.recreate().
                        if ((!isOreo || relaunchMethod != null)
                                && (ActivityRecreatorHelper.performStopActivity2Params != null
                                || ActivityRecreatorHelper.performStopActivity3Params != null)) {
                            try {
                                // Both the activity token and its activity thread must be
                                // non-null; if either is null, or a reflective read throws, the
                                // plain recreate below runs.
                                Object token = ActivityRecreatorHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreatorHelper.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // The lifecycle holder is registered before recreating,
                                        // and a BackgroundTask2 carrying the token is posted to
                                        // the main handler, so it runs after this task returns.
                                        ActivityLifecycleHolder activityLifecycleHolder = new ActivityLifecycleHolder(activity);
                                        application.registerActivityLifecycleCallbacks(activityLifecycleHolder);
                                        Handler handler = ActivityRecreatorHelper.mainHandler;
                                        handler.post(new BackgroundTask2(activityLifecycleHolder, 1, token, false));
                                        try {
                                            // API 26 and 27 relaunch through the activity thread
                                            // with the token and default arguments; the other
                                            // levels that reach here call recreate directly.
                                            if (i != 26 && i != 27) {
                                                activity.recreate();
                                            } else {
                                                relaunchMethod.invoke(activityThread, new Object[]{token, null, null, 0,
                                                        Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            }
                                        } finally {
                                            // Posted in finally, so the follow-up task with the
                                            // application and holder is queued even if the
                                            // relaunch throws; that throw is then swallowed by the
                                            // outer catch and the plain recreate below runs.
                                            handler.post(new BackgroundTask2(application, 2, activityLifecycleHolder, false));
                                        }
                                        // Returning here skips the fallback recreate after the
                                        // reflective path.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            case 1:
                // A carousel (material 1.9+) lays its keylines out again.
                ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).requestLayout();
                return;
            case 2:
                // ComponentActivity.invalidateMenu (activity 1.4+) invalidates the options menu.
                ((Activity) this.target).invalidateOptionsMenu();
                return;
            case 3: {
                // Runs the pending runnable once and clears it, so a later post finds null and
                // does nothing.
                ReportFullyDrawnExecutorImpl aVar = (ReportFullyDrawnExecutorImpl) this.target;
                Runnable runnable = aVar.mRunnable;
                if (runnable != null) {
                    runnable.run();
                    aVar.mRunnable = null;
                }
                return;
            }
            case 4:
                PendingUpdate.apply((PendingUpdate) this.target);
                return;
            case 5:
                ((DefaultAnalyticsCollector) this.target).release();
                return;
            case 6:
                // Calls the time bar's private stopScrubbing with false.
                callHidden(DefaultTimeBar.class, this.target, "stopScrubbing", new Class[]{boolean.class}, false);
                return;
            case 7:
                ((DownloadHelper.Callback) readHidden(DownloadHelper.class, this.target, "callback")).onPrepared((DownloadHelper) this.target);
                return;
            case 8:
                ((FirebaseInstallations) this.target).getId();
                return;
            case 9: {
                // Emoji font loading: returns at once when no callback is set; otherwise it
                // fetches the font, builds a typeface, memory-maps the font file and builds a
                // MetadataRepo for onLoaded. Any failure, a non-zero result code included, goes to
                // onFailed, and cleanUp runs in both paths.
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    androidx.core.provider.FontsContractCompat.FontInfo fontInfo = loader.retrieveFontInfo();
                    int resultCode = fontInfo.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // A non-zero result code becomes an exception so the catch below reports it
                    // through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo metadataRepo;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = androidx.core.provider.FontsContractCompat.buildTypeface(loader.context, null, new androidx.core.provider.FontsContractCompat.FontInfo[]{fontInfo});
                        MappedByteBuffer buffer = Analytics.mapFile(loader.context, fontInfo.getUri());
                        // A missing buffer or typeface fails the load the same way.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        // Each trace section ends in finally, so the nested sections stay balanced
                        // when a step throws.
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new MetadataRepo(typeface, ColorState.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (loader.lock) {
                        // The callback is read again under the lock instead of reusing the first
                        // check, so a null here skips onLoaded.
                        ColorState callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        ColorState callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
            case 10:
                // The HLS period hears that a sample stream wrapper is prepared (a package-private callback).
                callHidden(this.target.getClass(), this.target, "onPrepared", new Class[0]);
                return;
            case 11:
                // Closes the stream and swallows any IOException from close.
                com.google.common.io.Closeables.closeQuietly((InputStream) this.target);
                return;
            case 12:
                ((DeferredAction) this.target).perform();
                return;
            case 13:
                // The text input presenter's fields are unchecked again once shown.
                Object presenter = readHidden(MaterialTimePicker.class, this.target, "activePresenter");
                // Only a presenter whose class is named TimePickerTextInputPresenter is reset; any
                // other active presenter, or none, is skipped.
                if (presenter != null && presenter.getClass().getSimpleName().equals("TimePickerTextInputPresenter")) {
                    callHidden(presenter.getClass(), presenter, "resetChecked", new Class[0]);
                }
                return;
            case 14:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 15: {
                // Example: with no resumed activity, ON_PAUSE is sent and pauseSent set; if no
                // activity is started either, ON_STOP follows in the same run. ON_STOP needs
                // pauseSent set, by this run or an earlier one.
                ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) this.target;
                int resumed = tracker.resumedCounter;
                androidx.lifecycle.LifecycleRegistry registry = tracker.registry;
                if (resumed == 0) {
                    tracker.pauseSent = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (tracker.startedCounter == 0 && tracker.pauseSent) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    tracker.stopSent = true;
                }
                return;
            }
            case 16:
                ((HandlerThread) this.target).quit();
                return;
            case 17:
                // A search bar (material 1.8+) is a toolbar that lays itself out again.
                ((androidx.appcompat.widget.Toolbar) this.target).requestLayout();
                return;
            case 18:
                // Calls a private method of SphericalGLSurfaceView by its exact name; if no such
                // method is declared there, callHidden throws IllegalStateException.
                callHidden(SphericalGLSurfaceView.class, this.target, "lambda$onDetachedFromWindow$0", new Class[0]);
                return;
            case 19:
                // Calls the media source's private manifest-loading method.
                callHidden(SsMediaSource.class, this.target, "startLoadingManifest", new Class[0]);
                return;
            case 20:
                // Calls the control view's private progress update.
                callHidden(StyledPlayerControlView.class, this.target, "updateProgress", new Class[0]);
                return;
            case 21:
                // The field is measured again after the end icon changed its height.
                if (((TextInputLayout) this.target).getEditText() != null) {
                    ((TextInputLayout) this.target).getEditText().requestLayout();
                }
                return;
            default:
                ((WorkInitializer) this.target).ensureContextsScheduled();
                return;
        }
    }

    // Runs a member that the library keeps private or package-private.
    private static Object callHidden(Class<?> owner, Object target, String name, Class<?>[] types, Object... args) {
        try {
            // getDeclaredMethod sees only methods declared on owner itself, not inherited ones, so
            // owner must be the declaring class.
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            // A missing method, an access failure, or an exception thrown inside the method
            // (wrapped as InvocationTargetException) all come out as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    // Reads a field that the library keeps private.
    private static Object readHidden(Class<?> owner, Object target, String name) {
        try {
            // getDeclaredField also sees only fields declared on owner itself.
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
