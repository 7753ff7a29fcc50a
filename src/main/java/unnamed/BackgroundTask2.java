/*
 * Runs one of many unrelated jobs on whatever thread executes it, choosing the job by an integer
 * task type fixed at construction and casting the target and payload objects to the types that job
 * needs. The jobs include showing a submenu popup, stopping an activity through reflection,
 * handling picked images, videos and fonts, turning FFmpeg log lines into progress values, driving
 * WorkManager and fragment internals, releasing a download session, waiting out RecyclerView
 * animations, draining a task queue in batches, and registering imported fonts in the cached font
 * list JSON. Type 28 copies font files and then queues a type-29 instance of this class, which
 * reaches the default branch to register the copied font. Types 20 and 21 can re-post or
 * re-dispatch the same instance, so fields stay valid across several runs. Only the payload field
 * changes after construction.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;
import com.ui.activity.EditActivity;
import com.videoflyermaker.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * One instance is one unit of work. The taskType value selects a branch in run(), and that branch
 * casts target and payload to the types it expects, so passing objects of another type for a given
 * taskType raises ClassCastException when the task runs.
 */
public final class BackgroundTask2 implements Runnable {

    /**
     * Values 0 to 28 have their own case in run(). Any other value, including 29, which
     * importFontFiles uses, falls through to the default branch that registers a custom font.
     */
    public final int taskType;
    /**
     * Not final because case 21 stores the next queued Runnable here before handing this same
     * instance back to a dispatcher. The next run() then starts with that task instead of the one
     * already executed.
     */
    public Object payload;
    /**
     * The object the job acts on, such as a holder, a fragment or the Typeface in case 5. The
     * cases read it without a null check.
     */
    public final Object target;

