/*
 * Edits a video template and exports it: the design, loaded from the re-edit database or the
 * arguments, is laid out on a card as background, frame image, looping video stickers and image,
 * logo and text stickers, with background music and a countdown timer driving the preview. Seek
 * bars choose the template time and the frame each video shows. Saving snapshots the card as PNG,
 * JPEG or PDF with each video swapped for its current frame, or builds one FFmpeg command that
 * overlays the videos, a frame capture and the music. Each save also stores the edited design as
 * JSON, and static helpers run from the listener and runnable objects created here.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Priority;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.arthenica.mobileffmpeg.Config;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.feature_layout.view.ExoPlayerTextureView;
import com.ui.feature_layout.view.ParentVideoFrameLayout;
import com.ui.view.MyCardViewEditor;
import com.ui.view.sticker.StickerView;
import com.videoflyermaker.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * Registers itself as the music player's listener (every Player.Listener callback below only calls
 * the interface default), as the click handler for the play, save, arrow and close buttons, and as
 * the change listener for both frame seek bars.
 */
public class VideoToImageFragment extends BaseFragment2 implements Player.Listener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Display density, read in onViewCreated; createTextSticker divides the stored text size by
     * it, so it must be set before a template is applied. Being static, the latest fragment to run
     * onViewCreated sets it for every instance.
     */
    public static float density = 0.0f;

    /**
     * Set in onCreate: portrait when the template width is not larger than its height, otherwise
     * 0. Example: 1080 x 1920 gives portrait, 1920 x 1080 gives 0.
     */
    int ori_type = ApiConstants.ORIENTATION_PORTRAIT;

    /**
     * Host activity, copied from baseActivity in onAttach and cleared in releaseResources; most
     * uses first check it with AppUtils.isActivityAlive.
     */
    Activity activity;

    /**
     * Layer over the background that exportVideo hides while capturing the frame overlay, so it is
     * not part of the PNG drawn over the videos.
     */
    ImageView bgTransparentView;
    private ImageView imgSample;

    /**
     * Card view that holds every layer; exportVideo captures it for the frame overlay, and the
     * save helpers change its layer type.
     */
    MyCardViewEditor layoutFHostFront;
    /**
     * Sticker layers given types in onCreateView: 2 for stickerContainer (images), 3 for
     * logoContainer, 1 for textContainer and 4 for frameStickerContainer (video frames).
     */
    StickerView logoContainer, stickerContainer, textContainer, frameStickerContainer;
    ImageView imgArrow;
    private ImageView btnPlay, btnFrameClose, frameImageView;
    private ImageView bgImageView, btnClose;

    //SeekBar
    SeekBar sbPlayTime;
    private TextView btnPreviewSave;
    private TextView tvStartTime, tvEndTime, txtmadewidth;
    /**
     * Template length in milliseconds, written by updateTemplateDuration as template_duration ×
     * 1000; playMusic compares it with audioDurationInMillis to decide whether to clip the music.
     */
    private long videoDurationInMillis = 0;

    //For Last Edit Data
    private DatabaseUtils databaseUtils;
    private DesignDao reEditDAO;

    /**
     * filePath holds the last saved image location (a file path, or a content URI string from API
     * 29); the two view paths keep the resolved frame and background image sources that
     * saveReEditJson writes back.
     */
    private String filePath, frameImageView_path = "", bgImageView_path = "";
    /**
     * Card size in design units from the template; sticker positions are in this space and
     * exportVideo scales them to the output size.
     */
    float card_width, card_height;

    /**
     * Even output dimensions computed by exportVideo in mode 1, with the longer side at 1080.
     */
    private float New_Width, New_Height;

    /**
     * Video sticker chosen in selectVideoSticker; the per-video frame seek bar seeks its player
     * and records the position under its video id.
     */
    ExoPlayerTextureView currentVideoSticker;

    /**
     * Shared AudioState instance taken in onCreate; it carries the audio and template durations
     * and the two mute flags, and onDestroy resets it.
     */
    private AudioState slideShowUtility;

    private LinearLayout layVideoFrameSeek, layFrameSeek, layTemplateSeek;
    /**
     * Seek bar for the frame shown by the selected video sticker, in milliseconds of that clip;
     * seekSetVideoImage_Common below spans the whole template.
     */
    SeekBar seekSetVideoImage;
    private SeekBar seekSetVideoImage_Common;

    private TextView tvSeekVideoToImage, tvSeekVideoToImage_Common, txtTemplateDuration, txtSelecVideoDuration;

    /**
     * template_duration is in whole seconds (10 until the template sets it); audio_duration, also
     * in seconds, is the time after which exportVideo silences the music.
     */
    private int template_duration = 10, video_duration, previous_audio_duration;
    int audio_duration;

    private boolean isTimeLine = false;

    /**
     * Length of the music file in milliseconds as read by loadMusicDuration;
     * updateTemplateDuration resets it to 0.
     */
    private long audioDurationInMillis = 0;

    /**
     * startTime is stamped when an FFmpeg export begins.
     */
    long startTime = 0, endTime = 0;

    /**
     * Decoded local sticker images kept so releaseResources can recycle them; each new file-based
     * sticker replaces the previous reference.
     */
    private Bitmap bitmap_1 = null, bitmap_2 = null;

    String SHARE_IMAGE = "";

    /**
     * Path of the background music; exportVideo copies it to cache, normalises it and makes it the
     * last FFmpeg input unless external audio is muted.
     */
    private String musicFilePath = "";

    /**
     * Paths of two list files that onCreate creates empty in the temp directory.
     */
    private String video_list = "", audio_list = "";

    /**
     * When true, exportVideo adds no music input and applyJsonTemplate sets the music volume to 0.
     */
    boolean isMuteExternalAudio = false;

    /**
     * When true, the videos' own sound is muted in preview and left out of the exported audio
     * merge.
     */
    private boolean isMuteOrigialAudio = false;

    /**
     * States for isMergeStart: the share screen opens only in PROCESS_COMPLETE, after which the
     * state returns to PROCESS_NOT_START; a failure to open it sets PROCESS_FAILED.
     */
    private int PROCESS_NOT_START = 0;
    private int PROCESS_IN_PROGRESS = 1;
    int PROCESS_COMPLETE = 2;
    int PROCESS_FAILED = 3;

    /**
     * Background music player built in onCreateView with repeat-all; onDestroyView and
     * releaseResources stop, clear and release it, and the helpers that use it check it for null.
     */
    ExoPlayer musicPlayer;

    /**
     * Target file of the last FFmpeg export.
     */
    String outPath;

    boolean isFail = false;

    /**
     * Export state, holding one of the PROCESS_ constants above.
     */
    int isMergeStart = 0;

    int tempProgress = 0;

    /**
     * Row id of the saved design, or -1 for a design not yet saved; saveReEditJson replaces -1
     * with the inserted row id so later saves update the same row.
     */
    private int reEdit_Id = -1;

    /**
     * Template being edited; onCreate makes it the same object as masterJson, so ids written into
     * masterJson's lists are seen through both.
     */
    FlyerTemplate jsonListObj;

    boolean addNewByMenual = false;

    private boolean is_fresh_card = false;

    private ImageLoader2 imageLoader;

    /**
     * Built lazily by getGson; only fields marked with the Expose annotation are written.
     */
    private Gson gson;

    /**
     * Preview timer recreated by createCountDownTimer and cleared by cancelCountDownTimer;
     * setPlayState pauses it by cancelling its inner timer and setting isPaused.
     */
    private PausableCountDownTimer countDownTimerPausable;
    private Handler updateVideoHandler;
    private Runnable updateVideoTime;
    private LinearLayout layWaterMark, layWaterMarkSS;

    private boolean isRemovedWaterMark = false;

    private ImageView btnWaterMarkClose;

    //For Save Process
    boolean isSaveProcessStart = false;


    int _id = 0;

    /**
     * Design being edited, shared with jsonListObj; applyJsonTemplate writes layer ids into its
     * lists, and the export and save paths read its frame video stickers.
     */
    FlyerTemplate masterJson = new FlyerTemplate();

    BackgroundJson changedBackgroundJson = new BackgroundJson();

    /**
     * True for a new design or a fresh card (reEdit_Id -1 or the is_fresh_card argument), set in
     * onCreate.
     */
    private boolean isCardFromLive = false;

    /**
     * False between onPause and onResume; the share screen opens only while it is true.
     */
    boolean isForeground = true;

    int imgId = -1;

    private FrameLayout layFrameStickerBorder;
    private FrameLayout layoutTextFragment;
    private FrameLayout frameLayout;

    private ProgressDialog progressDialog;


    /**
     * Ids of frame stickers without a video, filled by applyJsonTemplate where their empty
     * placeholders are hidden.
     */
    private ArrayList<Integer> frameDeleteIdList = new ArrayList<>();
    /**
     * Frame stickers appended from the template; selectVideoSticker finds the tapped sticker here
     * by id.
     */
    private ArrayList<FrameImageSticker> originalFrameStickers = new ArrayList<>();
    /** The design as read, with the ids that give its stickers' and texts' layer order in the editor (this screen numbers them again). */
    private FlyerTemplate designJson;
    /**
     * frameImageCount counts frame stickers with a video URL and is not reset between
     * applyJsonTemplate calls; Count is set to 0 before the frame stickers are built.
     */
    int Count = 0, frameImageCount = 0;

    boolean isDefaultMusicAdded = false;

    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Card snapshot that writePdf uses for both the page size and the page image, so it must be
     * set before a PDF is written.
     */
    Bitmap bitmapSaveCard = null;
    Bitmap bitmapSaveSample = null;

    private ProgressBar exportProgressBar;
    private TextView exportProgressText;

    private AlertDialog dialog;


    //For Save Bitmap

    SaveBitmapTask saveBitmapTask;

    SavePdfTask savePdfTask;

    /**
     * Save options; saveImage writes PNG when SELECTED_FORMAT is 2 and JPEG when it is 1.
     */
    private int SELECTED_PDF_QUALITY_OPTION = 2, JPEG_IMG_QUALITY = 100, SELECTED_DIMENSION = 1, PDF_QUALITY = 1;
    int SELECTED_FORMAT = 2;

    public final int TOP_LEFT_POSITION = 1;
    public final int TOP_RIGHT_POSITION = 2;
    public final int BOTTOM_LEFT_POSITION = 3;
    public final int BOTTOM_RIGHT_POSITION = 4;
    public final int CENTER_POSITION = 5;

    /**
     * One of the position constants above, from the watermark_position argument; the default 4
     * places the watermark bottom right.
     */
    private int watermarkPosition = 4;

    private boolean isReawrded = false;

    /**
     * True only while the user drags the per-video frame seek bar, so progress set from code does
     * not seek the selected video.
     */
    boolean isTouchSeek = false;


    private int videoLoopCount = 0;

    AlertDialog saveDialog;


    /**
     * Whether the preview is running; the play button, pausePlayback and onResume read and change
     * it.
     */
    private boolean isPlayVideo = true;

    /**
     * Normalised paths of the PNGs written by exportVideo: the background capture (FFmpeg input 0)
     * and the frame overlay capture (the input right after the videos).
     */
    private String bgImgPath = "";

    /**
     * Chosen frame position in milliseconds for each video id, written by both seek bars and read
     * back when a sticker is selected.
     */
    Map<Integer, Integer> frameSeekDurationList = new HashMap<>();

    private String framePath = "";


    /**
     * True from the end of onViewCreated until the next onResume.
     */
    private boolean isPrepareVideo = false;

    public VideoToImageFragment() {
    }

    /**
     * A null array or one whose length is not 9 counts as zero. Example: {1,0,0,0,1,0,0,0,1}
     * returns false at its first value, while nine zeros return true. applyJsonTemplate uses the
     * answer to choose how stickers are placed and restored.
     */
    public static boolean isZeroMatrix(float[] values) {
        if (values == null || values.length != 9) {
            return true; // Invalid matrix array means considering as zero matrix
        }

        for (float value : values) {
            if (value != 0) {
                return false; // Found a non-zero value, return false
            }
        }

        return true; // All elements are zero, return true
    }

    /**
     * Silences the music without pausing it; nothing happens once the player has been released.
     */
    public static void muteMusic(VideoToImageFragment fragment) {
        if (fragment.musicPlayer != null && fragment.musicPlayer.getAudioComponent() != null) {
            fragment.musicPlayer.getAudioComponent().setVolume(0.0f);
        }
    }

    /**
     * Puts the music back to full volume; nothing happens once the player has been released.
     */
    public static void unmuteMusic(VideoToImageFragment fragment) {
        if (fragment.musicPlayer != null && fragment.musicPlayer.getAudioComponent() != null) {
            fragment.musicPlayer.getAudioComponent().setVolume(1.0f);
        }
    }

    /**
     * Runs CardExportRunnable in mode 2 on the UI thread, only while the activity is alive.
     */
    public static void runEditorTaskOnUiThread(VideoToImageFragment fragment) {
        if (AppUtils.isActivityAlive(fragment.activity)) {
            fragment.activity.runOnUiThread(new CardExportRunnable(fragment, 2));
        }
    }

    /**
     * Formats elapsed seconds as mm:ss, e.g. 75 gives 01:15, and shows the template length the
     * same way, e.g. a 30 s template gives 00:30.
     */
    public static void updatePlayTimeText(VideoToImageFragment fragment, int seconds) {
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        fragment.tvStartTime.setText(String.format("%02d:%02d", minutes, remainingSeconds));
        fragment.tvEndTime.setText(String.format("%02d:%02d", (fragment.template_duration / 60), (fragment.template_duration % 60)));
        fragment.setTemplateFrameSeekBar();
    }

    /**
     * Builds the go-to-settings dialog with PermissionDialogListener mode 11 and shows it only if
     * the activity is still alive and the fragment still added.
     */
    public static void showPermissionSettingsDialog(VideoToImageFragment fragment) {
        if (AppUtils.isActivityAlive(fragment.baseActivity)) {
            ConfirmDialog dialogFragment = ConfirmDialog.newInstance("Permission Required",
                    "This app needs permission for you to give access to app features. You can grant them in app settings.",
                    "GOTO SETTINGS", "Cancel", "");
            dialogFragment.listener = new PermissionDialogListener(fragment, 11);
            if (AppUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded()) {
                Dialog dialog = dialogFragment.createDialog(fragment.baseActivity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Opens this app's system settings page with request code 123; any failure is only printed.
     */
    public static void openAppSettings(VideoToImageFragment fragment) {
        try {
            if (AppUtils.isActivityAlive(fragment.activity)) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                fragment.activity.startActivityForResult(intent, 123);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Builds and runs the FFmpeg command that merges background, video stickers, frame and music into one video
    public static void exportVideo(VideoToImageFragment fragment, int exportMode) {
        // Hides selection handles first, since they would otherwise be drawn into the captures
        // below.
        fragment.stickerContainer.hideControls(true);
        fragment.logoContainer.hideControls(true);
        fragment.textContainer.hideControls(true);

        // Splits frame stickers into those with a video URL and those without; only the video list
        // feeds the command.
        ArrayList<FrameImageSticker> imageStickers = new ArrayList<>();
        ArrayList<FrameImageSticker> videoStickers = new ArrayList<>();
        boolean hasVideo = false;

        if (fragment.masterJson != null && fragment.masterJson.getFrameVideoStickerJson() != null && fragment.masterJson.getFrameVideoStickerJson().size() > 0) {
            videoStickers.clear();
            imageStickers.clear();
            for (FrameImageSticker sticker : fragment.masterJson.getFrameVideoStickerJson()) {
                if (sticker != null) {
                    if (sticker.getVideoStickerUrl() != null && sticker.getVideoStickerUrl().length() > 0) {
                        videoStickers.add(sticker);
                        hasVideo = true;
                        continue;
                    }
                    imageStickers.add(sticker);
                }
            }
        }

        // At least one video sticker is required; with none a message is shown and nothing is
        // exported.
        if (!hasVideo) {
            fragment.showErrorToast("Please select at least 1 video");
            return;
        }

        if (videoStickers.size() <= 0) {
            return;
        }

        String backgroundPath;
        // Captures the background view's drawing cache as a PNG that becomes FFmpeg input 0; any
        // failure leaves an empty path.
        try {
            if (fragment.bgImageView != null) {
                fragment.bgImageView.setDrawingCacheEnabled(true);
                fragment.bgImageView.buildDrawingCache(true);
                Bitmap bitmap = Bitmap.createBitmap(fragment.bgImageView.getDrawingCache());
                if (bitmap != null && !bitmap.isRecycled()) {
                    if (fragment.bgImageView.getDrawingCache() != null) {
                        fragment.bgImageView.destroyDrawingCache();
                    }
                    backgroundPath = MediaFileUtils.saveBitmapToFile(fragment.activity, bitmap, BusinessCardApplication.frameBackgroundDir, "background_image", Bitmap.CompressFormat.PNG);
                } else {
                    backgroundPath = "";
                }
            } else {
                backgroundPath = "";
            }
        } catch (Throwable e) {
            e.printStackTrace();
            backgroundPath = "";
        }
        fragment.bgImgPath = MediaFileUtils.normalizePath(backgroundPath);

        String frameImagePath;
        // Captures the card with its background colour and image cleared and the frame stickers
        // and transparent layer hidden, so the PNG holds only the layers drawn above the videos,
        // with transparency where the videos show through.
        if (fragment.bgImageView != null && fragment.layoutFHostFront != null) {
            fragment.originalFrameStickers.size();
            String backgroundColor = ColorState.backgroundColor;
            Drawable drawable = fragment.bgImageView.getDrawable();
            fragment.bgImageView.setBackgroundColor(Color.TRANSPARENT);
            fragment.bgImageView.setImageDrawable(null);
            fragment.originalFrameStickers.size();
            try {
                if (fragment.frameStickerContainer != null) {
                    fragment.frameStickerContainer.setVisibility(View.GONE);
                }
                if (fragment.bgTransparentView != null) {
                    fragment.bgTransparentView.setVisibility(View.GONE);
                }
                fragment.layoutFHostFront.setDrawingCacheEnabled(true);
                fragment.layoutFHostFront.buildDrawingCache(true);
                Bitmap bitmap = Bitmap.createBitmap(fragment.layoutFHostFront.getDrawingCache());
                if (bitmap != null && !bitmap.isRecycled()) {
                    if (fragment.layoutFHostFront.getDrawingCache() != null) {
                        fragment.layoutFHostFront.destroyDrawingCache();
                    }
                    frameImagePath = MediaFileUtils.saveBitmapToFile(fragment.activity, bitmap, BusinessCardApplication.frameImagesDir, "frame_image", Bitmap.CompressFormat.PNG);
                } else {
                    frameImagePath = "";
                }
            } catch (Throwable e) {
                e.printStackTrace();
                frameImagePath = "";
            } finally {
                // Restoring happens once the capture attempt ends. The colour goes through
                // fixColorCode before Color.parseColor, which throws on an unparsable string.
                fragment.bgImageView.setImageDrawable(drawable);
                if (fragment.bgTransparentView != null) {
                    fragment.bgTransparentView.setVisibility(View.VISIBLE);
                }
                if (fragment.frameStickerContainer != null) {
                    fragment.frameStickerContainer.setVisibility(View.VISIBLE);
                }
                // The colour string goes through AppUtils.withHashPrefix before parsing; an
                // unparsable value only prints the error and leaves the background transparent.
                if (backgroundColor != null && !backgroundColor.isEmpty()) {
                    try {
                        fragment.bgImageView.setBackgroundColor(Color.parseColor(AppUtils.withHashPrefix(backgroundColor)));
                    } catch (Throwable colorError) {
                        colorError.printStackTrace();
                    }
                }
            }
        } else {
            frameImagePath = "";
        }
        fragment.framePath = MediaFileUtils.normalizePath(frameImagePath);

        float outputWidth;
        float outputHeight;
        // Mode 1 scales the card so its longer side is 1080 and bumps the other side to an even
        // number. Example: a 1000 x 1700 card gives 1000/1700 × 1080 ≈ 635.3, rounded to 635 and
        // raised to 636, so 636 x 1080; a square card gives 1080 x 1080. Other modes use the card
        // size itself.
        if (exportMode == 1) {
            float cardWidth = fragment.card_width;
            float cardHeight = fragment.card_height;
            if (cardWidth > cardHeight) {
                float scaledHeight = Math.round(cardHeight / cardWidth * 1080.0f);
                fragment.New_Height = scaledHeight;
                fragment.New_Width = 1080.0f;
                if (scaledHeight % 2.0f != 0.0f) {
                    fragment.New_Height = scaledHeight + 1.0f;
                }
            } else if (cardHeight > cardWidth) {
                float scaledWidth = Math.round(cardWidth / cardHeight * 1080.0f);
                fragment.New_Width = scaledWidth;
                fragment.New_Height = 1080.0f;
                if (scaledWidth % 2.0f != 0.0f) {
                    fragment.New_Width = scaledWidth + 1.0f;
                }
            } else {
                fragment.New_Width = 1080.0f;
                fragment.New_Height = 1080.0f;
            }
            outputWidth = fragment.New_Width;
            outputHeight = fragment.New_Height;
        } else {
            outputWidth = fragment.card_width;
            outputHeight = fragment.card_height;
        }

        videoStickers.toString();

        String videoFilters = "";
        String audioInputs = "";
        String imageOverlay = "";
        String overlayChain = "";
        String videoInputs = "";
        String imageScale = "";
        String qualityOption = "";
        boolean hasAudio = false;
        int audioCount = 0;
        int videoIndex = 0;

        // Each video sticker adds one FFmpeg input, a scale (and crop) filter and an overlay step.
        // Inputs are numbered 0 for the background, 1..N for the videos in loop order, N+1 for the
        // frame capture and N+2 for the music, and videoIndex counts only videos that were
        // actually added.
        for (int index = 0; index < videoStickers.size(); index++) {
            FrameImageSticker sticker = videoStickers.get(index);
            if (sticker == null) {
                continue;
            }

            float stickerWidth;
            float stickerHeight;
            float stickerX;
            float stickerY;
            // In mode 1 positions and sizes move from card units to output pixels. Example: card
            // width 1200, output width 720 and sticker width 600 give 360.
            if (exportMode == 1) {
                stickerWidth = sticker.getWidth() * outputWidth / fragment.card_width;
                stickerHeight = sticker.getHeight() * outputHeight / fragment.card_height;
                stickerX = sticker.getXPos() * outputWidth / fragment.card_width;
                stickerY = sticker.getYPos() * outputHeight / fragment.card_height;
            } else {
                stickerWidth = sticker.getWidth();
                stickerHeight = sticker.getHeight();
                stickerX = sticker.getXPos();
                stickerY = sticker.getYPos();
            }

            // Stickers with no view, or whose view has no video URL, are skipped and take no input
            // number.
            View stickerView = RequestQueueHelper.createStickerView(sticker, 1, fragment.frameStickerContainer);
            if (stickerView == null) {
                continue;
            }

            ExoPlayerTextureView videoView = stickerView.findViewById(R.id.exoTextureView);
            if (videoView == null || videoView.getVideoUrl() == null || videoView.getVideoUrl().length() <= 0) {
                continue;
            }

            // Pauses this clip, and the music if any, while the export runs.
            videoView.pausePlayback();

            if (fragment.musicFilePath != null && !fragment.musicFilePath.isEmpty() && fragment.musicPlayer != null) {
                fragment.musicPlayer.setPlayWhenReady(false);
            }

            videoView.isMuted();
            videoView.hasAudio();
            // A clip's sound joins the merge only if original audio is not muted, the clip itself
            // is not muted and it has an audio track.
            if (!fragment.isMuteOrigialAudio && !videoView.isMuted() && videoView.hasAudio()) {
                audioCount++;
                hasAudio = true;
            }

            int videoNumber = videoIndex + 1;

            // values[2] and values[5] are the matrix translations on x and y; widthRatio and
            // heightRatio convert view pixels to sticker units.
            float[] values = new float[9];
            videoView.getMatrix().getValues(values);
            float translateX = values[2];
            float translateY = values[5];
            float scaleX = videoView.getScaleX();
            float scaleY = videoView.getScaleY();
            int measuredWidth = videoView.getMeasuredWidth();
            int measuredHeight = videoView.getMeasuredHeight();
            float widthRatio = stickerWidth / measuredWidth;
            float heightRatio = stickerHeight / measuredHeight;
            float maxRatio = Math.max(widthRatio, heightRatio);

            float viewWidth = videoView.getWidth();
            float viewHeight = videoView.getHeight();
            RectF bounds = new RectF(0.0f, 0.0f, viewWidth, viewHeight);
            videoView.getMatrix().mapRect(bounds);
            float mappedLeft = bounds.left * maxRatio + stickerX;
            float mappedTop = maxRatio * bounds.top + stickerY;
            bounds.width();
            bounds.height();

            if (translateY >= 0.0f) {
                Math.round(translateY * heightRatio);
                Math.round(stickerY);
            } else {
                Math.round(stickerY);
            }
            if (translateX >= 0.0f) {
                Math.round(translateX * widthRatio);
                Math.round(stickerX);
            } else {
                Math.round(stickerX);
            }

            float scaledWidth = scaleX * stickerWidth;
            int roundedScaledWidth = Math.round(scaledWidth);
            float scaledHeight = scaleY * stickerHeight;
            int roundedScaledHeight = Math.round(scaledHeight);
            float rotation = videoView.getRotation();
            String videoUrl = videoView.getVideoUrl();
            if (rotation != 0.0f) {
                Math.round(mappedLeft);
                Math.round(mappedTop);
            }

            // -stream_loop -1 loops the clip without end and -re reads it at its native rate; the
            // -t option near the end of the command cuts the output at the template length.
            videoInputs = videoInputs.concat(" -re -stream_loop -1 -i " + quoteArgument(videoUrl));

            // The video's position is the sticker origin plus the view translation in sticker
            // units, and its size is the view scale times the sticker size. Example: stickerX 100,
            // translateX 20 and widthRatio 0.5 give videoX 110; scaleX 1.2 on a 360 wide sticker
            // gives width 432.
            int translateXOffset = Math.round(translateX * widthRatio);
            int videoX = Math.round(stickerX) + translateXOffset;
            int translateYOffset = Math.round(translateY * heightRatio);
            int videoY = Math.round(stickerY) + translateYOffset;
            int videoWidth = Math.round(scaledWidth);
            int videoHeight = Math.round(scaledHeight);
            Math.round(bounds.right * widthRatio);
            Math.round(stickerX);
            Math.round(bounds.bottom * heightRatio);
            Math.round(stickerY);

            float overlayX = videoX;
            float overlayY = videoY;
            float overlayWidth = videoWidth;
            float overlayHeight = videoHeight;

            // When the scaled video lies wholly inside the sticker rectangle, only a scale filter
            // is needed, labelled [videoK].
            if (stickerX <= overlayX && stickerY <= overlayY && stickerX + stickerWidth >= overlayX + overlayWidth && stickerY + stickerHeight >= overlayY + overlayHeight) {
                videoFilters = videoFilters.concat(CrashReporter.buildWithInts(videoNumber, videoWidth, "[", ":v]scale=", ":").append(videoHeight)
                        .append("[video").append(videoNumber).append("];").toString());
            } else {
                // The video overflows the sticker area, so it is cropped to the visible part
                float cropX = stickerX > overlayX ? stickerX - overlayX : 0.0f;
                float cropY;
                if (stickerY > overlayY) {
                    cropY = stickerY - overlayY;
                } else {
                    cropY = 0.0f;
                }

                // The crop width is the part of the video inside the sticker's horizontal span.
                // Example: sticker 100..400 over video 80..480 gives cropX 20 and keeps width 300,
                // covering 100..400; video 120..520 gives cropX 0 and width 400 − 120 = 280; video
                // 80..380 gives cropX 20 and width 300 − 20 = 280.
                float stickerRight = stickerX + stickerWidth;
                float overlayRight = overlayX + overlayWidth;
                if (stickerRight < overlayRight) {
                    if ((stickerX > overlayX ? stickerX - overlayX : 0.0f) == 0.0f) {
                        stickerWidth = overlayWidth - (overlayRight - stickerRight);
                    }
                } else if ((stickerX > overlayX ? stickerX - overlayX : 0.0f) == 0.0f) {
                    stickerWidth = overlayWidth;
                } else {
                    stickerWidth -= stickerRight - overlayRight;
                }
                // Crop sizes are rounded up to whole pixels.
                float cropWidth = (float) Math.ceil(stickerWidth);

                // The height follows the same three cases as the width above, using cropY and the
                // bottoms of both rectangles.
                float stickerBottom = stickerY + stickerHeight;
                float overlayBottom = overlayY + overlayHeight;
                if (stickerBottom < overlayBottom) {
                    if ((stickerY > overlayY ? stickerY - overlayY : 0.0f) == 0.0f) {
                        stickerHeight = overlayHeight - (overlayBottom - stickerBottom);
                    }
                } else if ((stickerY > overlayY ? stickerY - overlayY : 0.0f) == 0.0f) {
                    stickerHeight = overlayHeight;
                } else {
                    stickerHeight -= stickerBottom - overlayBottom;
                }
                float cropHeight = (float) Math.ceil(stickerHeight);

                // Scales to the rounded view size, then crops cropWidth x cropHeight starting at
                // cropX, cropY, labelled [videoK].
                videoFilters = videoFilters.concat(CrashReporter.buildWithInts(videoNumber, roundedScaledWidth, "[", ":v]scale=", ":").append(roundedScaledHeight)
                        .append(",crop=").append(cropWidth).append(":").append(cropHeight).append(":")
                        .append(cropX).append(":").append(cropY).append("[video").append(videoNumber)
                        .append("];").toString());
            }

            // After cropping, the visible part starts at the sticker edge, so the overlay point
            // moves to it when the video began left of or above the sticker.
            if (stickerX > overlayX) {
                overlayX = stickerX;
            }
            if (stickerY > overlayY) {
                overlayY = stickerY;
            }

            // Chains the overlays: the first video goes on [bg_layer] as [out1] and each later one
            // on the previous output. Example with two videos:
            // [bg_layer][video1]overlay=x:y[out1];[out1][video2]overlay=x:y[out2];
            if (overlayChain != null) {
                if (videoNumber == 1) {
                    overlayChain = overlayChain.concat("[bg_layer][video" + videoNumber + "]overlay=" + overlayX + ":" + overlayY + "[out" + videoNumber + "];");
                } else if (videoNumber > 1) {
                    overlayChain = overlayChain.concat(CrashReporter.buildWithInts(videoIndex, videoNumber, "[out", "][video", "]overlay=").append(overlayX)
                            .append(":").append(overlayY).append("[out").append(videoNumber).append("];").toString());
                }
            }

            // At the last video the frame capture is laid over everything at 0:0, producing
            // [outN+1], which the map option selects.
            imageOverlay = videoNumber == videoStickers.size()
                    ? imageOverlay.concat(RequestQueueHelper.buildWithInt(videoNumber, "[out", "][image]overlay=0:0[out").append(videoIndex + 2).append("]").toString())
                    : imageOverlay;

            if (videoNumber == videoStickers.size()) {
                // The frame capture is input N+1 and is scaled to the output size truncated to
                // even numbers, e.g. 635 becomes 634.
                imageScale = imageScale.concat("[" + (videoIndex + 2) + ":v]scale=trunc(" + outputWidth + "/2)*2:trunc(" + outputHeight + "/2)*2[image];");
            }

            // Collects audio labels such as [1:a][2:a] for the amerge step.
            if (audioInputs != null && !fragment.isMuteOrigialAudio && !videoView.isMuted() && videoView.hasAudio()) {
                audioInputs = audioInputs.concat("[" + videoNumber + ":a]");
            }

            // Mode 1 adds a constant rate factor of 25.
            if (exportMode == 1) {
                qualityOption = "-crf 25 ";
            }

            videoIndex = videoNumber;
        }

        // Background input 0 is scaled to the even output size as [bg_layer].
        String backgroundScale = " [0:v]scale=trunc(" + outputWidth + "/2)*2:trunc(" + outputHeight + "/2)*2[bg_layer];";
        String backgroundInput = " -re -i " + quoteArgument(fragment.bgImgPath);
        String frameInput = " -re -i " + quoteArgument(fragment.framePath);

        // Example: two clips with sound give [1:a][2:a]amerge=inputs=2[a], and the map option
        // below adds -ac 2.
        if (hasAudio) {
            audioInputs = audioInputs.concat("amerge=inputs=" + audioCount + "[a]");
        }

        // After the loop videoIndex equals N, so [out N+1] is the output carrying the frame
        // overlay.
        String mapOptions = hasAudio ? " -map [out" + (videoIndex + 1) + "] -map [a] -ac " + audioCount + " "
                : " -map [out" + (videoIndex + 1) + "] ";

        // A semicolon separates the overlay chain from the audio chain only when one follows.
        if (hasAudio) {
            imageOverlay = imageOverlay.concat(";");
        }

        String musicInput;
        String musicVolume;
        String musicMap;
        // Music is copied to a cache file and becomes looped input N+2 with its audio mapped as
        // its own stream; the volume filter sets volume 0 once t is greater than audio_duration
        // seconds. Example: audio_duration 8 gives gt(t,8), so music is heard for the first 8
        // seconds.
        if (!fragment.isMuteExternalAudio && fragment.musicFilePath != null && !fragment.musicFilePath.isEmpty()) {
            fragment.musicFilePath = MediaFileUtils.normalizePath(MediaFileUtils.cacheVideoFile(fragment.activity, fragment.musicFilePath));
            musicInput = " -re -stream_loop -1 -i " + quoteArgument(fragment.musicFilePath);
            videoIndex += 2;
            musicMap = "-map " + videoIndex + ":a ";
            musicVolume = "-af \"volume=volume=0:enable='gt(t," + fragment.audio_duration + ")'\" ";
        } else {
            musicInput = "";
            musicMap = "";
            musicVolume = "";
        }

        // The output name is the save_video string plus the current time in ms; from API 29 the
        // file goes to the app's exported directory, below that to a Movies subfolder named after
        // the app.
        String fileName = fragment.getString(R.string.save_video) + System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 29) {
            String directoryPath = MediaFileUtils.getInternalDirectory(fragment.activity, BusinessCardApplication.exportedFileDir);
            File directory = new File(directoryPath);
            fragment.outPath = CrashReporter.joinStrings(RequestQueueHelper.appendAndBuild(new StringBuilder().append(directory.getAbsolutePath()), File.separator, fileName), ".mp4");
        } else {
            String separator = File.separator;
            fragment.outPath = StringUtils.joinPath(MediaFileUtils.createMediaUri(fragment.activity, Environment.DIRECTORY_MOVIES + separator + BusinessCardApplication.appName, "", ""), separator, fileName, ".mp4");
        }

        String outPath = fragment.outPath;
        // Inputs go in the numbering above, then the filter graph, then -ss 0 -t template_duration
        // to cut the looped inputs, the maps, the quality option, -y to overwrite and the
        // ultrafast preset, with the quoted output path last.
        StringBuilder builder = new StringBuilder();
        builder.append(backgroundInput);
        builder.append(videoInputs);
        builder.append(frameInput);
        builder.append(musicInput);
        builder.append(" -filter_complex");
        RequestQueueHelper.appendStrings(builder, backgroundScale, videoFilters, imageScale, overlayChain);
        String command = builder.append(imageOverlay).append(audioInputs).append(" -ss 0 -t ").append(fragment.template_duration).append(mapOptions)
                .append(musicMap).append(musicVolume).append(qualityOption).append("-y -preset ultrafast ").append(quoteArgument(outPath)).toString();

        Config.b();
        Config.a = new CallbackHolder(fragment, 10);
        // Progress is reset before the run starts.
        fragment.tempProgress = 0;

        // A non-cancellable progress dialog; its bar and text are kept for updateExportProgress
        // and it is closed by dismissExportDialog.
        if (AppUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
            try {
                View dialogView = fragment.activity.getLayoutInflater().inflate(R.layout.dialog_exit, null);
                CardView cardView = dialogView.findViewById(R.id.card_view_main_container);
                FrameLayout adView = dialogView.findViewById(R.id.adView_F);
                fragment.exportProgressBar = dialogView.findViewById(R.id.progressBar);
                fragment.exportProgressText = dialogView.findViewById(R.id.txtProgress);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.activity, android.R.style.Theme_Material_Light_Dialog_Alert);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setView(dialogView);
                fragment.dialog = dialogBuilder.show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // startTime marks the start of the run; the command runs asynchronously and is handed with
        // its text to Dispatcher mode 2.
        fragment.startTime = System.currentTimeMillis();
        FfmpegExecutor.executeAsync(command, new Dispatcher(2, fragment, command));
    }

    // Wraps a path or URL in quotes so the command parser keeps it as a single argument
    private static String quoteArgument(String value) {
        // Uses double quotes unless the text already holds one, then single quotes. Example: /x/my
        // clip.mp4 becomes "/x/my clip.mp4"; a null value becomes the text null.
        String text = String.valueOf(value);
        String quote = text.indexOf('"') < 0 ? "\"" : "'";
        return quote + text + quote;
    }

    /**
     * Lets the music start or continue once ready; nothing happens after release.
     */
    public static void resumeMusic(VideoToImageFragment fragment) {
        if (fragment.musicPlayer != null) {
            fragment.musicPlayer.setPlayWhenReady(true);
        }
    }

    public static void prepareFramesForImageSave(VideoToImageFragment fragment) {
        // Turns off the card's layer before the capture.
        if (fragment.layoutFHostFront != null) {
            fragment.layoutFHostFront.setLayerType(View.LAYER_TYPE_NONE, null);
        }

        // With frame stickers present, each video view is replaced by an image of its current
        // frame at the same position, size and scale, the saved-image watermark is shown, and
        // CardExportRunnable mode 0 is posted to the card so it runs after the new layout. Without
        // frame stickers only the on-screen watermark is shown and nothing is posted.
        if (fragment.masterJson != null && fragment.masterJson.getFrameVideoStickerJson() != null && fragment.masterJson.getFrameVideoStickerJson().size() > 0) {
            fragment.showWaterMarkOnSaveImage(true);

            for (int i = 0; i < fragment.masterJson.getFrameVideoStickerJson().size(); i++) {
                FrameImageSticker sticker = fragment.masterJson.getFrameVideoStickerJson().get(i);

                if (sticker != null && sticker.getVideoStickerUrl() != null) {
                    View stickerView = RequestQueueHelper.createStickerView(sticker, 1, fragment.frameStickerContainer);

                    if (stickerView != null) {
                        ParentVideoFrameLayout layAddVideo = stickerView.findViewById(R.id.layAddVideo);
                        ExoPlayerTextureView videoView = stickerView.findViewById(R.id.exoTextureView);
                        ImageView imgVideoFrame = stickerView.findViewById(R.id.imgVideoFrame);
                        RelativeLayout layEmptyImage = stickerView.findViewById(R.id.layEmptyImage);

                        if (!sticker.getVideoStickerUrl().isEmpty()) {
                            layAddVideo.setVisibility(View.VISIBLE);
                            layEmptyImage.setVisibility(View.GONE);
                            imgVideoFrame.setImageBitmap(videoView.getBitmap());
                            videoView.setVisibility(View.GONE);
                            imgVideoFrame.setVisibility(View.VISIBLE);
                            imgVideoFrame.setX(videoView.getX());
                            imgVideoFrame.setY(videoView.getY());
                            imgVideoFrame.getLayoutParams().width = videoView.getWidth();
                            imgVideoFrame.getLayoutParams().height = videoView.getHeight();
                            imgVideoFrame.setScaleX(videoView.getScaleX());
                            imgVideoFrame.setScaleY(videoView.getScaleY());
                        } else {
                            // A sticker with an empty URL hides both its video layout and its
                            // empty placeholder.
                            layAddVideo.setVisibility(View.GONE);
                            layEmptyImage.setVisibility(View.GONE);
                        }
                    }
                }
            }

            fragment.layoutFHostFront.post(new CardExportRunnable(fragment, 0));
        } else {
            fragment.showWaterMarkOnSaveImage(false);
        }
    }

    /**
     * Counts frame stickers whose video URL is non-null and non-empty; 0 when there are none.
     */
    public static int countVideoStickers(VideoToImageFragment fragment) {
        int count = 0;
        if (fragment.masterJson != null && fragment.masterJson.getFrameVideoStickerJson() != null) {
            for (FrameImageSticker sticker : fragment.masterJson.getFrameVideoStickerJson()) {
                if (sticker != null && sticker.getVideoStickerUrl() != null && !sticker.getVideoStickerUrl().isEmpty()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Opens the purchase screen in BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP 4.
     */
    public static void openPurchaseScreen(VideoToImageFragment fragment) {
        if (AppUtils.isActivityAlive(fragment.activity)) {
            Intent intent = new Intent(fragment.activity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            fragment.startActivity(intent);
        }
    }

    /**
     * Same swap as prepareFramesForImageSave, but keeps the card's layer type and posts
     * CardExportRunnable mode 1.
     */
    public static void prepareFramesForPdfSave(VideoToImageFragment fragment) {
        if (fragment.masterJson != null && fragment.masterJson.getFrameVideoStickerJson() != null && fragment.masterJson.getFrameVideoStickerJson().size() > 0) {
            fragment.showWaterMarkOnSaveImage(true);

            for (int i = 0; i < fragment.masterJson.getFrameVideoStickerJson().size(); i++) {
                FrameImageSticker sticker = fragment.masterJson.getFrameVideoStickerJson().get(i);

                if (sticker != null && sticker.getVideoStickerUrl() != null) {
                    View stickerView = RequestQueueHelper.createStickerView(sticker, 1, fragment.frameStickerContainer);

                    if (stickerView != null) {
                        ParentVideoFrameLayout layAddVideo = stickerView.findViewById(R.id.layAddVideo);
                        ExoPlayerTextureView videoView = stickerView.findViewById(R.id.exoTextureView);
                        ImageView imgVideoFrame = stickerView.findViewById(R.id.imgVideoFrame);
                        RelativeLayout layEmptyImage = stickerView.findViewById(R.id.layEmptyImage);

                        if (!sticker.getVideoStickerUrl().isEmpty()) {
                            imgVideoFrame.setImageBitmap(videoView.getBitmap());
                            layAddVideo.setVisibility(View.VISIBLE);
                            layEmptyImage.setVisibility(View.GONE);
                            imgVideoFrame.setX(videoView.getX());
                            imgVideoFrame.setY(videoView.getY());
                            imgVideoFrame.getLayoutParams().width = videoView.getWidth();
                            imgVideoFrame.getLayoutParams().height = videoView.getHeight();
                            imgVideoFrame.setScaleX(videoView.getScaleX());
                            imgVideoFrame.setScaleY(videoView.getScaleY());
                            videoView.setVisibility(View.GONE);
                            imgVideoFrame.setVisibility(View.VISIBLE);
                        } else {
                            layAddVideo.setVisibility(View.GONE);
                            layEmptyImage.setVisibility(View.GONE);
                        }
                    }
                }
            }

            fragment.layoutFHostFront.post(new CardExportRunnable(fragment, 1));
        } else {
            fragment.showWaterMarkOnSaveImage(false);
        }
    }

    /**
     * Paints the background white only when the design colour is exactly the string #00000000;
     * restoreTransparentBackground undoes it under the same test. A colour written without the
     * hash, or any other value, is left alone.
     */
    public static void applyWhiteBackgroundIfTransparent(VideoToImageFragment fragment) {
        if (fragment.masterJson != null && fragment.masterJson.getBackgroundJson() != null
                && fragment.masterJson.getBackgroundJson().getBackgroundColor() != null
                && fragment.masterJson.getBackgroundJson().getBackgroundColor().equals("#00000000")) {
            if (fragment.bgImageView != null) {
                fragment.bgImageView.setBackgroundColor(fragment.getResources().getColor(R.color.white));
            }
        }
    }

    public static void restoreTransparentBackground(VideoToImageFragment fragment) {
        if (fragment.masterJson != null && fragment.masterJson.getBackgroundJson() != null
                && fragment.masterJson.getBackgroundJson().getBackgroundColor() != null
                && fragment.masterJson.getBackgroundJson().getBackgroundColor().equals("#00000000")) {
            if (fragment.bgImageView != null) {
                fragment.bgImageView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * true gives the card a software layer, false removes any layer.
     */
    public static void setSoftwareLayer(VideoToImageFragment fragment, boolean enabled) {
        if (fragment.layoutFHostFront != null) {
            if (enabled) {
                fragment.layoutFHostFront.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } else {
                fragment.layoutFHostFront.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
    }

    public static String saveImage(VideoToImageFragment fragment, Bitmap bitmap, String fileName) {
        // Format 2 writes a PNG through MediaFileUtils and format 1 a JPEG as below; any other
        // value leaves filePath at its previous value.
        int format = fragment.SELECTED_FORMAT;
        String dataPath = null;

        if (format == 2) {
            fragment.filePath = MediaFileUtils.saveBitmapToPictures(fragment.activity, bitmap, BusinessCardApplication.appName, fileName, Bitmap.CompressFormat.PNG,
                    VideoToImageFragment.class.getSimpleName());
        } else if (format == 1) {
            Context context = fragment.activity;
            String directoryName = BusinessCardApplication.appName;
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            String savedPath = "";

            if (AppUtils.isContextAlive(context)) {
                // From API 29 the JPEG goes into MediaStore under Pictures/<app name>, marked
                // pending while it is written.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentValues values = new ContentValues();
                    values.put("_display_name", fileName + ".JPEG");
                    values.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + directoryName);
                    values.put("mime_type", "image/jpeg");
                    values.put("_size", bitmap.getByteCount());
                    values.put("width", bitmap.getWidth());
                    values.put("height", bitmap.getHeight());
                    values.put("is_pending", 1);

                    ContentResolver contentResolver = context.getContentResolver();
                    Set<String> externalVolumeNames = MediaStore.getExternalVolumeNames(context);

                    // Volume choice: external_primary if listed, else external, else the first
                    // listed name.
                    if (externalVolumeNames != null && !externalVolumeNames.isEmpty()) {
                        ArrayList<String> volumeNames = new ArrayList<>(externalVolumeNames);

                        if (volumeNames.size() > 0) {
                            String volumeName = "external_primary";
                            if (!volumeNames.contains("external_primary")) {
                                volumeName = "external";
                                if (!volumeNames.contains("external")) {
                                    volumeName = volumeNames.get(0);
                                }
                            }

                            Uri contentUri;
                            if (volumeName != null && !volumeName.isEmpty()) {
                                contentUri = MediaStore.Images.Media.getContentUri(volumeName);
                            } else {
                                contentUri = null;
                            }

                            Uri uri;
                            if (contentResolver != null && contentUri != null) {
                                // Written at quality 100; an IOException is only printed and the
                                // row stays until the pending flag is cleared below.
                                uri = contentResolver.insert(contentUri, values);
                                if (uri != null) {
                                    try {
                                        OutputStream stream = contentResolver.openOutputStream(uri);
                                        if (stream != null) {
                                            bitmap.compress(compressFormat, 100, stream);
                                            stream.flush();
                                            stream.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        e.getMessage();
                                    }
                                }
                            } else {
                                uri = null;
                            }

                            // Clearing the pending flag publishes the row, and savedPath becomes
                            // the content URI string.
                            values.clear();
                            values.put("is_pending", 0);

                            if (contentResolver != null && uri != null) {
                                contentResolver.update(uri, values, null, null);
                                uri.toString();
                            }

                            if (uri != null) {
                                savedPath = uri.toString();
                            }
                        }
                    }
                } else {
                    // Below API 29 the JPEG is a file in the app's picture directory; an existing
                    // file of the same name is deleted first.
                    File file = new File(CrashReporter.appendAndBuild(new StringBuilder().append(MediaFileUtils.getOrCreateDirectory(directoryName)), File.separator, fileName, ".JPEG"));
                    if (file.exists()) {
                        file.exists();
                        file.delete();
                    }
                    try {
                        FileOutputStream stream = new FileOutputStream(file);
                        // The JPEG is compressed into memory first so header bytes can be set
                        // before it is written out.
                        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                        bitmap.compress(compressFormat, 100, byteStream);
                        byte[] bytes = byteStream.toByteArray();

                        // JFIF header: density unit in dots per inch, 300 x 300
                        bytes[13] = 1;
                        bytes[14] = 1;
                        bytes[15] = 44;
                        bytes[16] = 1;
                        bytes[17] = 44;

                        stream.write(bytes);
                        stream.close();
                        file.getAbsolutePath();
                        // The media scanner is told about the new file and savedPath becomes its
                        // absolute path; any failure leaves savedPath empty.
                        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScanListener(4));
                        savedPath = file.getAbsolutePath();
                    } catch (Throwable e) {
                        e.printStackTrace();
                        e.getMessage();
                    }
                }
            }

            fragment.filePath = savedPath;
        }

        // Metadata is written only while the activity is alive, the fragment added and a path
        // exists.
        if (AppUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
            if (fragment.filePath != null && !fragment.filePath.isEmpty()) {
                Context context = fragment.activity;
                String metaDataPath = fragment.filePath;
                try {
                    if (AppUtils.isContextAlive(context) && metaDataPath != null && !metaDataPath.isEmpty()) {
                        Log.i("AppUtils", "setCustomImageMetaData: ");

                        // A content URI is turned into a file path through its _data column; if
                        // none is found the metadata step is skipped.
                        if (metaDataPath.startsWith("content://")) {
                            ContentResolver contentResolver = context.getContentResolver();
                            if (contentResolver != null) {
                                Cursor cursor = contentResolver.query(Uri.parse(metaDataPath), new String[]{"_data"}, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    dataPath = cursor.getString(0);
                                }
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            metaDataPath = dataPath;
                        }

                        // Writes the EXIF Make tag as the app name string; failures are only
                        // printed.
                        if (metaDataPath != null && !metaDataPath.isEmpty()) {
                            Log.i("AppUtils", "onPostExecute:metaDataPath ".concat(metaDataPath));
                            android.media.ExifInterface metadataWriter = new android.media.ExifInterface(metaDataPath);
                            metadataWriter.setAttribute("Make", context.getString(com.karumi.dexter.R.string.app_name));
                            metadataWriter.saveAttributes();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        // For every format a PNG copy of the bitmap is saved and recorded as the design's sample
        // image.
        fragment.saveReEditJson(fragment.saveBitmapToPath(bitmap));
        return fragment.filePath;
    }

    public static void openShareScreen(VideoToImageFragment fragment, String imagePath) {
        // Opens the share screen only in the foreground after the export reached PROCESS_COMPLETE;
        // the state is reset before starting, so a second call does nothing. If starting fails,
        // the state becomes PROCESS_FAILED and a retry message is shown.
        if (fragment.isForeground && fragment.isMergeStart == fragment.PROCESS_COMPLETE) {
            try {
                if (AppUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
                    Intent intent = new Intent(fragment.activity, ShareImgActivity.class);
                    intent.putExtra("img_path", imagePath);
                    intent.putExtra("orientation", fragment.getResources().getConfiguration().orientation);
                    intent.putExtra("image_ratio_width", fragment.jsonListObj.getWidth());
                    intent.putExtra("image_ratio_height", fragment.jsonListObj.getHeight());
                    fragment.isSaveProcessStart = false;
                    fragment.isMergeStart = fragment.PROCESS_NOT_START;
                    fragment.startActivity(intent);
                }
            } catch (Throwable e) {
                fragment.isSaveProcessStart = false;
                fragment.isMergeStart = fragment.PROCESS_FAILED;
                AppUtils.showSnackbar(fragment.activity, fragment.btnPreviewSave, "Please try again.");
                e.printStackTrace();
            }
        }
    }

    /**
     * Undoes the frame swap: shows each video layout again and hides its frame image; a sticker
     * with an empty URL shows its empty placeholder instead.
     */
    public static void restoreVideoStickerViews(VideoToImageFragment fragment) {
        if (fragment.masterJson != null && fragment.masterJson.getFrameVideoStickerJson() != null && fragment.masterJson.getFrameVideoStickerJson().size() > 0) {
            for (int i = 0; i < fragment.masterJson.getFrameVideoStickerJson().size(); i++) {
                FrameImageSticker sticker = fragment.masterJson.getFrameVideoStickerJson().get(i);

                if (sticker != null && sticker.getVideoStickerUrl() != null) {
                    View stickerView = RequestQueueHelper.createStickerView(sticker, 1, fragment.frameStickerContainer);

                    if (stickerView != null) {
                        ParentVideoFrameLayout layAddVideo = stickerView.findViewById(R.id.layAddVideo);
                        ExoPlayerTextureView videoView = stickerView.findViewById(R.id.exoTextureView);
                        ImageView imgVideoFrame = stickerView.findViewById(R.id.imgVideoFrame);
                        RelativeLayout layEmptyImage = stickerView.findViewById(R.id.layEmptyImage);

                        layAddVideo.setVisibility(View.VISIBLE);
                        imgVideoFrame.setVisibility(View.GONE);

                        if (!sticker.getVideoStickerUrl().isEmpty()) {
                            videoView.setVisibility(View.VISIBLE);
                            layEmptyImage.setVisibility(View.GONE);
                        } else {
                            layEmptyImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns where the PDF should go: from API 29 a new MediaStore document under Documents/<app
     * name>, opened and closed empty and then un-pended, as a content URI string; below that a
     * file path in the app directory with any old file deleted but no new one created. A null
     * context or failed insert gives an empty string.
     */
    public static String createPdfFile(VideoToImageFragment fragment, Bitmap bitmap, String fileName) {
        Context context = fragment.activity;
        String directoryName = BusinessCardApplication.appName;
        String pdfPath = null;

        if (context != null) {
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues values = new ContentValues();
                values.put("_display_name", fileName + ".pdf");
                values.put("relative_path", Environment.DIRECTORY_DOCUMENTS + File.separator + directoryName);
                values.put("mime_type", "application/pdf");
                values.put("is_pending", 1);

                ContentResolver contentResolver = context.getContentResolver();
                Uri contentUri = MediaStore.Files.getContentUri("external_primary");

                Uri uri;
                if (contentResolver != null && contentUri != null) {
                    uri = contentResolver.insert(contentUri, values);
                    if (uri != null) {
                        try {
                            OutputStream stream = contentResolver.openOutputStream(uri);
                            if (stream != null) {
                                stream.flush();
                                stream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }
                        values.clear();
                        values.put("is_pending", 0);
                        contentResolver.update(uri, values, null, null);
                    }
                } else {
                    uri = null;
                }

                if (uri != null) {
                    pdfPath = uri.toString();
                }
            } else {
                try {
                    File file = new File(MediaFileUtils.getOrCreateDirectory(directoryName) + File.separator + fileName + ".pdf");
                    if (file.exists()) {
                        file.exists();
                        file.delete();
                        file.exists();
                    }
                    pdfPath = file.getAbsolutePath();
                } catch (Throwable e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
        }

        // On success the card is saved as PNG twice: one copy becomes the sample image here and
        // another is passed to saveReEditJson, which sets the sample image again.
        if (pdfPath != null && !pdfPath.isEmpty()) {
            if (fragment.masterJson != null) {
                fragment.masterJson.setSampleImg(fragment.saveBitmapToPath(bitmap));
            }
            fragment.saveReEditJson(fragment.saveBitmapToPath(bitmap));
        } else {
            pdfPath = "";
        }
        return pdfPath;
    }

    /**
     * Selects the frame sticker with this id; nothing happens when no original sticker has it or
     * the list is empty.
     */
    public static void selectVideoSticker(VideoToImageFragment fragment, int videoId) {
        ArrayList<FrameImageSticker> originalFrameStickers = fragment.originalFrameStickers;
        if (originalFrameStickers == null) {
            return;
        }

        Iterator<FrameImageSticker> iterator = originalFrameStickers.iterator();
        FrameImageSticker sticker;
        do {
            if (!iterator.hasNext()) {
                return;
            }
            sticker = iterator.next();
        } while (videoId != sticker.getId());

        // Hides every selection handle so only the border overlay marks the selection.
        fragment.logoContainer.hideControls(true);
        fragment.stickerContainer.hideControls(true);
        fragment.textContainer.hideControls(true);

        View stickerView = RequestQueueHelper.createStickerView(sticker, 1, fragment.frameStickerContainer);
        if (stickerView == null) {
            return;
        }

        ParentVideoFrameLayout layAddVideo = stickerView.findViewById(R.id.layAddVideo);
        ExoPlayerTextureView videoView = stickerView.findViewById(R.id.exoTextureView);
        RelativeLayout layEmptyImage = stickerView.findViewById(R.id.layEmptyImage);

        // The border overlay copies the sticker view's size, position and rotation.
        int width = stickerView.getWidth();
        int height = stickerView.getHeight();
        float x = stickerView.getX();
        float y = stickerView.getY();
        float rotation = stickerView.getRotation();

        fragment.layFrameStickerBorder.requestLayout();
        fragment.layFrameStickerBorder.getLayoutParams().width = width;
        fragment.layFrameStickerBorder.getLayoutParams().height = height;
        fragment.layFrameStickerBorder.setX(x);
        fragment.layFrameStickerBorder.setY(y);
        fragment.layFrameStickerBorder.setRotation(rotation);

        // The clip is paused and locked for touch, and its mute state follows isMuteOrigialAudio.
        videoView.setTouchLocked(true);
        videoView.pausePlayback();

        if (fragment.isMuteOrigialAudio) {
            videoView.muteAudio();
        } else {
            videoView.unmuteAudio();
        }

        fragment.currentVideoSticker = videoView;

        try {
            // Slides the text panel in (bottom to top in portrait, right to left in landscape)
            // only if it is not already shown.
            if (fragment.layoutTextFragment.getVisibility() != View.VISIBLE) {
                Animation animation;
                if (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    animation = AnimationUtils.loadAnimation(fragment.activity, R.anim.bottom_to_top_enter_anim);
                } else {
                    animation = AnimationUtils.loadAnimation(fragment.activity, R.anim.right_to_left_enter_anim);
                }
                fragment.layoutTextFragment.setVisibility(View.VISIBLE);
                fragment.layoutTextFragment.startAnimation(animation);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        fragment.setSelectedVideoFrameSeekBar();
        fragment.pausePlayback();

        // Restores the position stored for this video: the bar max becomes the clip length in ms
        // and its progress the stored ms, and the label shows the progress in seconds. Example: a
        // stored 4500 shows 00:04. Without a stored value the bar keeps its old max and progress.
        if (fragment.currentVideoSticker != null && fragment.currentVideoSticker.getPlayer() != null) {
            Map<Integer, Integer> frameSeekDurationList = fragment.frameSeekDurationList;
            if (frameSeekDurationList != null && frameSeekDurationList.size() > 0) {
                if (fragment.frameSeekDurationList.get(fragment.currentVideoSticker.getVideoId()) != null) {
                    Objects.toString(fragment.frameSeekDurationList.get(fragment.currentVideoSticker.getVideoId()));
                    fragment.seekSetVideoImage.setMax((int) fragment.currentVideoSticker.getPlayer().getDuration());
                    fragment.seekSetVideoImage.setProgress(fragment.frameSeekDurationList.get(fragment.currentVideoSticker.getVideoId()));
                }
                fragment.seekSetVideoImage.getProgress();
                fragment.setVideoFrameTimeText(fragment.seekSetVideoImage.getProgress() / 1000);
            }
        }

        if (fragment.layFrameStickerBorder != null) {
            fragment.layFrameStickerBorder.setVisibility(View.VISIBLE);
        }

        if (fragment.layFrameSeek != null) {
            fragment.layFrameSeek.setVisibility(View.VISIBLE);
        }

        // Expands the bottom sheet only from the collapsed state; a hidden sheet stays hidden.
        if (fragment.bottomSheetBehavior != null && fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Writes one page the size of bitmapSaveCard in pixels, with no margins, holding that bitmap
     * as a PNG image; exceptions are only printed.
     */
    public static void writePdf(VideoToImageFragment fragment, PdfFileDocument document, String path) {
        if (document != null) {
            try {
                // An empty path writes nothing.
                if (!path.isEmpty()) {
                    File file = new File(path);
                    PdfFileWriter.bind(document, new FileOutputStream(file));
                    document.setPageSize(new PageRect(fragment.bitmapSaveCard.getWidth(), fragment.bitmapSaveCard.getHeight()));
                    document.setMargins(0.0f, 0.0f, 0.0f, 0.0f);
                    document.open();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    fragment.bitmapSaveCard.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    document.add(PdfImage.fromBytes(stream.toByteArray()));
                    document.close();
                }
            } catch (PdfDocumentException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as openShareScreen, also passing the PDF path.
     */
    public static void openShareScreenWithPdf(VideoToImageFragment fragment, String imagePath, String pdfPath) {
        if (fragment.isForeground && fragment.isMergeStart == fragment.PROCESS_COMPLETE) {
            try {
                if (AppUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
                    Intent intent = new Intent(fragment.activity, ShareImgActivity.class);
                    intent.putExtra("img_path", imagePath);
                    intent.putExtra("pdf_file_path", pdfPath);
                    intent.putExtra("orientation", fragment.getResources().getConfiguration().orientation);
                    intent.putExtra("image_ratio_width", fragment.jsonListObj.getWidth());
                    intent.putExtra("image_ratio_height", fragment.jsonListObj.getHeight());
                    fragment.isSaveProcessStart = false;
                    fragment.isMergeStart = fragment.PROCESS_NOT_START;
                    fragment.startActivity(intent);
                }
            } catch (Throwable e) {
                fragment.isSaveProcessStart = false;
                fragment.isMergeStart = fragment.PROCESS_FAILED;
                AppUtils.showSnackbar(fragment.activity, fragment.btnPreviewSave, "Please try again.");
                e.printStackTrace();
            }
        }
    }

    // Converts the "time=" value of an FFmpeg statistics line into a percentage of the template duration
    public static int parseExportProgress(VideoToImageFragment fragment, String statistics) {
        // Takes the digits and separators after time=, e.g. from frame=120 time=00:00:04.50
        // bitrate=... it reads 00:00:04.50, which is 4.5 s; with a 10 s template that gives 4500 /
        // 10000 × 100 = 45. A missing value (time=N/A matches an empty string), a zero template
        // length or a parse error returns 0.
        Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
        Scanner scanner = new Scanner(statistics);
        int totalMillis = fragment.template_duration * 1000;
        try {
            String time = scanner.findWithinHorizon(pattern, 0);
            if (time != null && !time.isEmpty()) {
                String[] parts = time.split(":");
                if (totalMillis != 0) {
                    int hoursInSeconds = Integer.parseInt(parts[0]) * 3600;
                    return (int) ((Integer.parseInt(parts[1]) * 60 + hoursInSeconds + Float.parseFloat(parts[2])) * 1000.0f / totalMillis * 100.0f);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shows progress as a bar value and a percentage text, only while the dialog views exist.
     */
    public static void updateExportProgress(VideoToImageFragment fragment, int progress) {
        if (fragment.exportProgressBar != null && fragment.exportProgressText != null) {
            fragment.exportProgressBar.setProgress(progress);
            fragment.exportProgressText.setText(progress + "%");
        }
    }

    /**
     * Closes the export dialog if it is showing; failures are only printed.
     */
    public static void dismissExportDialog(VideoToImageFragment fragment) {
        try {
            if (fragment.dialog != null && fragment.dialog.isShowing()) {
                fragment.dialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a text sticker from its JSON: case style, colour, shadow, spacing, alignment,
     * underline, visibility, font and size.
     */
    public final TextSticker createTextSticker(TextJson json) {
        TextSticker mTextSticker = new TextSticker(activity);

        // Style 1 upper-cases, 2 lower-cases, 3 capitalises words and any other keeps the text; a
        // null text becomes empty.
        if (json.getTextStyle() == 1) {
            mTextSticker.text = json.getText() != null ? json.getText().toUpperCase() : "";
        } else if (json.getTextStyle() == 2) {
            mTextSticker.text = json.getText() != null ? json.getText().toLowerCase() : "";
        } else if (json.getTextStyle() == 3) {
            mTextSticker.text = json.getText() != null ? TextSticker.capitalizeWords(json.getText()) : "";
        } else {
            mTextSticker.text = json.getText() != null ? json.getText() : "";
        }

        // Defaults are opacity 100, black text and shadow, and no shadow distance or spacing. A
        // colour that fails to parse skips the rest of this block, leaving the later settings in
        // it at the sticker's own defaults.
        try {

            mTextSticker.setOpacity(json.getOpacity() != null ? json.getOpacity() : 100);

            mTextSticker.setTextColor(json.getColor() != null ? Color.parseColor(AppUtils.withHashPrefix(json.getColor())) : Color.BLACK);

            mTextSticker.setShadow(json.getShadowDistance() != null ? json.getShadowDistance() : 0.0f, json.getShadowColor() != null ? Color.parseColor(AppUtils.withHashPrefix(json.getShadowColor())) : Color.BLACK);

            mTextSticker.setLetterSpacing(json.getLatter_spacing() != null ? json.getLatter_spacing() : 0.0f);

            mTextSticker.setLineSpacing(json.getLine_spacing() != null ? json.getLine_spacing() : 0.0f);
        } catch (Throwable e) {
            json.getColor();
            e.printStackTrace();
        }

        // Alignment defaults to 2 and underline to off; the sticker is hidden only when the JSON
        // says false, so null means visible.
        mTextSticker.setTextAlign(json.getTextAlign() != null ? json.getTextAlign() : 2);

        mTextSticker.setUnderline(json.getUnderline() != null ? json.getUnderline() : false);

        mTextSticker.setTextStyle(json.getTextStyle());
        mTextSticker.visible = !Boolean.FALSE.equals(json.getStickerVisible());

        // A font that fails to load keeps the default typeface and leaves fontName unset.
        if (json.getFontName() != null && json.getFontName().length() > 0) {
            try {
                String fontname = json.getFontName();

                mTextSticker.paint.setTypeface(AppUtils.loadTypeface(activity, json.getFontName()));

                mTextSticker.fontName = fontname;

            } catch (Throwable e) {
                json.getFontName();
                e.printStackTrace();
            }
        }

        // The stored size is divided by density before the dp conversion multiplies by density
        // again, so the paint size in pixels equals the stored size. Example: size 60 at density 3
        // is 20 dp, that is 60 px.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, json.getSize() / density, this.activity.getResources().getDisplayMetrics());

        json.getSize();

        mTextSticker.paint.setTextSize(textSize);

        mTextSticker.textSize = json.getSize();


        mTextSticker.updateLayout();

        int w1 = mTextSticker.getWidth();
        int h1 = mTextSticker.getHeight();

        json.getText();


        // A transparent rectangle sized to the laid-out text becomes the sticker drawable, and the
        // layout is updated again with it.
        final ShapeDrawable border = new ShapeDrawable(new RectShape());
        border.setIntrinsicWidth(mTextSticker.getWidth());
        border.setIntrinsicHeight(mTextSticker.getHeight());
        border.getPaint().setColor(Color.TRANSPARENT);
        mTextSticker.setDrawable(border);

        mTextSticker.updateLayout();


        w1 = mTextSticker.getWidth();
        h1 = mTextSticker.getHeight();

        json.getText();

        return mTextSticker;
    }

    /**
     * Drops references, recycles the two decoded sticker bitmaps and releases the music player; it
     * runs from both onDestroy and onDetach, and the null checks make the second run skip whatever
     * the first cleared.
     */
    public final void releaseResources() {
        if (activity != null) {
            activity = null;
        }

        if (imageLoader != null) {
            imageLoader = null;
        }

        if (gson != null) {
            gson = null;
        }

        if (reEditDAO != null) {
            reEditDAO = null;
        }

        if (databaseUtils != null) {
            databaseUtils = null;
        }

        if (jsonListObj != null) {
            jsonListObj = null;
        }

        if (btnClose != null) {
            btnClose = null;
        }

        if (bgImageView != null) {
            bgImageView = null;
        }

        if (frameImageView != null) {
            frameImageView = null;
        }

        if (imgSample != null) {
            imgSample = null;
        }

        if (stickerContainer != null) {
            stickerContainer = null;
        }

        if (textContainer != null) {
            textContainer = null;
        }

        if (logoContainer != null) {
            logoContainer = null;
        }

        if (layoutFHostFront != null) {
            layoutFHostFront = null;
        }

        if (layWaterMark != null) {
            layWaterMark = null;
        }

        if (reEditDAO != null) {
            reEditDAO = null;
        }

        if (databaseUtils != null) {
            databaseUtils = null;
        }

        if (masterJson != null) {
            masterJson = null;
        }

        if (changedBackgroundJson != null) {
            changedBackgroundJson = null;
        }

        if (bitmap_1 != null) {
            bitmap_1.recycle();
            bitmap_1 = null;
        }

        if (bitmap_2 != null) {
            bitmap_2.recycle();
            bitmap_2 = null;
        }

        if (frameDeleteIdList != null) {
            frameDeleteIdList.clear();
        }

        if (jsonListObj != null) {
            jsonListObj = null;
        }

        if (masterJson != null) {
            masterJson = null;
        }

        if (changedBackgroundJson != null) {
            changedBackgroundJson = null;
        }

        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.clearMediaItems();
            musicPlayer.release();
            musicPlayer = null;
        }

        releaseVideoStickers();
    }

    /**
     * Asks each video sticker's view to save and release its player; frame stickers without a URL
     * are skipped.
     */
    public final void releaseVideoStickers() {
        if (masterJson != null && masterJson.getFrameVideoStickerJson() != null) {
            for (FrameImageSticker json : masterJson.getFrameVideoStickerJson()) {
                if (json != null) {
                    if (json.getVideoStickerUrl() != null && !json.getVideoStickerUrl().isEmpty()) {
                        View stickerView = RequestQueueHelper.createStickerView(json, 1, frameStickerContainer);
                        if (stickerView != null) {
                            ExoPlayerTextureView layAddVideo = stickerView.findViewById(R.id.exoTextureView);
                            layAddVideo.saveAndReleasePlayer();
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the music length, starts the music and derives audio_duration, only while the activity
     * is alive and the fragment added, and only for a non-empty path to an existing file.
     */
    public final void loadMusicDuration(String path) {
        if (!AppUtils.isActivityAlive(baseActivity) || !isAdded())
            return;

        if (path != null) {
            if (!path.isEmpty()) {
                if (MediaFileUtils.fileExists(path)) {
                    AudioDataSource dataSource = new AudioDataSource(path);

                    MediaInfoReader imageLoader = new MediaInfoReader(new DailyReminderScheduler(baseActivity, 0));
                    try {
                        // Preparation errors are only printed, and getDuration is still read
                        // afterwards.
                        imageLoader.prepare(dataSource);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // getDuration divided by 1000 is kept as milliseconds. Example: 8,500,000
                    // gives 8500 ms, so previous_audio_duration and the shared
                    // audioDurationSeconds become 8.
                    audioDurationInMillis = (long) ((imageLoader.getDuration() / 1000.0f));

                    if (audioDurationInMillis != 0) {

                        // playMusic first sets audio_duration from the shared AudioState; the
                        // template value below replaces it when the template has an audio
                        // duration.
                        playMusic(path);

                        previous_audio_duration = (int) audioDurationInMillis / 1000;

                        slideShowUtility.audioDurationSeconds = (int) audioDurationInMillis / 1000;

                        if (jsonListObj != null && jsonListObj.getAudioDuration() != null) {
                            // Both branches do the same thing: -1 means the file length in
                            // seconds, any other value is the template's own audio duration.
                            if (reEdit_Id == -1) {
                                if (jsonListObj.getAudioDuration() == -1) {
                                    audio_duration = (int) audioDurationInMillis / 1000;
                                } else {
                                    audio_duration = jsonListObj.getAudioDuration();
                                }
                            } else {
                                if (jsonListObj.getAudioDuration() == -1) {
                                    audio_duration = (int) audioDurationInMillis / 1000;
                                } else {
                                    audio_duration = jsonListObj.getAudioDuration();
                                }
                            }

                            AudioState.getInstance().audioPath = path;
                        }
                    } else {
                        // A zero length falls back to reading the duration from the URI; if that
                        // also gives 0 the music is not played and a report goes to Crashlytics.
                        audioDurationInMillis = MediaFileUtils.readUriDurationMs(baseActivity, Uri.parse(MediaFileUtils.normalizePath(path)));

                        if (audioDurationInMillis != 0) {
                            playMusic(path);

                            previous_audio_duration = (int) audioDurationInMillis / 1000;
                            slideShowUtility.audioDurationSeconds = (int) audioDurationInMillis / 1000;
                            if (jsonListObj != null && jsonListObj.getAudioDuration() != null) {
                                if (reEdit_Id == -1) {
                                    if (jsonListObj.getAudioDuration() == -1) {
                                        audio_duration = (int) audioDurationInMillis / 1000;
                                    } else {
                                        audio_duration = jsonListObj.getAudioDuration();
                                    }
                                } else {
                                    if (jsonListObj.getAudioDuration() == -1) {
                                        audio_duration = (int) audioDurationInMillis / 1000;
                                    } else {
                                        audio_duration = jsonListObj.getAudioDuration();
                                    }
                                }

                                AudioState.getInstance().audioPath = path;
                            }

                        } else {
                            String msg = AppUtils.buildCallbackErrorReport("NEWEditorFragment", "getAudioDuration()", "MediaMetadataRetriever function returns 0 duration", StringUtils.appendToBuilder(path, new StringBuilder("AudioPath :- ")), 21101, getString(com.karumi.dexter.R.string.app_name), "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever");
                            if (FirebaseCrashlytics.getInstance() != null) {
                                CrashReporter.logToCrashlytics(msg, FirebaseCrashlytics.getInstance());
                            }
                        }

                        // This second report is sent whenever the first reading gave 0, whatever
                        // the fallback returned.
                        String msg = AppUtils.buildCallbackErrorReport("NEWEditorFragment", "getAudioDuration()", "getDurationInMicroSec function returns 0 duration", StringUtils.appendToBuilder(path, new StringBuilder("AudioPath :- ")), 21102, getString(com.karumi.dexter.R.string.app_name), "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration");
                        if (FirebaseCrashlytics.getInstance() != null) {
                            CrashReporter.logToCrashlytics(msg, FirebaseCrashlytics.getInstance());
                        }
                    }
                }
            }
        }
    }

    /**
     * Created once and reused for every save.
     */
    public final Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
        }
        return gson;
    }

    /**
     * Hides every selection handle, clears the shared selected text and slides the text panel out
     * with the exit animation for the current orientation.
     */
    public final void hideTextFragment() {
        if (stickerContainer != null && logoContainer != null && textContainer != null && frameStickerContainer != null) {
            stickerContainer.hideControls(true);
            logoContainer.hideControls(true);
            textContainer.hideControls(true);
            frameStickerContainer.hideControls(true);
        }

        SharedState.selectedTextValue = "";

        try {
            if (layoutTextFragment != null && layoutTextFragment.getVisibility() == View.VISIBLE) {
                Animation bottomUp;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    bottomUp = AnimationUtils.loadAnimation(activity, R.anim.top_to_bottom_exit_anim);
                } else {
                    bottomUp = AnimationUtils.loadAnimation(activity, R.anim.left_to_right_exit_anim);
                }

                layoutTextFragment.startAnimation(bottomUp);
                layoutTextFragment.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Cancels and dismisses the progress dialog if it is showing; the dialog object is kept for
     * reuse by showProgressDialogOnUndo.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog.dismiss();
        }
    }

    /**
     * Duration comes first so the new timer gets the right length, then the old timer is dropped
     * and a new one built, then the clips play and the countdown starts.
     */
    public final void refreshPreview() {

        updateTemplateDuration();

        cancelCountDownTimer();

        createCountDownTimer();

        playVideoStickers();

        startCountDown();

    }


    //For JSON Parsing
    public final void applyJsonTemplate(FlyerTemplate jsonObj) {
        // Sticker ids count up from 1 across frame, image, logo and text stickers, in that order,
        // so every sticker in the design gets a distinct id. Each id is written back into
        // masterJson at the same list index.
        // A picture loaded from the network is numbered when it arrives, after the texts;
        // saveReEditJson writes the design's own ids (designId).
        _id = 0;

        // Nothing is built unless the activity is alive and the fragment added; the id counter is
        // reset first either way.
        if (!AppUtils.isActivityAlive(activity) || !isAdded())
            return;

        if (jsonObj != null) {
            try {
                jsonObj.toString();

                // Image sources: http, https and file URLs are used as given; other values get
                // IMAGE_BASE_URL in front for an online template (isOffline 0) and are used as
                // given offline. The resolved string is kept for saveReEditJson.
                if (jsonObj.getFrameJson() != null && jsonObj.getFrameJson().getFrameImage() != null && jsonObj.getFrameJson().getFrameImage().length() > 0) {
                    if (jsonObj.getFrameJson().getFrameImage().startsWith("http://") || jsonObj.getFrameJson().getFrameImage().startsWith("https://") || jsonObj.getFrameJson().getFrameImage().startsWith("file://")) {
                        frameImageView_path = jsonObj.getFrameJson().getFrameImage();
                        loadImage(frameImageView, jsonObj.getFrameJson().getFrameImage());
                    } else {
                        if (jsonObj.getIsOffline() == 0) {
                            frameImageView_path = ApiConstants.IMAGE_BASE_URL + jsonObj.getFrameJson().getFrameImage();
                            loadImage(frameImageView, ApiConstants.IMAGE_BASE_URL + jsonObj.getFrameJson().getFrameImage());
                        } else {
                            frameImageView_path = jsonObj.getFrameJson().getFrameImage();
                            loadImage(frameImageView, jsonObj.getFrameJson().getFrameImage());
                        }
                    }
                }

                if (jsonObj.getTemplateDuration() != null) {
                    int duration = jsonObj.getTemplateDuration();

                    template_duration = jsonObj.getTemplateDuration();
                }

                if (jsonObj.getAudioDuration() != null) {
                    int audioTime = jsonObj.getAudioDuration();

                    audio_duration = jsonObj.getAudioDuration();
                }

                if (jsonObj.getAudioJson() != null && jsonObj.getAudioJson().getAudio_url() != null && jsonObj.getAudioJson().getAudio_url().length() > 0) {
                    if (jsonObj.getAudioJson().getAudio_url().startsWith("file://")) {
                        String str = jsonObj.getAudioJson().getAudio_url();

                        str = jsonObj.getAudioJson().getAudio_url();
                        musicFilePath = str;

                        if (musicFilePath != null && !musicFilePath.isEmpty()) {
                            int i = audio_duration;

                            if (slideShowUtility != null) {
                                slideShowUtility.audioDuration = i;
                            }

                            loadMusicDuration(musicFilePath);
                        }
                    }
                } else {
                    setDefaultMusic();
                }

                // Both mute flags are copied into AudioState; external mute also sets the music
                // volume to 0.
                isMuteExternalAudio = jsonObj.getIsMuteExternalAudio();

                slideShowUtility.externalAudioMuted = isMuteExternalAudio;

                if (isMuteExternalAudio) {
                    if (musicPlayer != null && musicPlayer.getAudioComponent() != null) {
                        musicPlayer.getAudioComponent().setVolume(0);
                    }
                }

                isMuteOrigialAudio = jsonObj.getDisableOriginalAudio();

                slideShowUtility.originalAudioMuted = isMuteOrigialAudio;

                if (jsonObj.getBackgroundJson() != null) {
                    if (jsonObj.getBackgroundJson().getBackgroundImage() != null && jsonObj.getBackgroundJson().getBackgroundImage().length() > 0) {
                        if (jsonObj.getBackgroundJson().getBackgroundImage().startsWith("http://") || jsonObj.getBackgroundJson().getBackgroundImage().startsWith("https://") || jsonObj.getBackgroundJson().getBackgroundImage().startsWith("file://")) {
                            bgImageView_path = jsonObj.getBackgroundJson().getBackgroundImage();
                            loadImage(bgImageView, jsonObj.getBackgroundJson().getBackgroundImage());
                        } else {
                            if (jsonObj.getIsOffline() == 0) {
                                bgImageView_path = ApiConstants.IMAGE_BASE_URL + jsonObj.getBackgroundJson().getBackgroundImage();
                                loadImage(bgImageView, ApiConstants.IMAGE_BASE_URL + jsonObj.getBackgroundJson().getBackgroundImage());
                            } else {
                                bgImageView_path = jsonObj.getBackgroundJson().getBackgroundImage();
                                loadImage(bgImageView, jsonObj.getBackgroundJson().getBackgroundImage());
                            }
                        }
                    } else {
                        // Without a background image the bitmap is cleared and the colour applied;
                        // ColorState keeps it so exportVideo can put it back after its capture.
                        bgImageView.setImageBitmap(null);

                        if (jsonObj.getBackgroundJson().getBackgroundColor() != null && !jsonObj.getBackgroundJson().getBackgroundColor().isEmpty()) {
                            ColorState.backgroundColor = jsonObj.getBackgroundJson().getBackgroundColor();
                            bgImageView.setBackgroundColor(Color.parseColor(AppUtils.withHashPrefix(jsonObj.getBackgroundJson().getBackgroundColor())));
                        }
                    }
                }

                // The sample preview is read from jsonListObj and hidden when its path was
                // relative.
                if (jsonListObj.getSampleImg() != null && jsonListObj.getSampleImg().length() > 0) {
                    if (jsonListObj.getSampleImg().startsWith("http://") || jsonListObj.getSampleImg().startsWith("https://") || jsonListObj.getSampleImg().startsWith("file://")) {
                        loadSampleImage(jsonListObj.getSampleImg());
                    } else {
                        if (jsonListObj.getIsOffline() == 0) {
                            loadSampleImage(ApiConstants.IMAGE_BASE_URL + jsonListObj.getSampleImg());
                        } else {
                            loadSampleImage(jsonListObj.getSampleImg());
                        }
                        imgSample.setVisibility(View.GONE);
                    }
                }

                card_width = jsonObj.getWidth();
                card_height = jsonObj.getHeight();


                // The card size sets the base size of every sticker layer and the card aspect
                // ratio; a zero dimension shows an error and stops before any sticker is built.
                if (card_width != 0.0f && card_height != 0.0f) {
                    stickerContainer.setBaseSize(card_width, card_height);
                    logoContainer.setBaseSize(card_width, card_height);
                    textContainer.setBaseSize(card_width, card_height);
                    frameStickerContainer.setBaseSize(card_width, card_height);
                    layoutFHostFront.setAspectRatio((card_width / card_height), card_width, card_height);
                } else {
                    showErrorToast(getString(R.string.err_process_img));
                    return;
                }

                if (jsonObj.getFrameVideoStickerJson() != null) {
                    ArrayList<FrameImageSticker> frameStickerJson = jsonObj.getFrameVideoStickerJson();

                    // Ids are copied into originalFrameStickers by the index in the template list,
                    // so that list is expected to be empty before this addAll.
                    if (frameStickerJson != null && frameStickerJson.size() > 0) {
                        originalFrameStickers.addAll(frameStickerJson);
                        frameDeleteIdList.clear();

                        int size = frameStickerJson.size();

                        size = originalFrameStickers.size();
                        // Counts frame stickers with a video before building them; a progress
                        // dialog stays up while the clips load.
                        for (FrameImageSticker fTS : frameStickerJson) {
                            if (fTS != null) {
                                if (fTS.getVideoStickerUrl() != null && fTS.getVideoStickerUrl().length() > 0) {
                                    frameImageCount++;
                                }
                            }
                        }
                        showProgressDialogOnUndo();
                        Count = 0;
                        for (FrameImageSticker fTS : frameStickerJson) {
                            fTS.toString();

                            // Each sticker gets its own frame_image view added to the frame layer,
                            // and the next id is written into masterJson and originalFrameStickers
                            // at the same index (indexOf finds the first equal element).
                            final View stickerView = LayoutInflater.from(activity).inflate(R.layout.frame_image, frameStickerContainer, false);


                            final ExoPlayerTextureView imageView = stickerView.findViewById(R.id.exoTextureView);
                            frameStickerContainer.addView(stickerView);

                            _id++;
                            masterJson.getFrameVideoStickerJson().get(frameStickerJson.indexOf(fTS)).setId(_id);
                            originalFrameStickers.get(frameStickerJson.indexOf(fTS)).setId(_id);

                            imageView.doubleTapToggleEnabled = false;
                            imageView.invalidate();

                            imageView.setVideoId(_id);
                            imageView.setXpos(fTS.getXPos());
                            imageView.setYpos(fTS.getYPos());

                            imageView.setScaleWidth(fTS.getWidth());
                            imageView.setScaleHight(fTS.getHeight());

                            // A sticker with a video gets its URL, a maximum length of the
                            // template duration and two player listeners. Nine zero matrix values
                            // mark it as having no saved transform: it gets scale type 1 and
                            // restoreExoPlayer_onDraft; any other matrix goes through
                            // restoreExoPlayer_onDraft_secondtap.
                            if (fTS.getVideoStickerUrl() != null && fTS.getVideoStickerUrl().length() > 0) {
                                if (AppUtils.isActivityAlive(activity)) {

                                    imageView.setVideoUrl(fTS.getVideoStickerUrl());


                                    if (jsonObj.getTemplateDuration() != null) {
                                        imageView.setMaxVideoDuration(jsonObj.getTemplateDuration());
                                    }


                                    if (isZeroMatrix(fTS.getValues())) {
                                        fTS.setIsScaleType(1);

                                        frameStickerContainer.restoreExoPlayer_onDraft(stickerView, fTS, _id, card_width, card_height, isMuteOrigialAudio);

                                        if (frameImageCount == 0) {
                                            dismissProgressDialog();
                                            refreshPreview();
                                        }

                                        if (imageView.getPlayer() != null) {
                                            imageView.getPlayer().addListener(new ScaledPlayerListener(VideoToImageFragment.this));
                                            imageView.getPlayer().addListener(new ScaledPlayerErrorListener(VideoToImageFragment.this));
                                        }
                                    } else {
                                        frameStickerContainer.restoreExoPlayer_onDraft_secondtap(stickerView, fTS, _id, card_width, card_height, isMuteOrigialAudio);
                                        if (frameImageCount == 0) {
                                            dismissProgressDialog();
                                            refreshPreview();
                                        }

                                        if (imageView.getPlayer() != null) {
                                            imageView.getPlayer().addListener(new PlainPlayerListener(VideoToImageFragment.this));
                                            imageView.getPlayer().addListener(new PlainPlayerErrorListener(VideoToImageFragment.this));
                                        }
                                    }
                                }
                            } else {
                                // A sticker without a video gets the empty layout, is hidden and
                                // has its id listed in frameDeleteIdList.
                                if (frameImageCount == 0 && Count == 0) {
                                    dismissProgressDialog();
                                    refreshPreview();
                                }

                                frameStickerContainer.addEmptyVideoLayout(stickerView, fTS, _id, card_width, card_height);
                                frameDeleteIdList.add(_id);
                                stickerView.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                if (jsonObj.getImageStickerJson() != null) {
                    ArrayList<ImageStickerJson> mStickerJsonList = jsonObj.getImageStickerJson();

                    if (mStickerJsonList != null && mStickerJsonList.size() > 0) {
                        mStickerJsonList.toString();

                        final ArrayList<ImageStickerJson> final_stickerJson = mStickerJsonList;

                        // Image stickers come from a file (decoded and scaled to the JSON size),
                        // the network (placed later by ImageStickerLoadCallback) or, for offline
                        // templates, the app assets.
                        for (ImageStickerJson json : mStickerJsonList) {
                            if (json != null) {
                                if (json.getImageStickerImage() != null && json.getImageStickerImage().length() > 0) {
                                    final float width = json.getWidth();
                                    final float height = json.getHeight();
                                    final float xPos = json.getXPos();
                                    final float yPos = json.getYPos();
                                    final double zAngle = json.getAngle();

                                    if (json.getImageStickerImage().startsWith("file://")) {
                                        bitmap_1 = scaleBitmap(BitmapFactory.decodeFile(json.getImageStickerImage().replace("file://", "")), width, height);


                                        if (bitmap_1 != null) {
                                            BitmapDrawable h_background = new BitmapDrawable(getResources(), bitmap_1);
                                            final ImageSticker stickerDrawable_h = new ImageSticker(h_background);

                                            _id++;

                                            masterJson.getImageStickerJson().get(mStickerJsonList.indexOf(json)).setId(_id);

                                            stickerDrawable_h.setStickerPath(json.getImageStickerImage());
                                            stickerDrawable_h.setOpacity(json.getOpacity());

                                            // Placement: on a fresh install a zero matrix uses
                                            // addSticker at x, y and anything else
                                            // addStickerAtCenter; otherwise a zero matrix uses
                                            // addStickerAtCenter only for a re-edited sticker, and
                                            // a non-zero matrix always uses addStickerAtCenter.
                                            // The last argument is false for file images and true
                                            // for asset images.
                                            if (AppPrefs.getInstance().getFreshInstallFlag() == 1) {
                                                if (isZeroMatrix(json.getValues())) {
                                                    stickerContainer.addSticker(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, false);
                                                } else {
                                                    stickerContainer.addStickerAtCenter(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, false);
                                                }
                                            } else {
                                                if (isZeroMatrix(json.getValues())) {
                                                    if (json.getReEdited()) {
                                                        stickerContainer.addStickerAtCenter(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, false);
                                                    } else {
                                                        stickerContainer.addSticker(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, false);
                                                    }
                                                } else {
                                                    stickerContainer.addStickerAtCenter(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, false);
                                                }
                                            }
                                        }

                                    } else if (json.getImageStickerImage().startsWith("http://") || json.getImageStickerImage().startsWith("https://") || json.getImageStickerImage().startsWith("file://")) {
                                        ((ImageLoader) imageLoader).loadWithOptions(json.getImageStickerImage(), new ImageStickerLoadCallback(this, width, height, final_stickerJson, json, xPos, yPos, zAngle, 0), new LoadOptions(5), Priority.IMMEDIATE);
                                    } else {
                                        if (jsonObj.getIsOffline() == 0) {
                                            String absolute_imageStickerImage = ApiConstants.DEFAULT_PREFIX + json.getImageStickerImage();
                                            absolute_imageStickerImage = json.getImageStickerImage();

                                            ((ImageLoader) imageLoader).loadWithOptions(ApiConstants.IMAGE_BASE_URL + json.getImageStickerImage(), new ImageStickerLoadCallback(this, width, height, final_stickerJson, json, xPos, yPos, zAngle, 1), new LoadOptions(6), Priority.IMMEDIATE);
                                        } else {
                                            // Offline assets are read by name, turned into a
                                            // drawable and sized to the JSON width and height.
                                            final InputStream h_ims = activity.getAssets().open(json.getImageStickerImage());
                                            final Drawable d_bg_1 = Drawable.createFromStream(h_ims, null);
                                            h_ims.close();
                                            ImageSticker stickerDrawable_h = new ImageSticker(d_bg_1, width, height);

                                            _id++;

                                            masterJson.getImageStickerJson().get(mStickerJsonList.indexOf(json)).setId(_id);

                                            stickerDrawable_h.setStickerPath(json.getImageStickerImage());
                                            stickerDrawable_h.setOpacity(json.getOpacity());

                                            if (AppPrefs.getInstance().getFreshInstallFlag() == 1) {
                                                if (isZeroMatrix(json.getValues())) {
                                                    stickerContainer.addSticker(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, true);
                                                } else {
                                                    stickerContainer.addStickerAtCenter(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, true);
                                                }
                                            } else {
                                                if (isZeroMatrix(json.getValues())) {
                                                    if (json.getReEdited()) {
                                                        stickerContainer.addStickerAtCenter(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, true);
                                                    } else {
                                                        stickerContainer.addSticker(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, true);
                                                    }
                                                } else {
                                                    stickerContainer.addStickerAtCenter(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (jsonObj.getStickerJson() != null) {
                    ArrayList<StickerJson> mStickerJsonList = jsonObj.getStickerJson();

                    if (mStickerJsonList != null && mStickerJsonList.size() > 0) {
                        // The logo layer is locked before logos are added; logos load the same
                        // three ways as image stickers and follow the same placement rule.
                        logoContainer.setLocked(true);

                        mStickerJsonList.toString();

                        final ArrayList<StickerJson> final_stickerJson = mStickerJsonList;

                        for (StickerJson json : mStickerJsonList) {
                            if (json != null) {
                                if (json.getStickerImage() != null && json.getStickerImage().length() > 0) {
                                    final float width = json.getWidth();
                                    final float height = json.getHeight();
                                    final float xPos = json.getXPos();
                                    final float yPos = json.getYPos();
                                    final double zAngle = json.getAngle();

                                    if (json.getStickerImage().startsWith("file://")) {
                                        // The decoded bitmap goes through Bitmap.createBitmap
                                        // before use; a file that fails to decode adds no logo.
                                        bitmap_2 = BitmapFactory.decodeFile(json.getStickerImage().replace("file://", ""));
                                        bitmap_2 = bitmap_2 != null ? Bitmap.createBitmap(bitmap_2) : null;

                                        if (bitmap_2 != null) {
                                            BitmapDrawable h_background = new BitmapDrawable(getResources(), bitmap_2);
                                            final ImageSticker stickerDrawable_h = new ImageSticker(h_background, width, height);

                                            _id++;

                                            masterJson.getStickerJson().get(mStickerJsonList.indexOf(json)).setId(_id);

                                            stickerDrawable_h.setStickerPath(json.getStickerImage());
                                            stickerDrawable_h.setOpacity(json.getOpacity());

                                            // The colour-change flag records whether the JSON has
                                            // a colour, the drawable is always marked
                                            // colour-changeable, and a present colour is applied
                                            // with setColor after a hash prefix is added.
                                            json.setStickerColorChange(json.getColor() != null && !json.getColor().isEmpty());
                                            stickerDrawable_h.setColorChangeable(true);

                                            stickerDrawable_h.setStickerVisible(json.getStickerVisible());

                                            if (json.getColor() != null && !json.getColor().isEmpty()) {
                                                String color = json.getColor();

                                                stickerDrawable_h.setColor(Color.parseColor(AppUtils.withHashPrefix(json.getColor())));
                                            }

                                            if (AppPrefs.getInstance().getFreshInstallFlag() == 1) {
                                                if (isZeroMatrix(json.getValues())) {
                                                    logoContainer.addSticker(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, false);
                                                } else {
                                                    logoContainer.addStickerAtCenter(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, false);
                                                }
                                            } else {
                                                if (isZeroMatrix(json.getValues())) {
                                                    if (json.getReEdited()) {
                                                        logoContainer.addStickerAtCenter(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, false);
                                                    } else {
                                                        logoContainer.addSticker(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, false);
                                                    }
                                                } else {
                                                    logoContainer.addStickerAtCenter(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, false);
                                                }
                                            }

                                        }
                                    } else if (json.getStickerImage().startsWith("http://") || json.getStickerImage().startsWith("https://") || json.getStickerImage().startsWith("file://")) {
                                        ((ImageLoader) imageLoader).loadWithOptions(json.getStickerImage(), new StickerLoadCallback(this, width, height, final_stickerJson, json, xPos, yPos, zAngle, 0), new LoadOptions(7), Priority.IMMEDIATE);
                                    } else {
                                        if (jsonObj.getIsOffline() == 0) {
                                            String absolute_stickerImage = ApiConstants.DEFAULT_PREFIX + json.getStickerImage();

                                            absolute_stickerImage = json.getStickerImage();
                                            ((ImageLoader) imageLoader).loadWithOptions(ApiConstants.IMAGE_BASE_URL + json.getStickerImage(), new StickerLoadCallback(this, width, height, final_stickerJson, json, xPos, yPos, zAngle, 1), new LoadOptions(8), Priority.IMMEDIATE);
                                        } else {
                                            final InputStream h_ims = activity.getAssets().open(json.getStickerImage());
                                            final Drawable d_bg_1 = Drawable.createFromStream(h_ims, null);
                                            h_ims.close();
                                            final ImageSticker stickerDrawable_h = new ImageSticker(d_bg_1, width, height);

                                            _id++;

                                            masterJson.getStickerJson().get(mStickerJsonList.indexOf(json)).setId(_id);

                                            stickerDrawable_h.setStickerPath(json.getStickerImage());
                                            stickerDrawable_h.setOpacity(json.getOpacity());

                                            json.setStickerColorChange(json.getColor() != null && !json.getColor().isEmpty());
                                            stickerDrawable_h.setColorChangeable(true);

                                            stickerDrawable_h.setStickerVisible(json.getStickerVisible());

                                            if (json.getColor() != null && !json.getColor().isEmpty()) {
                                                String color = json.getColor();

                                                stickerDrawable_h.setColor(Color.parseColor(AppUtils.withHashPrefix(json.getColor())));
                                            }

                                            if (AppPrefs.getInstance().getFreshInstallFlag() == 1) {
                                                if (isZeroMatrix(json.getValues())) {
                                                    logoContainer.addSticker(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, true);
                                                } else {
                                                    logoContainer.addStickerAtCenter(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, true);
                                                }
                                            } else {
                                                if (isZeroMatrix(json.getValues())) {
                                                    if (json.getReEdited()) {
                                                        logoContainer.addStickerAtCenter(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, true);
                                                    } else {
                                                        logoContainer.addSticker(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, true);
                                                    }
                                                } else {
                                                    logoContainer.addStickerAtCenter(stickerDrawable_h, _id, xPos, yPos, card_width, card_height, density, zAngle, true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (jsonObj.getTextJson() != null) {
                    ArrayList<TextJson> mTextJsonList = jsonObj.getTextJson();

                    // Text with both positions is placed at x, y; text without them is positioned
                    // by applying its stored matrix values.
                    textContainer.setLocked(true);
                    for (TextJson json : mTextJsonList) {
                        if (json != null) {
                            if (json.getText() != null && json.getText().length() > 0) {
                                if (json.getXPos() != null && json.getYPos() != null) {
                                    String str = json.toString();
                                    TextSticker mTextSticker = createTextSticker(json);
                                    float xPos = json.getXPos();
                                    float yPos = json.getYPos();
                                    double zAngle = json.getAngle();

                                    _id++;

                                    masterJson.getTextJson().get(mTextJsonList.indexOf(json)).setId(_id);

                                    textContainer.addSticker(mTextSticker, _id, xPos, yPos, card_width, card_height, zAngle);

                                } else {
                                    TextSticker mTextSticker = createTextSticker(json);
                                    Matrix mMatrix = new Matrix();
                                    mMatrix.setValues(json.getValues());

                                    mTextSticker.applyMatrix(mMatrix);

                                    _id++;

                                    masterJson.getTextJson().get(mTextJsonList.indexOf(json)).setId(_id);

                                    textContainer.addTextSticker(mTextSticker, _id);
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Any failure shows the processing error; the progress dialog is dismissed after
                // both success and failure.
                e.printStackTrace();
                showErrorToast(getString(R.string.err_process_img));
            }
            dismissProgressDialog();
        }
    }

    /**
     * One-element arrays give PlaybackTimerTask mutable counters for seconds and remaining ms,
     * both starting at 0; the preview bar max is the template length in ms, e.g. 10 s gives 10000.
     */
    public final void createCountDownTimer() {
        int[] seconds = new int[1];
        seconds[0] = 0;
        int[] millisUntilFinished1 = new int[1];
        millisUntilFinished1[0] = 0;
        if (sbPlayTime != null)
            sbPlayTime.setMax(template_duration * 1000);
        countDownTimerPausable = new PlaybackTimerTask(this, (template_duration * 1000), seconds, millisUntilFinished1, 1);
    }

    public final void cancelCountDownTimer() {
        try {
            if (countDownTimerPausable != null) {
                // The inner timer may not exist yet, so it is cancelled only when present.
                if (countDownTimerPausable.timer != null)
                    countDownTimerPausable.timer.cancel();
                // Cancelling also zeroes remainingMillis; a new timer must be created before the next
                // start.
                countDownTimerPausable.remainingMillis = 0;
                countDownTimerPausable = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses every video clip and locks it for touch; clips without a URL are skipped.
     */
    public final void pauseVideoStickers() {
        if (masterJson != null && masterJson.getFrameVideoStickerJson() != null) {
            for (FrameImageSticker json : masterJson.getFrameVideoStickerJson()) {
                if (json != null) {
                    if (json.getVideoStickerUrl() != null && !json.getVideoStickerUrl().isEmpty()) {
                        View stickerView = RequestQueueHelper.createStickerView(json, 1, frameStickerContainer);
                        if (stickerView != null) {
                            ExoPlayerTextureView layAddVideo = stickerView.findViewById(R.id.exoTextureView);

                            layAddVideo.pausePlayback();
                            layAddVideo.setTouchLocked(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only while playing, so a second call does nothing; the template bar is synced to the
     * preview bar's position.
     */
    public final void pausePlayback() {
        if (isPlayVideo) {
            isPlayVideo = false;
            setPlayState(false);

            if (seekSetVideoImage_Common != null && sbPlayTime != null) {
                seekSetVideoImage_Common.setProgress(sbPlayTime.getProgress());
            }
        }
    }

    /**
     * Sets each clip to play when ready and locks it for touch; a clip whose player is null is
     * only locked.
     */
    public final void playVideoStickers() {
        if (masterJson != null && masterJson.getFrameVideoStickerJson() != null) {
            for (FrameImageSticker json : masterJson.getFrameVideoStickerJson()) {
                if (json != null) {
                    if (json.getVideoStickerUrl() != null && !json.getVideoStickerUrl().isEmpty()) {
                        View stickerView = RequestQueueHelper.createStickerView(json, 1, frameStickerContainer);

                        if (stickerView != null) {
                            ExoPlayerTextureView layAddVideo = stickerView.findViewById(R.id.exoTextureView);

                            Player player = layAddVideo.player;
                            if (player != null) {
                                player.setPlayWhenReady(true);
                            }
                            layAddVideo.setTouchLocked(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * When the template is longer than the music, the item is clipped to the music length;
     * otherwise the whole file is used, and repeat-all loops it either way. Example: template
     * 30000 ms and music 12000 ms give a clip 0 to 12000 that repeats. Before
     * updateTemplateDuration runs, videoDurationInMillis is 0 and the whole file is used;
     * musicPlayer must already exist.
     */
    public final void playMusic(String path) {
        audio_duration = slideShowUtility.audioDuration;

        if (videoDurationInMillis > audioDurationInMillis) {
            musicPlayer.clearMediaItems();

            final String path_updated = path;

            MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.fromFile(MediaFileUtils.pathToFile(path_updated))).setClipStartPositionMs(0).setClipEndPositionMs(audioDurationInMillis).build();

            musicPlayer.setMediaItem(mediaItem);
            musicPlayer.prepare();
            musicPlayer.play();

        } else {
            musicPlayer.clearMediaItems();

            final String path_updated = path;

            MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.fromFile(MediaFileUtils.pathToFile(path_updated))).build();

            musicPlayer.setPlayWhenReady(true);
            musicPlayer.setMediaItem(mediaItem);
            musicPlayer.prepare();
            musicPlayer.play();
        }
    }

    /**
     * Seeks each clip to 0 and plays it, so every video starts together with a new timer.
     */
    public final void restartVideoStickers() {
        if (masterJson != null && masterJson.getFrameVideoStickerJson() != null) {
            for (FrameImageSticker json : masterJson.getFrameVideoStickerJson()) {
                if (json != null) {
                    if (json.getVideoStickerUrl() != null && !json.getVideoStickerUrl().isEmpty()) {
                        View stickerView = RequestQueueHelper.createStickerView(json, 1, frameStickerContainer);

                        if (stickerView != null) {
                            ExoPlayerTextureView layAddVideo = stickerView.findViewById(R.id.exoTextureView);
                            Player player = layAddVideo.player;
                            if (player != null) {
                                player.seekTo(0);
                                layAddVideo.player.play();
                            }
                            layAddVideo.setTouchLocked(true);
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds a fresh design from what is on screen and stores it as JSON: a new row when reEdit_Id
     * is -1 or its row is gone, an update otherwise. The given path becomes the sample image of
     * both masterJson and the saved design.
     */
    public final void saveReEditJson(String bitmap) {
        if (jsonListObj != null && masterJson != null) {
            final FlyerTemplate json_tmp = new FlyerTemplate();
            FrameJson frameJson = new FrameJson();
            BackgroundJson bg_1 = new BackgroundJson();
            AudioJson audioJson = new AudioJson();
            ArrayList<ImageStickerJson> stickerJson = new ArrayList<>();
            ArrayList<StickerJson> logoStickerJson = new ArrayList<>();
            ArrayList<TextJson> textJson = new ArrayList<>();

            if (masterJson != null) {
                masterJson.setSampleImg(bitmap);
            }

            json_tmp.setSampleImg(bitmap);
            // Saved designs are marked offline, free, type 2 with json id 0, and take the size of
            // the loaded template.
            json_tmp.setPreviewOriginall(true);
            json_tmp.setShowLastEditDialog(false);
            json_tmp.setIsFeatured(jsonListObj.getIsFeatured());
            json_tmp.setIsOffline(1);
            json_tmp.setIsFree(1);
            json_tmp.setTemplateType(2);
            json_tmp.setJsonId(0);
            json_tmp.setWidth(jsonListObj.getWidth());
            json_tmp.setHeight(jsonListObj.getHeight());
            frameJson.setFrameImage(frameImageView_path);
            bg_1.setBackgroundImage(bgImageView_path);
            bg_1.setBackgroundColor(masterJson.getBackgroundJson() != null && masterJson.getBackgroundJson().getBackgroundColor() != null ? masterJson.getBackgroundJson().getBackgroundColor() : "");


            // The audio URL is set only when a music path exists.
            if (musicFilePath != null && !musicFilePath.isEmpty())
                audioJson.setAudio_url(MediaFileUtils.normalizePath(musicFilePath));

            if (stickerContainer != null) {
                stickerContainer.getStickerCount();
                ArrayList<Sticker> allStickers = new ArrayList<>(stickerContainer.getAllSticker());

                for (int i = 0; i < allStickers.size(); i++) {
                    if (stickerContainer != null) {
                        // Each image sticker's id goes back to the design's id through designId,
                        // and its bitmap is saved as a new PNG whose path replaces the image
                        // source.
                        ImageStickerJson s1 = stickerContainer.getStickerDataImageSticker(allStickers.get(i));
                        s1.setId(designId(masterJson.getImageStickerJson(), designJson.getImageStickerJson(), ImageStickerJson::getId, s1.getId()));

                        Drawable d = allStickers.get(i).getDrawable();
                        String image_name = Long.valueOf(System.currentTimeMillis()).toString() + "_" + stickerJson.size();

                        // Each image sticker's bitmap is saved again as a PNG named by the current
                        // time in ms and the count of stickers saved before it. The drawable must be
                        // a BitmapDrawable, or the cast throws ClassCastException.
                        String sticker_processed_path = MediaFileUtils.normalizePath(MediaFileUtils.saveBitmapToFile(activity, ((BitmapDrawable) d).getBitmap(), BusinessCardApplication.appName, image_name, Bitmap.CompressFormat.PNG));
                        s1.setImageStickerImage(sticker_processed_path);
                        stickerJson.add(s1);
                    }
                }
            }

            if (logoContainer != null) {
                logoContainer.getStickerCount();
                ArrayList<Sticker> allStickers = new ArrayList<>(logoContainer.getAllSticker());
                for (int i = 0; i < allStickers.size(); i++) {
                    if (logoContainer != null) {
                        StickerJson s1 = logoContainer.getStickerData(allStickers.get(i));
                        s1.setId(designId(masterJson.getStickerJson(), designJson.getStickerJson(), StickerJson::getId, s1.getId()));

                        Drawable d = allStickers.get(i).getDrawable();
                        // Logo file names continue the counter after the image stickers. Example:
                        // with three image stickers the second logo's name ends in _4.
                        String image_name = Long.valueOf(System.currentTimeMillis()).toString() + "_" + (stickerJson.size() + logoStickerJson.size());

                        String sticker_processed_path = MediaFileUtils.normalizePath(MediaFileUtils.saveBitmapToFile(activity, ((BitmapDrawable) d).getBitmap(), BusinessCardApplication.appName, image_name, Bitmap.CompressFormat.PNG));
                        s1.setStickerImage(sticker_processed_path);
                        logoStickerJson.add(s1);
                        s1.toString();
                    }
                }
            }

            if (textContainer != null) {
                textContainer.getStickerCount();
                ArrayList<Sticker> allStickers = new ArrayList<>(textContainer.getAllSticker());
                for (int i = 0; i < allStickers.size(); i++) {
                    // Text stickers are converted to design units relative to the text layer, and
                    // their ids mapped back the same way.
                    textJson.add(FlyerEditorFragment.inDesignUnits((((TextSticker) allStickers.get(i))).toTextJson(), (TextSticker) allStickers.get(i), textContainer));
                    textJson.get(i).setId(designId(masterJson.getTextJson(), designJson.getTextJson(), TextJson::getId, textJson.get(i).getId()));
                }
            }


            json_tmp.setFrameJson(frameJson);
            json_tmp.setBackgroundJson(bg_1);
            json_tmp.setAudioJson(audioJson);
            json_tmp.setImageStickerJson(stickerJson);
            json_tmp.setStickerJson(logoStickerJson);
            json_tmp.setTextJson(textJson);

            json_tmp.setTemplateDuration(template_duration);
            json_tmp.setAudioDuration(audio_duration);

            json_tmp.setExternalAudio(isMuteExternalAudio);
            json_tmp.setDisableOriginalAudio(isMuteOrigialAudio);

            // The frame video stickers are the masterJson list itself, with the ids set by
            // applyJsonTemplate.
            if (masterJson != null && masterJson.getFrameVideoStickerJson() != null && masterJson.getFrameVideoStickerJson().size() > 0) {
                final ArrayList<FrameImageSticker> animationFrameJson = masterJson.getFrameVideoStickerJson();

                animationFrameJson.toString();

                json_tmp.setFrameVideoStickerJson(masterJson.getFrameVideoStickerJson());
            }

            // After an insert reEdit_Id holds the new row id, so the next save updates that row.
            if (databaseUtils != null) {
                if (reEditDAO != null) {
                    if (reEdit_Id != -1) {
                        if (databaseUtils.exists(BusinessCardContentProvider.RE_EDIT_URI, "id", reEdit_Id))
                            reEditDAO.update(reEdit_Id, getGson().toJson(json_tmp));
                        else
                            reEdit_Id = reEditDAO.insert(getGson().toJson(json_tmp));
                    } else {
                        reEdit_Id = reEditDAO.insert(getGson().toJson(json_tmp));
                    }
                }
            }

            json_tmp.toString();
        }
    }

    /**
     * The id that the design gave the layer numbered {@code id} here (at the same place in its list),
     * so the saved stickers and texts keep the editor's layer order whatever order they loaded in.
     */
    private static <T> Integer designId(List<T> shown, List<T> design, Function<T, Integer> getId, Integer id) {
        // Example: shown ids [3, 4] and design ids [7, 2], looking up 4 gives 2; an id not in the
        // shown list comes back unchanged. The design list must be at least as long as the index
        // found.
        for (int i = 0; i < shown.size(); i++) {
            if (Objects.equals(getId.apply(shown.get(i)), id)) {
                return getId.apply(design.get(i));
            }
        }
        return id;
    }

    /**
     * For a new design, copies temp_music.mp3 from assets into the app directory and uses it if
     * the copy exists; a failed copy leaves musicFilePath unchanged, and an empty path makes
     * loadMusicDuration return early. A saved design keeps its current path. Both then load the
     * music and recompute the template duration.
     */
    public final void setDefaultMusic() {
        if (reEdit_Id == -1) {
            String path = MediaFileUtils.copyAssetFile(activity, "temp_music.mp3", BusinessCardApplication.appName);

            if (!path.isEmpty()) {
                if (MediaFileUtils.fileExists(path)) {
                    isDefaultMusicAdded = true;

                    musicFilePath = MediaFileUtils.normalizePath(path);
                }
            }

            loadMusicDuration(musicFilePath);
            updateTemplateDuration();
        } else {
            isDefaultMusicAdded = true;

            loadMusicDuration(musicFilePath);
            updateTemplateDuration();
        }
    }

    /**
     * Saves as PNG named by the current time in ms and returns the normalised path.
     */
    public final String saveBitmapToPath(Bitmap bitmap) {
        String image_name = Long.valueOf(System.currentTimeMillis()).toString();
        return MediaFileUtils.normalizePath(MediaFileUtils.saveBitmapToFile(activity, bitmap, BusinessCardApplication.appName, image_name, Bitmap.CompressFormat.PNG));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // activity is taken from baseActivity after the base class has attached.
        this.activity = baseActivity;
    }

    /**
     * Every Player.Listener callback from here on only calls the interface default, so the
     * fragment listens to the music player without reacting to its events.
     */
    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
        Player.Listener.super.onAudioSessionIdChanged(i);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean b) {
        Player.Listener.super.onDeviceVolumeChanged(i, b);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean b) {
        Player.Listener.super.onIsLoadingChanged(b);
    }

    @Override
    public void onIsPlayingChanged(boolean b) {
        Player.Listener.super.onIsPlayingChanged(b);
    }

    @Override
    public void onLoadingChanged(boolean b) {
        Player.Listener.super.onLoadingChanged(b);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
        Player.Listener.super.onMediaItemTransition(mediaItem, i);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
    }

    @Override
    public void onPlayerError(PlaybackException e) {
        Player.Listener.super.onPlayerError(e);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    /**
     * Empty, with no Override annotation.
     */
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean b) {
        Player.Listener.super.onSkipSilenceEnabledChanged(b);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Binds the views, hides the text panel and frame close button, builds the looping music
        // player and gives each sticker layer its type.
        View view = inflater.inflate(R.layout.vs_editor_video_to_image, container, false);

        layoutFHostFront = (MyCardViewEditor) view.findViewById(R.id.layoutFHostFront);

        logoContainer = view.findViewById(R.id.logoContainer);
        stickerContainer = view.findViewById(R.id.stickerContainer);
        textContainer = view.findViewById(R.id.textContainer);
        frameStickerContainer = view.findViewById(R.id.frameStickerContainer);

        bgImageView = view.findViewById(R.id.bgImageView);
        bgTransparentView = view.findViewById(R.id.bgTransparentView);
        frameImageView = view.findViewById(R.id.frameImageView);
        imgSample = view.findViewById(R.id.imgSample);

        layWaterMark = view.findViewById(R.id.layWaterMark);
        layWaterMarkSS = view.findViewById(R.id.layWaterMarkSS);

        btnClose = view.findViewById(R.id.btnClose);
        btnPreviewSave = view.findViewById(R.id.btnPreviewSave);


        btnWaterMarkClose = view.findViewById(R.id.btnWaterMarkClose);

        txtmadewidth = view.findViewById(R.id.txtmadewidth);

        sbPlayTime = view.findViewById(R.id.sbPlayTime);
        tvStartTime = view.findViewById(R.id.tvStartTime);
        tvEndTime = view.findViewById(R.id.tvEndTime);

        layFrameStickerBorder = view.findViewById(R.id.layFrameStickerBorder);

        layoutTextFragment = view.findViewById(R.id.layoutTextFragment);

        layoutTextFragment.setVisibility(View.GONE);


        seekSetVideoImage = view.findViewById(R.id.seekSetVideoImage);
        tvSeekVideoToImage = view.findViewById(R.id.tvSeekVideoToImage);


        seekSetVideoImage_Common = view.findViewById(R.id.seekSetVideoImage_Common);
        tvSeekVideoToImage_Common = view.findViewById(R.id.tvSeekVideoToImage_Common);

        txtTemplateDuration = view.findViewById(R.id.txtTemplateDuration);
        txtSelecVideoDuration = view.findViewById(R.id.txtSelecVideoDuration);


        layVideoFrameSeek = view.findViewById(R.id.layVideoFrameSeek);
        imgArrow = (ImageView) view.findViewById(R.id.imgArrow);

        btnPlay = (ImageView) view.findViewById(R.id.btnPlay);

        layFrameSeek = view.findViewById(R.id.layFrameSeek);
        layTemplateSeek = view.findViewById(R.id.layTemplateSeek);

        btnFrameClose = view.findViewById(R.id.btnFrameClose);
        btnFrameClose.setVisibility(View.GONE);

        layVideoFrameSeek.setVisibility(View.VISIBLE);

        // The music player needs activity, so this relies on onAttach having run; this fragment is
        // its listener and it repeats all.
        musicPlayer = new ExoPlayer.Builder(activity).build();

        musicPlayer.addListener(this);

        musicPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);


        stickerContainer.setStickerType(2);
        textContainer.setStickerType(1);
        logoContainer.setStickerType(3);
        frameStickerContainer.setStickerType(4);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The bottom sheet starts hidden; BottomSheetStateCallback follows its changes.
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.nestedScrollView));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetStateCallback(this));

        layWaterMark.setVisibility(View.GONE);

        // Density must be read before applyJsonTemplate below, which sizes text with it.
        if (AppUtils.isActivityAlive(activity)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            density = displayMetrics.density;
        }

        // The saved-image watermark is hidden when AppPrefs reports ready.
        if (AppPrefs.getInstance().isReady()) {
            layWaterMarkSS.setVisibility(View.GONE);
        }

        btnClose.setOnClickListener(this);
        btnPreviewSave.setOnClickListener(this);
        btnPlay.setOnClickListener(this);
        seekSetVideoImage.setOnSeekBarChangeListener(this);
        seekSetVideoImage_Common.setOnSeekBarChangeListener(this);
        imgArrow.setOnClickListener(this);
        // The preview bar gets a TouchBlocker touch listener.
        sbPlayTime.setOnTouchListener(new TouchBlocker(1));

        // Builds every layer now that the views and density exist.
        applyJsonTemplate(jsonListObj);

        isPrepareVideo = true;

        // Non-rewarded sessions place the watermark; rewarded ones hide it and its close button.
        if (!isReawrded) {
            setWaterMarkPosition();
        } else if (layWaterMarkSS != null && btnWaterMarkClose != null) {
            btnWaterMarkClose.setVisibility(View.GONE);
            layWaterMarkSS.setVisibility(View.GONE);
        }

        frameStickerContainer.stickerListener = new ListenerHolder(this, 11);

        // Applies the current play state, which starts the timer, clips and music when isPlayVideo
        // is true.
        setPlayState(isPlayVideo);

        if (seekSetVideoImage_Common != null) {
            seekSetVideoImage_Common.setMax(template_duration * 1000);
        }
    }


    @Override
    public void onClick(View view) {
        // Play toggles isPlayVideo and applies the new state.
        switch (view.getId()) {
            case R.id.btnPlay: {
                if (isPlayVideo) {
                    isPlayVideo = false;
                    setPlayState(false);
                } else {
                    isPlayVideo = true;
                    setPlayState(true);
                }
                break;
            }
            case R.id.btnPreviewSave: {
                // Saving clears the selection border, text panel and playback first. From API 33
                // the format dialog opens directly; earlier versions ask through Dexter for read
                // storage, plus write storage below API 29, and PermissionResultListener mode 4
                // goes on from there.
                if (layFrameStickerBorder != null) {
                    layFrameStickerBorder.setVisibility(View.GONE);
                }

                hideTextFragment();

                pausePlayback();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    showExportingImageFromVideo();
                } else if (AppUtils.isActivityAlive(activity)) {
                    ArrayList<String> arrayList = StringUtils.newPermissionList("android.permission.READ_EXTERNAL_STORAGE");
                    if (Build.VERSION.SDK_INT < 29) {
                        arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    Dexter.withContext(activity).withPermissions(arrayList).withListener(new PermissionResultListener(this, 4)).withErrorListener(new PermissionErrorListener(0)).onSameThread().check();
                }

                break;
            }
            case R.id.imgArrow: {
                // The arrow toggles the sheet between expanded and collapsed; any other state is
                // left alone.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
                break;
            }
            // Close finishes the host activity.
            case R.id.btnClose:
                if (AppUtils.isActivityAlive(activity))
                    activity.finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the loader, database helpers, AudioState and two empty list files, then reads
        // the arguments.
        super.onCreate(savedInstanceState);

        hideToolbar();

        imageLoader = new ImageLoader(activity);

        reEditDAO = new DesignDao(activity);
        databaseUtils = new DatabaseUtils(activity);


        AudioState.init();
        slideShowUtility = AudioState.getInstance();

        getGson();

        // createNewFile leaves an existing file as it is; failures are only printed.
        audio_list = MediaFileUtils.getInternalDirectory(baseActivity, BusinessCardApplication.tempDir) + File.separator + "audio-input-list.txt";
        File f = new File(audio_list);
        try {
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }


        video_list = MediaFileUtils.getInternalDirectory(baseActivity, BusinessCardApplication.tempDir) + File.separator + "video-input-list.txt";
        File f1 = new File(video_list);
        try {
            f1.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        getGson();

        Bundle extras = getArguments();

        if (extras != null) {
            // A missing re_edit_id key reads as 0, not -1. With an id the saved design is loaded
            // from the database, and the serialised json_obj argument is the fallback.
            reEdit_Id = extras.getInt("re_edit_id");
            watermarkPosition = extras.getInt("watermark_position");
            isReawrded = extras.getBoolean("is_rewarded");

            extras.toString();

            FlyerTemplate temp_card = null;

            if (reEditDAO != null && reEdit_Id != -1) {

                temp_card = reEditDAO.findById(reEdit_Id);

                if (temp_card == null)
                    temp_card = (FlyerTemplate) extras.getSerializable("json_obj");

            } else {
                temp_card = (FlyerTemplate) extras.getSerializable("json_obj");
            }

            // jsonListObj and masterJson are the same object; designJson comes from
            // FlyerEditorFragment.cloneFrame before applyJsonTemplate renumbers ids, and
            // saveReEditJson reads the design ids from it.
            jsonListObj = temp_card;
            masterJson = temp_card;
            designJson = FlyerEditorFragment.cloneFrame(temp_card);

            if (masterJson != null) {
                masterJson.setShowLastEditDialog(true);
            }

            is_fresh_card = extras.getBoolean("is_fresh_card");

            if (reEdit_Id == -1 || is_fresh_card)
                isCardFromLive = true;
            else
                isCardFromLive = false;

            if (jsonListObj != null) {
                // A width minus height of 0 or less is portrait.
                ori_type = (jsonListObj.getWidth() - jsonListObj.getHeight()) <= 0 ? ApiConstants.ORIENTATION_PORTRAIT : 0;
            }

            if (jsonListObj != null) {
                jsonListObj.toString();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // AudioState is reset before the fragment's own resources are released.
        slideShowUtility.reset();
        releaseResources();
    }


    @Override
    public void onResume() {
        super.onResume();
        hideToolbar();

        // count is shared by every resume listener together with the total of clips; with no clips
        // the progress dialog is dismissed at once.
        int[] count = {0};

        if (masterJson != null && masterJson.getFrameVideoStickerJson() != null) {
            showProgressDialogOnUndo();

            int counting = 0;

            for (FrameImageSticker imageSticker : masterJson.getFrameVideoStickerJson()) {
                if (imageSticker != null) {
                    if (imageSticker.getVideoStickerUrl() != null && !imageSticker.getVideoStickerUrl().isEmpty()) {
                        counting++;
                    }
                }
            }

            if (counting == 0) {
                dismissProgressDialog();
            }


            // Each clip view is shown, its player restarted and locked, and mute applied from
            // isMuteOrigialAudio.
            for (FrameImageSticker imageSticker : masterJson.getFrameVideoStickerJson()) {
                if (imageSticker != null) {
                    if (imageSticker.getVideoStickerUrl() != null && !imageSticker.getVideoStickerUrl().isEmpty()) {
                        View stickerView = RequestQueueHelper.createStickerView(imageSticker, 1, frameStickerContainer);

                        if (stickerView != null) {
                            ExoPlayerTextureView layAddVideo = stickerView.findViewById(R.id.exoTextureView);
                            ParentVideoFrameLayout layArray = stickerView.findViewById(R.id.layAddVideo);
                            RelativeLayout layEmptyImage = stickerView.findViewById(R.id.layEmptyImage);

                            stickerView.setVisibility(View.VISIBLE);
                            layArray.setVisibility(View.VISIBLE);
                            layEmptyImage.setVisibility(View.GONE);

                            layAddVideo.restartPlayer();
                            layAddVideo.setTouchLocked(true);

                            if (isMuteOrigialAudio) {
                                layAddVideo.muteAudio();
                            } else {
                                layAddVideo.unmuteAudio();
                            }


                            if (layAddVideo.getPlayer() != null) {
                                layAddVideo.getPlayer().addListener(new ResumePlayerListener(this, count, counting));
                                layAddVideo.getPlayer().addListener(new ResumePlayerErrorListener(this, count, counting));
                            }
                        }
                    }
                }
            }

        }

        isPrepareVideo = false;


        // If the preview was paused, music and clips stay paused after the restart.
        if (!isPlayVideo) {
            if (musicPlayer != null) {
                musicPlayer.setPlayWhenReady(false);
            }

            pauseVideoStickers();
        }

        isForeground = true;

        // Rewarded sessions and a ready AppPrefs keep the saved-image watermark hidden.
        if (isReawrded) {
            if (layWaterMarkSS != null) {
                layWaterMarkSS.setVisibility(View.GONE);
            }
        } else if (AppPrefs.getInstance().isReady()) {
            layWaterMarkSS.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();


        // Every clip is muted, paused and its player saved and released; onResume restarts them.
        // Then the preview pauses.
        isForeground = false;

        if (masterJson != null && masterJson.getFrameVideoStickerJson() != null) {
            for (FrameImageSticker json : masterJson.getFrameVideoStickerJson()) {
                if (json != null) {
                    if (json.getVideoStickerUrl() != null && !json.getVideoStickerUrl().isEmpty()) {
                        View stickerView = RequestQueueHelper.createStickerView(json, 1, frameStickerContainer);

                        if (stickerView != null) {
                            ExoPlayerTextureView videoView = stickerView.findViewById(R.id.exoTextureView);
                            videoView.muteAudio();

                            Player player = videoView.player;
                            if (player != null) {
                                player.pause();
                                videoView.saveAndReleasePlayer();
                            }

                            videoView.setTouchLocked(true);
                        }
                    }
                }
            }
        }

        pausePlayback();
    }

    @Override
    public void onDetach() {
        // releaseResources runs again here after onDestroy, skipping the fields it finds null.
        super.onDetach();
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        // Clears click listeners, removes every sticker and view, and releases the music player
        // and clips while masterJson still exists; the fields are set to null so later lifecycle
        // calls skip them.
        super.onDestroyView();

        if (btnClose != null) {
            btnClose.setOnClickListener(null);
            btnClose = null;
        }

        if (bgImageView != null) {
            bgImageView.setOnClickListener(null);
            bgImageView = null;
        }

        if (bgTransparentView != null) {
            bgTransparentView.setOnClickListener(null);
            bgTransparentView = null;
        }

        if (frameImageView != null) {
            frameImageView.setOnClickListener(null);
            frameImageView = null;
        }

        if (imgSample != null) {
            imgSample.setOnClickListener(null);
            imgSample = null;
        }

        if (stickerContainer != null) {
            stickerContainer.removeAllStickers();
            stickerContainer = null;
        }

        if (textContainer != null) {
            textContainer.removeAllStickers();
            textContainer = null;
        }

        if (logoContainer != null) {
            logoContainer.removeAllStickers();
            logoContainer = null;
        }

        if (layoutFHostFront != null) {
            layoutFHostFront.removeAllViews();
            layoutFHostFront = null;
        }

        if (layWaterMark != null) {
            layWaterMark.removeAllViews();
            layWaterMark = null;
        }

        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.clearMediaItems();
            musicPlayer.release();
            musicPlayer = null;
        }

        releaseVideoStickers();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        switch (seekBar.getId()) {
            // The per-video bar seeks only during a user drag, moving the selected clip and
            // storing its position.
            case R.id.seekSetVideoImage: {
                if (isTouchSeek) {
                    int sec = i / 1000;
                    setVideoFrameTimeText(sec);

                    if (currentVideoSticker != null) {
                        if (currentVideoSticker.getPlayer() != null) {
                            currentVideoSticker.getPlayer().seekTo(i);
                            frameSeekDurationList.put(currentVideoSticker.getVideoId(), i);
                        }
                    }
                }
                break;
            }

            case R.id.seekSetVideoImage_Common: {
                // The label follows every change, e.g. 83000 ms shows 01:23.
                int sec = i / 1000;

                if (tvSeekVideoToImage_Common != null)
                    tvSeekVideoToImage_Common.setText("Template Frame Time: " + String.format("%02d:%02d", (sec / 60), (sec % 60)));

                // Only a drag by the user hides the panels and seeks the clips.
                if (!b) {
                    break;
                }
                // A user drag hides the frame panel, border and text panel, then pauses every clip
                // and seeks it to the template time, wrapping past the clip end. Example: time
                // 25000 with a 10000 ms clip seeks to 5000. With a sticker selected, that
                // sticker's length is used to wrap every clip.
                layFrameSeek.setVisibility(View.GONE);


                if (layFrameStickerBorder != null) {
                    layFrameStickerBorder.setVisibility(View.GONE);
                }

                hideTextFragment();

                if (masterJson != null && masterJson.getFrameVideoStickerJson() != null) {
                    if (masterJson.getFrameVideoStickerJson().size() > 0) {
                        for (int j = 0; j < masterJson.getFrameVideoStickerJson().size(); j++) {
                            FrameImageSticker imageSticker = masterJson.getFrameVideoStickerJson().get(j);

                            if (imageSticker != null) {
                                if (imageSticker.getVideoStickerUrl() != null) {

                                    final View stickerView = RequestQueueHelper.createStickerView(imageSticker, 1, frameStickerContainer);


                                    if (stickerView != null) {
                                        ExoPlayerTextureView videoView = stickerView.findViewById(R.id.exoTextureView);

                                        if (videoView != null) {
                                            if (videoView.getPlayer() != null) {
                                                if (videoView.getPlayer().getPlayWhenReady()) {
                                                    videoView.getPlayer().setPlayWhenReady(false);
                                                }

                                                if (currentVideoSticker != null && currentVideoSticker.getPlayer() != null) {
                                                    int duration = (int) currentVideoSticker.getPlayer().getDuration();

                                                    if (duration < i) {
                                                        int resultDuration = i % duration;

                                                        videoView.getPlayer().seekTo(resultDuration);
                                                        seekSetVideoImage.setProgress(resultDuration);

                                                        frameSeekDurationList.put(videoView.getVideoId(), resultDuration);

                                                        int sec1 = resultDuration / 1000;
                                                        setVideoFrameTimeText(sec1);

                                                    } else {
                                                        videoView.getPlayer().seekTo(i);
                                                        frameSeekDurationList.put(videoView.getVideoId(), i);
                                                        seekSetVideoImage.setProgress(i);

                                                        setVideoFrameTimeText(sec);
                                                    }
                                                } else {
                                                    int duration = (int) videoView.getPlayer().getDuration();

                                                    if (duration < i) {
                                                        int resultDuration = i % duration;

                                                        videoView.getPlayer().seekTo(resultDuration);
                                                        frameSeekDurationList.put(videoView.getVideoId(), resultDuration);
                                                        seekSetVideoImage.setProgress(resultDuration);

                                                        int sec1 = resultDuration / 1000;
                                                        setVideoFrameTimeText(sec1);

                                                    } else {
                                                        videoView.getPlayer().seekTo(i);
                                                        frameSeekDurationList.put(videoView.getVideoId(), i);
                                                        seekSetVideoImage.setProgress(i);

                                                        setVideoFrameTimeText(sec);
                                                    }
                                                }

                                                videoView.postInvalidate();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            // Touching the per-video bar marks a user drag and pauses the selected clip.
            case R.id.seekSetVideoImage: {
                isTouchSeek = true;

                if (currentVideoSticker != null) {
                    if (currentVideoSticker.getPlayer() != null) {
                        currentVideoSticker.getPlayer().setPlayWhenReady(false);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Ends the drag for either bar.
        isTouchSeek = false;
    }

    /**
     * Shows the selected clip length as mm:ss; sec holds minutes and sec1 seconds. Example: 95 s
     * shows 01:35.
     */
    public void setSelectedVideoFrameSeekBar() {
        if (currentVideoSticker != null) {
            if (currentVideoSticker.getPlayer() != null) {
                int totalDuration = (int) (currentVideoSticker.getPlayer().getDuration() / 1000);

                int sec = totalDuration / 60;
                int sec1 = totalDuration % 60;

                txtSelecVideoDuration.setText(String.format("%02d:%02d", (sec), (sec1)));
            }
        }
    }

    /**
     * Shows the template length as mm:ss, e.g. 10 gives 00:10.
     */
    public void setTemplateFrameSeekBar() {

        if (txtTemplateDuration != null)
            txtTemplateDuration.setText(String.format("%02d:%02d", (template_duration / 60), (template_duration % 60)));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Places the watermark from watermarkPosition and shows it with its close button hidden; only
     * the top-left case also lays out the close button, and an unknown value leaves the layout as
     * it was.
     */
    public void setWaterMarkPosition() {
        try {
            if (!AppUtils.isActivityAlive(activity) || !isAdded())
                return;

            if (layWaterMarkSS != null && btnWaterMarkClose != null) {
                btnWaterMarkClose.setVisibility(View.GONE);
                layWaterMarkSS.setVisibility(View.VISIBLE);
            }

            switch (watermarkPosition) {
                case TOP_LEFT_POSITION: {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.TOP | Gravity.START;
                    layWaterMarkSS.setLayoutParams(params);


                    LinearLayout.LayoutParams params_close = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    params_close.gravity = Gravity.TOP | Gravity.START;
                    txtmadewidth.setLayoutParams(params_close);
                    btnWaterMarkClose.setLayoutParams(params_close);
                    break;

                }

                case TOP_RIGHT_POSITION: {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.TOP | Gravity.END;
                    layWaterMarkSS.setLayoutParams(params);

                    LinearLayout.LayoutParams params_close = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    params_close.gravity = Gravity.TOP | Gravity.END;
                    txtmadewidth.setLayoutParams(params_close);
                    break;
                }

                case BOTTOM_LEFT_POSITION: {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.BOTTOM | Gravity.START;
                    layWaterMarkSS.setLayoutParams(params);

                    LinearLayout.LayoutParams params_close = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    params_close.gravity = Gravity.BOTTOM | Gravity.START;
                    txtmadewidth.setLayoutParams(params_close);
                    break;
                }

                case BOTTOM_RIGHT_POSITION: {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.BOTTOM | Gravity.END;
                    layWaterMarkSS.setLayoutParams(params);

                    LinearLayout.LayoutParams params_close = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    params_close.gravity = Gravity.BOTTOM | Gravity.END;
                    txtmadewidth.setLayoutParams(params_close);
                    break;
                }

                case CENTER_POSITION: {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    layWaterMarkSS.setLayoutParams(params);


                    LinearLayout.LayoutParams params_close = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    params_close.gravity = Gravity.CENTER;
                    txtmadewidth.setLayoutParams(params_close);
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the preview bar range in ms and moves it back to 0.
     */
    public void setMaxPreviewSeekBar(long duration) {
        sbPlayTime.setMax((int) duration);
        sbPlayTime.setProgress(0);
    }

    /**
     * Copies the bitmap as mutable ARGB_8888, then fits it keeping its aspect: a landscape image
     * takes newWidth and a derived height, any other takes newHeight and a derived width. Example:
     * 2000 x 1000 with 500 x 400 gives ratio 4 and 500 x 250. A null bitmap or a failure returns
     * null.
     */
    public Bitmap scaleBitmap(Bitmap originalBitmap, float newWidth, float newHeight) {
        if (originalBitmap != null) {
            Bitmap copyBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            try {

                float originalWidth = copyBitmap.getWidth();
                float originalHeight = copyBitmap.getHeight();

                if (originalWidth > originalHeight) {
                    float ratio = originalWidth / newWidth;

                    newHeight = originalHeight / ratio;
                } else {
                    float ratio = originalHeight / newHeight;

                    newWidth = originalWidth / ratio;
                }

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(copyBitmap, (int) newWidth, (int) newHeight, true);

                return scaledBitmap;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Play shows the pause icon, builds a new timer from zero, restarts clips at 0 and sets music
     * and clips playing. Pause shows the play icon, cancels the timer and marks it paused (a
     * second pause throws inside and is only printed), pauses music and clips, and syncs the
     * template bar to the preview bar.
     */
    public final void setPlayState(boolean isplay) {
        if (isplay) {
            btnPlay.setImageResource(R.drawable.ic_seek_pause);
            cancelCountDownTimer();
            createCountDownTimer();
            startCountDown();
            restartVideoStickers();

            if (musicPlayer != null) {
                musicPlayer.setPlayWhenReady(true);
            }

            playVideoStickers();
        } else {
            btnPlay.setImageResource(R.drawable.ic_seek_play);
            try {
                if (countDownTimerPausable != null) {
                    if (countDownTimerPausable.isPaused) {
                        throw new IllegalStateException("CountDownTimerPausable is already in pause state, start counter before pausing it.");
                    }
                    countDownTimerPausable.timer.cancel();
                    countDownTimerPausable.isPaused = true;
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            if (musicPlayer != null) {
                musicPlayer.setPlayWhenReady(false);
            }

            pauseVideoStickers();

            if (seekSetVideoImage_Common != null && sbPlayTime != null) {
                seekSetVideoImage_Common.setProgress(sbPlayTime.getProgress());
            }
        }
    }

    /**
     * Shows seconds as mm:ss, e.g. 65 gives 01:05.
     */
    public final void setVideoFrameTimeText(int sec) {
        if (tvSeekVideoToImage != null)
            tvSeekVideoToImage.setText("Selected Video Frame Time: " + String.format("%02d:%02d", (sec / 60), (sec % 60)));
    }

    /**
     * Starts the timer only if one has been created.
     */
    public final void startCountDown() {
        if (countDownTimerPausable != null)
            countDownTimerPausable.start();
    }

    /**
     * Ignores empty URLs; loading any image also sets the background view's colour to transparent,
     * and RatioBindCallback receives the URL.
     */
    public final void loadImage(ImageView v, String url) {
        if (url == null || url.length() == 0)
            return;

        bgImageView.setBackgroundColor(Color.TRANSPARENT);

        ((ImageLoader) imageLoader).load(v, url, new RatioBindCallback(2, this, url));
    }

    /**
     * Loads the sample preview with 2 px rounded corners; empty URLs are ignored.
     */
    public final void loadSampleImage(String url) {
        if (url == null || url.length() == 0)
            return;
        ((ImageLoader) imageLoader).load(imgSample, url, new RoundedCorners(2));
    }


    /**
     * Shown as a snackbar on the background view; nothing is shown once that view or the activity
     * is gone.
     */
    public final void showErrorToast(String msg) {
        if (bgImageView == null || !AppUtils.isActivityAlive(activity)) {
            return;
        }
        AppUtils.showSnackbar(activity, bgImageView, msg);
    }


    /**
     * Recomputes template_duration and restarts the timer. videoDurationInMillis is
     * template_duration × 1000, so video_duration equals template_duration.
     */
    public final void updateTemplateDuration() {

        videoDurationInMillis = 0;
        audioDurationInMillis = 0;

        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }

        videoDurationInMillis = template_duration * 1000;

        if (videoDurationInMillis != 0) {
            video_duration = (int) videoDurationInMillis / 1000;

            // Above 5 s for a new design, a template value of -1 keeps the current length and any
            // other template value replaces it; for a saved design AudioState.templateDuration
            // wins unless it is -1. Example: a saved design with AudioState at 20 gives 20 s and a
            // bar max of 20000.
            if (video_duration > 5) {

                if (reEdit_Id == -1) {
                    if (isTimeLine) {
                        cancelCountDownTimer();

                        createCountDownTimer();

                        startCountDown();
                    } else {
                        if (video_duration != 0) {
                            if (jsonListObj != null && jsonListObj.getTemplateDuration() != null) {
                                if (jsonListObj.getTemplateDuration() == -1) {
                                    template_duration = video_duration;
                                } else {
                                    template_duration = jsonListObj.getTemplateDuration();
                                }
                            }

                            cancelCountDownTimer();

                            createCountDownTimer();
                            startCountDown();

                            setMaxPreviewSeekBar(template_duration * 1000L);
                        }
                    }
                } else {
                    if (isTimeLine) {
                        cancelCountDownTimer();

                        createCountDownTimer();

                        startCountDown();
                    } else {
                        if (video_duration != 0) {
                            if (slideShowUtility.templateDuration != -1) {
                                template_duration = (int) slideShowUtility.templateDuration;
                            } else {
                                if (jsonListObj != null && jsonListObj.getTemplateDuration() != null) {
                                    if (jsonListObj.getTemplateDuration() == -1) {
                                        template_duration = video_duration;
                                    } else {
                                        template_duration = jsonListObj.getTemplateDuration();
                                    }
                                }
                            }

                            cancelCountDownTimer();

                            createCountDownTimer();

                            startCountDown();

                            setMaxPreviewSeekBar(template_duration * 1000L);
                        }
                    }
                }
            } else if (template_duration > 5) {

                if (reEdit_Id == -1) {
                    if (isTimeLine) {
                        cancelCountDownTimer();

                        createCountDownTimer();

                        startCountDown();
                    } else {
                        if (jsonListObj != null && jsonListObj.getTemplateDuration() != null) {
                            if (jsonListObj.getTemplateDuration() == -1) {
                                template_duration = (int) slideShowUtility.templateDuration;
                            } else {
                                template_duration = jsonListObj.getTemplateDuration();
                            }
                        }

                        cancelCountDownTimer();

                        createCountDownTimer();

                        startCountDown();

                        setMaxPreviewSeekBar(template_duration * 1000L);
                    }
                } else {
                    if (isTimeLine) {
                        cancelCountDownTimer();

                        createCountDownTimer();

                        startCountDown();
                    } else {
                        if (slideShowUtility.templateDuration != -1) {
                            template_duration = (int) slideShowUtility.templateDuration;
                        } else {
                            if (jsonListObj != null && jsonListObj.getTemplateDuration() != null) {
                                if (jsonListObj.getTemplateDuration() == -1) {
                                    template_duration = (int) slideShowUtility.templateDuration;
                                } else {
                                    template_duration = jsonListObj.getTemplateDuration();
                                }
                            }
                        }

                        cancelCountDownTimer();

                        createCountDownTimer();

                        startCountDown();
                        setMaxPreviewSeekBar(template_duration * 1000L);
                    }
                }
            } else {
                // Lengths of 5 s or less start at 5; the template value then replaces it unless
                // -1, and for a saved design AudioState.templateDuration wins unless -1.
                template_duration = 5;

                if (reEdit_Id == -1) {
                    if (isTimeLine) {
                        cancelCountDownTimer();

                        createCountDownTimer();

                        startCountDown();
                    } else {
                        if (jsonListObj != null && jsonListObj.getTemplateDuration() != null) {
                            if (jsonListObj.getTemplateDuration() == -1) {
                                template_duration = 5;
                            } else {
                                template_duration = jsonListObj.getTemplateDuration();
                            }
                        }

                        cancelCountDownTimer();

                        createCountDownTimer();

                        startCountDown();
                        setMaxPreviewSeekBar(template_duration * 1000L);
                    }
                } else {
                    if (isTimeLine) {
                        cancelCountDownTimer();

                        createCountDownTimer();

                        startCountDown();
                    } else {
                        if (slideShowUtility.templateDuration != -1) {
                            template_duration = (int) slideShowUtility.templateDuration;
                        } else {
                            if (jsonListObj != null && jsonListObj.getTemplateDuration() != null) {
                                if (jsonListObj.getTemplateDuration() == -1) {
                                    template_duration = 5;
                                } else {
                                    template_duration = jsonListObj.getTemplateDuration();
                                }
                            }
                        }

                        cancelCountDownTimer();
                        createCountDownTimer();
                        startCountDown();
                        setMaxPreviewSeekBar(template_duration * 1000L);
                    }
                }
            }
        }
    }

    /**
     * Pauses, then shows the format dialog whose close (mode 0), PNG (1), JPEG (2) and PDF (3)
     * choices go to SaveOptionClickListener; pro labels are hidden when AppPrefs reports ready.
     */
    public void showExportingImageFromVideo() {

        pausePlayback();

        try {

            if (!AppUtils.isActivityAlive(activity) || !isAdded())
                return;

            final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_save_image, null);

            ImageView btnClose = dialogView.findViewById(R.id.btnClose);

            TextView proLabelPNG = dialogView.findViewById(R.id.ProLabelPNG);
            TextView proLabelJPEG = dialogView.findViewById(R.id.ProLabelJPG);
            TextView ProLabelPDF = dialogView.findViewById(R.id.ProLabelPDF);

            CardView cardPNG = dialogView.findViewById(R.id.cardPNG);
            CardView cardJPEG = dialogView.findViewById(R.id.cardJPEG);
            CardView cardPDF = dialogView.findViewById(R.id.cardPDF);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
            builder.setView(dialogView);

            saveDialog = builder.create();

            saveDialog.show();

            Window window = saveDialog.getWindow();

            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            saveDialog.setCanceledOnTouchOutside(false);

            if (AppPrefs.getInstance().isReady()) {
                proLabelPNG.setVisibility(View.GONE);
                proLabelJPEG.setVisibility(View.GONE);
                ProLabelPDF.setVisibility(View.GONE);
            }

            btnClose.setOnClickListener(new SaveOptionClickListener(this, 0));

            cardPNG.setOnClickListener(new SaveOptionClickListener(this, 1));
            cardJPEG.setOnClickListener(new SaveOptionClickListener(this, 2));
            cardPDF.setOnClickListener(new SaveOptionClickListener(this, 3));

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the spinner dialog once, non-cancellable, and later only shows it again if hidden.
     */
    public void showProgressDialogOnUndo() {
        try {
            if (!AppUtils.isActivityAlive(activity)) {
                return;
            }

            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity, R.style.RoundedProgressDialog);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            } else {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * With AppPrefs ready or the watermark removed both watermarks are hidden; otherwise saving
     * shows the saved-image watermark and editing shows the on-screen one.
     */
    public void showWaterMarkOnSaveImage(boolean isSaving) {

        if (layWaterMarkSS == null || layWaterMark == null) {
            return;
        }

        if (AppPrefs.getInstance().isReady() || isRemovedWaterMark) {
            layWaterMark.setVisibility(View.GONE);
            layWaterMarkSS.setVisibility(View.GONE);
        } else {

            if (isSaving) {
                layWaterMark.setVisibility(View.GONE);
                layWaterMarkSS.setVisibility(View.VISIBLE);
            } else {
                layWaterMark.setVisibility(View.VISIBLE);
                layWaterMarkSS.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same as openPurchaseScreen, also requiring the fragment to be added.
     */
    public void gotoPurchaseScreen() {
        if (AppUtils.isActivityAlive(activity) && isAdded()) {
            Intent i1 = new Intent(activity, BaseFragmentActivity.class);
            i1.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            startActivity(i1);
        }
    }
}
