/*
 * Lets the user pick or record a video and turns it into a background, either for a newly saved
 * design or as a result handed back to the hosting activity. A button click sets pickMode and asks
 * for storage or camera permissions. launchVideoSource starts a MediaExporter pick or capture that
 * is given resultCallback, and onActivityResult routes each request code to an exporter, the
 * trimmer, the crop screen or openBackgroundEditor. getVideoDuration measures the file and a frame
 * from it: clips whose stored duration reaches 60000 go to VideoTrimmerActivity, shorter ones go
 * straight to openBackgroundEditor. The image ratio fields come from the arguments or from the
 * frame size; they choose portrait or landscape and, with isCreateYourOwn, decide whether a design
 * is stored. The ad callback methods set a shared session token and an app-wide flag.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.videoflyermaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.LandScapEditorActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityLandscape;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.ui.videcrop.VideoCropActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

public class VideoBackgroundPicker extends BaseFragment3 implements View.OnClickListener, AdsCallbackListener {

    /**
     * Value pickMode starts with; launchVideoSource starts nothing for it.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * 1 means pick from storage and 2 means record with the camera; onClick sets it before asking
     * for permissions, and launchVideoSource reads it and does nothing for any other value.
     */
    public int pickMode = 0;
    public Activity activity;
    /**
     * Zero here and in imageRatioHeight means no ratio was given; getVideoDuration then takes the
     * frame size, and openBackgroundEditor only builds a design when both are positive.
     */
    public float imageRatioWidth = 0.0f;
    /**
     * Read from the arguments and only passed on to the trimmer, like sampleWidth.
     */
    public float sampleHeight = 0.0f;
    public float sampleWidth = 0.0f;
    /**
     * With positive ratios, makes openBackgroundEditor save a new design and open an editor
     * instead of returning the path to the host activity.
     */
    public boolean isCreateYourOwn = false;
    /**
     * Set by onVideoSelected and cleared in onDestroy.
     */
    public String backgroundPath = "";


    /**
     * Exporter built with 1 for picking; for request code 5333 onActivityResult rebuilds it if it
     * is null, so the result can still be handled.
     */
    public MediaExporter pickVideoHelper;
    /**
     * Exporter built with 0 for recording; for request code 6444 onActivityResult rebuilds it if
     * it is null, using capturedVideoPath as its output path.
     */
    public MediaExporter captureVideoHelper;
    public CardView chooseVideoButton;
    /**
     * Output file for VideoCropActivity: a unique .mp4 name in the crop directory, built in
     * onCreate.
     */
    public String cropVideoPath = "";
    public LinearLayout snackbarContainer;
    /**
     * Path returned by startCapture; kept so a 6444 result can be handled with a rebuilt exporter,
     * and measured directly when the capture returns without OK data.
     */
    public String capturedVideoPath;
    public float imageRatioHeight = 0.0f;
    public StorageHelper fileCopier;
    public DatabaseUtils contextHelper;
    public DesignDao projectSaver;
    /**
     * Set by getVideoDuration and compared with 60000 there; it is not reset between calls, so a
     * skipped measurement keeps the previous value.
     */
    public long videoDurationMs = 0;
    public CardView captureVideoButton;
    /**
     * Directory that captured files whose names contain commas, whitespace or two '@' are moved
     * into.
     */
    public String appStoragePath = "";
    /**
     * Shared by both exporters, including those rebuilt in onActivityResult, so pick and capture
     * results reach the same callback object.
     */
    public final CallbackHolder resultCallback = new CallbackHolder(this, 4);


    /**
     * Shows the go-to-settings dialog only while the activity is alive; before building it the
     * fragment must also still be added, and buildDialog may return null.
     */
    public static void showSettingsPermissionDialog(VideoBackgroundPicker fragment) {
        if (AppUtils.isContextAlive(fragment.activity)) {
            ConfirmDialog dialog = ConfirmDialog.createDialog(
                    "Permission Required",
                    "This app needs permission for you to give access to app features. You can grant them in app settings.",
                    "GOTO SETTINGS",
                    "Cancel",
                    ""
            );
            dialog.listener = new MultiTypeHolder(fragment, 5);
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                Dialog alertDialog = dialog.buildDialog(fragment.activity);
                if (alertDialog != null) {
                    alertDialog.show();
                }
            }
        }
    }

    /**
     * A failed permission request sends the user to the app settings through the same dialog.
     */
    public static void handlePermissionError(VideoBackgroundPicker fragment) {
        showSettingsPermissionDialog(fragment);
    }

    /**
     * Same dialog text as showSettingsPermissionDialog; only the listener class differs,
     * MultiPurposeHolder instead of MultiTypeHolder.
     */
    public static void showSettingsPermissionDialogAlt(VideoBackgroundPicker fragment) {
        if (AppUtils.isContextAlive(fragment.activity)) {
            ConfirmDialog dialog = ConfirmDialog.createDialog(
                    "Permission Required",
                    "This app needs permission for you to give access to app features. You can grant them in app settings.",
                    "GOTO SETTINGS",
                    "Cancel",
                    ""
            );
            dialog.listener = new MultiPurposeHolder(fragment, 5);
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                Dialog alertDialog = dialog.buildDialog(fragment.activity);
                if (alertDialog != null) {
                    alertDialog.show();
                }
            }
        }
    }

    /**
     * Runs only while the activity is alive and the fragment is added. On API 33 and later only
     * CAMERA is requested, below that RECORD_AUDIO too; Dexter checks the list on the same thread
     * and reports to a PermissionsListener built with 1, while the storage request uses 0.
     */
    public final void requestCameraPermissions() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            final ArrayList<String> permissions = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add(Manifest.permission.CAMERA);
            } else {
                permissions.add(Manifest.permission.CAMERA);
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            Dexter.withContext(activity)
                    .withPermissions(permissions)
                    .withListener(new PermissionsListener(this, 1))
                    .withErrorListener(new MultiCallbackAdapter(this, 4))
                    .onSameThread()
                    .check();
        }
    }

    /**
     * On API 33 and later no storage permission is requested and launchVideoSource runs at once.
     * Below that READ_EXTERNAL_STORAGE is requested, plus WRITE_EXTERNAL_STORAGE below API 29: API
     * 28 asks for both, API 30 only for read.
     */
    public final void requestStoragePermissions() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            if (Build.VERSION.SDK_INT >= 33) {
                launchVideoSource();
            } else {
                final ArrayList<String> permissions = StringUtils.listOf(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (Build.VERSION.SDK_INT < 29) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                Dexter.withContext(activity)
                        .withPermissions(permissions)
                        .withListener(new PermissionsListener(this, 0))
                        .withErrorListener(new ListenerHolder(this, 5))
                        .onSameThread()
                        .check();
            }
        }
    }

    /**
     * Only mode 2 runs inside the try, so an exception while starting a pick is not caught here.
     */
    public final void launchVideoSource() {
        final int mode = this.pickMode;
        final CallbackHolder callback = this.resultCallback;
        if (mode != 1) {
            try {
                if (mode == 2) {
                    if (AppUtils.isContextAlive(activity) && isAdded()) {
                        // Without a camera the user gets a snackbar and no progress bar is shown.
                        if (!CameraSupportChecker.isCameraSupported(activity)) {
                            AppUtils.showSnackbarWithAnchor(activity, captureVideoButton, snackbarContainer, "Your device doesn't support camera");
                        } else {
                            showDefaultProgressBar();
                            final BaseBundle extras = new Bundle();
                            extras.putInt("android.intent.extra.videoQuality", 0);
                            extras.putInt("android.intent.extra.durationLimit", 5);
                            captureVideoHelper = new MediaExporter(this, 0);
                            captureVideoHelper.showProgress = true;
                            captureVideoHelper.saveToGallery = false;
                            captureVideoHelper.callback = callback;
                            // The path is kept in a field because the capture result only arrives
                            // later in onActivityResult.
                            capturedVideoPath = captureVideoHelper.startCapture();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showDefaultProgressBar();
            pickVideoHelper = new MediaExporter(this, 1);
            pickVideoHelper.callback = callback;
            pickVideoHelper.showProgress = true;
            pickVideoHelper.saveToGallery = false;
            pickVideoHelper.startPick();
        }
    }

    /**
     * Has two routes: with positive ratios and isCreateYourOwn it stores a new design and opens an
     * editor, otherwise it returns the path to the host activity as an OK result and finishes it.
     */
    public final void openBackgroundEditor(String path) {
        final float imageRatioHeight = this.imageRatioHeight;
        final Integer enabled = 1;
        int orientation = 0;
        if (imageRatioHeight > 0.0f && this.imageRatioWidth > 0.0f && this.isCreateYourOwn) {
            // The template takes the ratio as its size and the path as its background image, with
            // empty frame, text and sticker collections.
            final FlyerTemplate template = new FlyerTemplate();
            template.setWidth(this.imageRatioWidth);
            template.setHeight(this.imageRatioHeight);
            template.setIsOffline(enabled);
            template.setIsFree(enabled);
            final BackgroundJson backgroundJson = new BackgroundJson();
            backgroundJson.setBackgroundColor("");
            backgroundJson.setBackgroundImage(path);
            template.setBackgroundJson(backgroundJson);
            template.setFrameJson(new FrameJson());
            template.setTextJson(new ArrayList<>());
            template.setImageStickerJson(new ArrayList<>());
            template.setStickerJson(new ArrayList<>());
            // Both DAOs come from onAttach; without them nothing is saved or opened.
            if (contextHelper == null || projectSaver == null) {
                return;
            }
            if (isCreateYourOwn) {
                template.setShowLastEditDialog(true);
            }
            // addDesign returns the new id as a string; Integer.parseInt throws
            // NumberFormatException if it is not numeric, and -1 stops the flow before any editor
            // opens.
            final int id = Integer.parseInt(projectSaver.addDesign(new Gson().toJson(template)));
            if (id == -1) {
                return;
            }
            // A width not larger than the height gives orientation 1: 1080 by 1920 gives -840 and
            // a square gives 0, both 1, while 1920 by 1080 keeps 0.
            if (this.imageRatioWidth - this.imageRatioHeight <= 0.0f) {
                orientation = 1;
            }
            if (!AppUtils.isContextAlive(baseActivity) || !isAdded()) {
                return;
            }
            // The orientation is compared with ApiConstants.ORIENTATION_PORTRAIT to choose
            // EditorActivity; any other value opens LandScapEditorActivity with the same extras.
            if (orientation == ApiConstants.ORIENTATION_PORTRAIT) {
                final Intent intent = new Intent(baseActivity, EditorActivity.class);
                final Bundle bundle = new Bundle();
                bundle.putInt("orientation", orientation);
                bundle.putInt("re_edit_id", id);
                bundle.putBoolean("selected_create_your_own", true);
                bundle.putSerializable("json_obj", template);
                intent.putExtra("image_ratio_width", this.imageRatioWidth);
                intent.putExtra("image_ratio_height", this.imageRatioHeight);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                // The host activity reports result code 3112 and is closed after the editor
                // starts.
                baseActivity.setResult(3112);
                baseActivity.finish();
                return;
            }
            final Intent intent2 = new Intent(baseActivity, LandScapEditorActivity.class);
            final Bundle bundle2 = new Bundle();
            bundle2.putInt("orientation", orientation);
            bundle2.putInt("re_edit_id", id);
            bundle2.putBoolean("selected_create_your_own", true);
            bundle2.putSerializable("json_obj", template);
            intent2.putExtra("image_ratio_width", this.imageRatioWidth);
            intent2.putExtra("image_ratio_height", this.imageRatioHeight);
            intent2.putExtra("bundle", bundle2);
            startActivity(intent2);
            baseActivity.setResult(3112);
            baseActivity.finish();
            return;
        }
        // getClass() throws NullPointerException on a null path before any result is set.
        path.getClass();
        // Ratios of 0 and 0 also give orientation 1, since 0 minus 0 is not positive, so a missing
        // ratio is treated as portrait; a dead activity leaves 0.
        if (AppUtils.isContextAlive(activity) && this.imageRatioWidth - this.imageRatioHeight <= 0.0f) {
            orientation = 1;
        }
        if (orientation == 1) {
            final Intent intent3 = new Intent(activity, BackgroundActivityPortrait.class);
            intent3.putExtra("img_path", path);
            intent3.putExtra("orientation", orientation);
            // -1 is Activity.RESULT_OK; the intent only carries img_path and orientation back to
            // the host, which is then finished.
            activity.setResult(-1, intent3);
            activity.finish();
            return;
        }
        final Intent intent4 = new Intent(activity, BackgroundActivityLandscape.class);
        intent4.putExtra("img_path", path);
        intent4.putExtra("orientation", orientation);
        activity.setResult(-1, intent4);
        activity.finish();
    }

    /**
     * Receives picked and recorded files alike; a null path throws at isEmpty, and an empty one
     * does nothing.
     */
    public final void getVideoDuration(String path) {
        if (AppUtils.isContextAlive(this.activity) && isAdded() && !path.isEmpty()) {
            // Non-video files stop here with the progress bar hidden.
            if (!MediaFileUtils.isVideoFile(path)) {
                hideDefaultProgressBar();
                AppUtils.showSnackbarWithAnchor(this.activity, this.captureVideoButton, this.snackbarContainer, "Please select mp4 video.");
                return;
            }
            if (!path.isEmpty()) {
                float frameWidth = 0.0F;
                float frameHeight = 0.0F;
                // If the file is missing, the loader is skipped and videoDurationMs keeps whatever
                // value it had.
                if (AppUtils.isContextAlive(activity) && isAdded() && !path.isEmpty() && MediaFileUtils.fileExists(path)) {
                    AudioDataSource dataSource = new AudioDataSource(path);
                    MediaInfoReader loader = new MediaInfoReader(new DailyReminderScheduler(this.activity, 0));

                    try {
                        // Open failures are only printed; the duration is still read from the
                        // loader afterward.
                        try {
                            loader.open(dataSource);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    // The loader's value is divided by 1000: 45,000,000 becomes 45,000, below the
                    // 60000 limit, while 90,000,000 becomes 90,000 and goes to the trimmer.
                    this.videoDurationMs = (long) ((float) loader.getDurationMs() / 1000.0F);
                    boolean noDuration = this.videoDurationMs == 0L;
                    if (noDuration) {
                        // Fall back to MediaMetadataRetriever when the loader reports no duration
                        this.videoDurationMs = MediaFileUtils.readUriDurationMs(this.activity, Uri.parse(MediaFileUtils.toFileUriString(path)));
                        // The fallback value is used as returned, without the division by 1000; if
                        // it is also 0, a report with error code 21101 goes to Crashlytics and the
                        // flow goes on with 0.
                        if (this.videoDurationMs == 0L) {
                            String tag = "BackGroundPickYourownFragment";
                            String methodName = "getVideoDuration()";
                            String throwableString = "MediaMetadataRetriever function returns 0 duration";
                            String textStr = StringUtils.appendText(path, new StringBuilder("VideoPath :- "));
                            String reason = "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever";
                            String appName = this.getString(R.string.app_name);
                            int errorCode = 21101;
                            String report = AppUtils.buildCallbackErrorReport(tag, methodName, throwableString, textStr, errorCode, appName, reason);
                            if (FirebaseCrashlytics.getInstance() != null) {
                                CrashReporter.logError(report, FirebaseCrashlytics.getInstance());
                            }
                        }
                    }
                }

                FileInputStream stream = null;
                MediaMetadataRetriever retriever = null;

                try {
                    try {
                        // The frame size is read apart from the duration; any failure here,
                        // including a null frame, leaves both sizes at 0.
                        retriever = new MediaMetadataRetriever();
                        stream = new FileInputStream(path);
                        retriever.setDataSource(stream.getFD());
                        Bitmap frame = retriever.getFrameAtTime();
                        frameWidth = frame.getWidth();
                        frameHeight = frame.getHeight();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } finally {
                    // A failing release is rethrown unchecked, while a failing close is only
                    // printed.
                    if (retriever != null) {
                        try {
                            retriever.release();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Pair<Float, Float> imageSize = new Pair<>(frameWidth, frameHeight);
                // The frame size is used only when both sides are non-zero and no ratio came from
                // the arguments: a 1920 by 1080 frame with no arguments gives a landscape ratio,
                // while a given ratio stays.
                if (imageSize.first.floatValue() != 0.0 && imageSize.second.floatValue() != 0.0) {
                    Objects.toString(imageSize.first);
                    Objects.toString(imageSize.second);
                    if (this.imageRatioWidth == 0.0f && this.imageRatioHeight == 0.0f) {
                        this.imageRatioWidth = imageSize.first;
                        this.imageRatioHeight = imageSize.second;
                    }
                }

                // Clips at or over 60000 go to the trimmer under request code 777, whose result
                // onActivityResult handles; shorter ones open the editor with a file URI string.
                if (this.videoDurationMs >= 60000L) {
                    Intent intent = new Intent(this.activity, VideoTrimmerActivity.class);
                    intent.putExtra("selected_video", path);
                    intent.putExtra("image_ratio_width", this.imageRatioWidth);
                    intent.putExtra("image_ratio_height", this.imageRatioHeight);
                    intent.putExtra("sample_height", sampleHeight);
                    intent.putExtra("sample_width", sampleWidth);
                    intent.putExtra("bg_video", true);
                    intent.putExtra("Background_video", false);
                    startActivityForResult(intent, 777);
                } else {
                    openBackgroundEditor(MediaFileUtils.toFileUriString(path));
                }
                // The progress bar is hidden in both branches, right after the next screen is
                // started.
                hideDefaultProgressBar();
            } else {
                hideDefaultProgressBar();
                Toast.makeText(this.activity, this.getString(com.videoflyermaker.R.string.toast_cannot_retrieve_selected_video), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stores the token in preferences, then copies it from there into the shared ads config, so
     * both hold the same value.
     */
    @Override
    public final void saveAuthToken(String path) {
        AppPrefs.getInstance().setSessionToken(path);
        AdsConfigHolder.getInstance().sessionToken = AppPrefs.getInstance().getSessionToken();
    }

    @Override
    public final void resetAdFlag() {
        BusinessCardApplication.initDone = false;
    }

    /**
     * Opens BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP set to 4, only while the fragment is
     * attached to a live activity.
     */
    @Override
    public final void openSignup() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            final Intent intent = new Intent(activity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            startActivity(intent);
        }
    }

    /**
     * Routes by request code: 123 asks again for storage permissions, 456 for camera permissions,
     * 200 is the crop result, 777 the trimmer, 5333 the pick and 6444 the capture; any other code
     * is ignored.
     */
    @Override
    public final void onActivityResult(int activityRequestCode, final int resultCode, final Intent data) {
        super.onActivityResult(activityRequestCode, resultCode, data);
        if (activityRequestCode != 123) {
            if (activityRequestCode != 200) {
                if (activityRequestCode != 456) {
                    if (activityRequestCode != 777) {
                        final CallbackHolder callback = this.resultCallback;
                        if (activityRequestCode != 5333) {
                            if (activityRequestCode != 6444) {
                                return;
                            }
                            // An OK capture with data goes to the exporter; if it is null, one is
                            // rebuilt with the saved path and the shared callback.
                            if (resultCode == -1 && data != null) {
                                if (captureVideoHelper == null) {
                                    captureVideoHelper = new MediaExporter(activity, 0);
                                    captureVideoHelper.callback = callback;
                                    captureVideoHelper.outputPath = this.capturedVideoPath;
                                }
                                captureVideoHelper.handleResult(data);
                                return;
                            }
                            hideDefaultProgressBar();
                            // 0 is Activity.RESULT_CANCELED, which only hides the progress bar;
                            // any other non-OK code falls back to the saved capture path.
                            if (resultCode != 0) {
                                final String capturedVideoPath = this.capturedVideoPath;
                                if (capturedVideoPath != null && capturedVideoPath.length() > 0) {
                                    hideDefaultProgressBar();
                                    // Paths with commas, whitespace or two '@' are copied to a cleaned name first
                                    if (Pattern.compile("[,\\s]|@.*@").matcher(this.capturedVideoPath).find()) {
                                        // Only spaces are removed before the name is taken, so
                                        // /x/my clip.mp4 is moved under appStoragePath with the
                                        // name that MediaFileUtils.getFileName gives for
                                        // /x/myclip.mp4, and the moved file is measured.
                                        final String path = this.capturedVideoPath.replace(" ", "");
                                        final String mFilePath = this.appStoragePath + File.separator + MediaFileUtils.getFileName(path);
                                        this.fileCopier.getClass();
                                        StorageHelper.moveFile(this.capturedVideoPath, mFilePath);
                                        getVideoDuration(mFilePath);
                                        return;
                                    }
                                    // Other paths are measured only if the file is not empty;
                                    // File.length() is 0 for an empty or missing file, which then
                                    // goes no further.
                                    if (new File(this.capturedVideoPath).length() > 0L) {
                                        getVideoDuration(this.capturedVideoPath);
                                    }
                                    return;
                                }
                                // Without a saved capture path only the error snackbar is shown.
                                hideDefaultProgressBar();
                                AppUtils.showSnackbarWithAnchorRes(this.activity, this.captureVideoButton, this.snackbarContainer, com.videoflyermaker.R.string.err_failed_to_pick_video);
                            }
                            return;
                        }
                        try {
                            // A pick that is not OK or has no data only hides the progress bar;
                            // any throwable here is printed.
                            if (resultCode == -1 && data != null) {
                                if (pickVideoHelper == null) {
                                    pickVideoHelper = new MediaExporter(activity, 1);
                                    pickVideoHelper.callback = callback;
                                }
                                pickVideoHelper.handleResult(data);
                                return;
                            }
                            hideDefaultProgressBar();
                            return;
                        }
                        catch (Throwable t) {
                            t.printStackTrace();
                            return;
                        }
                    }
                    // An OK trim result with a non-empty trimmed path goes to the crop screen
                    // under code 200, writing to cropVideoPath with the current ratio.
                    if (resultCode == -1 && data != null) {
                        final String stringExtra = data.getStringExtra("selected_trim_video");
                        data.getStringExtra("selected_video");
                        data.getBooleanExtra("back_video", false);

                        if (stringExtra != null && stringExtra.length() > 0) {
                            startActivityForResult(VideoCropActivity.createIntent(this.activity, stringExtra, this.cropVideoPath, this.imageRatioHeight, this.imageRatioWidth), 200);
                        }
                        return;
                    }
                    // Otherwise the trimmed path, or failing that the original one, is opened
                    // directly in the editor.
                    if (data != null && data.getStringExtra("selected_trim_video") != null) {
                        openBackgroundEditor(MediaFileUtils.toFileUriString(data.getStringExtra("selected_trim_video")));
                        return;
                    }
                    if (data != null && data.getStringExtra("selected_video") != null) {
                        openBackgroundEditor(MediaFileUtils.toFileUriString(data.getStringExtra("selected_video")));
                    }
                    return;
                }
                // 456 re-requests camera permissions, then goes on like a crop result
                requestCameraPermissions();
            }
            // An OK crop result opens the crop_screen path in the editor, and the host activity is
            // finished afterward as well.
            if (resultCode == -1 && data != null) {
                data.toString();
                final String fileUriString = MediaFileUtils.toFileUriString(data.getStringExtra("crop_screen"));
                openBackgroundEditor(fileUriString);
                activity.finish();
            }
        }
        else {
            // 123 only requests storage permissions again.
            requestStoragePermissions();
        }
    }

    /**
     * Runs before onCreate, which needs the activity stored here for its storage paths;
     * openBackgroundEditor needs the two DAOs made here.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = baseActivity;
        contextHelper = new DatabaseUtils(baseActivity);
        projectSaver = new DesignDao(baseActivity);
    }

    /**
     * Sets pickMode before asking for permissions, since launchVideoSource reads it later.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id != com.videoflyermaker.R.id.btnCaptureVideo) {
            if (id == com.videoflyermaker.R.id.btnChooseVideo) {
                this.pickMode = 1;
                requestStoragePermissions();
            }
        } else {
            this.pickMode = 2;
            requestCameraPermissions();
        }
    }

    /**
     * Builds the two storage paths and reads the arguments; missing keys leave the ratios and
     * sample sizes at 0 and isCreateYourOwn false.
     */
    @Override
    public final void onCreate(final Bundle arguments) {
        super.onCreate(arguments);
        fileCopier = new StorageHelper(this.activity);
        this.appStoragePath = MediaFileUtils.getInternalDirectory(this.activity, BusinessCardApplication.bgVideoDir);
        final String fileName = MediaFileUtils.generateUniqueFileName("crop_video");
        final StringBuilder sb = new StringBuilder();
        final String cropDir = BusinessCardApplication.bgVideoCropDir;
        this.cropVideoPath = CrashReporter.joinPath(sb.append(MediaFileUtils.getInternalDirectory(this.activity, cropDir)), File.separator, fileName, ".mp4");
        final Bundle arguments2 = this.getArguments();
        if (arguments2 != null) {
            arguments2.getFloat("sample_height");
            arguments2.getFloat("sample_width");
            arguments2.getBoolean("selected_create_your_own");
            arguments2.getString("selected_trim_video");
            arguments2.getFloat("image_ratio_width");
            arguments2.getFloat("image_ratio_height");
            arguments2.getBoolean("bg_video");
            this.sampleHeight = arguments2.getFloat("sample_height");
            this.sampleWidth = arguments2.getFloat("sample_width");
            this.isCreateYourOwn = arguments2.getBoolean("selected_create_your_own");
            this.imageRatioWidth = arguments2.getFloat("image_ratio_width");
            this.imageRatioHeight = arguments2.getFloat("image_ratio_height");
        }
    }

    /**
     * Only the two buttons are bound here; onViewCreated needs them to be non-null.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(com.videoflyermaker.R.layout.background_pick_your_own, viewGroup, false);
        chooseVideoButton = (CardView)inflate.findViewById(com.videoflyermaker.R.id.btnChooseVideo);
        captureVideoButton = (CardView)inflate.findViewById(com.videoflyermaker.R.id.btnCaptureVideo);
        return inflate;
    }

    /**
     * Drops the activity reference and the selected path when the fragment is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.activity != null) {
            this.activity = null;
        }
        final String backgroundPath = this.backgroundPath;
        if (backgroundPath != null) {
            this.backgroundPath = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void onVideoPathChanged(String s) {
    }

    /**
     * Wires both buttons to onClick. While the activity is alive it fills the shared ads config
     * with the session token, screen orientation, client ids and the fixed values 2 and 1002, then
     * loads BackgroundPickFragment.
     */
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.chooseVideoButton.setOnClickListener((View.OnClickListener)this);
        this.captureVideoButton.setOnClickListener(
                (View.OnClickListener)this
        );
        if (AppUtils.isContextAlive(this.activity)) {
            final AdsConfigHolder instance = AdsConfigHolder.getInstance();
            instance.sessionToken = AppPrefs.getInstance().getSessionToken();
            instance.orientation = this.getResources().getConfiguration().orientation;
            instance.categoryId = ApiConstants.clientId;
            instance.subCategoryId = ApiConstants.clientType;
            instance.ready = AppPrefs.getInstance().isReady();
            instance.mediaType = 2;
            instance.selectType = 1002;
            // The child fragment replaces loadChildFragment and is pushed on the child back stack
            // under its class name.
            final BackgroundPickFragment background_pick_fragment = new BackgroundPickFragment();
            final FragmentManager childFragmentManager = this.getChildFragmentManager();
            final androidx.fragment.app.FragmentTransaction fgmRef = RequestQueueHelper.beginTransaction(childFragmentManager, childFragmentManager);
            final String name = BackgroundPickFragment.class.getName();
            fgmRef.addToBackStack(name);
            fgmRef.replace(com.videoflyermaker.R.id.loadChildFragment, background_pick_fragment, BackgroundPickFragment.class.getName());
            fgmRef.commit();
        }
    }

    /**
     * Shows the in-house ads screen through AdLauncher only while the activity is alive.
     */
    @Override
    public final void openInHouseAdsLibraryCallback() {
        if (AppUtils.isContextAlive(this.getActivity())) {
            AdLauncher.getInstance().show(this.getActivity());
        }
    }

    @Override
    public final void markAdFlowStarted() {
        // Paired with resetAdFlag, which resets the flag.
        BusinessCardApplication.initDone = true;
    }

    @Override
    public final void onVideoSelected(final String backgroundPath) {
        this.backgroundPath = backgroundPath;
        final String IsViewSelect = BusinessCardApplication.appFilePrefix;
    }
}
