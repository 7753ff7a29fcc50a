/*
 * Previews a video or GIF, lets the user attach a trimmed song, and runs FFmpeg either to reverse
 * the video (silent or with reversed sound) or to replace its audio with the song. Two ExoPlayer
 * instances work together: videoPlayer shows the video in videoView, and exoPlayer plays the
 * chosen music while the video is muted. Picking a song goes through fetchSongsAndShow, which gets
 * a session token if needed and calls AdsManager.showAd with request code 111. The result of that
 * screen comes back to onActivityResult, which stores the trimmed file and reloads playback
 * through loadVideo and prepareVideoSource. Each player saves its position and play flag when
 * released and gets them back on the next load. runFfmpegCommand pauses playback and shows a
 * progress dialog that cannot be cancelled before it hands the command to the executor.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.arthenica.mobileffmpeg.Config;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.videoflyermaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.view.MyCardViewEditor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements Player.Listener so that both players can report to it, and AdsCallback so that the ad
 * manager can call back for the purchase screen and in-house ads.
 */
public class VideoToolsFragment extends BaseFragment2 implements View.OnClickListener, Player.Listener, AdsCallback {


    static final String TAG = "VideoToolsFragment";
    /**
     * Result codes that onActivityResult checks for request 111: NONE clears the song,
     * TRIMMER_AUDIO carries the trimmed file path and duration, and CLOSE_TRIMMER clears the
     * stored session token.
     */
    public static final int RESULT_CODE_NONE = 33333;
    public static final int RESULT_CODE_TRIMMER_AUDIO = 44444;
    public static final int RESULT_CODE_CLOSE_TRIMMER = 66666;
    /**
     * Equals the request code 111 that showResultScreen passes to AdsManager.showAd, so
     * onActivityResult handles only results from that screen.
     */
    private final int RQ_CODE_PICK_AUDIO = 111;
    ProgressBar progressBar;
    Button btnApplyTool;
    private TextView textTime;
    private TextView textTimeSelection;
    private TextView textSize;
    /**
     * Whole seconds of the video, set in SetSeekBar. The division there is done on a long, so the
     * fraction is dropped before the value becomes a float.
     */
    private float totalDurationInSec;
    private LinearLayout layMainContent;
    /**
     * Created in onCreate and given to exoPlayer as its video surface. onCreateView adds it to the
     * activity's content view only when that view has no children.
     */
    private SurfaceView surface;
    private FrameLayout frameLayout, layoutFHostFragment;
    private Gson gson;
    private ImageLoader2 imageLoader;
    private ArrayList<AppInfo> appList = new ArrayList<>();
    private AlertDialog dialog;
    /**
     * musicFilePath holds the file URI of the song attached to playback. An empty string means no
     * music, and the play button, loadVideo and playMusicWithVideoMuted all test for that.
     */
    private String musicFilePath = "", musicFileTitle = "";
    private float musicDurationInSec = 6;
    /**
     * Absolute path of audio.txt in the app's internal directory. btnApplyTool rewrites it as an
     * FFmpeg concat list before each audio merge.
     */
    private String audio_list = "";
    private AudioState slideShowUtility;
    private StorageHelper storage;
    /**
     * Views of the export dialog, reassigned each time showExportDialog inflates it and read by
     * updateExportProgress.
     */
    private TextView exportProgressText;
    private ProgressBar exportProgressBar;
    private int selectedOpt;
    /**
     * Music position, window and play flag, saved by releaseMusicPlayer and passed back to the
     * music player in prepareVideoSource.
     */
    private long musicPlayBackState = 0;
    private int musicCurrentWindow = 0;
    private boolean musicPlayWhenReady = false;
    /**
     * Player for the chosen music. It is bound to the surface and set to repeat all; videoPlayer
     * is the player shown in videoView.
     */
    private ExoPlayer exoPlayer;
    /**
     * Input path taken from the img_path argument. reverseVideo runs a command only when it is
     * non-empty.
     */
    private String VIDEO_PATH = null;
    Handler mHandler;
    boolean isFail = false;
    private boolean isReverse;
    int vHeight;
    int vWidth;
    ExoPlayer videoPlayer;
    private Player.Listener videoPlayerListener;

    /**
     * Reset to 0 at the start of every FFmpeg run. startTime records the wall-clock time at which
     * that run began.
     */
    int tempProgress = 0;
    long startTime = 0;
    long endTime = 0;
    /**
     * While true, onResume does not reload the video.
     */
    boolean isSaveProcessStart = false;
    private boolean isFromShare = false;
    StyledPlayerView videoView;

    ImageView ivPlayPause;

    /**
     * Source duration. It is first taken from the arguments, then replaced by the readers in
     * onViewCreated or by reverseVideo, and prepareVideoSource uses it as the clip end.
     */
    long videoDurationInMillis = 0;
    private String EXT = "";

    /**
     * Trimmed song chosen by the user: its path, title and duration. The duration is in seconds
     * after the metadata fallback in onActivityResult. An empty audioPath means no song, which
     * turns btnApplyTool into a no-op and makes updateAudioUI show the empty view.
     */
    private String audioPath = "", audioTitle = "";
    private float audioDuration = 0;

    private CardView layMusicView;
    private ImageView btnRemove, btnList;
    private TextView valueMusicDuration, valueMusicTitle;
    private TextView valueSelected;

    private TextView emptyView;
    int mCurrentPosition = 0;

    private ImageView btnBack;
    private TextView btnSave;

