/*
 * Lets the user either choose a stored video or record a new one, then hands the result back to
 * the host activity. A tap sets pickAction and starts a permission request, and startPickOrCapture
 * launches the chooser or the camera with the shared pickerResultHandler. onActivityResult sends
 * each result to the matching launcher, or reads the recorded capturedVideoPath directly.
 * processSelectedVideo reads the video's duration and first-frame size; videos of 60 seconds or
 * more go to the trimmer, and shorter ones finish the host with RESULT_OK. onAttach must set
 * hostActivity before onCreate and the dialogs use it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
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
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.videoflyermaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.feature_layout.trim.VideoStickerTrimmerActivity;
import com.ui.feature_layout.video_sample.VideoStickerActivityLandscape;
import com.ui.feature_layout.video_sample.VideoStickerActivityPortrait;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Extends BaseFragment3, which supplies baseActivity and the default progress bar. Also implements
 * the ad-flow callbacks, which mostly copy values into app-wide singletons or static flags.
 */
public class BackgroundPickYourOwnFragment extends BaseFragment3 implements View.OnClickListener, AdFlowListener {

    /**
     * pickAction holds this value until a card is tapped, and startPickOrCapture does nothing
     * while it stays 0.
     */
    public static final int NO_ACTION = 0;

    /**
     * One handler is shared by both launchers and by any launcher rebuilt in onActivityResult, so
     * chooser and camera results arrive at the same place.
     */
    public final CallbackAdapter2 pickerResultHandler = new CallbackAdapter2(this, 13);
    public LinearLayout rootLayout;
    public CardView chooseVideoCard;
    public CardView captureVideoCard;
    /**
     * 1 means choose a stored video and 2 means record one, as set in onClick.
     */
    public int pickAction = NO_ACTION;
    /**
     * Read from the arguments in onCreate and used only to compare each other; width no greater
     * than height selects the portrait sticker screen.
     */
    public float sampleWidth = 0.0f;
    public float sampleHeight = 0.0f;
    public String cropPath = "";
    public Activity hostActivity;
    public MediaExporter chooseVideoLauncher;
    public MediaExporter captureVideoLauncher;
    /**
     * The value returned by takeVideo, kept so a camera result with no data can still find the
     * recorded file.
     */
    public String capturedVideoPath;
    /**
     * Directory under internal storage where recorded files with awkward names are copied before
     * processing.
     */
    public String outputDirectory = "";
    public StorageHelper fileCopyHelper;
    /**
     * Stay 0 unless the arguments supply them; when both are still 0 they are filled from the
     * first frame of the picked video.
     */
    public float imageRatioWidth = 0.0f;
    public float imageRatioHeight = 0.0f;
    /**
     * Filled by processSelectedVideo; 60000 or more sends the video to the trimmer.
     */
    public long videoDurationMs = 0;