    /**
     * Argument order is type, target, payload. This is the form importFontFiles uses when it
     * queues type 29.
     */
    public BackgroundTask2(int taskType, Object target, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets the same three fields as the first constructor but takes the payload first. The boolean
     * argument is never read.
     */
    public BackgroundTask2(Object payload, int taskType, Object target, boolean unused) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Always builds a type-20 task, the RecyclerView removal-animation check, with the settings
     * object as target and the animation record as payload. The int argument is never read.
     */
    public BackgroundTask2(AppSettings appSettings, ItemAnimationHolder info, int unused) {
        this.taskType = 20;
        this.target = appSettings;
        this.payload = info;
    }

    /**
     * Expects the payload to be a List of AudioSource and the target to be a ListenerHolder whose
     * own target is a BaseFragment. For each source it checks for a .ttf or .otf path, picks a
     * file name made only of ASCII letters, digits and underscores, and copies the file into the
     * fragment's font directory. After a successful copy it queues a type-29 task to register the
     * font. Every outcome dismisses the progress dialog and shows a message, so several selected
     * files produce one message each.
     */
    private void importFontFiles() {
        List<AudioSource> sources = (List) this.payload;
        BaseFragment baseFragment = (BaseFragment) ((ListenerHolder) target).target;
        // A null or empty selection skips all file work and reports that no font could be chosen.
        if (sources != null && sources.size() > 0) {

            // Creates the font directory before the loop so that each copyFile below has a
            // destination folder.
            baseFragment.getStorage().ensureDirectory(baseFragment.fontDirectory);
            Analytics.track();

            baseFragment.getStorage().isDirectory(baseFragment.fontDirectory);
            Analytics.track();

            for (AudioSource source : sources) {
                if (source.path != null && !source.path.isEmpty()) {
                    // Takes the text after the last dot and lower-cases it, so "/x/Roboto.TTF"
                    // gives "ttf". A path with no dot gives lastIndexOf -1, the substring starts
                    // at 0, and the whole path fails the ttf/otf test.
                    String extension = source.path.substring(source.path.lastIndexOf(".") + 1, source.path.length()).toLowerCase();
                    if (extension.equalsIgnoreCase("ttf") || extension.equalsIgnoreCase("otf")) {

                        if (source.fileName != null && !source.fileName.isEmpty()) {
                            boolean accurate = false;
                            String outputName = "";

                            if (source.fileName != null && !source.fileName.isEmpty()) {
                                // The pattern removes only the final extension, so "My
                                // Font.v2.otf" becomes "My Font.v2".
                                String regex = "[.][^.]+$";
                                outputName = source.fileName.replaceFirst(regex, "");

                                Analytics.track();
                                // Accepts a base name only if it is non-empty and made entirely of
                                // ASCII letters, digits and underscores. "Roboto_Bold" passes,
                                // while "My Font" fails on the space.
                                String pattern = "^[A-Za-z0-9_]+$";
                                try {
                                    accurate = Pattern.matches(pattern, outputName);
                                    if (accurate) {
                                        Analytics.track();

                                    } else {

                                        Analytics.track();


                                    }
                                } catch (PatternSyntaxException ex) {
                                    ex.printStackTrace();
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }

                                // A rejected base name is replaced by the first 13 characters of a
                                // dash-free random UUID, followed by "_font_file", then "_file_"
                                // and the current time in milliseconds. The result looks like "<13
                                // hex chars>_font_file_file_<millis>".
                                if (!accurate) {
                                    outputName = UUID.randomUUID().toString().replace("-", "")
                                            .substring(0, 13);
                                    outputName += "_" + "font_file";
                                    outputName += "_file_" + System.currentTimeMillis();
                                    Analytics.track();

                                }
                            }

                            // The extension comes from fileName rather than path, is lower-cased
                            // and gets a leading dot. "My Font.OTF" gives ".otf", so the final
                            // name becomes something like "<13 hex
                            // chars>_font_file_file_<millis>.otf".
                            int extensionIndex = source.fileName.lastIndexOf(".");
                            String fileExt = "." + source.fileName.substring(extensionIndex + 1, source.fileName.length()).toLowerCase();
                            Analytics.track();

                            String fileName = (outputName + fileExt);
                            String filePath = baseFragment.fontDirectory + File.separator + fileName;
                            // An existing file with the same name is never overwritten. The user
                            // is told the font already exists, and nothing is registered.
                            if (!baseFragment.getStorage().exists(filePath)) {
                                boolean isCopied = baseFragment.getStorage().copyFile(source.path, filePath);
                                Analytics.track();

                                // The source now points at the copied name and location before the
                                // copy result is checked. The type-29 task below therefore builds
                                // its font URL from the new file name.
                                source.fileName = fileName;
                                source.path = filePath;

                                if (isCopied) {
                                    // Type 29 has no case of its own, so this runs the default
                                    // branch with the fragment as target and this source as
                                    // payload, on the AsyncTask thread pool.
                                    AsyncTask.execute(new BackgroundTask2(29, baseFragment, source));
                                    // Raises the refresh flag on the shared default
                                    // MultiTypeHolder2 so that font lists holding that instance
                                    // can reload.
                                    MultiTypeHolder2.getDefault().setRefreshList(true);
                                    baseFragment.dismissProgressDialog();
                                    baseFragment.showMessage(baseFragment.getString(OnboardingStrings.ob_font_custom_success));
                                } else {
                                    Analytics.track();
                                    baseFragment.dismissProgressDialog();
                                    baseFragment.showMessage(baseFragment.getString(OnboardingStrings.ob_font_err_valid_font));
                                }

                            } else {
                                baseFragment.dismissProgressDialog();
                                baseFragment.showMessage(baseFragment.getString(OnboardingStrings.ob_font_err_exist));
                            }

                        } else {

                            // A source with a usable path but an empty or null display name is
                            // rejected as an invalid font.
                            Analytics.track();
                            baseFragment.dismissProgressDialog();
                            baseFragment.showMessage(baseFragment.getString(OnboardingStrings.ob_font_err_valid_font));
                        }
                    } else {

                        // Any extension other than ttf or otf, in any letter case, is rejected
                        // here.
                        Analytics.track();
                        baseFragment.dismissProgressDialog();
                        baseFragment.showMessage(baseFragment.getString(OnboardingStrings.ob_font_err_valid_font));
                    }
                } else {

                    // A source with a null or empty path cannot be copied, so it is reported as
                    // invalid.
                    Analytics.track();
                    baseFragment.dismissProgressDialog();
                    baseFragment.showMessage(baseFragment.getString(OnboardingStrings.ob_font_err_valid_font));
                }
            }
        } else {
            baseFragment.dismissProgressDialog();
            baseFragment.showMessage(baseFragment.getString(OnboardingStrings.ob_font_failed_choose_font));
            Analytics.track();
        }
    }

    /**
     * Each case returns or breaks on its own. Unknown task types reach the default branch rather
     * than failing.
     */
    @Override
    public final void run() {
        switch (taskType) {
            // Submenu display: refreshes the menu mode, then shows or records the payload's
            // MenuPopupHelper, and finally clears the holder's pending reference.
            case 0:
                MenuPopupHolder menuPopupHolder = (MenuPopupHolder) target;

                final androidx.appcompat.view.menu.MenuBuilder menu = menuPopupHolder.menu;
                if (menu != null) {
                    menu.changeMenuMode();
                }

                // Display the submenu only if the parent popup is anchored.
                final View anchor = (View) menuPopupHolder.anchor;
                // A null window token means the anchor view is not attached to a window, and the
                // popup is neither shown nor recorded.
                if (anchor != null && anchor.getWindowToken() != null) {
                    final androidx.appcompat.view.menu.MenuPopupHelper helper = (androidx.appcompat.view.menu.MenuPopupHelper) payload;
                    // A popup that is already showing is simply recorded. If tryShow returns
                    // false, popupCallback keeps its previous value.
                    if (!helper.isShowing()) {
                        // tryShow shows it at 0, 0 without offsets or title when it has an anchor view.
                        if (helper.tryShow()) {
                            menuPopupHolder.popupCallback = helper;
                        }
                    } else {
                        menuPopupHolder.popupCallback = helper;
                    }
                }
                // Cleared on every path, including when the popup could not be shown, so the same
                // pending request is not acted on again.
                menuPopupHolder.pending = null;

                break;
            // Records the target object as the holder's current activity.
            case 1:
                ActivityLifecycleHolder activityLifecycleHolder = (ActivityLifecycleHolder) payload;
                activityLifecycleHolder.activity = target;
                break;
            case 2:
                // Removes the holder from the application's lifecycle callbacks. The payload must
                // be the Application instance.
                Application application = (Application) payload;
                application.unregisterActivityLifecycleCallbacks((ActivityLifecycleHolder) target);
                break;
            // Stops an activity through a reflected framework method on the activity-thread
            // object. It prefers the three-argument form that takes a reason string and falls back
            // to the two-argument form when the helper did not resolve the newer method.
            case 3:
                try {
                    Method stopMethod = ActivityRecreatorHelper.reasonStopMethod;
                    Object activity = target;
                    Object activityThread = payload;
                    if (stopMethod != null) {
                        stopMethod.invoke(activityThread, activity, false, "AppCompat recreation");
                    } else {
                        ActivityRecreatorHelper.legacyStopMethod.invoke(activityThread, activity, false);
                    }
                } catch (RuntimeException ex) {
                    // Only a plain "Unable to stop" failure is passed on to the caller.
                    if (ex.getClass() == RuntimeException.class && ex.getMessage() != null && ex.getMessage().startsWith("Unable to stop")) {
                        // The class comparison uses ==, so a subclass of RuntimeException is
                        // swallowed even if its message starts the same way. Any other
                        // RuntimeException is also swallowed without logging.
                        throw ex;
                    }
                } catch (Throwable e) {
                    // Other reflective failures, such as access errors or an exception wrapped by
                    // invoke, are only logged, and run() returns normally.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                break;
            // Handles a picked video for the background picker: it reads the duration from the
            // picked file or from a copy made in app storage.
            case 4:
                CallbackHolder callbackHolder = (CallbackHolder) target;
                MediaSource pickedImage = (MediaSource) payload;
                if (pickedImage != null) {
                    String filePath = pickedImage.path;
                    VideoBackgroundPicker fragment = ((VideoBackgroundPicker) callbackHolder.target);
                    // Matches a comma or any whitespace character anywhere in the path, or two '@'
                    // signs with anything between them. Paths that match are copied into the app
                    // storage folder before use.
                    if (Pattern.compile("[,\\s]|@.*@").matcher(filePath).find()) {
                        filePath = pickedImage.path;
                        filePath = filePath.replace(" ", "");
                        // The new name comes from the path with plain spaces removed, so "/a/my
                        // clip.mp4" is named from "/a/myclip.mp4". Other whitespace and commas are
                        // kept.
                        String randomName = FileUtils.getFileName(filePath);
                        String namedFile = fragment.appStoragePath + File.separator + randomName;
                        fragment.fileCopier.copyFile(pickedImage.path, namedFile);
                        filePath = namedFile;
                        // The duration is read from the destination path whatever copyFile
                        // returned.
                        fragment.getVideoDuration(filePath);
                    } else {
                        fragment.getVideoDuration(pickedImage.path);
                    }
                } else {
                    ((VideoBackgroundPicker) callbackHolder.target).hideDefaultProgressBar();
                    VideoBackgroundPicker picker = (VideoBackgroundPicker) callbackHolder.target;
                    ActivityUtils.showSnackbarWithAnchor(picker.activity, picker.captureVideoButton, picker.snackbarContainer, "Failed to choose video");
                }
                break;
            // Delivers a loaded font. Here the target is the Typeface itself, and the listener
            // sits inside the payload holder. A null listener drops the result.
            case 5:
                MultiCallback2 multiCallback4 = (MultiCallback2) payload;
                FontRetrievedListener fontRetrievedListener = (FontRetrievedListener) multiCallback4.target;
                if (fontRetrievedListener != null) {
                    Typeface typeface = (Typeface) target;
                    fontRetrievedListener.onFontRetrieved(typeface);
                }
                break;
            // Gives every font list item the holder's shared typeface and re-applies it with the
            // item's own name. The payload list must not be null.
            case 6:
                List<FontListItem> fontHolders = (List) payload;
                for (FontListItem holder1 : fontHolders) {
                    FontDownloadHolder holder = (FontDownloadHolder) target;
                    holder1.typeface = holder.typeface;
                    holder1.setFontValue(holder1.fontName, holder1.typeface);
                }
                break;
            case 7:
                // The worker's lock, flag and future are package-private in the library.
                androidx.work.impl.utils.futures.SettableFuture future = (androidx.work.impl.utils.futures.SettableFuture) readHidden(ConstraintTrackingWorker.class, target, "mFuture");
                // The flag check and the future update happen under the worker's own lock, so a
                // constraint change cannot slip in between them. When constraints are unmet, the
                // future resolves to retry and the delegate's future in the payload is ignored.
                // Otherwise the worker's future follows the delegate's future.
                synchronized (readHidden(ConstraintTrackingWorker.class, target, "mLock")) {
                    if ((Boolean) readHidden(ConstraintTrackingWorker.class, target, "mAreConstraintsUnmet")) {
                        future.set(androidx.work.ListenableWorker.Result.retry());
                    } else {
                        future.setFuture((ListenableFuture) payload);
                    }
                }
                break;
            case 8:
                // Marks the special-effects operation held in the payload as complete. The target
                // is used only in the verbose log line.
                callHidden("androidx.fragment.app.SpecialEffectsController$Operation", payload, "complete");
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation " + target
                            + "has completed");
                }

                break;
            // Schedules delayed work: reads the tracker's static TAG by passing a null instance,
            // logs the WorkSpec id, then passes the WorkSpec to the tracker's scheduler.
            case 9:
                androidx.work.Logger logger = androidx.work.Logger.get();
                logger.debug((String) readHidden(androidx.work.impl.background.greedy.DelayedWorkTracker.class, null, "TAG"), "Scheduling work " + ((androidx.work.impl.model.WorkSpec) payload).id);
                ((androidx.work.impl.background.greedy.GreedyScheduler) readHidden(androidx.work.impl.background.greedy.DelayedWorkTracker.class, target, "mGreedyScheduler")).schedule((androidx.work.impl.model.WorkSpec) payload);
                break;
            case 10:
                // Finishes a download session. The result callback runs first, while the session's
                // fields are still set, and then every callback reference is dropped so no later
                // event reaches the listeners.
                DownloadRequest sessionHolder = (DownloadRequest) target;
                ResultCallback resultCallback = sessionHolder.resultCallback;
                if (resultCallback != null) {
                    resultCallback.onResult((SessionEvent) payload);
                }

                sessionHolder.dataListener = null;
                sessionHolder.resultCallback = null;
                sessionHolder.controller = null;
                sessionHolder.pausable = null;
                sessionHolder.compatCallback = null;

                ((ConcurrentHashMap) Dispatcher.getInstance().primary).remove(Integer.valueOf(sessionHolder.downloadId));
                break;
            // Handles a video picked for the editor activity. Only an extension equal to "mp4"
            // opens the editor with the activity's current design data.
            case 11:
                MultiTypeHolder multiTypeHolder1 = (MultiTypeHolder) target;
                MediaSource pickedVideo = (MediaSource) payload;
                if (pickedVideo != null) {
                    String videoPath = pickedVideo.path;
                    EditActivity editActivity = ((EditActivity) multiTypeHolder1.value);
                    String ext = FileUtils.getExtension(videoPath);
                    // Uses equals, which is case-sensitive, so the value returned by getExtension
                    // must be exactly "mp4". Anything else shows the invalid-file snackbar.
                    if (ext.equals("mp4")) {
                        if (videoPath != null) {
                            editActivity.openEditor(editActivity.designData, videoPath);
                        } else {
                            Toast.makeText(editActivity, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ActivityUtils.showSnackbarText(editActivity, editActivity.editButton, "Please select valid file");
                    }
                } else {
                    EditActivity editActivity = ((EditActivity) multiTypeHolder1.value);
                    ActivityUtils.showSnackbarText(editActivity, editActivity.editButton, "Failed to choose image");
                }
                break;
            // Turns an FFmpeg log line into a preview progress value. tempProgress is a high-water
            // mark, so lines that parse lower are ignored and the bar never moves backwards.
            case 12:
                com.arthenica.mobileffmpeg.LogMessage event12 = (com.arthenica.mobileffmpeg.LogMessage) payload;
                MultiTypeHolder multiTypeHolder12 = (MultiTypeHolder) target;
                EditorPreviewFragment editorPreviewFragment = (EditorPreviewFragment) multiTypeHolder12.value;
                int progress12 = editorPreviewFragment.parseProgress(event12.getText());
                if (progress12 >= editorPreviewFragment.tempProgress) {
                    editorPreviewFragment.tempProgress = progress12;
                    // The displayed value is capped at 98, so a parsed 100 shows as 98 in this
                    // step.
                    editorPreviewFragment.updateProgress(progress12 > 98 ? 98 : progress12);
                }
                break;
            // Does the same as case 12 for the video-to-image export, using that fragment's own
            // static parse and update helpers and the same 98 cap.
            case 13:
                com.arthenica.mobileffmpeg.LogMessage event13 = (com.arthenica.mobileffmpeg.LogMessage) payload;
                CallbackHolder callbackHolder1 = (CallbackHolder) target;
                VideoToImageFragment fragment = (VideoToImageFragment) callbackHolder1.target;
                int progress13 = VideoToImageFragment.parseExportProgress(fragment, event13.getText());
                if (progress13 >= fragment.tempProgress) {
                    fragment.tempProgress = progress13;
                    VideoToImageFragment.updateExportProgress(fragment, progress13 > 98 ? 98 : progress13);
                }
                break;
            case 14:
                com.arthenica.mobileffmpeg.LogMessage event14 = (com.arthenica.mobileffmpeg.LogMessage) payload;
                StopEditingListener listener14 = (StopEditingListener) target;
                int progress14 = 0;
                FlyerEditorFragment editor14 = listener14.editor;
                String data14 = event14.getText();
                // The lookbehind matches the digits, colons and dots that follow "time=", so
                // "frame=10 time=00:01:30.50 bitrate" yields "00:01:30.50".
                Pattern pattern14 = Pattern.compile("(?<=time=)[\\d:.]*");
                Scanner scanner14 = new Scanner(data14);
                // Multiplying templateDuration by 1000 gives the total in milliseconds, the unit
                // the parsed timestamp is converted to below.
                int seconds14 = editor14.templateDuration * 1000;
                try {
                    String timePart = scanner14.findWithinHorizon(pattern14, 0);
                    if (timePart != null && !timePart.isEmpty()) {
                        String[] parts = timePart.split(":");
                        if (seconds14 != 0) {
                            // For example, "00:01:30.50" gives (0*3600 + 1*60 + 30.5) * 1000 =
                            // 90500 ms. With templateDuration 120 the total is 120000 ms, and
                            // progress becomes (int)(90500 / 120000 * 100) = 75.
                            float ms = ((Integer.parseInt(parts[0])) * 3600 + (Integer.parseInt(parts[1])) * 60 + Float.parseFloat(parts[2])) * 1000;
                            progress14 = (int) (((ms) / seconds14) * 100);
                        }
                    }
                } catch (Throwable t) {
                    // A timestamp with fewer than three colon-separated parts, or a part that does
                    // not parse as a number, ends up here, and progress stays 0.
                    t.printStackTrace();
                }
                FlyerEditorFragment editor1 = listener14.editor;
                // frameCount acts as the high-water mark for this editor's export progress, so
                // only a value at or above the previous one updates the loader.
                if (progress14 >= editor1.frameCount) {
                    editor1.frameCount = progress14;
                    FlyerEditorFragment.setLoadingProgress(editor1, progress14 > 98 ? 98 : progress14);
                }

                break;

            // Handles a picked video for the flyer editor and passes the editor either a cleaned
            // copy, a reused cached copy or the original path.
            case 15:
                MediaSource pickedVideo2 = (MediaSource) payload;
                if (pickedVideo2 != null) {
                    StopEditingListener listener15 = ((StopEditingListener) target);
                    String filePath2 = pickedVideo2.path;
                    FlyerEditorFragment editor15 = listener15.editor;
                    String videoPath2 = filePath2;
                    // Uses the same pattern as case 4: a comma, whitespace, or two '@' signs means
                    // the file is copied under a space-free name before use.
                    boolean videoForm2 = Pattern.compile("[,\\s]|@.*@").matcher(filePath2).find();
                    if (videoForm2) {
                        filePath2 = pickedVideo2.path;
                        filePath2 = filePath2.replace(" ", "");
                        String outputName2 = FileUtils.getFileName(filePath2);
                        String tempVideoPath2 = editor15.copyVideosDir + outputName2;
                        editor15.colorPicker2.copyFile(pickedVideo2.path, tempVideoPath2);
                        videoPath2 = tempVideoPath2;
                        FlyerEditorFragment.handleVideoSelected(editor15, videoPath2);
                    } else {
                        // A clean path is still cached in copyVideosDir when possible. If
                        // colorPicker2 is null, the original path is passed on unchanged.
                        String sourcePath = pickedVideo2.path;
                        String sourceName, sourceSize, sourcePathFile;
                        String outputName2 = null;
                        String tempPath = editor15.copyVideosDir;
                        if (editor15.colorPicker2 != null) {
                            // The copy directory is created when missing, and copying is attempted
                            // only if that creation reports success.
                            if (!editor15.colorPicker2.isDirectory(tempPath)) {
                                boolean mkdir = editor15.colorPicker2.ensureDirectory(editor15.copyVideosDir);
                                if (mkdir && sourcePath != null && !sourcePath.isEmpty()) {
                                    outputName2 = FileUtils.getFileName(sourcePath);
                                    boolean fileExist = editor15.colorPicker2.exists(editor15.copyVideosDir + "/" + outputName2);
                                    if (!fileExist) {
                                        // If the copy fails, sourcePath keeps the original
                                        // location, and the editor still receives a usable path.
                                        boolean isFileCreated = editor15.colorPicker2.copyFile(sourcePath, editor15.copyVideosDir + "/" + outputName2);
                                        if (isFileCreated) {
                                            sourcePathFile =
                                                    editor15.copyVideosDir +
                                                            "/" +
                                                            outputName2;
                                            sourcePath = sourcePathFile;
                                        }
                                    } else {
                                        sourcePathFile =
                                                editor15.copyVideosDir +
                                                        "/" +
                                                        outputName2;
                                        sourceName = SizeUtils.readableSizeUnit(new File(sourcePathFile).length());
                                        sourceSize = SizeUtils.readableSizeUnit(FileUtils.getFile(sourcePath).length());
                                        // An existing file with the same name is treated as the
                                        // same video only when the two byte lengths are equal.
                                        // Only the length() values are compared, not the contents.
                                        if (new File(sourcePathFile).length() == FileUtils.getFile(sourcePath).length()) {
                                            // The cached copy is reused only when both files
                                            // have the same size in bytes.
                                            sourcePath =
                                                    editor15.copyVideosDir +
                                                            "/" +
                                                            outputName2;
                                        } else {
                                            // the file exists but its size differs, so prefix the current time to the name
                                            outputName2 =
                                                    System.currentTimeMillis() + outputName2;
                                            // The timestamp is prepended with no separator, so
                                            // "clip.mp4" becomes "<millis>clip.mp4". This keeps
                                            // the new copy from colliding with the differing one.
                                            boolean isFileCreated = editor15.colorPicker2.copyFile(sourcePath, editor15.copyVideosDir + "/" + outputName2);


                                            if (isFileCreated) {
                                                sourcePathFile =
                                                        editor15.copyVideosDir +
                                                                "/" +
                                                                outputName2;
                                                sourcePath = sourcePathFile;
                                            }
                                        }
                                    }
                                }
                            } else if (sourcePath != null && !sourcePath.isEmpty()) {
                                // The directory already exists here, so the same exists,
                                // size-compare and copy steps run without creating it.
                                outputName2 = FileUtils.getFileName(sourcePath);
                                boolean fileExist = editor15.colorPicker2.exists(editor15.copyVideosDir + "/" + outputName2);
                                if (!fileExist) {
                                    boolean isFileCreated = editor15.colorPicker2.copyFile(sourcePath, editor15.copyVideosDir + "/" + outputName2);
                                    if (isFileCreated) {
                                        sourcePathFile =
                                                editor15.copyVideosDir +
                                                        "/" +
                                                        outputName2;
                                        sourcePath = sourcePathFile;
                                    }
                                } else {
                                    sourcePathFile =
                                            editor15.copyVideosDir +
                                                    "/" +
                                                    outputName2;
                                    sourceName = SizeUtils.readableSizeUnit(new File(sourcePathFile).length());
                                    sourceSize = SizeUtils.readableSizeUnit(FileUtils.getFile(sourcePath).length());
                                    if (new File(sourcePathFile).length() == FileUtils.getFile(sourcePath).length()) {
                                        sourcePath =
                                                editor15.copyVideosDir +
                                                        "/" +
                                                        outputName2;
                                    } else {
                                        // the file exists but its size differs, so prefix the current time to the name
                                        outputName2 =
                                                System.currentTimeMillis() + outputName2;
                                        boolean isFileCreated = editor15.colorPicker2.copyFile(sourcePath, editor15.copyVideosDir + "/" + outputName2);
                                        if (isFileCreated) {
                                            sourcePathFile =
                                                    editor15.copyVideosDir +
                                                            "/" +
                                                            outputName2;
                                            sourcePath = sourcePathFile;
                                        }
                                    }
                                }
                            }
                        }
                        // Receives the copied, cached or original path, whichever the steps above
                        // produced.
                        FlyerEditorFragment.handleVideoSelected(editor15, sourcePath);
                    }
                }
                break;
            case 16:
                // Image pick for the flyer editor: it prefers path, falls back to fallbackPath,
                // and treats an empty string the same as null.
                StopEditingListener progressListener16 = (StopEditingListener) target;
                PickedImage pickedImage2 = (PickedImage) payload;
                if (pickedImage2 != null) {
                    if (pickedImage2.path != null && !pickedImage2.path.isEmpty()) {
                        progressListener16.editor.onImagePicked(pickedImage2.path);
                    } else if (pickedImage2.fallbackPath != null && !pickedImage2.fallbackPath.isEmpty()) {
                        progressListener16.editor.onImagePicked(pickedImage2.fallbackPath);
                    } else {
                        progressListener16.editor.hideDefaultProgressBar();
                        progressListener16.editor.showMessage("Please select valid file.");
                    }
                } else {
                    progressListener16.editor.hideDefaultProgressBar();
                    progressListener16.editor.showMessage("Failed to choose image");
                }
                break;
            case 17:
                // Custom background image pick: accepts jpg, png or jpeg and rejects files larger
                // than 20 * 1024 * 1024 = 20971520 bytes.
                MultiTypeHolder holder2 = (MultiTypeHolder) target;
                PickedImage pickedImage3 = (PickedImage) payload;
                if (pickedImage3 != null) {
                    String filePath = pickedImage3.path;
                    CustomBackgroundFragment fragment3 = ((CustomBackgroundFragment) holder2.value);
                    String fileExt = FileUtils.getExtension(filePath);
                    if (fileExt.equals("jpg") || fileExt.equals("png") || fileExt.equals("jpeg")) {
                        if (filePath != null) {
                            File file = new File(filePath);
                            // A file of exactly 20971520 bytes is still accepted, because the test
                            // is strictly greater-than.
                            if (file.length() > 20 * 1024 * 1024) {
                                ActivityUtils.showSnackbarWithAnchor(fragment3.activity, fragment3.rootView, fragment3.anchorLayout, fragment3.getString(R.string.err_img_too_large));
                                // Deletes whatever path the fragment currently stores as
                                // imagePath, which at this point still holds the earlier
                                // selection. The oversized file is not kept.
                                FileUtils.deleteFile(fragment3.imagePath);
                            } else {
                                fragment3.imagePath = filePath;
                                // The preview is redrawn at the fragment's stored width and
                                // height, using the newly stored path.
                                fragment3.updatePreview(fragment3.imageWidth, fragment3.imageHeight);
                            }
                        } else {
                            Toast.makeText(fragment3.activity, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ActivityUtils.showSnackbarWithAnchor(fragment3.activity, fragment3.rootView, fragment3.anchorLayout, "Please select valid file.");
                    }
                } else {
                    ActivityUtils.showSnackbarWithAnchor(((CustomBackgroundFragment) holder2.value).activity, ((CustomBackgroundFragment) holder2.value).rootView, ((CustomBackgroundFragment) holder2.value).anchorLayout, "Failed to choose image");

                }
                break;
            case 18:
                // Stops first-draw tracking. The main-thread check runs before any state changes.
                // It then sets the loader's stopped flag, marks the state cleared, removes the
                // payload draw listener and empties the listener set.
                AdLoader2 adLoader = AdLoader2.getInstance();
                ThreadChecks.assertMainThread();
                adLoader.stopped.set(true);
                ((DrawListenerHolder) target).state.cleared = true;
                View drawView = ((DrawListenerHolder) target).view;
                drawView.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) payload);
                ((Set) ((DrawListenerHolder) target).state.drawListeners).clear();
                break;

            case 19:
                // Runs the payload Runnable under an optional StrictMode policy and routes
                // anything it throws to the runner's reporter instead of the thread.
                StrictModeRunner strictModeRunner = (StrictModeRunner) target;
                if (strictModeRunner.enabled) {
                    // The policy applies to the current thread and stays in force after this task.
                    // With penaltyDeath, any network access later detected on this thread ends the
                    // process.
                    StrictMode.setThreadPolicy(
                            new StrictMode.ThreadPolicy.Builder()
                                    .detectNetwork()
                                    .penaltyDeath()
                                    .build());
                }

                try {
                    Runnable runnable1 = (Runnable) payload;
                    runnable1.run();
                } catch (Throwable t) {
                    ((StrictModeRunner) target).reporter.report(t);
                }
                break;
            case 20:
                // Dispatches a removal-animation callback only when the list is attached, the item
                // is still bound, and no animations are still running.
                AppSettings appSettings = (AppSettings) target;
                if (appSettings.recyclerView == null || !appSettings.recyclerView.isAttachedToWindow()) {
                    return;
                }

                ItemAnimationHolder info = (ItemAnimationHolder) payload;
                if (info.removed) {
                    // removed already! do nothing...
                    return;
                }

                RecyclerView.ViewHolder vh = info.holder;
                // NO_POSITION means the holder is no longer bound to an adapter position, so no
                // callback is sent.
                if (vh.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                    // removed from the recyclerView! do nothing...
                    return;
                }

                RecyclerView.ItemAnimator itemAnimator = appSettings.recyclerView.getItemAnimator();

                if (itemAnimator != null && itemAnimator.isRunning()) {
                    // blocked by other animators running
                    appSettings.recyclerView.post(this);
                    return;
                }

            /*
            Checking for items being animated ensures that the removal animation
            will have proper time to complete within the timeout.
             */
                boolean itemsBeingAnimated = false;
                int size = appSettings.items.size();
                for (int i = 0; i < size; i++) {
                    // Any item whose done flag is false counts as still animating. One such item
                    // is enough to postpone the dispatch.
                    if (!((ItemAnimationHolder) appSettings.items.get(i)).done) {
                        itemsBeingAnimated = true;
                        break;
                    }
                }

                if (itemsBeingAnimated) {
                    // items are being animated, re-queue check later...
                    appSettings.recyclerView.post(this);
                    return;
                }
                // all looks good, dispatch the callbacks
                appSettings.animator.dispatch(vh);
                break;
            case 21:
                // Drains the limited dispatcher's queue on this thread. A task that throws is
                // reported and does not stop the loop.
                int count = 0;
                Runnable task = (Runnable) payload;

                while (true) {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        Preconditions2.reportError(ErrorHandlerCallback.INSTANCE, e);
                    }

                    LimitedTaskDispatcher limitedDispatcher = (LimitedTaskDispatcher) target;
                    // A null result means the queue is empty, so the loop ends without
                    // re-dispatching.
                    task = limitedDispatcher.takeNextTask();
                    if (task == null) {
                        break;
                    }

                    // Stored before the batch check, so if this instance is handed back to the
                    // dispatcher, its next run() starts with this not-yet-run task.
                    payload = task;

                    // The count is checked after each task once it reaches 16. If the underlying
                    // dispatcher never needs dispatching, the loop keeps draining on this thread.
                    if (++count >= 16) {
                        if (limitedDispatcher.dispatcher.isDispatchNeeded()) {
                            // After a batch of 16 tasks, hand the rest back to the underlying dispatcher.
                            limitedDispatcher.dispatcher.dispatch(limitedDispatcher, this);
                            break;
                        }
                    }
                }
                break;
            case 22:
                // Copies picked images into the gallery folder, then rebuilds the list from disk.
                // A null storage or an empty pick shows the failure snackbar.
                CallbackHolder callbackHolderfont = (CallbackHolder) target;
                GalleryFragment galleryFragment = (GalleryFragment) callbackHolderfont.target;
                List<PickedImage> images = (List) payload;
                if (images != null && images.size() > 0 && galleryFragment.getStorage() != null) {
                    galleryFragment.getStorage().ensureDirectory(galleryFragment.outputDir);
                    galleryFragment.getStorage().isDirectory(galleryFragment.outputDir);
                    for (PickedImage filePath : images) {
                        if (filePath.sourcePath != null && !filePath.sourcePath.isEmpty()) {
                            String extension = FileUtils.getExtension(filePath.sourcePath);
                            // The five extensions are compared ignoring case. Other files, such as
                            // WEBP, are skipped without any message.
                            if (extension.equalsIgnoreCase("JPEG") || extension.equalsIgnoreCase("TIFF") ||
                                    extension.equalsIgnoreCase("GIF") || extension.equalsIgnoreCase("PNG") ||
                                    extension.equalsIgnoreCase("JPG")) {
                                // The copy keeps the image's own fileName, and the copy result is
                                // not checked.
                                galleryFragment.getStorage().copyFile(filePath.sourcePath, galleryFragment.outputDir + "/" + filePath.fileName);
                            }
                        }
                    }
                    galleryFragment.hideDefaultProgressBar();
                    ArrayList item = galleryFragment.getImageList();
                    if (item.size() > 0) {
                        item.size();
                        // The list returned by getImageList is reversed before display, so the
                        // adapter shows the last-listed file first.
                        Collections.reverse(item);
                        galleryFragment.items.clear();
                        // A null element occupies index 0, so the images start at index 1 of
                        // items.
                        galleryFragment.items.add(null);
                        galleryFragment.items.addAll(item);
                        if (galleryFragment.adapter != null) {
                            galleryFragment.adapter.notifyDataSetChanged();
                            galleryFragment.refreshAdapter();
                            final LayoutAnimationController controller =
                                    AnimationUtils.loadLayoutAnimation(galleryFragment.listView.getContext(), R.anim.layout_animation_from_bottom);
                            galleryFragment.listView.setLayoutAnimation(controller);
                            // The bottom-up layout animation is set and scheduled only when an
                            // adapter exists, and it plays on the next layout pass.
                            galleryFragment.listView.scheduleLayoutAnimation();
                        }
                    }
                } else {
                    galleryFragment.hideDefaultProgressBar();
                    ActivityUtils.showSnackbarText(galleryFragment.activity, galleryFragment.listView, "Failed to choose image");
                }

                break;
            case 23:
                // Progress for the card editor export. It marks the host as auto-saving before
                // parsing the log line.
                VideoPickerListener listener23 = (VideoPickerListener) target;
                CardEditorFragment host23 = listener23.host;
                host23.isAutoSaving = true;
                com.arthenica.mobileffmpeg.LogMessage event23 = (com.arthenica.mobileffmpeg.LogMessage) payload;
                String data23 = event23.getText();
                int progress23 = 0;
                Pattern pattern23 = Pattern.compile("(?<=time=)[\\d:.]*");
                Scanner scanner23 = new Scanner(data23);
                try {
                    String time23 = scanner23.findWithinHorizon(pattern23, 0);
                    if (time23 != null && !time23.isEmpty()) {
                        String[] parts23 = time23.split(":");
                        if (host23.clipLength != 0L) {
                            // For example, "00:00:45.00" gives 45000 ms. With clipLength 90000
                            // this gives 45000 / 90000 * 100 = 50. The comparison treats
                            // clipLength as milliseconds.
                            float ps23 = ((Integer.parseInt(parts23[0])) * 3600 + (Integer.parseInt(parts23[1])) * 60 + Float.parseFloat(parts23[2])) * 1000;
                            progress23 = (int) ((ps23 / host23.clipLength) * 100);
                        }
                    }
                } catch (Throwable t24) {
                    t24.printStackTrace();
                }
                CardEditorFragment host24 = listener23.host;
                long videoDuration24 = host24.clipLength;
                // currentStatus is the high-water mark here, and the displayed value is capped at
                // 99, not 98.
                if (progress23 >= host24.currentStatus) {
                    host24.currentStatus = progress23;
                    CardEditorFragment.updateExportProgress(host24, progress23 > 99 ? 99 : progress23);
                }
                break;
            case 24:
                // Image pick for the editor behind this holder, with the same
                // path-then-fallbackPath preference as case 16.
                ImagePathHolder imagePathHolder = (ImagePathHolder) target;
                PickedImage pickedImage25 = (PickedImage) payload;
                if (pickedImage25 != null) {
                    if (pickedImage25.path != null && !pickedImage25.path.isEmpty()) {
                        imagePathHolder.editor.setImagePath(pickedImage25.path);
                    } else if (pickedImage25.fallbackPath != null && !pickedImage25.fallbackPath.isEmpty()) {
                        imagePathHolder.editor.setImagePath(pickedImage25.fallbackPath);
                    } else {
                        imagePathHolder.editor.showToast("Please select valid file.");
                    }
                } else {
                    imagePathHolder.editor.showToast("Failed to choose image");
                }
                break;
            case 25:
                // Passes the picked file's path to the host as its audio path. A null pick shows a
                // snackbar anchored to the title text.
                VideoPickerListener videoPickerListener26 = (VideoPickerListener) target;
                MediaSource pickedVideo26 = (MediaSource) payload;
                if (pickedVideo26 != null) {
                    String audioPath = pickedVideo26.path;
                    videoPickerListener26.host.setAudioPath(audioPath);
                } else {
                    CardEditorFragment host26 = videoPickerListener26.host;
                    ActivityUtils.showSnackbarText(host26.activity, host26.titleText, "Failed to choose video");
                }
                break;
            case 26:
                DebugLog.trace();
                com.arthenica.mobileffmpeg.LogMessage event27 = (com.arthenica.mobileffmpeg.LogMessage) payload;
                String output27 = event27.getText();
                DebugLog.trace();
                // The bit set carries the duration in its bits field and the host in its child
                // field. A zero value leaves the host's previous durationMs unchanged.
                NestedBitSet bitSet = (NestedBitSet) target;
                Host host27 = (Host) bitSet.child;
                int progress27 = 0;
                DebugLog.trace();
                if (bitSet.bits != 0L) {
                    host27.durationMs = bitSet.bits;
                    DebugLog.trace();
                } else {
                    DebugLog.trace();
                }
                DebugLog.trace();
                DebugLog.trace();
                Pattern pattern27 = Pattern.compile("(?<=time=)[\\d:.]*");
                DebugLog.trace();
                Scanner scanner27 = new Scanner(event27.getText());
                try {
                    DebugLog.trace();
                    String time27 = scanner27.findWithinHorizon(pattern27, 0);
                    DebugLog.trace();
                    // Only null is excluded. An empty match splits to a single element, so reading
                    // parts27[1] throws and is caught, leaving progress at 0.
                    if (time27 != null) {
                        String[] parts27 = time27.split(":");
                        String hours27 = parts27[0];
                        DebugLog.trace();
                        String minutes27 = parts27[1];
                        DebugLog.trace();
                        String seconds27 = parts27[2];
                        DebugLog.trace();
                        if (host27.durationMs != 0.0F) {
                            // The timestamp stays in seconds and is divided by durationMs
                            // directly. For "00:00:10.00" with durationMs 40, the ratio is 10 / 40
                            // = 0.25, giving progress 25.
                            float ps27 = ((Integer.parseInt(parts27[0])) * 3600 + (Integer.parseInt(parts27[1])) * 60 + Float.parseFloat(parts27[2])) / host27.durationMs;
                            DebugLog.trace();
                            progress27 = (int) (ps27 * 100);
                            DebugLog.trace();
                        }
                    }
                } catch (Throwable t27) {
                    t27.printStackTrace();
                    t27.getLocalizedMessage();
                    DebugLog.trace();
                }
                DebugLog.trace();
                Host host28 = (Host) bitSet.child;
                int tempProgress = host28.progress;
                DebugLog.trace();
                // The host's progress is the high-water mark, and the displayed value is capped at
                // 98.
                if (progress27 >= host28.progress) {
                    host28.progress = progress27;
                    Host.updateProgress(host28, progress27 > 98 ? 98 : progress27);
                }
                break;
            case 27:
                // Shows the payload string as a long toast, then closes the dialog. Each step
                // requires the dialog to still be added to its host.
                ToastHolder holder = (ToastHolder) target;
                String message = (String) payload;
                Activity activity = holder.dialog.activity;
                if (activity != null && holder.dialog.isAdded()) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
                if (ActivityChecker.isActivityAlive(holder.dialog.activity) && holder.dialog.isAdded()) {
                    // dismissAllowingStateLoss closes the dialog even after its host has saved its
                    // state.
                    holder.dialog.dismissAllowingStateLoss();
                }
                break;

            case 28://importing font face true type font files
                // Handles the whole batch of selected font files, as described above
                // importFontFiles.
                importFontFiles();
                break;
            default:
                // Registers one copied font in the cached font list JSON. Reached through type 29
                // from importFontFiles, with the BaseFragment itself as target.
                AudioSource source = (AudioSource) payload;
                if (source != null && source.path != null && !source.path.isEmpty()) {
                    BaseFragment baseFragment = (BaseFragment) target;
                    String uriPath = baseFragment.fontDirectory + "/" + source.fileName;
                    // The stored URL comes from the font directory and file name, not from
                    // source.path, so it depends on importFontFiles having rewritten fileName
                    // first.
                    uriPath = BitmapUtil.toFileUrl(uriPath);
                    String fontPath = source.path;
                    // "Custom" stays as the display name when the file name parser throws.
                    String getFontName = "Custom";
                    try {
                        getFontName = (String) FileNameParser.parse(fontPath).name;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // This fixed catalog id is both the id given to the new font item and the key
                    // used to find the custom-fonts category in the cached list.
                    int uniqueId = 22071995;
                    FontItem2 fontItem = new FontItem2();
                    fontItem.setFontUrl(uriPath);
                    fontItem.setCatalogId(uniqueId);
                    fontItem.setFontName(getFontName);
                    fontItem.setFontFile(source.fileName);
                    fontItem.setFontId(0);
                    FontResponse2 data = JsonFactory.getInstance().getGson().fromJson(MultiTypeHolder2.getDefault().getFontListJson(), FontResponse2.class);
                    // Changes are made only when the cached JSON parses to a response with font
                    // families and countItems reports at least one. Otherwise the new font is not
                    // added anywhere.
                    if (data != null && data.getData() != null && data.getData().getFontFamily() != null && ErrorUtils.countItems(data) > 0) {
                        boolean idFound = false;
                        for (FontCategory fontFamily : data.getData().getFontFamily()) {
                            if (fontFamily.getCatalogId() == uniqueId) {
                                if (fontFamily.getFontList() != null) {
                                    // New fonts are inserted at index 0, so the latest import
                                    // comes first. The category is renamed "Custom" once it holds
                                    // more than one font.
                                    fontFamily.getFontList().add(0, fontItem);
                                    if (fontFamily.getFontList().size() > 1) {
                                        fontFamily.setName("Custom");
                                    }
                                }
                                idFound = true;
                                break;
                            }
                        }
                        // Without an existing category, a new one named after this font is
                        // inserted as the first family.
                        if (!idFound) {
                            FontCategory fontFamily = new FontCategory();
                            fontFamily.setCatalogId(uniqueId);
                            fontFamily.setName(getFontName);
                            fontFamily.setIsFree(1);
                            fontFamily.setIsOffline(0);
                            ArrayList<FontItem2> fonts = new ArrayList<>();
                            fonts.add(fontItem);
                            fontFamily.setFontList(fonts);
                            data.getData().getFontFamily().add(0, fontFamily);
                        }
                        // Passes the updated response to a BackgroundTask of type 25 on the
                        // AsyncTask thread pool.
                        AsyncTask.execute(new BackgroundTask(data, 25));
                    }
                }
                break;
        }
    }

    // Reads a field that the library keeps private or package-private (null target: a static one).
    private static Object readHidden(Class<?> owner, Object target, String name) {
        try {
            // getDeclaredField looks only at the given class, not its superclasses, so owner must
            // be the class that declares the field.
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes an unchecked exception, which aborts the
            // case that asked for it.
            throw new IllegalStateException(e);
        }
    }

    // Runs a no-argument method that the library keeps package-private.
    private static Object callHidden(String ownerName, Object target, String name) {
        try {
            // Class.forName takes the binary name, so a nested class is written with '$', as in
            // case 8. Only a method with no parameters is found.
            Method method = Class.forName(ownerName).getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            // A reflective failure becomes an IllegalStateException, and the FragmentManager log
            // line after the call is then skipped.
            throw new IllegalStateException(e);
        }
    }
}