    /**
     * Video position, window and play flag, saved by releaseVideoPlayer and restored by loadVideo.
     * playWhenReady starts true, so the first load begins playing.
     */
    private long lastVideoPlayBackState = 0;

    private int currentWindow = 0;

    private boolean playWhenReady = true;
    private TextView tvEndTime, tvTime;
    SeekBar sbPlayTime;
    /**
     * Final, so it is assigned in the constructor, where the runnable can be given this.
     * onViewCreated runs it once.
     */
    final Runnable runnable;
    private VideoToolsListener videoptInterface;
    /**
     * Output path of the latest FFmpeg run, kept in a field so that it outlives runFfmpegCommand.
     */
    String outPathVideoToMp3 = "";
    /**
     * While false, onCreateView checks the with-audio radio button at start.
     */
    boolean check_selected_mix_duration = false;
    GifImageView imageViewTest;
    /**
     * A height of -1 tells FFmpeg to keep the aspect ratio for the 320-pixel width.
     */
    String filters =
            "fps=15," + // قلل الإطارات في الثانية
                    "scale=320:-1:flags=lanczos"; // قلل الأبعاد

    public VideoToolsFragment() {
        runnable = new DispatchRunnable(this, 0);
    }


    // reverse mode: 0 = without audio, 1 = with audio
    int i = 1;

