/*
 * Shows a read-only preview of a video flyer design, plays it, and exports it to an MP4 with
 * FFmpeg. onCreate takes the design from the re-edit database or the arguments and keeps it as
 * both jsonListObj and masterJson. onCreateView binds the layered views and builds a looping music
 * player, and onViewCreated calls applyTemplate, which fills the background, frame, video, image,
 * logo and text layers. Playback is driven by a pausable countdown timer sized from
 * template_duration, together with the frame video players and the music player, and
 * updatePlayState starts or pauses all three. Export saves the background and overlay layers as
 * PNGs, builds one filter_complex command that places each frame video between them, and runs it
 * asynchronously, while saveDesign writes the edited state back to the re-edit table as JSON. The
 * static helpers take the fragment as their first argument and read or write its private fields
 * directly.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Priority;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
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

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Pattern;

public class EditorPreviewFragment extends BaseFragment2 implements Player.Listener, View.OnClickListener {
    /**
     * Card size in template units, copied from the template's width and height in applyTemplate.
     * applyTemplate stops with an error when either is 0. Export uses them as the output size, or
     * as the divisor when scaling to the 1080 px output.
     */
    float card_width;
    float card_height;
    private ImageView btnClose;
    MyCardViewEditor layoutFHostFront;
    LinearLayout anchorView;
    private LinearLayout layWaterMark;
    private ImageView bgImageView, bgTransparentView, frameImageView;
    StickerView stickerContainer, logoContainer;
    private StickerView textContainer;
    /**
     * The same object as jsonListObj, since onCreate assigns one to the other. applyTemplate
     * writes sticker ids into its lists by index. Export, saveDesign and the playback helpers walk
     * its frame video list.
     */
    FlyerTemplate masterJson;
    BackgroundJson changedBackgroundJson = new BackgroundJson();
    /**
     * Set in onCreate: false only for a re-edited design (re_edit_id is not -1) that is not
     * flagged as a fresh card; true otherwise.
     */
    private boolean isCardFromLive = false;
    AlertDialog saveDialog;
    /**
     * openShareScreen launches the share screen only while this is true. onResume sets it to true.
     */
    boolean isForeground = true;

    // Frame Sticker Container
    private StickerView frameStickerContainer;
    /**
     * Ids of frame slots whose sticker has no video URL. applyTemplate clears the list, then adds
     * each such id as it builds an empty video layout.
     */
    private ArrayList<Integer> frameDeleteIdList = new ArrayList<>();
    /**
     * applyTemplate appends the template's frame list here, then sets each id using the index from
     * frameStickerList. That index points at the same sticker only when this list was empty before
     * the append.
     */
    private ArrayList<FrameImageSticker> originalFrameStickers = new ArrayList<>();
    /**
     * Reset to 0 in applyTemplate. It is one of the two values the empty-slot branch checks before
     * closing the wait dialog.
     */
    int Count = 0;

    /**
     * Counts the frame stickers that have a video URL. While it is 0, the branches in
     * applyTemplate close the wait dialog at once and restart playback.
     */
    int frameImageCount = 0;
    /**
     * Template length in milliseconds, set by updateTemplateDuration. playMusic compares it with
     * the audio length to decide whether to clip the music item.
     */
    private long videoDurationInMillis = 0;
    /**
     * Preview and export length in seconds, 10 until a template sets it. It sizes the timer and
     * the seek bar, gives the FFmpeg -t value, and is the denominator of the progress percentage.
     */
    private int template_duration = 10;
    private boolean isTimeLine = false;
    /**
     * Paths of two text files that onCreate creates empty in the app's temp directory.
     */
    private String audio_list = "",
            video_list = "";
    private Bitmap bitmap_1 = null, bitmap_2 = null;
    /**
     * Length of the chosen music file in milliseconds. setMusicFile sets it and
     * updateTemplateDuration zeroes it.
     */
    private long audioDurationInMillis = 0;
    private String musicFilePath = "";
    /**
     * Screen density, set in onViewCreated before applyTemplate runs. buildTextSticker divides
     * stored text sizes by it.
     */
    public static float density;
    /**
     * When true, the music is silenced in the preview and left out of the export.
     */
    boolean isMuteExternalAudio = false;
    /**
     * When true, no frame video's own audio track goes into the export mix.
     */
    private boolean isMuteOrigialAudio = false;
    /**
     * Built in onCreateView with REPEAT_MODE_ALL, so a clipped or short track loops for the whole
     * preview.
     */
    ExoPlayer musicPlayer;
    /**
     * Music length in seconds that export keeps audible. The volume filter mutes the music after
     * this time.
     */
    int audio_duration;
    /**
     * Resolved background and frame image paths. saveDesign stores them in the saved design.
     */
    private String bgImageView_path = "";
    private String frameImageView_path = "";
    /**
     * The design being previewed, from the re-edit database or the json_obj argument. Its width
     * and height also give the share screen its ratio.
     */
    private FlyerTemplate jsonListObj;
    private Gson gson;
    /**
     * Replaced by setupCountDownTimer and set to null by cancelCountDownTimer. startCountDownTimer
     * does nothing while it is null.
     */
    private PausableCountDownTimer countDownTimerPausable;
    // Database
    private DesignDao reEditDAO;
    private DatabaseUtils databaseUtils;
    /**
     * Output size computed for export type 1. One side is 1080 and the other is rounded up to an
     * even number.
     */
    private float New_Width, New_Height;
    private ImageLoader2 imageLoader;
    /**
     * The AudioState singleton, reset in onCreate. Audio and template durations and the mute flags
     * are shared through it.
     */
    private AudioState slideShowUtility;
    /**
     * Wait dialog, created once by showProgressDialogOnUndo and reused after
     * dismissProgressDialog.
     */
    private ProgressDialog progressDialog;
    /**
     * The non-cancelable export progress dialog that exportVideo shows. dismissExportDialog closes
     * it.
     */
    private AlertDialog dialog;
    private FrameLayout frameLayout;
    /**
     * Whole seconds of the last music file measured by setMusicFile, also copied to
     * AudioState.displayAudioDuration.
     */
    private int previous_audio_duration;
    // Seekbar used to show the playback timer
    SeekBar sbPlayTime;
    private TextView tvStartTime;
    private TextView tvEndTime, btnPreviewSave, exportProgressText, txtmadewidth;
    private int video_duration;
    private ProgressBar exportProgressBar;
    private ImageView btnPlay;
    private LinearLayout layWaterMarkSS;
    private int PROCESS_NOT_START = 0;// Process is not started
    private int PROCESS_IN_PROGRESS = 1;// Process is in progress
    int PROCESS_COMPLETE = 2;// Process is completed
    int PROCESS_FAILED = 3;// Process is failed
    /**
     * Path handed over by setSharePath during the save steps.
     */
    String SHARE_IMAGE = "";
    /**
     * Reset to 0 just before each FFmpeg run.
     */
    int tempProgress = 0;
    boolean isSaveProcessStart = false;
    /**
     * Wall-clock time at which the FFmpeg run was started.
     */
    long startTime = 0;
    long endTime = 0;
    boolean isFail = false;
    /**
     * Holds one of the PROCESS_* values. openShareScreen needs PROCESS_COMPLETE, then sets it back
     * to PROCESS_NOT_START, or to PROCESS_FAILED if launching throws.
     */
    int isMergeStart = 0;
    /**
     * Absolute path of the MP4 being written, chosen in exportVideo before the command is built.
     */
    String outPath;
    private String bgImgPath = "";
    private String framePath = "";
    private boolean isRemovedWaterMark = false;
    private ImageView imgSample;
    private ImageView btnWaterMarkClose;
    Activity activity;

    /**
     * Set in onCreate from the design's width and height and passed on by openDesignScreen.
     */
    int ori_type = ApiConstants.ORIENTATION_PORTRAIT;
    /**
     * -1 means a new design. saveDesign inserts a row on first save and stores the new id here, so
     * later saves update that row.
     */
    private int reEdit_Id = -1;
    private boolean is_fresh_card = false;
    boolean addNewByMenual = false;
    /**
     * Running sticker id. It is reset to 0 at the start of applyTemplate and increased once for
     * each frame, image, logo and text sticker added synchronously, so ids are unique within one
     * load.
     */
    int _id = 0;

    public final int TOP_LEFT_POSITION = 1;
    public final int TOP_RIGHT_POSITION = 2;
    public final int BOTTOM_LEFT_POSITION = 3;
    public final int BOTTOM_RIGHT_POSITION = 4;
    public final int CENTER_POSITION = 5;
    /**
     * Read from the arguments in onCreate. The default 4 is BOTTOM_RIGHT_POSITION.
     */
    private int watermarkPosition = 4;
    private boolean isReawrded = false;
    boolean isDefaultMusicAdded = false;
    /**
     * True while the preview plays. onClick, onPause and the export dialog flip it and pass it to
     * updatePlayState.
     */
    private boolean isPlayVideo = true;
    /**
     * Set to true after applyTemplate in onViewCreated and cleared at the end of onResume, so the
     * first onResume after creation skips rebuilding the players.
     */
    boolean isComeFromCreate = false;

    public EditorPreviewFragment() {
    }

    /**
     * Treats a matrix as having no saved transform when it is null, does not have exactly 9
     * values, or holds only zeros. For example, the identity {1,0,0,0,1,0,0,0,1} returns false and
     * an 8-value array returns true. applyTemplate uses the result to choose how a sticker or
     * video is placed.
     */
    public static boolean isAllZero(float[] matrix) {
        if (matrix == null || matrix.length != 9) {
            return true; // treat invalid or null as "all zero"
        }

        for (float v : matrix) {
            if (v != 0f) {
                return false; // found at least one non-zero
            }
        }
        return true; // all values are zero
    }

    /**
     * Writes the elapsed time and the template length as mm:ss. For example, 75 seconds gives
     * "01:15", and a template_duration of 10 gives "00:10" for the end label.
     */
    public static void updateTimeLabels(EditorPreviewFragment fragment, int seconds) {
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        fragment.tvStartTime.setText(String.format("%02d:%02d", minutes, remainingSeconds));
        fragment.tvEndTime.setText(String.format("%02d:%02d", fragment.template_duration / 60,
                fragment.template_duration % 60));
    }

    /**
     * The context is checked again just before the dialog is built. The dialog's buttons are
     * handled by a DialogActionListener created with code 12.
     */
    public static void showPermissionSettingsDialog(EditorPreviewFragment fragment) {
        if (AppUtils.isContextAlive(fragment.baseActivity)) {
            CustomAlertDialog alertDialog = CustomAlertDialog.newInstance("Permission Required",
                    "This app needs permission for you to give access to app features. You can grant them in app settings.",
                    "GOTO SETTINGS", "Cancel", "");
            alertDialog.listener = new DialogActionListener(fragment, 12);
            if (AppUtils.isContextAlive(fragment.baseActivity) && fragment.isAdded()) {
                Dialog permissionDialog = alertDialog.createDialog(fragment.baseActivity);
                if (permissionDialog != null) {
                    permissionDialog.show();
                }
            }
        }
    }

    /**
     * Opens this app's details page in system settings with request code 123. Any failure is only
     * logged.
     */
    public static void openAppSettings(EditorPreviewFragment fragment) {
        try {
            if (AppUtils.isContextAlive(fragment.activity)) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                fragment.activity.startActivityForResult(intent, 123);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /*=====================================================================================
     * EXPORT VIDEO
     * Builds the FFmpeg command from the background, frame and video stickers and runs it.
     * exportType 1 scales the output to 1080 px on the longer side.
     * ====================================================================================*/
    public static void exportVideo(EditorPreviewFragment fragment, int exportType) {
        // The control overlays of the three sticker containers are hidden before the layer
        // captures below are taken.
        fragment.stickerContainer.hideControls(true);
        fragment.logoContainer.hideControls(true);
        fragment.textContainer.hideControls(true);
        ArrayList<FrameImageSticker> imageFrames = new ArrayList<>();
        ArrayList<FrameImageSticker> videoFrames = new ArrayList<>();
        boolean hasVideo = false;
        // Frame stickers are split by whether they have a video URL. Only the video ones feed the
        // command.
        if (fragment.masterJson != null && fragment.masterJson.getFrameVideoStickerJson() != null
                && fragment.masterJson.getFrameVideoStickerJson().size() > 0) {
            videoFrames.clear();
            imageFrames.clear();
            for (FrameImageSticker frameSticker : fragment.masterJson.getFrameVideoStickerJson()) {
                if (frameSticker != null) {
                    if (frameSticker.getVideoStickerUrl() != null && frameSticker.getVideoStickerUrl().length() > 0) {
                        videoFrames.add(frameSticker);
                        hasVideo = true;
                        continue;
                    }
                    imageFrames.add(frameSticker);
                }
            }
        }
        // With no video frame the user sees an error and no export starts.
        if (!hasVideo) {
            fragment.showError("Please select at least 1 video");
            return;
        }
        if (videoFrames.size() <= 0) {
            return;
        }

        // Save the background image
        String bgImagePath;
        // The background view's drawing cache is copied into a new bitmap, the cache is destroyed,
        // and the copy is saved as a PNG. If there is no view or any step throws, the path is ""
        // instead.
        try {
            ImageView bgImageView = fragment.bgImageView;
            if (bgImageView != null) {
                bgImageView.setDrawingCacheEnabled(true);
                bgImageView.buildDrawingCache(true);
                Bitmap bitmap = Bitmap.createBitmap(bgImageView.getDrawingCache());
                if (bitmap != null && !bitmap.isRecycled()) {
                    if (bgImageView.getDrawingCache() != null) {
                        bgImageView.destroyDrawingCache();
                    }
                    bgImagePath = MediaFileUtils.saveBitmapToFile(fragment.activity, bitmap, BusinessCardApplication.frameBackgroundDir,
                            "background_image", Bitmap.CompressFormat.PNG);
                } else {
                    bgImagePath = "";
                }
            } else {
                bgImagePath = "";
            }
        } catch (Throwable e) {
            e.printStackTrace();
            bgImagePath = "";
        }
        // Stored as a file URI because it becomes the first FFmpeg input, index 0.
        fragment.bgImgPath = MediaFileUtils.toFileUriString(bgImagePath);

        // Save the card without background and video frames
        String frameImagePath;
        // This capture holds only the layers that FFmpeg draws over the videos. The background
        // drawable and color are removed and the frame stickers and transparent overlay hidden
        // first. Everything is restored afterwards, even when the capture fails.
        if (fragment.bgImageView != null && fragment.layoutFHostFront != null) {
            // The background color and drawable are taken before they are cleared, so the finally
            // block can put them back.
            String backgroundColor = ColorState.backgroundColor;
            Drawable drawable = fragment.bgImageView.getDrawable();
            // A transparent background and no image make the capture hold only the layers that are
            // drawn over the videos.
            fragment.bgImageView.setBackgroundColor(0);
            fragment.bgImageView.setImageDrawable(null);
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
                    frameImagePath = MediaFileUtils.saveBitmapToFile(fragment.activity, bitmap, BusinessCardApplication.frameImagesDir,
                            "frame_image", Bitmap.CompressFormat.PNG);
                } else {
                    frameImagePath = "";
                }
            } catch (Throwable e) {
                e.printStackTrace();
                frameImagePath = "";
            } finally {
                fragment.bgImageView.setImageDrawable(drawable);
                if (fragment.bgTransparentView != null) {
                    fragment.bgTransparentView.setVisibility(View.VISIBLE);
                }
                if (fragment.frameStickerContainer != null) {
                    fragment.frameStickerContainer.setVisibility(View.VISIBLE);
                }
                if (backgroundColor != null && !backgroundColor.isEmpty()) {
                    try {
                        fragment.bgImageView.setBackgroundColor(Color.parseColor(AppUtils.withHashPrefix(backgroundColor)));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            frameImagePath = "";
        }
        // The overlay PNG becomes the FFmpeg input that follows all the video inputs.
        fragment.framePath = MediaFileUtils.toFileUriString(frameImagePath);

        float outputWidth;
        float outputHeight;
        // Type 1 fits the longer side to 1080 and rounds the other side up to even. For example, a
        // 1000 by 1300 card gives newWidth = round(1000/1300*1080) = round(830.8) = 831, which is
        // odd, so the output is 832 by 1080. A square card gives 1080 by 1080. Other types keep
        // the card size, which the filters later round down to even.
        if (exportType == 1) {
            float cardWidth = fragment.card_width;
            float cardHeight = fragment.card_height;
            if (cardWidth > cardHeight) {
                float newHeight = Math.round(cardHeight / cardWidth * 1080.0F);
                fragment.New_Height = newHeight;
                fragment.New_Width = 1080.0F;
                if (newHeight % 2.0F != 0.0F) {
                    fragment.New_Height = newHeight + 1.0F;
                }
            } else if (cardHeight > cardWidth) {
                float newWidth = Math.round(cardWidth / cardHeight * 1080.0F);
                fragment.New_Width = newWidth;
                fragment.New_Height = 1080.0F;
                if (newWidth % 2.0F != 0.0F) {
                    fragment.New_Width = newWidth + 1.0F;
                }
            } else {
                fragment.New_Width = 1080.0F;
                fragment.New_Height = 1080.0F;
            }
            outputWidth = fragment.New_Width;
            outputHeight = fragment.New_Height;
        } else {
            outputWidth = fragment.card_width;
            outputHeight = fragment.card_height;
        }
        videoFrames.toString();

        // Each string collects one part of the filter graph or input list. They are joined in a
        // fixed order after the loop.
        String scaleFilters = "";
        String audioInputs = "";
        String imageOverlay = "";
        String overlayFilters = "";
        String videoInputs = "";
        String imageScale = "";
        String crfOption = "";
        boolean hasAudio = false;
        int audioCount = 0;
        int videoCount = 0;
        // Video inputs are numbered from 1, because the background image is input 0. A frame whose
        // view or URL is missing is skipped and does not advance videoCount.
        for (int index = 0; index < videoFrames.size(); index++) {
            FrameImageSticker frameSticker = videoFrames.get(index);
            if (frameSticker != null) {
                float frameWidth;
                float frameHeight;
                float frameX;
                float frameY;
                // For type 1, frame geometry is scaled from card units to output pixels. For
                // example, with a 1000 by 1300 card exported at 832 by 1080, an x of 100 becomes
                // 100*832/1000 = 83.2.
                if (exportType == 1) {
                    frameWidth = frameSticker.getWidth() * outputWidth / fragment.card_width;
                    frameHeight = frameSticker.getHeight() * outputHeight / fragment.card_height;
                    frameX = frameSticker.getXPos() * outputWidth / fragment.card_width;
                    frameY = frameSticker.getYPos() * outputHeight / fragment.card_height;
                } else {
                    frameWidth = frameSticker.getWidth();
                    frameHeight = frameSticker.getHeight();
                    frameX = frameSticker.getXPos();
                    frameY = frameSticker.getYPos();
                }
                // Finds the view that frameStickerContainer holds for this sticker. The
                // exoTextureView inside it supplies the URL, the mute state, the audio track and
                // the on-screen transform.
                View rootView = ErrorUtils.findFrameView(frameSticker, 1, fragment.frameStickerContainer);
                if (rootView != null) {
                    ExoPlayerTextureView videoView = rootView.findViewById(R.id.exoTextureView);
                    if (videoView != null && videoView.getVideoUrl() != null && videoView.getVideoUrl().length() > 0) {
                        // The preview video and the music are paused while the export runs.
                        // resumeMusic can restart the music afterwards.
                        videoView.pausePlayback();
                        if (fragment.musicFilePath != null && !fragment.musicFilePath.isEmpty()) {
                            if (fragment.musicPlayer != null) {
                                fragment.musicPlayer.setPlayWhenReady(false);
                            }
                        }
                        // A video's audio is mixed only when original audio is enabled, this video
                        // is not muted, and it has a track. The same test at the audio label below
                        // keeps the count equal to the number of labels.
                        if (!fragment.isMuteOrigialAudio && !videoView.getMuteVideo() && videoView.hasAudioTrack()) {
                            audioCount++;
                            hasAudio = true;
                        }
                        int videoNumber = videoCount + 1;
                        // values[2] and values[5] are the view matrix's x and y translation in
                        // view pixels. widthRatio and heightRatio convert them to frame units.
                        float[] values = new float[9];
                        videoView.getMatrix().getValues(values);
                        float translateX = values[2];
                        float translateY = values[5];
                        float scaleX = videoView.getScaleX();
                        float scaleY = videoView.getScaleY();
                        int measuredWidth = videoView.getMeasuredWidth();
                        int measuredHeight = videoView.getMeasuredHeight();
                        float widthRatio = frameWidth / measuredWidth;
                        float heightRatio = frameHeight / measuredHeight;
                        // The output video size is the frame size times the view's scale. For
                        // example, scaleX 1.5 on a 200-wide frame gives 300.
                        float scaledWidth = scaleX * frameWidth;
                        int roundedWidth = Math.round(scaledWidth);
                        float scaledHeight = scaleY * frameHeight;
                        int roundedHeight = Math.round(scaledHeight);
                        String videoUrl = videoView.getVideoUrl();
                        // -stream_loop -1 repeats the clip without end and -re reads it at its own
                        // rate. The -t option added later stops the output at the template length.
                        videoInputs = videoInputs.concat(" -re -stream_loop -1 -i " + videoUrl);
                        // For example, frameX 100, translateX 40 view pixels, measured width 400
                        // and frameWidth 200 give a ratio of 0.5, so videoX = 100 + round(20) =
                        // 120.
                        int videoX = Math.round(frameX) + Math.round(translateX * widthRatio);
                        int videoY = Math.round(frameY) + Math.round(translateY * heightRatio);
                        float videoLeft = videoX;
                        float videoTop = videoY;
                        float videoWidth = roundedWidth;
                        float videoHeight = roundedHeight;
                        // When the scaled video lies fully inside the frame it is only scaled.
                        // Otherwise the part outside the frame is cropped.
                        if (frameX <= videoLeft && frameY <= videoTop && frameX + frameWidth >= videoLeft + videoWidth
                                && frameY + frameHeight >= videoTop + videoHeight) {
                            // Video lies fully inside the frame: scale only
                            scaleFilters = scaleFilters.concat(CrashReporter.startWithIntPair(videoNumber, roundedWidth, "[", ":v]scale=", ":")
                                    .append(roundedHeight).append("[video").append(videoNumber).append("];").toString());
                        } else {
                            // Crop the part of the video outside the frame
                            float cropX = frameX > videoLeft ? frameX - videoLeft : 0.0F;
                            // cropX and cropY are how far the frame starts right of or below the
                            // video. For example, a video spanning x 80 to 380 inside a frame
                            // spanning 100 to 400 gives cropX 20. Because the frame's right edge
                            // 400 passes the video's right edge 380, the width becomes 300 - 20 =
                            // 280, and the crop is 280 wide starting at x 20.
                            float cropY = frameY > videoTop ? frameY - videoTop : 0.0F;
                            float frameRight = frameX + frameWidth;
                            float videoRight = videoLeft + videoWidth;
                            if (frameRight < videoRight) {
                                if (cropX == 0.0F) {
                                    frameWidth = videoWidth - (videoRight - frameRight);
                                }
                            } else if (cropX == 0.0F) {
                                frameWidth = videoWidth;
                            } else {
                                frameWidth -= frameRight - videoRight;
                            }
                            // Rounded up to whole pixels before being written into the crop
                            // filter.
                            float cropWidth = (float) Math.ceil(frameWidth);
                            float frameBottom = frameY + frameHeight;
                            float videoBottom = videoTop + videoHeight;
                            if (frameBottom < videoBottom) {
                                if (cropY == 0.0F) {
                                    frameHeight = videoHeight - (videoBottom - frameBottom);
                                }
                            } else if (cropY == 0.0F) {
                                frameHeight = videoHeight;
                            } else {
                                frameHeight -= frameBottom - videoBottom;
                            }
                            float cropHeight = (float) Math.ceil(frameHeight);
                            scaleFilters = scaleFilters.concat(CrashReporter.startWithIntPair(videoNumber, roundedWidth, "[", ":v]scale=", ":")
                                    .append(roundedHeight).append(",crop=").append(cropWidth).append(":").append(cropHeight)
                                    .append(":").append(cropX).append(":").append(cropY).append("[video").append(videoNumber)
                                    .append("];").toString());
                        }
                        // A cropped video starts at the frame's edge, so the overlay position is
                        // moved there. For example, videoLeft 80 with frameX 100 becomes 100.
                        if (frameX > videoLeft) {
                            videoLeft = frameX;
                        }
                        if (frameY > videoTop) {
                            videoTop = frameY;
                        }
                        // The first video is overlaid on the scaled background as out1. Each later
                        // video n is overlaid on out(n-1) to give out(n). videoCount still holds
                        // the previous number at this point.
                        if (videoNumber == 1) {
                            overlayFilters = overlayFilters.concat("[bg_layer][video" + videoNumber + "]overlay=" + videoLeft + ":"
                                    + videoTop + "[out" + videoNumber + "];");
                        } else if (videoNumber > 1) {
                            overlayFilters = overlayFilters.concat(CrashReporter.startWithIntPair(videoCount, videoNumber, "[out", "][video", "]overlay=")
                                    .append(videoLeft).append(":").append(videoTop).append("[out").append(videoNumber)
                                    .append("];").toString());
                        }
                        // After the last video, the overlay PNG is overlaid at 0:0 on top of
                        // everything. It is input videoCount+2, which equals the number of videos
                        // plus one, and the result becomes the final label out(n+1).
                        if (videoNumber == videoFrames.size()) {
                            imageOverlay = imageOverlay.concat(ErrorUtils.startWithInt(videoNumber, "[out", "][image]overlay=0:0[out")
                                    .append(videoCount + 2).append("]").toString());
                        }
                        if (videoNumber == videoFrames.size()) {
                            // trunc(x/2)*2 rounds down to an even size for the encoder. For
                            // example, 721.0 gives 720.
                            imageScale = imageScale.concat("[" + (videoCount + 2) + ":v]scale=trunc(" + outputWidth + "/2)*2:trunc("
                                    + outputHeight + "/2)*2[image];");
                        }
                        if (!fragment.isMuteOrigialAudio && !videoView.getMuteVideo() && videoView.hasAudioTrack()) {
                            audioInputs = audioInputs.concat("[" + videoNumber + ":a]");
                        }
                        // Only type 1 sets a constant rate factor of 25. Other types use the
                        // encoder's default.
                        if (exportType == 1) {
                            crfOption = "-crf 25 ";
                        }
                        // videoCount now holds the number of the video just added, which the next
                        // overlay and the final labels rely on.
                        videoCount = videoNumber;
                    }
                }
            }
        }
        // The background input is scaled to the output size, rounded down to even, as bg_layer.
        String bgScale = " [0:v]scale=trunc(" + outputWidth + "/2)*2:trunc(" + outputHeight + "/2)*2[bg_layer];";
        String bgInput = " -re -i " + fragment.bgImgPath;
        String frameInput = " -re -i " + fragment.framePath;
        // With two mixed videos the audio chain becomes "[1:a][2:a]amerge=inputs=2[a]".
        if (hasAudio) {
            audioInputs = audioInputs.concat("amerge=inputs=" + audioCount + "[a]");
        }
        // The final video label is out(videoCount+1), the output of the overlay PNG step. With
        // mixed audio, [a] is mapped too and -ac is set to the number of merged tracks.
        String mapOptions = hasAudio ? " -map [out" + (videoCount + 1) + "] -map [a] -ac " + audioCount + " "
                : " -map [out" + (videoCount + 1) + "] ";
        if (hasAudio) {
            // The semicolon separates the image overlay chain from the audio chain that follows it
            // inside filter_complex.
            imageOverlay = imageOverlay.concat(";");
        }
        String musicInput;
        String musicVolume;
        String musicMap;
        // The music is copied to the cache and added as the input after the overlay PNG, number
        // videoCount+2. The volume filter silences it after audio_duration seconds. For example,
        // with audio_duration 8 it is muted for t greater than 8.
        if (!fragment.isMuteExternalAudio && fragment.musicFilePath != null && !fragment.musicFilePath.isEmpty()) {
            fragment.musicFilePath = MediaFileUtils.toFileUriString(MediaFileUtils.cacheVideoFile(fragment.activity, fragment.musicFilePath));
            musicInput = " -re -stream_loop -1 -i " + fragment.musicFilePath;
            videoCount += 2;
            musicMap = "-map " + videoCount + ":a ";
            // Silence the music after the selected audio duration
            musicVolume = "-af \"volume=volume=0:enable='gt(t," + fragment.audio_duration + ")'\" ";
        } else {
            musicInput = "";
            musicMap = "";
            musicVolume = "";
        }
        // The file name is the save_video string plus the current time in milliseconds. From API
        // 29 the file goes in the app's export directory, and below that in a Movies subfolder
        // named after the app.
        String fileName = fragment.getString(R.string.save_video) + System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 29) {
            String videoFolder = MediaFileUtils.getInternalDirectory(fragment.activity, BusinessCardApplication.exportedFileDir);
            File file = new File(videoFolder);
            fragment.outPath = CrashReporter.finishWith(ErrorUtils.appendPair(new StringBuilder().append(file.getAbsolutePath()),
                    File.separator, fileName), ".mp4");
        } else {
            String separator = File.separator;
            fragment.outPath = StringUtils.joinPath(MediaFileUtils.getOrCreateDirectory(
                    Environment.DIRECTORY_MOVIES + separator + BusinessCardApplication.appName), separator, fileName, ".mp4");
        }
        String outPath = fragment.outPath;
        // Inputs must be appended in this order so the indexes used in the filters line up:
        // background 0, videos 1 to n, overlay PNG n+1, music n+2. -ss 0 -t limits the output to
        // the template length because the video and music inputs loop.
        StringBuilder builder = new StringBuilder();
        builder.append(bgInput);
        builder.append(videoInputs);
        builder.append(frameInput);
        builder.append(musicInput);
        builder.append(" -filter_complex");
        ErrorUtils.appendFour(builder, bgScale, scaleFilters, imageScale, overlayFilters);
        String command = builder.append(imageOverlay).append(audioInputs).append(" -ss 0 -t ").append(fragment.template_duration)
                .append(mapOptions).append(musicMap).append(musicVolume).append(crfOption).append("-y -preset ultrafast ")
                .append(outPath).toString();
        Config.b();
        Config.a = new FFmpegLogCallback(fragment, 13);
        // The export dialog's bar and text are stored in fields so updateExportProgress can write
        // to them. It is shown only while the fragment is attached.
        fragment.tempProgress = 0;
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            try {
                View dialogView = fragment.activity.getLayoutInflater().inflate(R.layout.dialog_exit, null);
                fragment.exportProgressBar = dialogView.findViewById(R.id.progressBar);
                fragment.exportProgressText = dialogView.findViewById(R.id.txtProgress);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.activity,
                        android.R.style.Theme_Material_Light_Dialog_Alert);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setView(dialogView);
                fragment.dialog = dialogBuilder.show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // executeAsync returns at once. FFmpegExecuteCallback receives the result and the command
        // text.
        fragment.startTime = System.currentTimeMillis();
        FFmpeg.executeAsync(command, new FFmpegExecuteCallback(fragment, 1, command, false));
    }

    // The export steps as the save task and the ffmpeg result handler call them.
    public static void setSharePath(EditorPreviewFragment fragment, String path) {
        fragment.SHARE_IMAGE = path;
    }

    /** Shows the wait dialog while the exported video is copied (the value is not shown). */
    public static void showProgress(EditorPreviewFragment fragment, int progress) {
        fragment.showProgressDialogOnUndo();
    }

    /**
     * Closes the wait dialog opened by showProgress.
     */
    public static void hideProgress(EditorPreviewFragment fragment) {
        fragment.dismissProgressDialog();
    }

    /**
     * Opens the share screen only if the fragment is in the foreground and the merge state is
     * PROCESS_COMPLETE. Otherwise nothing happens.
     */
    public static void onShareReady(EditorPreviewFragment fragment, String path) {
        openShareScreen(fragment, path);
    }

    /**
     * Writes the percentage to the export dialog's bar and label.
     */
    public static void setProgressValue(EditorPreviewFragment fragment, int progress) {
        updateExportProgress(fragment, progress);
    }

    /** The ffmpeg run has ended (done, cancelled or failed): its export dialog closes. */
    public static void refreshEditorState(EditorPreviewFragment fragment) {
        // Closes the export dialog when the run ends.
        dismissExportDialog(fragment);
    }

    /**
     * Instance form of updateExportProgress.
     */
    public final void updateProgress(int progress) {
        updateExportProgress(this, progress);
    }

    /**
     * Instance form of parseExportProgress, using this fragment's template_duration.
     */
    public final int parseProgress(String log) {
        return parseExportProgress(this, log);
    }

    /**
     * Resumes the music that exportVideo paused.
     */
    public static void resumeMusic(EditorPreviewFragment fragment) {
        if (fragment.musicPlayer != null) {
            fragment.musicPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Opens the design screen through BaseFragmentActivity with fragment code 17. The re_edit_id,
     * watermark_position, is_rewarded and json_obj keys are the ones onCreate reads back.
     */
    public static void openDesignScreen(EditorPreviewFragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", fragment.ori_type);
        bundle.putInt("re_edit_id", fragment.reEdit_Id);
        bundle.putInt("watermark_position", fragment.watermarkPosition);
        bundle.putSerializable("json_obj", fragment.masterJson);
        bundle.putBoolean("is_rewarded", fragment.isReawrded);
        Intent intent = new Intent(fragment.activity, BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 17);
        intent.putExtra("bundle", bundle);
        fragment.startActivity(intent);
    }

    // Reads the "time=" value of an FFmpeg log line and returns the export progress in percent
    public static int parseExportProgress(EditorPreviewFragment fragment, String log) {
        // The lookbehind pattern captures the digits after "time=". For example,
        // "time=00:00:05.00" with a 10 s template gives (0*3600 + 0*60 + 5.0)*1000/10000*100 = 50.
        // No match, fewer than three parts, a parse error, or a zero duration all return 0.
        Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
        Scanner scanner = new Scanner(log);
        int totalMillis = fragment.template_duration * 1000;
        try {
            String time = scanner.findWithinHorizon(pattern, 0);
            if (time != null && !time.isEmpty()) {
                String[] parts = time.split(":");
                if (totalMillis != 0) {
                    int hours = Integer.parseInt(parts[0]) * 3600;
                    return (int) ((Integer.parseInt(parts[1]) * 60 + hours + Float.parseFloat(parts[2])) * 1000.0F / totalMillis * 100.0F);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Silences the preview music without stopping it, so the position keeps moving.
     */
    public static void muteMusic(EditorPreviewFragment fragment) {
        if (fragment.musicPlayer != null && fragment.musicPlayer.getAudioComponent() != null) {
            fragment.musicPlayer.getAudioComponent().setVolume(0.0F);
        }
    }

    /**
     * Does nothing until exportVideo has bound the dialog's bar and text.
     */
    public static void updateExportProgress(EditorPreviewFragment fragment, int progress) {
        if (fragment.exportProgressBar != null && fragment.exportProgressText != null) {
            fragment.exportProgressBar.setProgress(progress);
            fragment.exportProgressText.setText(progress + "%");
        }
    }

    /**
     * Errors while dismissing are logged and do not propagate.
     */
    public static void dismissExportDialog(EditorPreviewFragment fragment) {
        try {
            if (fragment.dialog != null && fragment.dialog.isShowing()) {
                fragment.dialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Saves the current design to the re-edit database
    public static void saveDesign(EditorPreviewFragment fragment, String sampleImage) {
        // Builds a fresh FlyerTemplate instead of saving masterJson as it is. It needs both
        // jsonListObj and masterJson, and nothing is saved when either is null.
        if (fragment.jsonListObj != null && fragment.masterJson != null) {
            FlyerTemplate template = new FlyerTemplate();
            FrameJson frameJson = new FrameJson();
            BackgroundJson backgroundJson = new BackgroundJson();
            AudioJson audioJson = new AudioJson();
            ArrayList<ImageStickerJson> imageStickers = new ArrayList<>();
            ArrayList<StickerJson> stickers = new ArrayList<>();
            ArrayList<TextJson> texts = new ArrayList<>();
            if (fragment.masterJson != null) {
                // The sample image is also set on masterJson, so later reads of the live design
                // see it.
                fragment.masterJson.setSampleImg(sampleImage);
            }
            template.setSampleImg(sampleImage);
            template.setPreviewOriginall(Boolean.TRUE);
            template.setShowLastEditDialog(false);
            template.setIsFeatured(fragment.jsonListObj.getIsFeatured());
            // isOffline 1 makes applyTemplate use relative paths as they are instead of adding
            // BASE_URL when the design is loaded again.
            template.setIsOffline(1);
            template.setIsFree(1);
            template.setTemplateType(2);
            template.setJsonId(0);
            template.setWidth(fragment.jsonListObj.getWidth());
            template.setHeight(fragment.jsonListObj.getHeight());
            frameJson.setFrameImage(fragment.frameImageView_path);
            backgroundJson.setBackgroundImage(fragment.bgImageView_path);
            // The background color falls back to "" when the live design has none.
            backgroundJson.setBackgroundColor(fragment.masterJson.getBackgroundJson() != null
                    && fragment.masterJson.getBackgroundJson().getBackgroundColor() != null
                    ? fragment.masterJson.getBackgroundJson().getBackgroundColor() : "");
            audioJson.setAudio_url(fragment.musicFilePath);
            if (fragment.stickerContainer != null) {
                fragment.stickerContainer.getStickerCount();
                // A copy of the container's list is walked, so adding or removing stickers
                // elsewhere does not change this loop.
                ArrayList allStickers = new ArrayList<>(fragment.stickerContainer.getAllSticker());
                for (int i = 0; i < allStickers.size(); i++) {
                    if (fragment.stickerContainer != null) {
                        ImageStickerJson imageSticker = fragment.stickerContainer.getStickerDataImageSticker((Sticker) allStickers.get(i));
                        Drawable drawable = ((Sticker) allStickers.get(i)).getDrawable();
                        String fileName = Long.valueOf(System.currentTimeMillis()).toString() + "_" + imageStickers.size();
                        // Each sticker bitmap is written to a PNG named by the current time and the
                        // count of stickers written before it, and stored as a file URI, which
                        // applyTemplate decodes from disk on re-edit. The drawable must be a
                        // BitmapDrawable; any other type throws ClassCastException here.
                        imageSticker.setImageStickerImage(MediaFileUtils.toFileUriString(MediaFileUtils.saveBitmapToFile(fragment.activity,
                                ((BitmapDrawable) drawable).getBitmap(), BusinessCardApplication.appName, fileName,
                                Bitmap.CompressFormat.PNG)));
                        imageStickers.add(imageSticker);
                    }
                }
            }
            if (fragment.logoContainer != null) {
                fragment.logoContainer.getStickerCount();
                ArrayList allStickers = new ArrayList<>(fragment.logoContainer.getAllSticker());
                for (int i = 0; i < allStickers.size(); i++) {
                    if (fragment.logoContainer != null) {
                        StickerJson sticker = fragment.logoContainer.getStickerData((Sticker) allStickers.get(i));
                        Drawable drawable = ((Sticker) allStickers.get(i)).getDrawable();
                        // Logo file names continue the count after the image stickers. For
                        // example, with two image stickers the first logo gets the suffix _2, so
                        // names differ within one save even when the time value is the same.
                        String fileName = Long.valueOf(System.currentTimeMillis()).toString() + "_" + (imageStickers.size() + stickers.size());
                        sticker.setStickerImage(MediaFileUtils.toFileUriString(MediaFileUtils.saveBitmapToFile(fragment.activity,
                                ((BitmapDrawable) drawable).getBitmap(), BusinessCardApplication.appName, fileName,
                                Bitmap.CompressFormat.PNG)));
                        stickers.add(sticker);
                        sticker.toString();
                    }
                }
            }
            if (fragment.textContainer != null) {
                fragment.textContainer.getStickerCount();
                ArrayList allStickers = new ArrayList<>(fragment.textContainer.getAllSticker());
                for (int i = 0; i < allStickers.size(); i++) {
                    // Text stickers are stored as TextJson values only. No image files are written
                    // for them.
                    texts.add(((TextSticker) allStickers.get(i)).toTextJson());
                }
            }
            template.setFrameJson(frameJson);
            template.setBackgroundJson(backgroundJson);
            template.setAudioJson(audioJson);
            template.setImageStickerJson(imageStickers);
            template.setStickerJson(stickers);
            template.setTextJson(texts);
            template.setTemplateDuration(fragment.template_duration);
            template.setAudioDuration(fragment.audio_duration);
            template.setExternalAudio(fragment.isMuteExternalAudio);
            template.setDisableOriginalAudio(fragment.isMuteOrigialAudio);
            // The frame video list of the live design is stored by reference, with the ids
            // applyTemplate gave it.
            if (fragment.masterJson != null && fragment.masterJson.getFrameVideoStickerJson() != null
                    && fragment.masterJson.getFrameVideoStickerJson().size() > 0) {
                fragment.masterJson.getFrameVideoStickerJson().toString();
                template.setFrameVideoStickerJson(fragment.masterJson.getFrameVideoStickerJson());
            }
            DatabaseUtils databaseUtils = fragment.databaseUtils;
            if (databaseUtils != null) {
                DesignDao reEditDAO = fragment.reEditDAO;
                if (reEditDAO != null) {
                    // An existing re-edit row is updated. If the id is -1 or its row is gone, a
                    // new row is inserted and its id kept, so the next save updates it.
                    if (fragment.reEdit_Id != -1) {
                        if (databaseUtils.isRecordExists(BusinessCardContentProvider.RE_EDIT_URI, "id", (long) fragment.reEdit_Id)) {
                            // getGson keeps only fields marked with @Expose, so only those fields
                            // reach the database.
                            String json = fragment.getGson().toJson(template);
                            fragment.reEditDAO.updateDesign(fragment.reEdit_Id, json);
                        } else {
                            fragment.reEdit_Id = fragment.reEditDAO.insertDesign(fragment.getGson().toJson(template));
                        }
                    } else {
                        fragment.reEdit_Id = reEditDAO.insertDesign(fragment.getGson().toJson(template));
                    }
                }
            }
            template.toString();
        }
    }

    /**
     * Sets the preview music volume back to full.
     */
    public static void unmuteMusic(EditorPreviewFragment fragment) {
        if (fragment.musicPlayer != null && fragment.musicPlayer.getAudioComponent() != null) {
            fragment.musicPlayer.getAudioComponent().setVolume(1.0F);
        }
    }

    /**
     * Resets the save flags before launching the share screen, then finishes the host activity. If
     * launching throws, the state becomes PROCESS_FAILED and a snackbar asks the user to retry.
     */
    public static void openShareScreen(EditorPreviewFragment fragment, String path) {
        if (fragment.isForeground && fragment.isMergeStart == fragment.PROCESS_COMPLETE) {
            try {
                if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                    Intent intent = new Intent(fragment.activity, ShareImgActivity.class);
                    intent.putExtra("img_path", path);
                    intent.putExtra("orientation", fragment.getResources().getConfiguration().orientation);
                    // The ratio comes from jsonListObj, not from the export's output size.
                    intent.putExtra("image_ratio_width", fragment.jsonListObj.getWidth());
                    intent.putExtra("image_ratio_height", fragment.jsonListObj.getHeight());
                    fragment.isSaveProcessStart = false;
                    fragment.isMergeStart = fragment.PROCESS_NOT_START;
                    fragment.startActivity(intent);
                    fragment.activity.finish();
                }
            } catch (Throwable e) {
                fragment.isSaveProcessStart = false;
                fragment.isMergeStart = fragment.PROCESS_FAILED;
                AppUtils.showSnackbarWithAnchor(fragment.activity, fragment.btnPreviewSave, fragment.anchorView, "Please try again.");
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts UiTaskRunnable with code 20 to the main thread, and only while the activity is alive.
     */
    public static void runUiUpdate(EditorPreviewFragment fragment) {
        if (AppUtils.isContextAlive(fragment.activity)) {
            fragment.activity.runOnUiThread(new UiTaskRunnable(fragment, 20));
        }
    }

    /**
     * Seeks each frame video with a URL back to 0 and plays it. A view without a player is only
     * touch-locked.
     */
    public static void restartFrameVideos(EditorPreviewFragment fragment) {
        if (fragment.masterJson != null && fragment.masterJson.getFrameVideoStickerJson() != null) {
            for (FrameImageSticker frameSticker : fragment.masterJson.getFrameVideoStickerJson()) {
                if (frameSticker != null && frameSticker.getVideoStickerUrl() != null && !frameSticker.getVideoStickerUrl().isEmpty()) {
                    View rootView = ErrorUtils.findFrameView(frameSticker, 1, fragment.frameStickerContainer);
                    if (rootView != null) {
                        ExoPlayerTextureView videoView = rootView.findViewById(R.id.exoTextureView);
                        Player player = videoView.player;
                        if (player != null) {
                            player.seekTo(0L);
                            videoView.player.play();
                        }
                        videoView.setTouchLocked(true);
                    }
                }
            }
        }
    }

    /**
     * Builds a TextSticker from stored text settings. Style 1 upper-cases the text, 2 lower-cases
     * it, 3 capitalizes it, and any other value keeps it as it is. Null text becomes "".
     */
    public final TextSticker buildTextSticker(TextJson textJson) {

        float textSize;
        String fontName;
        int textAlign, textStyle;

        TextSticker sticker = new TextSticker(activity);

        textStyle = textJson.getTextStyle();

        switch (textStyle) {
            case 1:
                sticker.text = textJson.getText() != null ? textJson.getText().toUpperCase() : "";
                break;

            case 2:
                sticker.text = textJson.getText() != null ? textJson.getText().toLowerCase() : "";
                break;

            case 3:
                sticker.text = textJson.getText() != null ? TextSticker.capitalize(textJson.getText()) : "";
                break;

            default:
                sticker.text = textJson.getText() != null ? textJson.getText() : "";
                break;
        }

        try {
            // Missing values default to opacity 100, black text, a black shadow with distance 0,
            // and no extra spacing. All of these are set in one try, so a bad color string makes
            // parseColor throw and skips every setter after it. For example, a bad text color
            // leaves the shadow and spacing unset.
            int opacity = textJson.getOpacity() != null ? textJson.getOpacity() : 100;
            sticker.setTextOpacity(opacity);

            int safeTextColor = textJson.getColor() != null ? Color.parseColor(AppUtils.withHashPrefix(textJson.getColor())) : Color.BLACK;
            sticker.setTextColor(safeTextColor);

            float shadowRadius1 = textJson.getShadowDistance() != null ? textJson.getShadowDistance() : 0;
            int shadowColor1 = textJson.getShadowColor() != null ? Color.parseColor(AppUtils.withHashPrefix(textJson.getShadowColor())) : Color.BLACK;
            sticker.setShadow(shadowRadius1, shadowColor1);

            float letterSpacing = textJson.getLatter_spacing() != null ? textJson.getLatter_spacing() : 0;
            sticker.setLetterSpacing(letterSpacing);

            float lineSpacing = textJson.getLine_spacing() != null ? textJson.getLine_spacing() : 0;
            sticker.setLineSpacing(lineSpacing);
        } catch (Throwable th) {
            textJson.getColor();
            th.printStackTrace();
        }

        // Alignment defaults to 2 when the stored value is null.
        textAlign = textJson.getTextAlign() != null ? textJson.getTextAlign() : 2;
        sticker.setTextAlign(textAlign); // text align

        sticker.setUnderline(textJson.getUnderline() != null ? textJson.getUnderline() : false);

        sticker.setTextStyle(textJson.getTextStyle());
        // Only an explicit FALSE hides the sticker. Null counts as visible.
        sticker.visible = !Boolean.FALSE.equals(textJson.getStickerVisible());

        fontName = textJson.getFontName();
        Paint paint = sticker.paint;

        // If the typeface fails to load, the paint keeps its current typeface and fontName is not
        // set.
        if (fontName != null && textJson.getFontName().length() > 0) {
            try {
                String fontPath = textJson.getFontName();
                paint.setTypeface(AppUtils.loadTypeface(activity, textJson.getFontName()));
                sticker.fontName = fontPath;
            } catch (Throwable e) {
                textJson.getFontName();
                e.printStackTrace();
            }
        }

        // The stored size is divided by density and then converted from dp, which multiplies it by
        // the display density again, so the paint size equals the stored size in pixels. For
        // example, size 48 at density 3 becomes 16 dp, which is 48 px.
        textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                textJson.getSize() / density,
                activity.getResources().getDisplayMetrics());

        textJson.getSize();
        paint.setTextSize(textSize);
        sticker.textSize = textJson.getSize();
        sticker.resizeText();
        sticker.getStickerWidth();
        sticker.getStickerHeight();
        textJson.getText();
        // Set empty drawable.
        ShapeDrawable mShapeDrawable = new ShapeDrawable(new RectShape());
        mShapeDrawable.setIntrinsicWidth(sticker.getStickerWidth());
        mShapeDrawable.setIntrinsicHeight(sticker.getStickerHeight());
        mShapeDrawable.getPaint().setColor(Color.TRANSPARENT);
        sticker.setDrawable(mShapeDrawable);
        sticker.resizeText();
        sticker.getStickerWidth();
        sticker.getStickerHeight();
        textJson.getText();
        return sticker;
    }

    // This Method is for release all the resources
    public final void releaseResources() {
        // Runs from both onDetach and onDestroy, so every step checks for null first or sets a
        // field to null, which lets a second call pass without error.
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

        jsonListObj = null;

        btnClose = null;
        bgImageView = null;
        frameImageView = null;

        imgSample = null;
        stickerContainer = null;
        textContainer = null;
        logoContainer = null;
        layoutFHostFront = null;
        layWaterMark = null;
        reEditDAO = null;
        databaseUtils = null;
        masterJson = null;
        changedBackgroundJson = null;

        // recycle frees the bitmap's pixels. Any drawable still wrapping the same bitmap can no
        // longer draw it.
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

        //release the Music Player
        if (musicPlayer != null) {
            // The player is stopped, emptied and released before the reference is dropped.
            // onDestroyView does the same, and the null check stops a second release.
            musicPlayer.stop();
            musicPlayer.clearMediaItems();
            musicPlayer.release();
            musicPlayer = null;
        }

        // Release any frame video instances
        releaseFrameVideos();

    }

    /**
     * Releases the player of each frame view that has a video URL and can still be found in
     * frameStickerContainer.
     */
    public final void releaseFrameVideos() {
        if (masterJson != null && masterJson.getFrameVideoStickerJson() != null) {
            for (FrameImageSticker frameSticker : masterJson.getFrameVideoStickerJson()) {
                if (frameSticker != null && frameSticker.getVideoStickerUrl() != null && !frameSticker.getVideoStickerUrl().isEmpty()) {
                    View rootView = ErrorUtils.findFrameView(frameSticker, 1, frameStickerContainer);

                    if (rootView != null) {
                        ExoPlayerTextureView videoView = rootView.findViewById(R.id.exoTextureView);
                        videoView.releasePlayer();
                    }
                }
            }
        }
    }

    /*=====================================================================================
     * SET MUSIC FILE
     * This function set the Music file
     * ====================================================================================*/
    public final void setMusicFile(String externalAudioPath) {

        // Returns without action when the fragment is detached or the path is empty or points to
        // no file.
        if (!AppUtils.isContextAlive(baseActivity) || !isAdded())
            return;


        if (externalAudioPath == null || externalAudioPath.isEmpty())
            return;

        if (!MediaFileUtils.fileExists(externalAudioPath))
            return;

        AudioDataSource source = new AudioDataSource(externalAudioPath);

        // If setDataSource fails, the error is logged and the duration is still read. A zero
        // result then takes the fallback path below.
        MediaInfoReader mediaMetadataRetriever = new MediaInfoReader(new DailyReminderScheduler(baseActivity, 0));

        try {
            mediaMetadataRetriever.setDataSource(source);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The reader gives microseconds. For example, 12,500,000 becomes 12500 ms.
        audioDurationInMillis = (long) (mediaMetadataRetriever.getDurationInMicroSec() / 1000f);

        if (audioDurationInMillis != 0) {

            playMusic(externalAudioPath);

            // The cast applies before the division, so 12500 ms gives 12 seconds.
            previous_audio_duration = (int) audioDurationInMillis / 1000;
            slideShowUtility.displayAudioDuration = previous_audio_duration;


            // Without a template audio duration, the method returns before AudioState.audioPath is
            // set.
            if (jsonListObj == null || jsonListObj.getAudioDuration() == null)
                return;

            // Both reEdit_Id branches use the same rule: -1 means the whole file in seconds, and
            // any other value is taken from the template.
            if (reEdit_Id == -1) {
                if (jsonListObj.getAudioDuration() == -1) {
                    audio_duration = ((int) audioDurationInMillis / 1000);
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

            // Shares the chosen file through the AudioState singleton.
            AudioState.getInstance().audioPath = externalAudioPath;

        } else {
            // When the first reader gives 0, the length is read again from the file URI.
            audioDurationInMillis = MediaFileUtils.readUriDurationMs(baseActivity, Uri.parse(MediaFileUtils.toFileUriString(externalAudioPath)));

            if (audioDurationInMillis != 0) {
                playMusic(externalAudioPath);

                previous_audio_duration = (int) audioDurationInMillis / 1000;
                slideShowUtility.displayAudioDuration = previous_audio_duration;


                if (jsonListObj != null && jsonListObj.getAudioDuration() != null) {
                    if (reEdit_Id == -1) {
                        if (jsonListObj.getAudioDuration() == -1) {
                            audio_duration = ((int) audioDurationInMillis / 1000);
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

                    AudioState.getInstance().audioPath = externalAudioPath;
                }
            } else {
                // When both readers give 0, a report with code 21101 goes to Crashlytics and no
                // music is played.
                String errMsg_OnErrorCustom = "MediaMetadataRetriever function returns 0 duration";
                String exception_str = "AudioPath :- ";
                String _cause = "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever";
                String report = AppUtils.buildCallbackErrorReport("NEWEditorFragment", "getAudioDuration()", errMsg_OnErrorCustom,
                        StringUtils.appendTo(externalAudioPath, new StringBuilder(exception_str)), 21101, this.getResources().getString(R.string.app_name), _cause);
                FirebaseCrashlytics crashlytics;

                crashlytics = FirebaseCrashlytics.getInstance();
                if (crashlytics != null) {
                    CrashReporter.recordReport(report, crashlytics);
                }

            }

            // This report, code 21102, is recorded every time the first reader gave 0, whether or
            // not the fallback found a length.
            String errMsg_OnErrorCustom = "getDurationInMicroSec function returns 0 duration";
            String exception_str = "AudioPath :- ";
            String _cause = "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration";
            String report = AppUtils.buildCallbackErrorReport("NEWEditorFragment", "getAudioDuration()", errMsg_OnErrorCustom,
                    StringUtils.appendTo(externalAudioPath, new StringBuilder(exception_str)), 21102, this.getResources().getString(R.string.app_name), _cause);
            FirebaseCrashlytics crashlytics;

            crashlytics = FirebaseCrashlytics.getInstance();
            if (crashlytics != null) {
                CrashReporter.recordReport(report, crashlytics);
            }
        }
    }


    /**
     * GSON BUILDER
     * FOR JSON PARSING
     */
    public final Gson getGson() {
        // Built once and cached. Only fields annotated with @Expose are serialized, and NaN or
        // infinite floats are written instead of throwing.
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation();
            builder.serializeSpecialFloatingPointValues();
            gson = builder.create();
        }
        return gson;
    }

    /**
     * The dialog object is kept, so showProgressDialogOnUndo can show it again without building a
     * new one.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog.dismiss();
        }
    }

    // Restarts the timer and the frame videos
    public final void refreshPlayback() {
        // updateTemplateDuration may already restart the timer. The timer is then cancelled and
        // rebuilt from the final template_duration, the frame videos resume, and the new timer
        // starts last.
        updateTemplateDuration();
        cancelCountDownTimer();
        setupCountDownTimer();
        resumeFrameVideos();
        startCountDownTimer();
    }

    public final void applyTemplate(FlyerTemplate flyerTemplate) {
        // Ids start again from 1 each time a template is loaded.
        _id = 0;
        // Loading order: frame image, durations, music, mute flags, background, sample image, card
        // size, frame videos, image stickers, logos, then text. Any throw shows the processing
        // error and skips the rest.
        if (!AppUtils.isContextAlive(activity)) return;
        if (!isAdded()) return;
        if (flyerTemplate == null) return;
        try {
            flyerTemplate.toString();

            // Frame Image Sticker
            if (flyerTemplate.getFrameJson() != null && flyerTemplate.getFrameJson().getFrameImage() != null && flyerTemplate.getFrameJson().getFrameImage().length() > 0) {
                // Full http, https or file URLs are used as they are. A relative path gets
                // BASE_URL in front when isOffline is 0 and is used unchanged otherwise.
                if (flyerTemplate.getFrameJson().getFrameImage().startsWith("http://") || flyerTemplate.getFrameJson().getFrameImage().startsWith("https://") || flyerTemplate.getFrameJson().getFrameImage().startsWith("file://")) {
                    frameImageView_path = flyerTemplate.getFrameJson().getFrameImage();
                    loadImage(frameImageView, flyerTemplate.getFrameJson().getFrameImage());
                } else {
                    if (flyerTemplate.getIsOffline() == 0) {
                        frameImageView_path = ApiConstants.BASE_URL + flyerTemplate.getFrameJson().getFrameImage();
                        loadImage(frameImageView, ApiConstants.BASE_URL + flyerTemplate.getFrameJson().getFrameImage());
                    } else {
                        frameImageView_path = flyerTemplate.getFrameJson().getFrameImage();
                        loadImage(frameImageView, flyerTemplate.getFrameJson().getFrameImage());
                    }
                }
            }

            if (flyerTemplate.getTemplateDuration() != null) {
                flyerTemplate.getTemplateDuration();
                template_duration = flyerTemplate.getTemplateDuration();
            }

            if (flyerTemplate.getAudioDuration() != null) {
                flyerTemplate.getAudioDuration();
                audio_duration = flyerTemplate.getAudioDuration();
            }

            if (flyerTemplate.getAudioJson() != null && flyerTemplate.getAudioJson().getAudio_url() != null && flyerTemplate.getAudioJson().getAudio_url().length() > 0) {

                if (flyerTemplate.getAudioJson().getAudio_url().startsWith("file://")) {
                    flyerTemplate.getAudioJson().getAudio_url();
                    musicFilePath = flyerTemplate.getAudioJson().getAudio_url();

                    if (musicFilePath != null && !musicFilePath.isEmpty()) {
                        // Set External Audio
                        int audioDuration = this.audio_duration;
                        // Set before setMusicFile because playMusic copies
                        // slideShowUtility.audioDuration back into audio_duration.
                        if (slideShowUtility != null) {
                            slideShowUtility.audioDuration = audioDuration;
                        }
                        // Set music
                        setMusicFile(musicFilePath);
                    }
                }
            } else {
                addDefaultMusic();
            }

            isMuteExternalAudio = flyerTemplate.getIsMuteExternalAudio();
            slideShowUtility.isExternalAudioMute = isMuteExternalAudio;

            // The volume is set to 0 after the music may already have started.
            if (isMuteExternalAudio) {
                if (musicPlayer != null && musicPlayer.getAudioComponent() != null) {
                    musicPlayer.getAudioComponent().setVolume(0f);
                }
            }

            isMuteOrigialAudio = flyerTemplate.getDisableOriginalAudio();
            slideShowUtility.isDisableOriginalAudio = isMuteOrigialAudio;

            // Background Image Sticker
            if (flyerTemplate.getBackgroundJson() != null) {
                if (flyerTemplate.getBackgroundJson().getBackgroundImage() != null && flyerTemplate.getBackgroundJson().getBackgroundImage().length() > 0) {
                    if (flyerTemplate.getBackgroundJson().getBackgroundImage().startsWith("http://") || flyerTemplate.getBackgroundJson().getBackgroundImage().startsWith("https://") || flyerTemplate.getBackgroundJson().getBackgroundImage().startsWith("file://")) {
                        bgImageView_path = flyerTemplate.getBackgroundJson().getBackgroundImage();
                        loadImage(bgImageView, flyerTemplate.getBackgroundJson().getBackgroundImage());
                    } else {
                        if (flyerTemplate.getIsOffline() == 0) {
                            bgImageView_path = ApiConstants.BASE_URL + flyerTemplate.getBackgroundJson().getBackgroundImage();
                            loadImage(bgImageView, ApiConstants.BASE_URL + flyerTemplate.getBackgroundJson().getBackgroundImage());
                        } else {
                            bgImageView_path = flyerTemplate.getBackgroundJson().getBackgroundImage();
                            loadImage(bgImageView, flyerTemplate.getBackgroundJson().getBackgroundImage());
                        }
                    }
                } else {
                    bgImageView.setImageBitmap(null);
                    if (flyerTemplate.getBackgroundJson().getBackgroundColor() != null && !flyerTemplate.getBackgroundJson().getBackgroundColor().isEmpty()) {
                        ColorState.backgroundColor = flyerTemplate.getBackgroundJson().getBackgroundColor();
                        // This value goes through withHashPrefix before parseColor. It is also
                        // stored in ColorState, which the export capture reads.
                        bgImageView.setBackgroundColor(Color.parseColor(AppUtils.withHashPrefix(flyerTemplate.getBackgroundJson().getBackgroundColor())));
                    }
                }
            }

            // The sample image comes from jsonListObj rather than from the flyerTemplate argument.
            // imgSample is hidden only when the path is relative.
            if (jsonListObj.getSampleImg() != null && jsonListObj.getSampleImg().length() > 0) {
                if (jsonListObj.getSampleImg().startsWith("http://") || jsonListObj.getSampleImg().startsWith("https://") || jsonListObj.getSampleImg().startsWith("file://")) {
                    loadSampleImage(jsonListObj.getSampleImg());
                } else {
                    if (jsonListObj.getIsOffline() == 0) {
                        loadSampleImage(ApiConstants.BASE_URL + jsonListObj.getSampleImg());
                    } else {
                        loadSampleImage(jsonListObj.getSampleImg());
                    }

                    imgSample.setVisibility(View.GONE);
                }
            }

            // Initialize the Card Size
            float masterJsonWidth = flyerTemplate.getWidth();
            float masterJsonHeight = flyerTemplate.getHeight();
            card_width = masterJsonWidth;
            card_height = masterJsonHeight;
            // A zero size stops loading before any layer sizes are set or stickers are added.
            if (card_width == 0 || card_height == 0) {
                String text = getString(R.string.err_process_img);
                showError(text);
                return;
            }
            stickerContainer.setBaseSize(masterJsonWidth, masterJsonHeight);
            logoContainer.setBaseSize(masterJsonWidth, masterJsonHeight);
            textContainer.setBaseSize(masterJsonWidth, masterJsonHeight);
            frameStickerContainer.setBaseSize(masterJsonWidth, masterJsonHeight);
            // Every container and the host share the card size, so stored positions map onto the
            // same area.
            layoutFHostFront.setAspectRatio(masterJsonWidth / masterJsonHeight, masterJsonWidth, masterJsonHeight);

            // ================== LIST OF FRAME VIDEO STICKER ==================
            if (flyerTemplate.getFrameVideoStickerJson() != null) {
                ArrayList<FrameImageSticker> frameStickerList = flyerTemplate.getFrameVideoStickerJson();

                if (frameStickerList != null && frameStickerList.size() > 0) {
                    originalFrameStickers.addAll(frameStickerList);
                    frameDeleteIdList.clear();

                    // Video slots are counted first, so the frameImageCount == 0 checks below know
                    // whether any video needs to prepare before the wait dialog closes.
                    for (FrameImageSticker stickerObj : frameStickerList) {
                        if (stickerObj != null && stickerObj.getVideoStickerUrl() != null && stickerObj.getVideoStickerUrl().length() > 0) {
                            frameImageCount++;
                        }
                    }
                    // The wait dialog is shown before the players are built. When no slot has a
                    // video, the checks below close it at once.
                    this.showProgressDialogOnUndo();
                    Count = 0;

                    for (final FrameImageSticker stickerObj : frameStickerList) {
                        stickerObj.toString();
                        View rootView = LayoutInflater.from(activity).inflate(R.layout.frame_image, frameStickerContainer, false);
                        ExoPlayerTextureView videoView = rootView.findViewById(R.id.exoTextureView);

                        frameStickerContainer.addView(rootView);
                        // indexOf finds the first element equal to stickerObj. The new id is
                        // written at that index in both masterJson and originalFrameStickers.
                        int index = frameStickerList.indexOf(stickerObj);
                        _id++;
                        // _id must be set here, otherwise every sticker keeps id 0
                        masterJson.getFrameVideoStickerJson().get(index).setId(_id);
                        originalFrameStickers.get(index).setId(_id);
                        // Set the custom id
                        videoView.doubleTapToggleEnabled = false;
                        videoView.invalidate();
                        videoView.setVideoId(_id);
                        videoView.setXpos(stickerObj.getXPos());
                        videoView.setYpos(stickerObj.getYPos());
                        videoView.setScaleWidth(stickerObj.getWidth());
                        videoView.setScaleHight(stickerObj.getHeight());
                        if (stickerObj.getVideoStickerUrl() != null && stickerObj.getVideoStickerUrl().length() > 0) {
                            if (AppUtils.isContextAlive(activity)) {
                                videoView.setVideoUrl(stickerObj.getVideoStickerUrl());
                                if (flyerTemplate.getTemplateDuration() != null) {
                                    videoView.setMaxVideoDuration(flyerTemplate.getTemplateDuration());
                                }
                                // An all-zero or missing saved matrix takes the
                                // restoreExoPlayer_onDraft path with scale type 1 and the
                                // FitCenter listeners. A saved matrix takes the _secondtap path
                                // with the Matrix listeners.
                                if (EditorPreviewFragment.isAllZero(stickerObj.getValues())) {
                                    stickerObj.setIsScaleType(1);
                                    frameStickerContainer.restoreExoPlayer_onDraft(rootView, stickerObj, _id, card_width, card_height, isMuteOrigialAudio);
                                    if (frameImageCount == 0) {
                                        dismissProgressDialog();
                                        refreshPlayback();
                                    }
                                    if (videoView.getPlayer() != null) {
                                        videoView.getPlayer().addListener(new FitCenterVideoListener(this));
                                        videoView.getPlayer().addListener(new FitCenterVideoStateListener(this));
                                    }
                                } else {
                                    frameStickerContainer.restoreExoPlayer_onDraft_secondtap(rootView, stickerObj, _id, card_width, card_height, isMuteOrigialAudio);
                                    if (frameImageCount == 0) {
                                        dismissProgressDialog();
                                        refreshPlayback();
                                    }
                                    if (videoView.getPlayer() != null) {
                                        videoView.getPlayer().addListener(new MatrixVideoListener(this));
                                        videoView.getPlayer().addListener(new MatrixVideoStateListener(this));
                                    }
                                }
                            }
                        } else {
                            // A slot without a video gets an empty layout, its id is recorded for
                            // deletion, and its view is hidden.
                            if (frameImageCount == 0 && Count == 0) {
                                dismissProgressDialog();
                                refreshPlayback();
                            }
                            frameStickerContainer.addEmptyVideoLayout(rootView, stickerObj, _id, card_width, card_height);
                            frameDeleteIdList.add(_id);
                            rootView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Image Sticker
            if (flyerTemplate.getImageStickerJson() != null) {
                ArrayList<ImageStickerJson> stickerList = flyerTemplate.getImageStickerJson();

                if (stickerList != null && stickerList.size() > 0) {
                    stickerList.toString();
                    for (ImageStickerJson stickerObj : stickerList) {
                        if (stickerObj != null && stickerObj.getImageStickerImage() != null && stickerObj.getImageStickerImage().length() > 0) {
                            float stickerWidth = stickerObj.getWidth();
                            float stickerHeight = stickerObj.getHeight();
                            float xPos = stickerObj.getXPos();
                            float yPos = stickerObj.getYPos();
                            double angle = stickerObj.getAngle();


                            if (stickerObj.getImageStickerImage().startsWith("file://")) {
                                String _path = stickerObj.getImageStickerImage();
                                _path = _path.replace("file://", "");
                                // decodeFile returns null when it cannot read the file, and
                                // scaleBitmap then returns null. The sticker is skipped and _id
                                // does not advance.
                                bitmap_1 = BitmapFactory.decodeFile(_path);


                                bitmap_1 = scaleBitmap(bitmap_1, stickerWidth, stickerHeight);
                                if (bitmap_1 != null) {
                                    BitmapDrawable stickerDrawable = new BitmapDrawable(getResources(), bitmap_1);
                                    ImageSticker drawable;
                                    drawable = new ImageSticker(stickerDrawable);
                                    _id++;
                                    masterJson.getImageStickerJson().get(stickerList.indexOf(stickerObj)).setId(_id);
                                    drawable.setStickerPath(stickerObj.getImageStickerImage());
                                    drawable.setOpacity(stickerObj.getOpacity());
                                    // With the fresh-install flag set to 1, an empty matrix uses
                                    // addSticker and a saved one uses addStickerAtCenter.
                                    // Otherwise an empty matrix uses addStickerAtCenter only for
                                    // re-edited stickers. The last argument is false for file
                                    // bitmaps and true for asset drawables.
                                    if (AppPrefs.getInstance().getFreshInstallFlag() == 1) {
                                        if (EditorPreviewFragment.isAllZero(stickerObj.getValues())) {
                                            stickerContainer.addSticker(drawable, _id, xPos, yPos, card_width, card_height, density, angle, false);
                                        } else {
                                            stickerContainer.addStickerAtCenter(drawable, _id, xPos, yPos, card_width, card_height, density, angle, false);
                                        }
                                    } else {
                                        if (EditorPreviewFragment.isAllZero(stickerObj.getValues())) {
                                            if (stickerObj.getReEdited()) {
                                                stickerContainer.addStickerAtCenter(drawable, _id, xPos, yPos, card_width, card_height, density, angle, false);
                                            } else {
                                                stickerContainer.addSticker(drawable, _id, xPos, yPos, card_width, card_height, density, angle, false);
                                            }
                                        } else {
                                            stickerContainer.addStickerAtCenter(drawable, _id, xPos, yPos, card_width, card_height, density, angle, false);
                                        }
                                    }
                                }
                            } else {
                                if (stickerObj.getImageStickerImage().startsWith("http://") || stickerObj.getImageStickerImage().startsWith("https://") || stickerObj.getImageStickerImage().startsWith("file://")) {
                                    ((ImageLoader) imageLoader).loadWithTarget(stickerObj.getImageStickerImage(), new ImageStickerLoadCallback(this, stickerWidth, stickerHeight, stickerList, stickerObj, xPos, yPos, angle, 0),
                                            new LoadOptions(1), Priority.IMMEDIATE);
                                } else {
                                    if (flyerTemplate.getIsOffline() == 0) {
                                        String text = ApiConstants.DEFAULT_VALUE;
                                        stickerObj.getImageStickerImage();
                                        ((ImageLoader) imageLoader).loadWithTarget(ApiConstants.BASE_URL + stickerObj.getImageStickerImage(), new ImageStickerLoadCallback(this, stickerWidth, stickerHeight, stickerList, stickerObj, xPos, yPos, angle, 1),
                                                new LoadOptions(2), Priority.IMMEDIATE);
                                    } else {
                                        Drawable stickerDrawable;
                                        // The stream is closed by try-with-resources. An
                                        // IOException goes to the outer catch, which shows the
                                        // error and stops the rest of the loading.
                                        try (InputStream assetStream = activity.getAssets().open(stickerObj.getImageStickerImage())) {
                                            stickerDrawable = Drawable.createFromStream(assetStream, null);
                                        }
                                        // set the target bound
                                        ImageSticker drawable;
                                        drawable = new ImageSticker(stickerDrawable, stickerWidth, stickerHeight);
                                        _id++;
                                        masterJson.getImageStickerJson().get(stickerList.indexOf(stickerObj)).setId(_id);
                                        drawable.setStickerPath(stickerObj.getImageStickerImage());
                                        drawable.setOpacity(stickerObj.getOpacity());
                                        if (AppPrefs.getInstance().getFreshInstallFlag() == 1) {
                                            if (EditorPreviewFragment.isAllZero(stickerObj.getValues())) {
                                                stickerContainer.addSticker(drawable, _id, xPos, yPos, card_width, card_height, density, angle, true);
                                            } else {
                                                stickerContainer.addStickerAtCenter(drawable, _id, xPos, yPos, card_width, card_height, density, angle, true);
                                            }
                                        } else {
                                            if (EditorPreviewFragment.isAllZero(stickerObj.getValues())) {
                                                if (stickerObj.getReEdited()) {
                                                    stickerContainer.addStickerAtCenter(drawable, _id, xPos, yPos, card_width, card_height, density, angle, true);
                                                } else {
                                                    stickerContainer.addSticker(drawable, _id, xPos, yPos, card_width, card_height, density, angle, true);
                                                }

                                            } else {
                                                stickerContainer.addStickerAtCenter(drawable, _id, xPos, yPos, card_width, card_height, density, angle, true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Logo Sticker
            if (flyerTemplate.getStickerJson() != null) {
                ArrayList<StickerJson> stickerList = flyerTemplate.getStickerJson();

                if (stickerList != null && stickerList.size() > 0) {
                    // The logo container is locked before any logo is added.
                    logoContainer.setLocked(true);

                    stickerList.toString();
                    for (StickerJson stickerObj : stickerList) {
                        if (stickerObj != null && stickerObj.getStickerImage() != null && stickerObj.getStickerImage().length() > 0) {
                            float stickerWidth = stickerObj.getWidth();
                            float stickerHeight = stickerObj.getHeight();
                            float xPos = stickerObj.getXPos();
                            float yPos = stickerObj.getYPos();
                            double angle = stickerObj.getAngle();

                            if (stickerObj.getStickerImage().startsWith("file://")) {
                                bitmap_2 = BitmapFactory.decodeFile(stickerObj.getStickerImage().replace("file://", ""));
                                bitmap_2 = scaleBitmap(bitmap_2, stickerWidth, stickerHeight);
                                if (bitmap_2 != null) {
                                    BitmapDrawable stickerDrawable = new BitmapDrawable(getResources(), bitmap_2);
                                    ImageSticker drawable;
                                    drawable = new ImageSticker(stickerDrawable);
                                    _id++;
                                    masterJson.getStickerJson().get(stickerList.indexOf(stickerObj)).setId(_id);
                                    drawable.setStickerPath(stickerObj.getStickerImage());
                                    drawable.setOpacity(stickerObj.getOpacity());
                                    // The color-change flag follows whether a color is stored,
                                    // while the drawable is always marked changeable. A stored
                                    // color is applied after a # prefix is added if needed.
                                    if (stickerObj.getColor() != null && !stickerObj.getColor().isEmpty()) {
                                        stickerObj.setStickerColorChange(true);
                                    } else {
                                        stickerObj.setStickerColorChange(false);
                                    }
                                    drawable.setColorChangeable(true);
                                    drawable.setStickerVisible(stickerObj.getStickerVisible());

                                    if (stickerObj.getColor() != null && !stickerObj.getColor().isEmpty()) {
                                        int title_color = Color.parseColor(AppUtils.withHashPrefix(stickerObj.getColor()));
                                        drawable.setColor(title_color);
                                    }
                                    if (AppPrefs.getInstance().getFreshInstallFlag() == 1) {
                                        if (EditorPreviewFragment.isAllZero(stickerObj.getValues())) {
                                            logoContainer.addSticker(drawable, _id, xPos, yPos, card_width, card_height, density, angle, false);
                                        } else {
                                            logoContainer.addStickerAtCenter(drawable, _id, xPos, yPos, card_width, card_height, density, angle, false);
                                        }
                                    } else {
                                        if (EditorPreviewFragment.isAllZero(stickerObj.getValues())) {
                                            if (stickerObj.getReEdited()) {
                                                logoContainer.addStickerAtCenter(drawable, _id, xPos, yPos, card_width, card_height, density, angle, false);
                                            } else {
                                                logoContainer.addSticker(drawable, _id, xPos, yPos, card_width, card_height, density, angle, false);
                                            }
                                        } else {
                                            logoContainer.addStickerAtCenter(drawable, _id, xPos, yPos, card_width, card_height, density, angle, false);
                                        }
                                    }
                                }
                            } else {
                                // Remote and online logos load asynchronously through
                                // StickerLoadCallback with modes 0 and 1, like image stickers.
                                if (stickerObj.getStickerImage().startsWith("http://") || stickerObj.getStickerImage().startsWith("https://") || stickerObj.getStickerImage().startsWith("file://")) {
                                    ((ImageLoader) imageLoader).loadWithTarget(stickerObj.getStickerImage(), new StickerLoadCallback(this, stickerWidth, stickerHeight, stickerList, stickerObj, xPos, yPos, angle, 0),
                                            new LoadOptions(3), Priority.IMMEDIATE);
                                } else {
                                    if (flyerTemplate.getIsOffline() == 0) {
                                        String text = ApiConstants.DEFAULT_VALUE;
                                        stickerObj.getStickerImage();
                                        ((ImageLoader) imageLoader).loadWithTarget(ApiConstants.BASE_URL + stickerObj.getStickerImage(), new StickerLoadCallback(this, stickerWidth, stickerHeight, stickerList, stickerObj, xPos, yPos, angle, 1),
                                                new LoadOptions(4), Priority.IMMEDIATE);
                                    } else {
                                        Drawable stickerDrawable;
                                        try (InputStream assetStream = activity.getAssets().open(stickerObj.getStickerImage())) {
                                            stickerDrawable = Drawable.createFromStream(assetStream, null);
                                        }
                                        // set the target bound
                                        ImageSticker drawable;
                                        drawable = new ImageSticker(stickerDrawable, stickerWidth, stickerHeight);
                                        _id++;
                                        masterJson.getStickerJson().get(stickerList.indexOf(stickerObj)).setId(_id);
                                        drawable.setStickerPath(stickerObj.getStickerImage());
                                        drawable.setOpacity(stickerObj.getOpacity());
                                        if (stickerObj.getColor() != null && !stickerObj.getColor().isEmpty()) {
                                            stickerObj.setStickerColorChange(true);
                                        } else {
                                            stickerObj.setStickerColorChange(false);
                                        }
                                        drawable.setColorChangeable(true);
                                        drawable.setStickerVisible(stickerObj.getStickerVisible());

                                        if (stickerObj.getColor() != null && !stickerObj.getColor().isEmpty()) {
                                            int title_color = Color.parseColor(AppUtils.withHashPrefix(stickerObj.getColor()));
                                            drawable.setColor(title_color);
                                        }
                                        if (AppPrefs.getInstance().getFreshInstallFlag() == 1) {
                                            if (EditorPreviewFragment.isAllZero(stickerObj.getValues())) {
                                                logoContainer.addSticker(drawable, _id, xPos, yPos, card_width, card_height, density, angle, true);
                                            } else {
                                                logoContainer.addStickerAtCenter(drawable, _id, xPos, yPos, card_width, card_height, density, angle, true);
                                            }
                                        } else {
                                            if (EditorPreviewFragment.isAllZero(stickerObj.getValues())) {
                                                if (stickerObj.getReEdited()) {
                                                    logoContainer.addStickerAtCenter(drawable, _id, xPos, yPos, card_width, card_height, density, angle, true);
                                                } else {
                                                    logoContainer.addSticker(drawable, _id, xPos, yPos, card_width, card_height, density, angle, true);
                                                }
                                            } else {
                                                logoContainer.addStickerAtCenter(drawable, _id, xPos, yPos, card_width, card_height, density, angle, true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }


            // Text Sticker
            if (flyerTemplate.getTextJson() != null) {
                ArrayList<TextJson> textList = flyerTemplate.getTextJson();
                // The text container is locked before any text is added, even when the list is
                // empty.
                textContainer.setLocked(true);

                for (TextJson textJson : textList) {
                    if (textJson != null && textJson.getText() != null && textJson.getText().length() > 0) {
                        // Create TextSticker from TextJson
                        if (textJson.getXPos() != null && textJson.getYPos() != null) {
                            textJson.toString();
                            TextSticker sticker = buildTextSticker(textJson);
                            float xPos = textJson.getXPos();
                            float yPos = textJson.getYPos();
                            double angle = textJson.getAngle();
                            _id++;
                            masterJson.getTextJson().get(textList.indexOf(textJson)).setId(_id);
                            textContainer.addSticker(sticker, _id, xPos, yPos, card_width, card_height, angle);
                        } else {
                            TextSticker tx_obj = buildTextSticker(textJson);
                            textJson.toString();
                            Matrix matrix = new Matrix();
                            matrix.setValues(textJson.getValues());
                            tx_obj.setMatrix(matrix);
                            _id++;
                            masterJson.getTextJson().get(textList.indexOf(textJson)).setId(_id);
                            textContainer.addTextSticker(tx_obj, _id);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure while loading ends here. Layers added before the failure stay on screen.
            e.printStackTrace();
            showError(getString(R.string.err_process_img));
        }
        masterJson.toString();
        dismissProgressDialog();
    }

    public final void setupCountDownTimer() {
        // The seek bar's maximum is the template length in milliseconds. For example, 10 s gives
        // 10000.
        sbPlayTime.setMax(template_duration * 1000);
        // Passed as one-element arrays, so the timer task can change these values in place.
        final int[] previousSecondLeft = {0};
        final int[] currentProgress = {0};

        PausableCountDownTimer pausableCountDownTimer = new PlaybackTimerTask(this, template_duration * 1000, previousSecondLeft, currentProgress, 0);
        countDownTimerPausable = pausableCountDownTimer;
    }

    /**
     * After this, startCountDownTimer does nothing until setupCountDownTimer creates a new timer.
     * Errors are logged through AppUtils.logException.
     */
    public final void cancelCountDownTimer() {
        try {
            if (countDownTimerPausable != null) {
                if (countDownTimerPausable.timer != null) {
                    countDownTimerPausable.timer.cancel();
                }
                countDownTimerPausable.remainingMillis = 0;
                countDownTimerPausable = null;
            }
        } catch (Throwable e) {
            Throwable _t = new Throwable("EditorPreviewFragment" + e);
            AppUtils.logException(_t);
        }
    }

    /**
     * Starts each frame video with a URL, sets it to play when ready, and locks touch so the
     * preview cannot be edited.
     */
    public final void resumeFrameVideos() {
        if (masterJson != null && masterJson.getFrameVideoStickerJson() != null) {
            for (FrameImageSticker frameSticker : masterJson.getFrameVideoStickerJson()) {
                if (frameSticker != null && frameSticker.getVideoStickerUrl() != null && !frameSticker.getVideoStickerUrl().isEmpty()) {
                    View rootView = ErrorUtils.findFrameView(frameSticker, 1, frameStickerContainer);

                    if (rootView != null) {
                        ExoPlayerTextureView videoView = rootView.findViewById(R.id.exoTextureView);
                        videoView.startPlayback();
                        if (videoView.player != null) {
                            videoView.player.setPlayWhenReady(true);
                        }
                        videoView.setTouchLocked(true);
                    }
                }
            }
        }
    }

    /*=====================================================================================
     * PLAY MUSIC
     * ====================================================================================*/
    public final void playMusic(String externalAudioPath) {
        // Requires musicPlayer, which is built in onCreateView, so this must not run before the
        // view exists.
        audio_duration = slideShowUtility.audioDuration;
        musicPlayer.getDuration();

        // When the template is longer than the music, the item is clipped to the audio length and
        // the player's repeat mode loops it. For example, a 15 s template with 8 s of music plays
        // 0 to 8000 ms again and again. Otherwise the whole file is played.
        if (videoDurationInMillis > audioDurationInMillis) {
            musicPlayer.clearMediaItems();

            MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(Uri.fromFile(MediaFileUtils.toFileIfValid(externalAudioPath)))
                    .setClipStartPositionMs(0L)
                    .setClipEndPositionMs(audioDurationInMillis)
                    .build();

            musicPlayer.setMediaItem(mediaItem);
            musicPlayer.prepare();
            musicPlayer.play();
        } else {
            musicPlayer.clearMediaItems();

            MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(Uri.fromFile(MediaFileUtils.toFileIfValid(externalAudioPath)))
                    .build();

            musicPlayer.setPlayWhenReady(true);
            musicPlayer.setMediaItem(mediaItem);
            musicPlayer.prepare();
            musicPlayer.play();
        }
    }

    /**
     * A new design copies temp_music.mp3 from assets. If the copy fails, musicFilePath keeps its
     * earlier value, and setMusicFile returns early when that value is empty. A re-edited design
     * reuses musicFilePath. Both cases then recompute the duration and timer.
     */
    public final void addDefaultMusic() {
        // if reEditId is -1 then it is new card but if it is not equal to -1 then it is an old card.
        if (reEdit_Id == -1) {
            // Copy the default audio from assets when no audio is selected.
            String filename = "temp_music.mp3";
            String defaultAudio = MediaFileUtils.copyAssetFile(activity, filename, BusinessCardApplication.appName);

            if (!defaultAudio.isEmpty() && MediaFileUtils.fileExists(defaultAudio)) {
                isDefaultMusicAdded = true;
                musicFilePath = MediaFileUtils.toFileUriString(defaultAudio);
            }
            setMusicFile(musicFilePath);
            updateTemplateDuration();
        } else {
            isDefaultMusicAdded = true;
            setMusicFile(musicFilePath);
            updateTemplateDuration();
        }
    }

    public final void loadImage(ImageView imageView, String imagePath) {
        if (imagePath == null || imagePath.length() == 0)
            return;
        // The background view's color is cleared on every call, including loads into the frame
        // view.
        bgImageView.setBackgroundColor(0);
        ((ImageLoader) imageLoader).loadIntoView(imageView, imagePath, new RatioBindCallback(1, this, imagePath));
    }

    /**
     * RoundedCorners(1) rounds the sample image with a 1 px radius.
     */
    public final void loadSampleImage(String url) {
        if (url == null || url.length() == 0) {
            return;
        }
        ((ImageLoader) imageLoader).loadIntoView(imgSample, url, new RoundedCorners(1));
    }

    /**
     * Works out template_duration in seconds and restarts the timer. Because video_duration is
     * template_duration read back, the rules are: a length over 5 keeps its value unless the
     * template or AudioState gives another, and a length of 5 or less is forced to 5 first. For
     * example, 3 s becomes 5 s and a 5000 ms seek bar.
     */
    public final void updateTemplateDuration() {
        videoDurationInMillis = 0;
        audioDurationInMillis = 0;
        // With a dead activity both durations stay 0 and the timer is not touched.
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }

        videoDurationInMillis = template_duration * 1000;

        if (videoDurationInMillis != 0) {
            video_duration = (int) videoDurationInMillis / 1000;    //milisec to sec

            if (video_duration > 5) {

                // For a new design, a template value of -1 keeps the current length and any other
                // value replaces it. For a re-edited design, an AudioState value other than -1
                // takes precedence.
                if (reEdit_Id == -1) {
                    // The isTimeLine branches restart the timer without resetting the seek bar.
                    if (isTimeLine) {
                        cancelCountDownTimer();
                        setupCountDownTimer();
                        startCountDownTimer();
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
                            setupCountDownTimer();
                            startCountDownTimer();
                            setSeekBar(template_duration * 1000L);

                        }
                    }
                } else {
                    if (isTimeLine) {
                        cancelCountDownTimer();
                        setupCountDownTimer();
                        startCountDownTimer();
                    } else {
                        if (video_duration != 0) {
                            if (slideShowUtility.templateDuration == -1) {
                                if (jsonListObj != null && jsonListObj.getTemplateDuration() != null) {
                                    if (jsonListObj.getTemplateDuration() == -1) {
                                        template_duration = video_duration;
                                    } else {
                                        template_duration = jsonListObj.getTemplateDuration();
                                    }
                                }
                            } else {
                                template_duration = (int) slideShowUtility.templateDuration;
                            }

                            cancelCountDownTimer();
                            setupCountDownTimer();
                            startCountDownTimer();
                            setSeekBar(template_duration * 1000L);

                        }
                    }
                }

            } else {//video_duration <= 5

                if (template_duration > 5) {

                    if (reEdit_Id == -1) {
                        if (isTimeLine) {
                            cancelCountDownTimer();
                            setupCountDownTimer();
                            startCountDownTimer();
                        } else {

                            if (jsonListObj != null && jsonListObj.getTemplateDuration() != null) {
                                if (jsonListObj.getTemplateDuration() == -1) {
                                    template_duration = (int) slideShowUtility.templateDuration;
                                } else {
                                    template_duration = jsonListObj.getTemplateDuration();
                                }
                            }

                            cancelCountDownTimer();
                            setupCountDownTimer();
                            startCountDownTimer();
                            setSeekBar(template_duration * 1000L);

                        }
                    } else {
                        if (isTimeLine) {
                            cancelCountDownTimer();
                            setupCountDownTimer();
                            startCountDownTimer();
                        } else {

                            if (slideShowUtility.templateDuration == -1) {
                                if (jsonListObj != null && jsonListObj.getTemplateDuration() != null) {
                                    if (jsonListObj.getTemplateDuration() == -1) {
                                        template_duration = (int) slideShowUtility.templateDuration;
                                    } else {
                                        template_duration = jsonListObj.getTemplateDuration();
                                    }
                                }
                            } else {
                                template_duration = (int) slideShowUtility.templateDuration;
                            }

                            cancelCountDownTimer();
                            setupCountDownTimer();
                            startCountDownTimer();
                            setSeekBar(template_duration * 1000L);

                        }
                    }

                } else {
                    template_duration = 5;

                    if (reEdit_Id == -1) {
                        if (isTimeLine) {
                            cancelCountDownTimer();
                            setupCountDownTimer();
                            startCountDownTimer();
                        } else {

                            if (jsonListObj != null && jsonListObj.getTemplateDuration() != null) {
                                if (jsonListObj.getTemplateDuration() == -1) {
                                    template_duration = 5;
                                } else {
                                    template_duration = jsonListObj.getTemplateDuration();
                                }
                            }

                            cancelCountDownTimer();
                            setupCountDownTimer();
                            startCountDownTimer();
                            setSeekBar((long) template_duration * 1000L);

                        }
                    } else {
                        if (isTimeLine) {
                            cancelCountDownTimer();
                            setupCountDownTimer();
                            startCountDownTimer();
                        } else {

                            if (slideShowUtility.templateDuration == -1) {
                                if (jsonListObj != null && jsonListObj.getTemplateDuration() != null) {
                                    if (jsonListObj.getTemplateDuration() == -1) {
                                        template_duration = 5;
                                    } else {
                                        template_duration = jsonListObj.getTemplateDuration();
                                    }
                                }
                            } else {
                                template_duration = (int) slideShowUtility.templateDuration;
                            }

                            cancelCountDownTimer();
                            setupCountDownTimer();
                            startCountDownTimer();
                            setSeekBar((long) template_duration * 1000L);

                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing once the views are released or the activity is gone.
     */
    public final void showError(String typeError) {
        if (bgImageView != null && AppUtils.isContextAlive(activity)) {
            AppUtils.showSnackbarWithAnchor(activity, bgImageView, anchorView, typeError);
        }
    }

    /**
     * Does nothing when no timer has been set up.
     */
    public final void startCountDownTimer() {
        if (countDownTimerPausable != null) {
            countDownTimerPausable.start();
        }
    }

    /**
     * true shows the pause icon and starts the timer, the music and the frame videos. false shows
     * the play icon, cancels the timer's inner timer, marks it paused, pauses the music, and
     * pauses and touch-locks each frame video.
     */
    public final void updatePlayState(boolean playState) {
        if (playState) {
            btnPlay.setImageResource(R.drawable.ic_seek_pause);

            startCountDownTimer();

            if (musicPlayer != null) {
                musicPlayer.setPlayWhenReady(true);
            }


            // Frames

            resumeFrameVideos();

        } else {
            btnPlay.setImageResource(R.drawable.ic_seek_play);
            try {
                if (countDownTimerPausable != null) {
                    boolean isPaused = countDownTimerPausable.isPaused;
                    if (!isPaused) {
                        if (countDownTimerPausable.isPaused)
                            throw new IllegalStateException("CountDownTimerPausable is already in pause state, start counter before pausing it.");
                        countDownTimerPausable.timer.cancel();
                        countDownTimerPausable.isPaused = true;
                    }
                }
            } catch (IllegalStateException illegalStateException) {
                illegalStateException.printStackTrace();
            }

            if (musicPlayer != null) {
                musicPlayer.setPlayWhenReady(false);
            }


            // Frames
            if (masterJson != null && masterJson.getFrameVideoStickerJson() != null) {
                for (FrameImageSticker frameSticker : masterJson.getFrameVideoStickerJson()) {
                    if (frameSticker != null && frameSticker.getVideoStickerUrl() != null && !frameSticker.getVideoStickerUrl().isEmpty()) {
                        View rootView = ErrorUtils.findFrameView(frameSticker, 1, frameStickerContainer);

                        if (rootView != null) {
                            ExoPlayerTextureView videoView = rootView.findViewById(R.id.exoTextureView);
                            videoView.pausePlayback();
                            videoView.setTouchLocked(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the purchase flow through BaseFragmentActivity with fragment code 4.
     */
    public void gotoPurchaseScreen() {
        if (!AppUtils.isContextAlive(activity) || !isAdded())
            return;

        Intent intent = new Intent(activity, BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
        startActivity(intent);
    }

    // getActivity() returns null in onDestroy, onDetach etc.
    // Hence assigning the activity in onAttach
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
    }

    /**
     * Close finishes the activity, and Play toggles isPlayVideo. Save opens the export dialog
     * directly on API 33 and up. Below that it first asks for read storage, plus write storage
     * below API 29, and PermissionResultListener with code 3 handles the result.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnClose) {
            if (!AppUtils.isContextAlive(activity)) {
                return;
            }
            activity.finish();
        } else if (id == R.id.btnPlay) {

            if (isPlayVideo) {
                isPlayVideo = false;
                updatePlayState(isPlayVideo);

            } else {
                isPlayVideo = true;
                updatePlayState(isPlayVideo);
            }
        } else if (id == R.id.btnPreviewSave) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                showExportingOptionsDialogNEW();
            } else {
                if (!AppUtils.isContextAlive(activity)) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    showExportingOptionsDialogNEW();
                } else {
                    ArrayList<String> permissions = StringUtils.listOf("android.permission.READ_EXTERNAL_STORAGE");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    // Permission Request
                    Dexter.withContext(activity).withPermissions(permissions)
                            .withListener(new PermissionResultListener(this, 3)
                            ).withErrorListener(new VideoFilterHelper(29)).onSameThread().check();
                }
            }
        }
    }

    /**
     * Sets up the loaders, resets the AudioState singleton, creates the two empty list files, then
     * reads the arguments. All of this must happen before onViewCreated calls applyTemplate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        imageLoader = new ImageLoader(activity);
        reEditDAO = new DesignDao(activity);
        databaseUtils = new DatabaseUtils(activity);
        AudioState.reset();
        slideShowUtility = AudioState.getInstance();

        gson = getGson();

        audio_list = MediaFileUtils.getInternalDirectory(baseActivity, BusinessCardApplication.tempDir).concat(File.separator).concat("audio-input-list.txt");
        try {
            File f = new File(audio_list);
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        video_list = MediaFileUtils.getInternalDirectory(baseActivity, BusinessCardApplication.tempDir).concat(File.separator).concat("video-input-list.txt");
        try {
            File f = new File(video_list);
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        gson = getGson();
        Bundle bundle = getArguments();
        if (bundle != null) {
            reEdit_Id = bundle.getInt("re_edit_id");
            watermarkPosition = bundle.getInt("watermark_position");
            isReawrded = bundle.getBoolean("is_rewarded");

            bundle.toString();

            if (reEdit_Id != -1) {
                if (reEditDAO != null) {
                    // A re-edit id loads the stored design first. json_obj from the arguments is
                    // used when there is no database object or no stored record.
                    jsonListObj = reEditDAO.getDesign(reEdit_Id);
                    // Fall back to the passed design when the re-edit record is missing
                    if (jsonListObj == null) {
                        jsonListObj = (FlyerTemplate) bundle.getSerializable("json_obj");
                    }
                } else {
                    jsonListObj = (FlyerTemplate) bundle.getSerializable("json_obj");
                }
            } else {
                jsonListObj = (FlyerTemplate) bundle.getSerializable("json_obj");
            }

            // Both fields point to one object, so ids written through masterJson are visible
            // through jsonListObj.
            masterJson = jsonListObj;

            if (jsonListObj != null) {
                jsonListObj.setShowLastEditDialog(true);
            }

            is_fresh_card = bundle.getBoolean("is_fresh_card");
            if (reEdit_Id != -1 && !is_fresh_card) {
                isCardFromLive = false;
            } else {
                isCardFromLive = true;
            }

            if (jsonListObj != null) {
                int orientation = 0;
                // Width not greater than height counts as portrait. For example, 1080 by 1920 is
                // portrait, while 1920 by 1080 leaves ori_type at 0.
                if (jsonListObj.getWidth() - jsonListObj.getHeight() <= 0) {
                    orientation = ApiConstants.ORIENTATION_PORTRAIT;
                } else {
                    String text = ApiConstants.DEFAULT_VALUE;
                }
                ori_type = orientation;
            }

            if (jsonListObj != null) {
                jsonListObj.toString();
            }
        }
    }

    /**
     * Binds the layered views, builds the music player with this fragment as its listener, and
     * gives each container its sticker type: 2 image, 1 text, 3 logo, 4 frame.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vs_editor_preview, container, false);

        layoutFHostFront = view.findViewById(R.id.layoutFHostFront);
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
        btnPlay = view.findViewById(R.id.btnPlay);
        sbPlayTime = view.findViewById(R.id.sbPlayTime);
        tvStartTime = view.findViewById(R.id.tvStartTime);
        tvEndTime = view.findViewById(R.id.tvEndTime);
        anchorView = view.findViewById(R.id.anchorView);
        frameLayout = view.findViewById(R.id.bannerAdView);

        musicPlayer = new ExoPlayer.Builder(activity).build();
        musicPlayer.addListener((Player.Listener) this);
        // REPEAT_MODE_ALL makes the music loop for as long as the preview runs.
        musicPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);


        stickerContainer.setStickerType(2);
        textContainer.setStickerType(1);
        logoContainer.setStickerType(3);
        frameStickerContainer.setStickerType(4);

        return view;
    }

    /**
     * density is read before applyTemplate because buildTextSticker divides by it. The seek bar
     * gets a TouchBlocker, so the user cannot drag it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnPlay.setImageResource(R.drawable.ic_seek_pause);
        layWaterMark.setVisibility(View.GONE);
        if (AppUtils.isContextAlive(activity)) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            density = metrics.density;
        }

        if (AppPrefs.getInstance().isReady()) {
            layWaterMarkSS.setVisibility(View.GONE);
        }

        btnClose.setOnClickListener(this);
        btnPreviewSave.setOnClickListener(this);
        btnPlay.setOnClickListener(this);

        sbPlayTime.setOnTouchListener(new TouchBlocker(0));

        applyTemplate(jsonListObj);
        // Set after loading, so the onResume that follows creation does not restart the players
        // applyTemplate has just built.
        isComeFromCreate = true;

        // Show Banner Ad.
        if (AppUtils.isContextAlive(activity)) {
            if (frameLayout != null) {
                AdManager.getInstance().loadAdaptiveBannerAd(frameLayout, activity, AdPosition.TOP);
            }
        }

        // A rewarded design hides the watermark and its close button. Otherwise the watermark is
        // placed by watermarkPosition.
        if (isReawrded) {
            if (layWaterMarkSS != null && btnWaterMarkClose != null) {
                btnWaterMarkClose.setVisibility(View.GONE);
                layWaterMarkSS.setVisibility(View.GONE);
            }
        } else {
            setWaterMarkPosition();
        }

    }

    /**
     * Each frame video is muted, paused and released, then the timer and music pause through
     * updatePlayState. isPlayVideo stays false afterwards.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (masterJson != null && masterJson.getFrameVideoStickerJson() != null) {
            for (FrameImageSticker frameSticker : masterJson.getFrameVideoStickerJson()) {
                if (frameSticker != null && frameSticker.getVideoStickerUrl() != null && !frameSticker.getVideoStickerUrl().isEmpty()) {
                    View rootView = ErrorUtils.findFrameView(frameSticker, 1, frameStickerContainer);

                    if (rootView != null) {
                        ExoPlayerTextureView videoView = rootView.findViewById(R.id.exoTextureView);
                        videoView.muteAudio();
                        if (videoView.player != null) {
                            videoView.player.pause();
                            videoView.releasePlayer();
                        }
                        videoView.setTouchLocked(true);
                    }
                }
            }
        }

        if (isPlayVideo) {
            isPlayVideo = false;
            updatePlayState(isPlayVideo);
        }
    }

    /**
     * On later resumes, each frame player is restarted with the mute state from
     * isMuteOrigialAudio. The players share one previousSecondLeft array and the count of video
     * slots through their resume listeners.
     */
    @Override
    public void onResume() {
        super.onResume();

        hideToolbar();

        isForeground = true;

        if (isReawrded) {
            if (layWaterMarkSS != null) {
                layWaterMarkSS.setVisibility(View.GONE);
            }

        } else {
            if (AppPrefs.getInstance().isReady()) {
                layWaterMarkSS.setVisibility(View.GONE);
            } else {
                String text = ApiConstants.DEFAULT_VALUE;
            }
        }

        if (!isComeFromCreate) {

            int[] previousSecondLeft = {0};


            if (masterJson != null && masterJson.getFrameVideoStickerJson() != null) {
                showProgressDialogOnUndo();
                int frameImageCount = 0;

                for (FrameImageSticker stickerObj : masterJson.getFrameVideoStickerJson()) {
                    if (stickerObj != null && stickerObj.getVideoStickerUrl() != null && !stickerObj.getVideoStickerUrl().isEmpty()) {
                        frameImageCount++;
                    }
                }

                // With no video slots the wait dialog closes at once. Otherwise it stays open
                // while the players restart.
                if (frameImageCount == 0) {
                    dismissProgressDialog();
                }

                for (FrameImageSticker stickerObj : masterJson.getFrameVideoStickerJson()) {
                    if (stickerObj != null && stickerObj.getVideoStickerUrl() != null && !stickerObj.getVideoStickerUrl().isEmpty()) {
                        View rootView = ErrorUtils.findFrameView(stickerObj, 1, frameStickerContainer);

                        if (rootView != null) {
                            ExoPlayerTextureView videoView = rootView.findViewById(R.id.exoTextureView);
                            ParentVideoFrameLayout layAddVideo = rootView.findViewById(R.id.layAddVideo);
                            RelativeLayout layEmptyImage = rootView.findViewById(R.id.layEmptyImage);

                            rootView.setVisibility(View.VISIBLE);
                            layAddVideo.setVisibility(View.VISIBLE);
                            layEmptyImage.setVisibility(View.GONE);

                            videoView.restartPlayer();
                            videoView.setTouchLocked(true);
                            if (isMuteOrigialAudio) {
                                videoView.muteAudio();
                            } else {
                                videoView.unmuteAudio();
                            }

                            if (videoView.getPlayer() != null) {
                                videoView.getPlayer().addListener(new ResumedVideoListener(this, previousSecondLeft, frameImageCount));
                                videoView.getPlayer().addListener(new ResumedVideoStateListener(this, previousSecondLeft, frameImageCount));
                            }
                        }
                    }
                }
            }

        }

        isComeFromCreate = false;

        // AppPrefs being ready hides both the banner area and the watermark.
        if (AppPrefs.getInstance().isReady()) {
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Detaches click listeners, empties the sticker containers and releases the music player.
     * These fields are set to null, so the later releaseResources skips them.
     */
    @Override
    public void onDestroyView() {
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
        //release the Music Player
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.clearMediaItems();
            musicPlayer.release();
            musicPlayer = null;
        }

        // Frames

        releaseFrameVideos();
    }

    /**
     * releaseResources can run again from onDestroy, which its null checks allow.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * slideShowUtility is set in onCreate and must not be null by the time onDestroy runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        slideShowUtility.release();
        releaseResources();
    }

    /**
     * Returns a scaled copy made from a mutable ARGB_8888 copy, or null for a null input or any
     * failure. The input bitmap is not recycled.
     */
    public Bitmap scaleBitmap(Bitmap bm, float newWidth, float newHeight) {
        if (bm != null) {
            Bitmap copy = bm.copy(Bitmap.Config.ARGB_8888, true);
            try {
                float width = copy.getWidth();
                float height = copy.getHeight();

                // Keep the aspect ratio inside the requested bounds
                if (width > height) {
                    // The longer side sets the scale. For example, 400 by 200 into 100 by 100
                    // gives a height of 200/(400/100) = 50, so 100 by 50. A 200 by 400 bitmap
                    // gives 50 by 100, and a square one takes the else branch.
                    newHeight = height / (width / newWidth);
                } else {
                    newWidth = width / (height / newHeight);
                }
                return Bitmap.createScaledBitmap(copy, (int) newWidth, (int) newHeight, true);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * The maximum is in milliseconds and progress starts again at 0.
     */
    public void setSeekBar(long durationMillis) {
        sbPlayTime.setMax((int) durationMillis);
        sbPlayTime.setProgress(0); // reset progress
    }

    /**
     * Shows the watermark with its close button hidden, then applies the gravity for
     * watermarkPosition. An argument bundle without the key gives 0, which matches no case, so the
     * layout keeps its XML params. Only TOP_LEFT_POSITION also moves the close button.
     */
    public void setWaterMarkPosition() {
        try {
            if (!AppUtils.isContextAlive(activity) || !isAdded())
                return;

            if (layWaterMarkSS != null && btnWaterMarkClose != null) {
                btnWaterMarkClose.setVisibility(View.GONE);
                layWaterMarkSS.setVisibility(View.VISIBLE);
            }

            switch (watermarkPosition) {
                case TOP_LEFT_POSITION:
                    FrameLayout.LayoutParams topLeft = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    topLeft.gravity = Gravity.START | Gravity.TOP;
                    layWaterMarkSS.setLayoutParams(topLeft);
                    LinearLayout.LayoutParams _topLeft = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    _topLeft.gravity = Gravity.START | Gravity.TOP;
                    txtmadewidth.setLayoutParams(_topLeft);
                    btnWaterMarkClose.setLayoutParams(_topLeft);
                    break;
                case TOP_RIGHT_POSITION:
                    FrameLayout.LayoutParams topRight = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    topRight.gravity = Gravity.END | Gravity.TOP;
                    layWaterMarkSS.setLayoutParams(topRight);
                    LinearLayout.LayoutParams _topRight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    _topRight.gravity = Gravity.END | Gravity.TOP;
                    txtmadewidth.setLayoutParams(_topRight);
                    break;
                case BOTTOM_LEFT_POSITION:
                    FrameLayout.LayoutParams bottomLeft = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    bottomLeft.gravity = Gravity.START | Gravity.BOTTOM;
                    layWaterMarkSS.setLayoutParams(bottomLeft);
                    LinearLayout.LayoutParams _bottomLeft = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    _bottomLeft.gravity = Gravity.START | Gravity.BOTTOM;
                    txtmadewidth.setLayoutParams(_bottomLeft);
                    break;
                case BOTTOM_RIGHT_POSITION:
                    FrameLayout.LayoutParams bottomRight = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    bottomRight.gravity = Gravity.END | Gravity.BOTTOM;
                    layWaterMarkSS.setLayoutParams(bottomRight);
                    LinearLayout.LayoutParams _bottomRight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    _bottomRight.gravity = Gravity.END | Gravity.BOTTOM;
                    txtmadewidth.setLayoutParams(_bottomRight);
                    break;
                case CENTER_POSITION:
                    FrameLayout.LayoutParams centerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    centerLayoutParams.gravity = Gravity.CENTER;
                    layWaterMarkSS.setLayoutParams(centerLayoutParams);
                    LinearLayout.LayoutParams _centerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    _centerLayoutParams.gravity = Gravity.CENTER;
                    txtmadewidth.setLayoutParams(_centerLayoutParams);
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /*=====================================================================================
     * SHOW EXPORT OPTIONS DIALOG
     * Shows the dialog with the export options.
     * ====================================================================================*/
    public void showExportingOptionsDialogNEW() {
        // The preview is paused before the dialog opens, so the export captures a still frame.
        if (isPlayVideo) {
            isPlayVideo = false;
            updatePlayState(isPlayVideo);
        }

        try {
            if (!AppUtils.isContextAlive(activity) || !isAdded())
                return;

            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_save_animation, null);

            TextView txtTitle = dialogView.findViewById(R.id.textHeader);
            txtTitle.setText(getString(R.string.txt_save_preview));

            ImageView closeButton = dialogView.findViewById(R.id.btnClose);
            TextView ProLabelHD = dialogView.findViewById(R.id.ProLabelHD);
            CardView cardPreviewImage = dialogView.findViewById(R.id.cardPreviewImage);
            CardView cardHDVideo = dialogView.findViewById(R.id.cardHDVideo);
            CardView cardSDVideo = dialogView.findViewById(R.id.cardSDVideo);
            CardView cardPreview = dialogView.findViewById(R.id.cardPreview);
            cardPreview.setVisibility(View.GONE);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
            dialogBuilder.setView(dialogView);

            saveDialog = dialogBuilder.create();
            saveDialog.show();
            if (saveDialog.getWindow() != null) {
                saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            saveDialog.setCanceledOnTouchOutside(false);

            if (AppPrefs.getInstance().isReady()) {
                ProLabelHD.setVisibility(View.GONE);
            }
            // ExportOptionClickListener gets code 0 for the close button, 1 for the HD card, 2 for
            // the SD card and 3 for the preview image card.
            closeButton.setOnClickListener(new ExportOptionClickListener(this, 0));
            cardHDVideo.setOnClickListener(new ExportOptionClickListener(this, 1));
            cardSDVideo.setOnClickListener(new ExportOptionClickListener(this, 2));
            cardPreviewImage.setOnClickListener(new ExportOptionClickListener(this, 3));

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /*=====================================================================================
     * SHOW PROGRESS DIALOG
     * Shows an indeterminate progress dialog.
     * ====================================================================================*/
    public void showProgressDialogOnUndo() {
        // Creates the spinner dialog once. Later calls show it again only if it is hidden, and it
        // cannot be cancelled by back or by an outside touch.
        try {
            if (AppUtils.isContextAlive(activity)) {
                if (this.progressDialog == null) {
                    this.progressDialog = new ProgressDialog(activity, R.style.RoundedProgressDialog);
                    this.progressDialog.setMessage(getString(R.string.please_wait));
                    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    this.progressDialog.setIndeterminate(true);
                    this.progressDialog.setCancelable(false);
                    this.progressDialog.setCanceledOnTouchOutside(false);
                    this.progressDialog.show();
                } else if (this.progressDialog != null && !this.progressDialog.isShowing()) {
                    this.progressDialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