    /**
     * Shows a settings-or-cancel dialog only while the host is alive. It checks again, adding
     * isAdded, right before building the dialog, and shows nothing if createDialog returns null.
     */
    public static void showStoragePermissionDialog(BackgroundPickYourOwnFragment fragment) {
        if (AppUtils.isContextAlive(fragment.hostActivity)) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Permission Required", "This app needs permission for you to give access to app features. You can grant them in app settings.", "GOTO SETTINGS", "Cancel", "");
            confirmDialog.listener = new MultiCallback(fragment, 18);
            if (AppUtils.isContextAlive(fragment.hostActivity) && fragment.isAdded()) {
                Dialog dialog = confirmDialog.createDialog(fragment.hostActivity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Same flow as the storage dialog, but with a different listener object attached to the
     * confirm dialog.
     */
    public static void showCameraPermissionDialog(BackgroundPickYourOwnFragment fragment) {
        if (AppUtils.isContextAlive(fragment.hostActivity)) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Permission Required", "This app needs permission for you to give access to app features. You can grant them in app settings.", "GOTO SETTINGS", "Cancel", "");
            confirmDialog.listener = new PdfParserAdapter(fragment, 20);
            if (AppUtils.isContextAlive(fragment.hostActivity) && fragment.isAdded()) {
                Dialog dialog = confirmDialog.createDialog(fragment.hostActivity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Builds the permission list from the SDK level. On API 33 and above it asks for CAMERA only;
     * below that it asks for READ_EXTERNAL_STORAGE, CAMERA and RECORD_AUDIO. It returns silently
     * if the fragment is detached.
     */
    public final void requestCameraPermissions() {
        if (!(AppUtils.isContextAlive(hostActivity) && isAdded())) {
            return;
        }

        ArrayList<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 33) {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add("android.permission.CAMERA");
        } else {
            permissions.add("android.permission.CAMERA");
            permissions.add("android.permission.RECORD_AUDIO");
        }

        // onSameThread makes Dexter deliver the listener callbacks on the calling thread.
        Dexter.withContext(hostActivity).withPermissions(permissions).withListener(new PermissionResultListener2(this, 1)).withErrorListener(new MultiCallback2(this, 24)).onSameThread().check();
    }

    /**
     * On API 33 and above no runtime request is made and the pick starts immediately. Below 33 it
     * asks for read access, and below 29 also for write access.
     */
    public final void requestStoragePermissions() {
        if (!(AppUtils.isContextAlive(hostActivity) && isAdded()))
            return;
        if (Build.VERSION.SDK_INT >= 33)
            startPickOrCapture();
        else {
            ArrayList permissions = StringUtils.newMutableList("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT < 29) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(hostActivity).withPermissions(permissions).withListener(new PermissionResultListener2(this, 0)).withErrorListener(new TaskDispatcher(this, 24)).onSameThread().check();
        }
    }

    /**
     * Branches on pickAction. With 1 it shows the progress bar and opens a single-video chooser
     * that asks for metadata; with 2 it checks for a camera and starts recording; with 0 nothing
     * happens.
     */
    public final void startPickOrCapture() {
        int i = this.pickAction;
        if (i == 1) {
            showDefaultProgressBar();
            MediaExporter chooser = new MediaExporter(this, 1);
            this.chooseVideoLauncher = chooser;
            chooser.callback = this.pickerResultHandler;
            chooser.requireMetadata = true;
            chooser.allowMultiple = false;
            chooser.pickVideo();
        } else {
            try {
                if (i == 2) {
                    // The detached check applies only to the camera branch, because the chooser
                    // branch runs before it.
                    if (!AppUtils.isContextAlive(this.hostActivity) || !isAdded()) {
                        return;
                    }
                    if (!CameraSupportChecker.isCameraSupported(this.hostActivity)) {
                        // Without a camera, only a snackbar is shown and no progress bar is
                        // started.
                        AppUtils.showSnackbarWithAnchor(this.hostActivity, this.captureVideoCard, this.rootLayout, "Your device doesn't support camera");
                    } else {
                        showDefaultProgressBar();
                        Bundle bundle = new Bundle();
                        // These are the standard MediaStore extra keys: quality 1 and a duration
                        // limit of 5 seconds.
                        bundle.putInt("android.intent.extra.videoQuality", 1);
                        bundle.putInt("android.intent.extra.durationLimit", 5);
                        MediaExporter camera = new MediaExporter(this, 0);
                        this.captureVideoLauncher = camera;
                        camera.extras = bundle;
                        camera.callback = this.pickerResultHandler;
                        // The returned path is kept so onActivityResult can still read the
                        // recording when the camera returns no data.
                        this.capturedVideoPath = camera.takeVideo();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (AppUtils.isContextAlive(this.hostActivity) && isAdded()) {
                    hideDefaultProgressBar();
                    AppUtils.showSnackbarWithAnchorRes(this.hostActivity, this.captureVideoCard, this.rootLayout, com.videoflyermaker.R.string.err_failed_to_pick_video);
                }
            }
        }
    }

    /**
     * Finishes the host activity with RESULT_OK and the path under img_path. The target class and
     * the orientation extra both come from one flag.
     */
    public final void finishWithVideoPath(String selected_video) {
        // Throws NullPointerException right away on a null path, before any intent is built.
        selected_video.getClass();
        // Portrait (1) when the host is alive and width minus height is at most 0. For example,
        // 1080 by 1920 gives -840, so portrait. 1920 by 1080 gives 840, so landscape (0). A dead
        // host also gives 0.
        int i = AppUtils.isContextAlive(this.hostActivity) && this.sampleWidth - this.sampleHeight <= 0.0f ? 1 : 0;
        if (i == 1) {
            Intent intent = new Intent(this.hostActivity, VideoStickerActivityPortrait.class);
            intent.putExtra("img_path", selected_video);
            intent.putExtra("orientation", i);
            this.hostActivity.setResult(-1, intent);
            this.hostActivity.finish();
        } else {
            Intent intent2 = new Intent(this.hostActivity, VideoStickerActivityLandscape.class);
            intent2.putExtra("img_path", selected_video);
            intent2.putExtra("orientation", i);
            this.hostActivity.setResult(-1, intent2);
            this.hostActivity.finish();
        }
    }

    /**
     * Checks the path and its type, works out the duration and frame size, then routes the video
     * to the trimmer or back to the host. Every branch that shows a message also hides the
     * progress bar.
     */
    public final void processSelectedVideo(String str) {
        // A detached fragment returns without any message.
        if (!AppUtils.isContextAlive(this.hostActivity) || !isAdded()) {
            return;
        }
        if (str.isEmpty()) {
            hideDefaultProgressBar();
            Toast.makeText(this.hostActivity, getString(com.videoflyermaker.R.string.toast_cannot_retrieve_selected_video), Toast.LENGTH_SHORT).show();
            return;
        }
        // Anything rejected here gets a snackbar asking for mp4 and stops processing.
        boolean isVideoFile = MediaFileUtils.isVideoFile(str);
        if (!isVideoFile) {
            hideDefaultProgressBar();
            AppUtils.showSnackbarWithAnchor(this.hostActivity, this.captureVideoCard, this.rootLayout, "Please select mp4 video.");
        } else if (str.isEmpty()) {
            hideDefaultProgressBar();
            Toast.makeText(this.hostActivity, getString(com.videoflyermaker.R.string.toast_cannot_retrieve_selected_video), Toast.LENGTH_SHORT).show();
        } else {
            // Duration is read only when the file exists. Otherwise videoDurationMs keeps its
            // previous value, which starts at 0.
            if (AppUtils.isContextAlive(this.hostActivity) && isAdded() && !str.isEmpty() && MediaFileUtils.fileExists(str)) {
                AudioDataSource dataSource = new AudioDataSource(str);
                MediaInfoReader loader = new MediaInfoReader(new DailyReminderScheduler(this.hostActivity, 0));
                try {
                    // A failed load is only printed, and the duration is still read from the
                    // loader afterwards.
                    loader.load(dataSource);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // Duration is reported in microseconds; stored in milliseconds
                this.videoDurationMs = (long) (loader.getDuration() / 1000.0f);
                // When the first reader gives 0, a second reading comes from the file URI. If that
                // is also 0, a Crashlytics report with the path is sent, and the 0 duration later
                // sends the video straight back without trimming.
                if (this.videoDurationMs == 0) {
                    this.videoDurationMs = MediaFileUtils.readUriDurationMs(this.hostActivity, Uri.parse(MediaFileUtils.toFileUriString(str)));
                    if (this.videoDurationMs == 0) {
                        String report = AppUtils.buildCallbackErrorReport("VideoStickerPickYourownFragment", "getVideoDuration()", "MediaMetadataRetriever function returns 0 duration", StringUtils.appendToBuilder(str, new StringBuilder("VideoPath :- ")), 21101, getString(R.string.app_name), "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever");
                        if (FirebaseCrashlytics.getInstance() != null) {
                            CrashReporter.report(report, FirebaseCrashlytics.getInstance());
                        }
                    }
                }
            }
            // Both sizes stay 0 when opening the file or grabbing a frame fails, and the ratio
            // update below is then skipped.
            float f = 0.0f;
            float f2 = 0.0f;
            MediaMetadataRetriever mediaMetadataRetriever = null;
            FileInputStream fileInputStream = null;
            try {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                fileInputStream = new FileInputStream(str);
                // The retriever reads through the stream's file descriptor, so the stream must
                // stay open until the frame is taken.
                mediaMetadataRetriever.setDataSource(fileInputStream.getFD());
                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime();
                f = frameAtTime.getWidth();
                f2 = frameAtTime.getHeight();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                // Release failures are rethrown as unchecked and leave this method, while close
                // failures are only printed.
                if (mediaMetadataRetriever != null) {
                    try {
                        mediaMetadataRetriever.release();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            Pair pair = new Pair(Float.valueOf(f), Float.valueOf(f2));
            // Frame sizes are adopted only when both are non-zero and no ratio came from the
            // arguments. For example, a 720 by 1280 frame sets the ratio to 720:1280 only if both
            // ratio fields are still 0.
            if (((Float) pair.first).floatValue() != 0.0f && ((Float) pair.second).floatValue() != 0.0f) {
                Objects.toString(pair.first);
                Objects.toString(pair.second);
                if (this.imageRatioWidth == 0.0f) {
                    if (this.imageRatioHeight == 0.0f) {
                        this.imageRatioWidth = ((Float) pair.first).floatValue();
                        this.imageRatioHeight = ((Float) pair.second).floatValue();
                    }
                }
            }
            // For example, 75000 ms opens the trimmer with request code 777, and the result comes
            // back through onActivityResult. 45000 ms finishes at once with the file URI form of
            // the path. Exactly 60000 counts as long.
            if (this.videoDurationMs >= 60000) {
                Intent intent = new Intent(this.hostActivity, VideoStickerTrimmerActivity.class);
                intent.putExtra("selected_video", str);
                intent.putExtra("image_ratio_width", this.imageRatioWidth);
                intent.putExtra("image_ratio_height", this.imageRatioHeight);
                intent.putExtra("sample_height", this.sampleHeight);
                intent.putExtra("sample_width", this.sampleWidth);
                intent.putExtra("bg_video", true);
                intent.putExtra("Background_video", false);
                startActivityForResult(intent, 777);
            } else {
                finishWithVideoPath(MediaFileUtils.toFileUriString(str));
            }
            // Runs after either branch, so the progress bar is hidden once the trimmer has been
            // launched or the result has been set.
            hideDefaultProgressBar();
        }
    }

    @Override
    public final void onEmptyCallback(String str) {
    }

    /**
     * Stores the value as the session token in preferences, then copies it from there into the ads
     * config singleton.
     */
    @Override
    public final void onVideoPathSelected(String str) {
        AppPrefs.getInstance().setSessionToken(str);
        AdsConfigHolder.getInstance().sessionToken = AppPrefs.getInstance().getSessionToken();
    }

    @Override
    public final void openInHouseAdsLibraryCallback() {
        if (AppUtils.isContextAlive(getActivity())) {
            AdLauncher.getInstance().showAd(getActivity());
        }
    }

    /**
     * The start and end callbacks toggle the same app-wide static flag, true while the flow runs
     * and false after.
     */
    @Override
    public final void onAdFlowEnded() {
        BusinessCardApplication.initDone = false;
    }

    @Override
    public final void onAdFlowStarted() {
        BusinessCardApplication.initDone = true;
    }

    @Override
    public final void setCropPath(String str) {
        this.cropPath = str;
        String filePrefix = BusinessCardApplication.appFilePrefix;
    }

    @Override
    public final void openSignupScreen() {
        // Opens the shared fragment host activity with the sign-up extra set to 4. It does nothing
        // if the fragment is detached.
        if (AppUtils.isContextAlive(this.hostActivity) && isAdded()) {
            Intent intent = new Intent(this.hostActivity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            startActivity(intent);
        }
    }

    /**
     * Routes by request code. 123 repeats the storage request, 456 repeats the camera request, 777
     * handles the trimmer, 5333 the chooser and 6444 the camera. Other codes are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            requestStoragePermissions();
        } else if (requestCode != 456) {
            if (requestCode != 777) {
                CallbackAdapter2 resultHandler = this.pickerResultHandler;
                if (requestCode != 5333) {
                    if (requestCode == 6444) {
                        // Here -1 is RESULT_OK and 0 is RESULT_CANCELED. A cancel only hides the
                        // progress bar. Any other code, including OK with null data, falls back to
                        // the file at capturedVideoPath.
                        if (resultCode != -1 || data == null) {
                            hideDefaultProgressBar();
                            if (resultCode != 0) {
                                String videoPath = this.capturedVideoPath;
                                if (videoPath != null && videoPath.length() > 0) {
                                    // Paths with commas, whitespace or several '@' are copied to a cleaned-up name first
                                    Pattern compile = Pattern.compile("[,\\s]|@.*@");
                                    // A match copies the file to outputDirectory under the name
                                    // getFileName takes from the space-stripped path, and that
                                    // copy is processed instead. For example, ".../my clip.mp4"
                                    // matches on the space. Without a match, the file is used only
                                    // if File.length reports more than 0 bytes, and a missing file
                                    // reports 0.
                                    if (compile.matcher(this.capturedVideoPath).find()) {
                                        String replace = this.capturedVideoPath.replace(" ", "");
                                        String copyPath = this.outputDirectory + File.separator + MediaFileUtils.getFileName(replace);
                                        StorageHelper storageHelper = this.fileCopyHelper;
                                        String sourcePath = this.capturedVideoPath;
                                        storageHelper.getClass();
                                        StorageHelper.copyFile(sourcePath, copyPath);
                                        processSelectedVideo(copyPath);
                                    } else if (new File(this.capturedVideoPath).length() > 0) {
                                        processSelectedVideo(this.capturedVideoPath);
                                    }
                                } else {
                                    AppUtils.showSnackbarWithAnchorRes(this.hostActivity, this.captureVideoCard, this.rootLayout, com.videoflyermaker.R.string.err_failed_to_pick_video);
                                }
                            }
                        } else {
                            // A null launcher is rebuilt with the shared handler and the recorded
                            // output path before the result data is passed to it.
                            if (this.captureVideoLauncher == null) {
                                this.captureVideoLauncher = new MediaExporter(this.hostActivity, 0);
                                this.captureVideoLauncher.callback = resultHandler;
                                this.captureVideoLauncher.outputPath = this.capturedVideoPath;
                            }
                            this.captureVideoLauncher.handleResult(data);
                        }
                    }
                } else {
                    try {
                        // A cancelled or empty chooser result only hides the progress bar. Errors
                        // while handling the data are printed and not shown to the user.
                        if (resultCode != -1 || data == null) {
                            hideDefaultProgressBar();
                        } else {
                            if (this.chooseVideoLauncher == null) {
                                this.chooseVideoLauncher = new MediaExporter(this.hostActivity, 1);
                                this.chooseVideoLauncher.callback = resultHandler;
                            }
                            this.chooseVideoLauncher.handleResult(data);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            } else if (resultCode != -1 || data == null) {
                if (data != null && data.getStringExtra("selected_trim_video") != null) {
                    finishWithVideoPath(MediaFileUtils.toFileUriString(data.getStringExtra("selected_trim_video")));
                } else if (data != null && data.getStringExtra("selected_video") != null) {
                    finishWithVideoPath(MediaFileUtils.toFileUriString(data.getStringExtra("selected_video")));
                }
            } else {
                String trimmedVideo = data.getStringExtra("selected_trim_video");
                data.getStringExtra("selected_video");
                data.getBooleanExtra("back_video", false);
                // On OK, only a non-empty trimmed path is used. It is passed as received, without
                // the URI conversion used in the other branches.
                if (trimmedVideo == null || trimmedVideo.length() <= 0) {
                    return;
                }
                finishWithVideoPath(trimmedVideo);
                this.hostActivity.finish();
            }
        } else {
            requestCameraPermissions();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = this.baseActivity;
        new DatabaseUtils(this.baseActivity);
        this.baseActivity.getContentResolver();
        new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        if (id == com.videoflyermaker.R.id.btnCaptureVideo) {
            this.pickAction = 2;
            requestCameraPermissions();
        } else if (id == com.videoflyermaker.R.id.btnChooseVideo) {
            this.pickAction = 1;
            requestStoragePermissions();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.fileCopyHelper = new StorageHelper(this.hostActivity);
        this.outputDirectory = MediaFileUtils.getInternalDirectory(this.hostActivity, BusinessCardApplication.bgVideoDir);
        MediaFileUtils.getOrCreateDirectory("crop_video");
        MediaFileUtils.getInternalDirectory(this.hostActivity, BusinessCardApplication.bgVideoCropDir);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getFloat("sample_height");
            arguments.getFloat("sample_width");
            arguments.getBoolean("selected_create_your_own");
            arguments.getString("selected_trim_video");
            arguments.getFloat("image_ratio_width");
            arguments.getFloat("image_ratio_height");
            arguments.getBoolean("bg_video");
            this.sampleHeight = arguments.getFloat("sample_height");
            this.sampleWidth = arguments.getFloat("sample_width");
            arguments.getBoolean("selected_create_your_own");
            this.imageRatioWidth = arguments.getFloat("image_ratio_width");
            this.imageRatioHeight = arguments.getFloat("image_ratio_height");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(com.videoflyermaker.R.layout.background_pick_your_own, viewGroup, false);
        this.chooseVideoCard = (CardView) inflate.findViewById(com.videoflyermaker.R.id.btnChooseVideo);
        this.captureVideoCard = (CardView) inflate.findViewById(com.videoflyermaker.R.id.btnCaptureVideo);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        if (this.hostActivity != null) {
            this.hostActivity = null;
        }
        if (this.cropPath != null) {
            this.cropPath = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.chooseVideoCard.setOnClickListener(this);
        this.captureVideoCard.setOnClickListener(this);
        if (AppUtils.isContextAlive(this.hostActivity)) {
            AdsConfigHolder businessCardAdsConfig = AdsConfigHolder.getInstance();
            businessCardAdsConfig.sessionToken = AppPrefs.getInstance().getSessionToken();
            businessCardAdsConfig.orientation = getResources().getConfiguration().orientation;
            businessCardAdsConfig.categoryId = ApiConstants.categoryId;
            businessCardAdsConfig.subCategoryId = ApiConstants.subCategoryId;
            businessCardAdsConfig.ready = AppPrefs.getInstance().isReady();
            businessCardAdsConfig.mediaType = 2;
            businessCardAdsConfig.selectType = 1002;
            BackgroundPickFragment backgroundPickFragment = new BackgroundPickFragment();
            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction startTransaction = RequestQueueHelper.startTransaction(childFragmentManager, childFragmentManager);
            startTransaction.addToBackStack(BackgroundPickFragment.class.getName());
            startTransaction.replace(com.videoflyermaker.R.id.loadChildFragment, backgroundPickFragment, BackgroundPickFragment.class.getName());
            startTransaction.commit();
        }
    }
}