    /**
     * Refreshes videoDurationInMillis from the file, builds a unique .mp4 path in the reverse
     * directory and runs one of two FFmpeg commands. For any mode other than 0 or 1 it builds the
     * path but runs nothing. The guard tests VIDEO_PATH while the command reads img_path, so both
     * must be set; onClick passes VIDEO_PATH for both.
     */
    public final void reverseVideo(int reverseMode, String img_path) {

        File f = new File(img_path);
        if (f.exists()) {
            try {
                // If the file is missing, the read is skipped. If the text does not parse as a
                // long, the previous videoDurationInMillis stays in place.
                long close_duration = Long.parseLong(MediaFileUtils.readDurationMs(f));
                videoDurationInMillis = close_duration;

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        String outputFile = MediaFileUtils.getInternalDirectory(baseActivity, BusinessCardApplication.bgVideoReverseDir) + File.separator +
                MediaFileUtils.generateUniqueFileName("reverse_video") + ".mp4";

        try {

            if (VIDEO_PATH != null && VIDEO_PATH.length() > 0) {

                if (reverseMode == 0) { //reverse without audio

                    // reverse flips the frame order and -an drops the audio, so the output is
                    // silent.
                    String[] complexCommand = {"-i", img_path, "-vf", "reverse", "-an", outputFile};
                    runFfmpegCommand(complexCommand, outputFile);

                } else if (reverseMode == 1) { //reverse with audio

                    // areverse plays the sound backwards to match the reversed frames.
                    String[] complexCommand = {"-i", img_path, "-vf", "reverse", "-af", "areverse", outputFile};

                    complexCommand.toString();
                    runFfmpegCommand(complexCommand, outputFile);

                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    // Plays the selected music and mutes the video track
    void playMusicWithVideoMuted() {
        // Does nothing without a chosen song or a music player. Otherwise it starts the music and
        // sets the video's volume to 0.
        if (!musicFilePath.isEmpty()) {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
                if (videoPlayer != null) {
                    videoPlayer.setVolume(0);
                }
            }
        }
    }

    /**
     * Does nothing until showExportDialog has created the views. A progress of 0 makes the bar
     * indeterminate. For example, 42 switches the bar to determinate at 42 and sets the label to
     * "42%".
     */
    void updateExportProgress(int progress) {
        if (exportProgressBar != null && exportProgressText != null) {
            if (progress == 0) {
                exportProgressBar.setIndeterminate(true);
            } else {
                exportProgressBar.setIndeterminate(false);
            }
            exportProgressBar.setProgress(progress);
            exportProgressText.setText(progress + "%");
        }
    }

    void dismissExportDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Throwable e) {
                AppUtils.logException(e);
            }
        }
    }

    void updatePlayTime(int seconds) {
        // Both values are printed as two-digit minutes and seconds. For example, 125 gives
        // "02:05", and a totalDurationInSec of 90 gives "01:30" for the end label.
        tvTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        tvEndTime.setText(String.format("%02d:%02d", (int) totalDurationInSec / 60, (int) totalDurationInSec % 60));
    }

    /**
     * Resets the trimmed-audio fields, the chosen song and the views. The players are left as they
     * are.
     */
    void clearSelectedAudio() {
        musicFilePath = "";
        audioTitle = "";
        audioDuration = 0;
        audioPath = "";
        layMusicView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    // Restores the video's own sound and stops the music player
    void restoreVideoSound() {
        // If no video player exists, loadVideo builds a new one from VIDEO_PATH.
        if (videoPlayer != null) {
            videoPlayer.setVolume(1);
        } else {
            loadVideo(VIDEO_PATH);
        }
        // Stopping and clearing the items keeps the music player instance for later use, unlike
        // releaseMusicPlayer.
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.clearMediaItems();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance. onCreateView can run again for the same instance and
        // reuses this surface.
        surface = new SurfaceView(baseActivity);
        AudioState.init();
        slideShowUtility = AudioState.getInstance();
        // Adds the current ad items to appList.
        appList.addAll(AdLauncher.getInstance().getAdItems());
        storage = new StorageHelper(baseActivity);
        mHandler = new Handler();
        audio_list = new File(MediaFileUtils.getInternalDirectory(baseActivity, BusinessCardApplication.appName), "audio.txt").getAbsolutePath();
        imageLoader = new ImageLoader(baseActivity);
        // Reads the launch arguments. Without a bundle, VIDEO_PATH stays null and onViewCreated
        // shows the placeholder image instead.
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedOpt = bundle.getInt("video_opt");
            VIDEO_PATH = bundle.getString("img_path");
            isReverse = bundle.getBoolean("reverse_screen");

            if (VIDEO_PATH != null && !VIDEO_PATH.isEmpty()) {
                EXT = MediaFileUtils.getFileExtension(VIDEO_PATH);
            }
            isFromShare = bundle.getBoolean("is_from_share");
            // Initial duration. onViewCreated replaces it with the value read from the file when
            // that read succeeds.
            videoDurationInMillis = bundle.getLong("video_duration");

        }

        hideToolbar();
        baseActivity.invalidateOptionsMenu();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.videoflyermaker.R.layout.fragment_video_tool, container, false);
        textTime = view.findViewById(com.videoflyermaker.R.id.textTime);
        textTimeSelection = view.findViewById(com.videoflyermaker.R.id.textTimeSelection);
        textSize = view.findViewById(com.videoflyermaker.R.id.textSize);
        layMainContent = view.findViewById(com.videoflyermaker.R.id.layMainContent);
        btnApplyTool = view.findViewById(com.videoflyermaker.R.id.btnApplyTool);
        ivPlayPause = view.findViewById(com.videoflyermaker.R.id.ivPlayPause);
        layoutFHostFragment = view.findViewById(com.videoflyermaker.R.id.layoutFHostFragment);
        frameLayout = view.findViewById(com.videoflyermaker.R.id.bannerAdView);
        emptyView = view.findViewById(com.videoflyermaker.R.id.emptyView);
        layMusicView = view.findViewById(com.videoflyermaker.R.id.layMusicView);
        btnRemove = view.findViewById(com.videoflyermaker.R.id.btnRemove);
        btnList = view.findViewById(com.videoflyermaker.R.id.btnList);
        valueMusicDuration = view.findViewById(com.videoflyermaker.R.id.valueMusicDuration);
        valueMusicTitle = view.findViewById(com.videoflyermaker.R.id.valueMusicTitle);
        btnBack = view.findViewById(com.videoflyermaker.R.id.btnBack);
        btnSave = view.findViewById(com.videoflyermaker.R.id.btnSave);


        tvEndTime = view.findViewById(com.videoflyermaker.R.id.tvEndTime);
        tvTime = view.findViewById(com.videoflyermaker.R.id.tvTime);
        sbPlayTime = view.findViewById(com.videoflyermaker.R.id.sbPlayTime);
        progressBar = view.findViewById(com.videoflyermaker.R.id.progressBar);


        // The seek bar only displays progress: clicks and touch focus are turned off and touches
        // go to TouchBlocker. Its change listener can still see progress set from code.
        sbPlayTime.setClickable(false);
        sbPlayTime.setFocusableInTouchMode(false);
        sbPlayTime.setOnTouchListener(new TouchBlocker(6));
        sbPlayTime.setOnSeekBarChangeListener(new SeekBarListener(1));

        // Adds the surface to the activity's content view only when that view is empty, and
        // otherwise removes it.
        ViewGroup viewGroup = baseActivity.findViewById(android.R.id.content);
        if (viewGroup.getChildCount() == 0) {
            viewGroup.addView(surface);
        } else {
            viewGroup.removeView(surface);
        }
        LinearLayout without_audio = view.findViewById(com.videoflyermaker.R.id.without_audio);
        LinearLayout with_audio = view.findViewById(com.videoflyermaker.R.id.with_audio);
        RadioButton withaudio_reverse = view.findViewById(com.videoflyermaker.R.id.withaudio_reverse);
        RadioButton withoutaudio_reverse = view.findViewById(com.videoflyermaker.R.id.withoutaudio_reverse);

        if (check_selected_mix_duration) {
            withoutaudio_reverse.setChecked(true);
            withoutaudio_reverse.setSelected(true);
        } else {
            withaudio_reverse.setChecked(true);
            withaudio_reverse.setSelected(true);
        }

        // Each listener gets the button that was clicked, the other button and its own code, 0 or
        // 1.
        withaudio_reverse.setOnClickListener(new RadioClickListener(this, withaudio_reverse, withoutaudio_reverse, 0));

        withoutaudio_reverse.setOnClickListener(new RadioClickListener(this, withoutaudio_reverse, withaudio_reverse, 1));

        MyCardViewEditor layoutFHostFront = view.findViewById(com.videoflyermaker.R.id.layoutFHostFront);
        imageViewTest = view.findViewById(com.videoflyermaker.R.id.imageViewTest);

        // The music player is built once and kept when the view is recreated. The listener, the
        // surface and repeat-all are applied on every onCreateView call.
        if (exoPlayer == null && AppUtils.isContextAlive(baseActivity)) {
            exoPlayer = new ExoPlayer.Builder(baseActivity).build();
        }
        exoPlayer.addListener(this);
        exoPlayer.setVideoSurfaceView(surface);
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);

        // On a fresh fragment audioDuration is 0, so prepareVideoSource takes the branch that does
        // not touch videoView. videoView is only looked up on the next line.
        prepareVideoSource(audioPath);
        videoView = view.findViewById(com.videoflyermaker.R.id.videoView);
        initVideo();
        return view;
    }


    /**
     * Turns milliseconds into whole seconds for the seek bar's range and puts the bar at the
     * start, because max minus the same seconds is 0. Example: 90500 ms gives 90 s, max 90 and
     * progress 0.
     */
    public void SetSeekBar(long intDuration) {
        totalDurationInSec = intDuration / 1000;

        sbPlayTime.setMax((int) totalDurationInSec);
        int newForwardProgress = sbPlayTime.getMax() - (int) totalDurationInSec;
        sbPlayTime.setProgress(newForwardProgress);


    }


    /**
     * Builds the video player only if none exists and the activity is alive. It gets no media item
     * here; loadVideo supplies that.
     */
    public void initVideo() {
        if (videoPlayer == null) {
            if (!AppUtils.isContextAlive(baseActivity)) return;
            videoPlayer = new ExoPlayer.Builder(baseActivity).build();
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs the runnable built in the constructor once, before any media is loaded.
        if (runnable != null) runnable.run();

        String image = VIDEO_PATH;

        try {
            if (image != null) {
                String ext = MediaFileUtils.getFileExtension(image);
                // A GIF goes to the image loader and videoView is hidden. Any other extension
                // plays through the video player as a file URI.
                if (!ext.equals("gif")) {
                    progressBar.setVisibility(View.GONE);
                    imageViewTest.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                    loadVideo(MediaFileUtils.toFileUriString(VIDEO_PATH));
                } else {
                    videoView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    ImageLoader2 imageLoader2 = imageLoader;
                    GifImageView gifImageView = imageViewTest;
                    String toFileUriString = MediaFileUtils.toFileUriString(VIDEO_PATH);
                    final int i = 27;
                    ((ImageLoader) imageLoader2).display(gifImageView, toFileUriString, new ImageCallback(this, i));
                }
            } else {
                progressBar.setVisibility(View.GONE);
                imageViewTest.setImageResource(com.videoflyermaker.R.drawable.app_img_loader);
            }
        } catch (Throwable e) {
            progressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // Reads the input's duration with MediaInfoReader first, dividing the result by 1000 and
        // truncating it. If that gives 0, readUriDurationMs is tried. If that also gives 0, a
        // Crashlytics report with code 21101 is recorded and the seek bar keeps its default range.
        final String audioPath = VIDEO_PATH;
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            if (audioPath != null && !audioPath.isEmpty() && MediaFileUtils.fileExists(audioPath)) {
                final AudioDataSource dataSource = new AudioDataSource(audioPath);
                MediaInfoReader imageLoader = new MediaInfoReader(new DailyReminderScheduler(baseActivity, 0));
                try {
                    imageLoader.loadSource(dataSource);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                videoDurationInMillis = (long) (imageLoader.getDuration() / 1000.0f);
                if (videoDurationInMillis != 0) {
                    SetSeekBar(videoDurationInMillis);
                } else {
                    videoDurationInMillis = MediaFileUtils.readUriDurationMs(baseActivity, Uri.parse(MediaFileUtils.toFileUriString(audioPath)));
                    if (videoDurationInMillis != 0) {
                        SetSeekBar(videoDurationInMillis);
                    } else {
                        String str = "getVideoDuration()";
                        String errorMessage = AppUtils.buildCallbackErrorReport("VideoToolsFragment", str, "MediaMetadataRetriever function returns 0 duration", StringUtils.appendToLabel(audioPath, new StringBuilder("VideoPath :- ")), 21101, getString(R.string.app_name), "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever");
                        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                        if (instance != null) {
                            CrashReporter.recordError(errorMessage, instance);
                        }
                    }
                }
            }
        }

        ivPlayPause.setOnClickListener(this);
        btnApplyTool.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        btnList.setOnClickListener(this);
        btnRemove.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        // When AppPrefs reports ready, the banner container is hidden. Otherwise an adaptive
        // banner is loaded into it, but only while the activity is alive.
        if (AppPrefs.getInstance().isReady()) {
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
        } else {

            if (AppUtils.isContextAlive(baseActivity) && (frameLayout != null)) {
                AdManager.getInstance().loadAdaptiveBannerAd(frameLayout, baseActivity, AdPosition.BOTH);
            }
        }


    }


    /**
     * Loads a song into the music player and restores the position and play flag saved by
     * releaseMusicPlayer. exoPlayer must already exist, so callers create it first. In the
     * clipping branch the items are cleared first, videoView is switched to the music player, and
     * setPlayWhenReady(false) comes last, so the player stays paused after prepare. The other
     * branch keeps the saved play flag.
     */
    public final void prepareVideoSource(String audioPath) {

        MediaFileUtils.pathToFile(audioPath).toString();

        MediaFileUtils.toFileUriString(audioPath);

        // When the music is longer than the video, the item is clipped from 0 to
        // videoDurationInMillis ms. Otherwise the whole file plays.
        if (videoDurationInMillis < audioDuration) {

            // With videoDurationInMillis at 30000 and audioDuration at 45000, for example, the
            // item plays only from 0 to 30000.
            final MediaItem mediaItem = new MediaItem.Builder() //
                    .setUri(Uri.parse(audioPath)).setMimeType("video/mp4").setClipStartPositionMs(0L).setClipEndPositionMs(videoDurationInMillis).build();

            // Prepare the player with the source.
            exoPlayer.clearMediaItems();
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.setPlayWhenReady(musicPlayWhenReady);
            exoPlayer.seekTo(musicCurrentWindow, musicPlayBackState);
            videoView.setPlayer(exoPlayer);

            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(false);
        } else {
            final MediaItem mediaItem = new MediaItem.Builder() //
                    .setUri(Uri.parse(audioPath)) //
                    .setMimeType("video/mp4").build();

            // Prepare the player with the source.
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.setPlayWhenReady(musicPlayWhenReady);
            exoPlayer.seekTo(musicCurrentWindow, musicPlayBackState);
            exoPlayer.prepare();
        }
    }


    /**
     * Pauses both players without releasing them, so their positions are kept, and switches the
     * icon to play.
     */
    public void pauseVideo() {
        if (videoPlayer != null) {
            videoPlayer.pause();
            ivPlayPause.setImageResource(com.videoflyermaker.R.drawable.ic_seek_play);
        }


        pauseMusicPlayer();
    }

    /**
     * Reloads the video into the existing player or a new one, which resumes from the saved
     * position with the saved play flag, and keeps the music paused.
     */
    public void resumeVideo() {
        loadVideo(VIDEO_PATH);
        pauseMusicPlayer();

    }

    public void setInterFace(VideoToolsListener videoptInterface) {
        this.videoptInterface = videoptInterface;

    }

    /**
     * Runs only on API 24 and above; below that, both startVideo and stopVideo do nothing.
     */
    public void startVideo() {

        if (Util.SDK_INT >= 24) {
            loadVideo(VIDEO_PATH);

            pauseMusicPlayer();
        }
    }

    /**
     * Releases both players after saving their state, so the next loadVideo and prepareVideoSource
     * pick up where playback stopped.
     */
    public void stopVideo() {
        if (Util.SDK_INT >= 24) {
            releaseVideoPlayer();
            ivPlayPause.setImageResource(com.videoflyermaker.R.drawable.ic_seek_play);

            releaseMusicPlayer();
        }
    }


    /**
     * Works in two parts. If a song is set, its duration is read and the music player is built if
     * needed and prepared through prepareVideoSource; with no song, the music is stopped. Then the
     * file size and length of the video are shown, and the video player gets a clipped media item,
     * its saved state and a new VideoPlayerListener2. Errors in the second part are printed and
     * then ignored.
     */
    public final void loadVideo(String path) {


        if (musicFilePath != null && !musicFilePath.isEmpty()) {
            BaseFragmentActivity activity = baseActivity;
            String songPath = musicFilePath;
            if (AppUtils.isContextAlive(activity) && isAdded() && songPath != null && !songPath.isEmpty() && MediaFileUtils.fileExists(songPath)) {
                final AudioDataSource dataSource = new AudioDataSource(songPath);
                MediaInfoReader imageLoader = new MediaInfoReader(new DailyReminderScheduler(baseActivity, 0));
                try {
                    imageLoader.loadSource(dataSource);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // The MediaInfoReader result, divided by 1000 and truncated. A result of 0 sends
                // the code to readUriDurationMs next.
                audioDuration = (long) (imageLoader.getDuration() / 1000.0f);
                if (exoPlayer == null) {
                    // Built on the application context when it is missing, for example after
                    // releaseMusicPlayer has run.
                    if (AppUtils.isContextAlive(baseActivity.getApplicationContext())) {
                        exoPlayer = new ExoPlayer.Builder(baseActivity.getApplicationContext()).build();
                    }

                }


                // Set the media source to be played.
                if (audioDuration != 0) {
                    prepareVideoSource(songPath);
                } else {
                    audioDuration = MediaFileUtils.readUriDurationMs(baseActivity, Uri.parse(MediaFileUtils.toFileUriString(songPath)));
                    if (audioDuration != 0) {
                        prepareVideoSource(songPath);
                    } else {
                        String str = "getAudioDuration()";
                        String errorMessage = AppUtils.buildCallbackErrorReport("VideoToolsFragment", str, "MediaMetadataRetriever function returns 0 duration", StringUtils.appendToLabel(songPath, new StringBuilder("AudioPath :- ")), 21101, getString(R.string.app_name), "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever");
                        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                        if (instance != null) {
                            CrashReporter.recordError(errorMessage, instance);
                        }
                    }

                    // Code 21102 is recorded whenever the first reader gave 0. Code 21101 above is
                    // recorded in addition when the fallback also gave 0.
                    String str2 = "getAudioDuration()";
                    String errorMessage2 = AppUtils.buildCallbackErrorReport("VideoToolsFragment", str2, "getDurationInMicroSec function returns 0 duration", StringUtils.appendToLabel(songPath, new StringBuilder("AudioPath :- ")), 21102, getString(R.string.app_name), "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration");
                    FirebaseCrashlytics instance2 = FirebaseCrashlytics.getInstance();
                    if (instance2 != null) {
                        CrashReporter.recordError(errorMessage2, instance2);
                    }
                }
            }

        } else if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.clearMediaItems();
        }


        progressBar.setVisibility(View.VISIBLE);
        try {
            File file = MediaFileUtils.pathToFile(path);

            // Sizes above 1000 KB are shown in MB. For example, 2,097,152 bytes is 2048 KB and
            // shows as "2.00" with the megabyte label, while 512,000 bytes is 500 KB and shows as
            // "500.00" with the kilobyte label.
            if ((file.length() / 1024.0f) > 1000) {
                float size_in_mb = (file.length() / 1024.0f) / 1024.0f;


                textSize.setText(String.format("%1$.2f %2$s", size_in_mb, baseActivity.getString(com.videoflyermaker.R.string.megabyte)));
            } else {
                textSize.setText(String.format("%1$.2f %2$s", (file.length() / 1024.0f), baseActivity.getString(com.videoflyermaker.R.string.kilobyte)));
            }

            String url = path;

            long duration = MediaFileUtils.readUriDurationMs(baseActivity, Uri.fromFile(MediaFileUtils.pathToFile(path.replace("file://", ""))));
            String time = ActivityUtils.formatDuration(duration);

            textTime.setText(time);

            if (videoPlayer == null && AppUtils.isContextAlive(baseActivity.getApplicationContext())) {
                videoPlayer = new ExoPlayer.Builder(baseActivity.getApplicationContext()).build();
            }
            if (videoPlayer != null) {

                if (!url.isEmpty()) {
                    // Spaces are escaped because the string is parsed as a URI. The clip end is
                    // the duration read above, or the end of the source when that read gives 0.
                    final MediaItem mediaItem = new MediaItem.Builder() //
                            .setUri(url.replace(" ", "%20")).setMimeType("video/mp4").setClipStartPositionMs(0L).setClipEndPositionMs(duration > 0 ? duration : C.TIME_END_OF_SOURCE).build();


                    // Prepare the player with the source.
                    videoPlayer.setMediaItem(mediaItem);
                    videoPlayer.setPlayWhenReady(playWhenReady);
                    videoPlayer.seekTo(currentWindow, lastVideoPlayBackState);
                    videoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);

                    videoPlayer.addListener(this);


                    videoView.setPlayer(videoPlayer);


                    videoPlayer.prepare();
                    // Replacing the previous VideoPlayerListener2 keeps only one such listener on
                    // the player. A player built during this call has none to remove.
                    if (videoPlayerListener != null) {
                        videoPlayer.removeListener(videoPlayerListener);
                    }
                    videoPlayerListener = new VideoPlayerListener2(this);
                    videoPlayer.addListener(videoPlayerListener);
                }


            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * Saves the play flag, position and window before release so that loadVideo can restore them.
     * Setting the field to null makes the next loadVideo or initVideo build a new player.
     */
    public final void releaseVideoPlayer() {
        if (videoPlayer != null) {
            playWhenReady = videoPlayer.getPlayWhenReady();
            lastVideoPlayBackState = videoPlayer.getCurrentPosition();
            currentWindow = videoPlayer.getCurrentWindowIndex();
            videoPlayer.stop();
            videoPlayer.release();
            videoPlayer = null;
        }


    }

    /**
     * Saves the music state for prepareVideoSource and sets the field to null, so loadVideo builds
     * a new music player the next time a song is set.
     */
    public final void releaseMusicPlayer() {
        if (exoPlayer != null) {
            musicPlayWhenReady = exoPlayer.getPlayWhenReady();
            musicPlayBackState = exoPlayer.getCurrentPosition();
            musicCurrentWindow = exoPlayer.getCurrentWindowIndex();
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;

        }
    }

    /**
     * Pauses by clearing the play flag, so the item and its position stay loaded.
     */
    public final void pauseMusicPlayer() {

        if (exoPlayer != null) {
            exoPlayer.isLoading();

            exoPlayer.setPlayWhenReady(false);
        }
    }


    // Reads the "time=hh:mm:ss.xx" value of an FFmpeg log line as a percentage of the duration
    public static int calculateProgress(String time, long duration) {

        if (time == null || time.isEmpty()) {
            return 0;
        }
        // The lookbehind matches the run of digits, colons and dots that follows "time=".
        Pattern progressPattern = Pattern.compile("(?<=time=)[\\d:.]*");
        Scanner scanner = new Scanner(time);

        try {
            String match = scanner.findWithinHorizon(progressPattern, 0);
            if (match != null && !match.isEmpty()) {
                // Expects hh:mm:ss.xx. A match with fewer than three fields throws inside the
                // outer try, which returns 0.
                String[] matchSplit = match.split(":");
                if (duration != 0) {
                    try {
                        int hours = Integer.parseInt(matchSplit[0]) * 3600;
                        float minutesAndHours = Integer.parseInt(matchSplit[1]) * 60 + hours;
                        float seconds = Float.parseFloat(matchSplit[2]);
                        return (int) ((minutesAndHours + seconds) / (duration / 1000f) * 100f);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                return 0;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }

        return 0;
    }

    /**
     * Handles only request 111. CLOSE_TRIMMER clears the session token, NONE removes the song and
     * restores the video's sound, and TRIMMER_AUDIO stores the trimmed file and reloads playback
     * with the song attached.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RQ_CODE_PICK_AUDIO) {
            switch (resultCode) {
                case RESULT_CODE_CLOSE_TRIMMER: {
                    // Clearing the token makes the next fetchSongsAndShow request a new session.
                    AppPrefs.getInstance().setSessionToken("");


                    break;
                }

                case RESULT_CODE_NONE: {
                    audioTitle = "";
                    audioDuration = 0;
                    audioPath = "";

                    layMusicView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    musicFilePath = "";
                    if (exoPlayer != null) {
                        exoPlayer.stop();
            exoPlayer.clearMediaItems();
                    }

                    // Only when the music player still exists is the video's sound restored, or
                    // the video reloaded if its player is gone.
                    if (exoPlayer != null) {
                        if (videoPlayer != null) {
                            videoPlayer.setVolume(1);

                        } else {
                            loadVideo(VIDEO_PATH);
                        }

                        if (exoPlayer != null) {
                            exoPlayer.stop();
            exoPlayer.clearMediaItems();
                        }
                    }

                    break;
                }


                case RESULT_CODE_TRIMMER_AUDIO: {

                    if (data != null && data.hasExtra("TRIM_FILE_PATH")) {

                        String outPath = data.getStringExtra("TRIM_FILE_PATH");

                        float duration = 0.0f;
                        if (data.hasExtra("TRIM_FILE_DURATION")) {
                            // The extra is read as an int and widened to a float.
                            duration = data.getIntExtra("TRIM_FILE_DURATION", 0);
                        }

                        audioTitle = MediaFileUtils.getFileName(outPath);
                        audioDuration = duration;
                        audioPath = outPath;
                        // A duration of zero falls back to MediaMetadataRetriever, which reports
                        // milliseconds, so "45300" becomes 45.3. The retriever is released in
                        // finally even when setDataSource throws.
                        if (audioDuration == 0.0f && outPath.length() > 0) {
                            String durationText = "";
                            try {
                                if (AppUtils.isContextAlive(baseActivity)) {
                                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                    try {
                                        retriever.setDataSource(baseActivity, Uri.parse(audioPath));
                                        durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    } finally {
                                        retriever.release();
                                    }
                                }
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            if (durationText != null && !durationText.isEmpty()) {
                                audioDuration = Float.parseFloat(durationText) / 1000.0f;
                            }
                        }

                        updateAudioUI();

                        // When a music player exists, the video is muted and restarted from 0
                        // before the music player is paused.
                        if (exoPlayer != null) {
                            exoPlayer.setVolume(1);
                            exoPlayer.setPlayWhenReady(true);
                            if (videoPlayer != null) {
                                videoPlayer.setVolume(0);

                            }
                            if (videoPlayer != null) {
                                videoPlayer.seekTo(0);
                                videoPlayer.play();
                            }
                            pauseMusicPlayer();
                        }
                        // Stored as a file URI. loadVideo then reads the song's duration and
                        // prepares the music player with it.
                        musicFilePath = MediaFileUtils.toFileUriString(outPath);
                        loadVideo(VIDEO_PATH);


                    }


                    break;


                }
            }

        }

    }

    /**
     * Shows the song card when audioPath is set and the empty view otherwise. The duration is read
     * as seconds, so 75.4 shows as "01:15".
     */
    public void updateAudioUI() {

        if (audioPath != null && audioPath.length() > 0) {

            valueMusicTitle.setText(audioTitle);

            final float audioDuration = this.audioDuration;
            NumberFormat formatter = new DecimalFormat("00");

            valueMusicDuration.setText(formatter.format((int) (audioDuration / 60)) + ":" + formatter.format((int) (audioDuration % 60)));

            layMusicView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            layMusicView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.videoflyermaker.R.id.btnSave:

                // Only modes 0 and 1 start a reversal; any other value of i does nothing.
                if (i == 0) {
                    reverseVideo(i, VIDEO_PATH);
                } else if (i == 1) {
                    reverseVideo(i, VIDEO_PATH);

                }


                break;
            case com.videoflyermaker.R.id.btnApplyTool:

                // The chosen song goes on the video; ffmpeg reads it through a concat list that
                // names the trimmed file.
                if (audioPath.length() > 0) {
                    // try-with-resources closes the writer. If writing fails, the error is printed
                    // and the FFmpeg run still starts with whatever the file holds.
                    try (FileWriter writer = new FileWriter(audio_list)) {
                        writer.write("file '" + audioPath + "'\n");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String outputFile = MediaFileUtils.getInternalDirectory(baseActivity, BusinessCardApplication.bgVideoReverseDir) + File.separator +
                            MediaFileUtils.generateUniqueFileName("audio_video") + ".mp4";
                    // The output goes to the reverse directory under a unique audio_video name.
                    runFfmpegCommand(appendOverlayImage_AudioOnVideo(VIDEO_PATH, audio_list, outputFile), outputFile);
                }

                break;
            case com.videoflyermaker.R.id.btnBack:

                baseActivity.finish();

                break;
            case com.videoflyermaker.R.id.ivPlayPause:

                // A playing video is paused along with the music. Otherwise the video is played
                // and the icon switches to pause.
                if (videoPlayer != null && videoPlayer.isPlaying()) {
                    pauseVideo();
                    return;
                }

                if (videoPlayer != null) {
                    videoPlayer.play();
                    ivPlayPause.setImageResource(com.videoflyermaker.R.drawable.ic_seek_pause);
                }

                // The music resumes only when a song is chosen, and the video is muted while it
                // plays.
                if (!musicFilePath.isEmpty()) {
                    if (exoPlayer != null) {
                        exoPlayer.setPlayWhenReady(true);
                        if (videoPlayer != null) {
                            videoPlayer.setVolume(0);

                        }
                    }

                }


                break;
            case com.videoflyermaker.R.id.btnRemove:

                // MultiCallback2 handles the user's answer. This code only shows the dialog when
                // create returns one.
                final ConfirmDialog dialog = ConfirmDialog.newInstance("Delete", "Are you sure?", "Yes", "No");
                dialog.callback = new MultiCallback2(this, 25);
                final Dialog dialogInstance = dialog.create(baseActivity);
                if (dialogInstance != null) {
                    dialogInstance.show();
                }


                break;

            // Both the empty placeholder and the list button start fetchSongsAndShow.
            case com.videoflyermaker.R.id.emptyView:
            case com.videoflyermaker.R.id.btnList:
                fetchSongsAndShow();
                break;

        }
    }

    /**
     * With a stored session token, goes straight to showResultScreen. Without one, it shows a
     * progress bar that stays up and posts an empty JSON body to the session URL;
     * SongListResponseListener and SongListErrorListener receive the outcome.
     */
    public final void fetchSongsAndShow() {
        String str = AppPrefs.getInstance().getSessionToken();
        if (str == null || str.length() <= 0) {
            showProgressBarWithoutHide();
            final Request request = new ApiRequest(ApiConstants.SESSION_URL, "{}", SessionResponse.class, null, new SongListResponseListener(this), new SongListErrorListener(this));

            request.setShouldCache(false);
            // Volley reads these arguments as the initial timeout in ms, the maximum number of
            // retries and the backoff multiplier, so this gives one retry and no growth in the
            // timeout.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.retryCount, 1, 1.0f));
            MultiTypeHolder.getInstance(baseActivity).addRequest(request);
        } else {
            showResultScreen(str);
        }

    }

    private Gson getGsonInstance() {
        if (gson == null) {
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
        }
        return gson;
    }

    /**
     * Picks a random ad item as JSON, sets the token, the ready flag, this callback and the JSON
     * on AdsManager, and then shows its screen. Nothing is shown when the activity is gone.
     */
    public final void showResultScreen(String adKey) {
        String json = "";

        List<AppInfo> itemList = AdLauncher.getInstance().getAdItems();
        if (itemList.size() > 0) {


            // Shuffling the list that getAdItems returns and taking index 0 picks a random item.
            // With no items, json stays an empty string.
            Collections.shuffle(itemList);
            json = getGsonInstance().toJson(itemList.get(0));
        }
        BaseFragmentActivity activity = baseActivity;
        if (AppUtils.isContextAlive(activity)) {
            AdsManager am = AdsManager.getInstance();
            am.adKey = adKey;
            am.ready = AppPrefs.getInstance().isReady();
            am.callback = this;
            am.json = json;
            activity = baseActivity;
            if (AppUtils.isContextAlive(activity)) {
                activity = baseActivity;
                AdsManager adsManager = AdsManager.getInstance();
                // 111 equals RQ_CODE_PICK_AUDIO, so the result of this screen is handled in
                // onActivityResult.
                final int requestCode = 111;
                adsManager.showAd(activity, this, requestCode);
            }
        }
    }

    @Override
    public void openPurchaseScreenCallback(String str) {
        // Opens BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP set to 4, but only while the
        // activity is alive and the fragment is attached.
        if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
            Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
            int i = 4;
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", i);
            startActivity(intent);
        }
    }

    @Override
    public void openInHouseAdsLibraryCallback() {
        if (AppUtils.isContextAlive(getActivity())) {
            AdLauncher.getInstance().showInHouseAds(getActivity());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the music player, dismisses the export dialog, hides the progress bar and
        // releases the video player, in that order. After this both player fields are null.
        releaseMusicPlayer();

        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Throwable e) {
                AppUtils.logException(e);
            }
        }
        hideProgressBar();
        releaseVideoPlayer();

        if (gson != null) {
            gson = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses both players so nothing keeps playing while the fragment is hidden.
        pauseVideo();


        try {
            if (AppPrefs.getInstance().isReady()) {
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        hideToolbar();


        // The video is reloaded on every resume unless a save has started.
        if (!isSaveProcessStart) {
            resumeVideo();

        }
        try {
            if (AppPrefs.getInstance().isReady()) {
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Input 0 is the video. Input 1 is read through the concat demuxer, with -safe 0 so that
     * absolute paths in the list are accepted. Only the video of input 0 and the audio of input 1
     * are kept, and -shortest ends the output with the shorter stream.
     */
    public static String[] appendOverlayImage_AudioOnVideo(final String videoPath, final String audioPath, final String outputPath) {
        return new String[]{"-i", videoPath, "-hide_banner", "-f", "concat", "-safe", "0", "-i", audioPath, "-map", "0:v", "-map", "1:a", "-strict", "experimental", "-preset", "veryfast", "-shortest", outputPath};

    }

    /**
     * Keeps the output path even when the command is empty, in which case it returns right away.
     * Otherwise it pauses playback, resets the progress counters, shows the export dialog and
     * records the start time before starting the command, so the dialog's views exist before any
     * progress arrives. Errors here are printed and the progress bar is hidden.
     */
    public final void runFfmpegCommand(String[] cmd, String outPath) {

        this.outPathVideoToMp3 = outPath;
        if (cmd.length == 0) {
            return;
        }


        try {
            hideProgressBar();

            pauseVideo();

            Config.b();

            tempProgress = 0;

            showExportDialog();

            startTime = System.currentTimeMillis();
            Config.a = new FfmpegCallback(this);
            FfmpegExecutor.execute(cmd, new FfmpegCallback(this));

        } catch (Throwable e) {
            e.printStackTrace();
            hideProgressBar();
        }
    }

    /**
     * Inflates the export dialog, stores its progress bar and label for updateExportProgress, and
     * keeps the dialog in the field that dismissExportDialog and onDestroy close. It cannot be
     * cancelled, so only code can dismiss it. Nothing happens when the activity is gone or the
     * fragment is detached.
     */
    public final void showExportDialog() {

        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            try {
                View view = baseActivity.getLayoutInflater().inflate(com.videoflyermaker.R.layout.editvideo_dialog_exit, null);

                LinearLayout layNativeView = view.findViewById(com.videoflyermaker.R.id.layNativeView);

                exportProgressBar = view.findViewById(com.videoflyermaker.R.id.progressBar);
                exportProgressText = view.findViewById(com.videoflyermaker.R.id.txtProgress);

                final AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity, android.R.style.Theme_Material_Light_Dialog_Alert);


                builder.setCancelable(false);
                builder.setView(view);
                dialog = builder.show();

            } catch (Throwable e) {
                e.printStackTrace();

            }
        }
    }


}
