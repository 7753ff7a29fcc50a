/*
 * Drives the app's video screens under Robolectric and checks real output files with the ffmpeg
 * and ffprobe command-line tools. Before each test, two clips are encoded and registered with the
 * shadow MediaMetadataRetriever, so the app can read sizes, durations and frames from them. Each
 * test walks a screen flow through UserPath's helpers (tap, next, waitFor, returnResult), handing
 * results between activities by hand. Files the app writes along the way are measured by probe,
 * means or assertApplied. Any file the app must later read through the retriever is registered
 * under the exact path the app will use, before the app reads it.
 */
package com.ui.videotrim.features.trim;

import static com.ui.UserPath.drawnImages;
import static com.ui.UserPath.editFeatured;
import static com.ui.UserPath.home;
import static com.ui.UserPath.idle;
import static com.ui.UserPath.next;
import static com.ui.UserPath.returnResult;
import static com.ui.UserPath.tap;
import static com.ui.UserPath.texts;
import static com.ui.UserPath.waitFor;
import static com.ui.UserPath.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.DexterActivity;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidListPortraitActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;
import com.ui.UserPath;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.feature_layout.editor.FeatureLayoutEditorActivity;
import com.ui.feature_layout.trim.VideoStickerTrimmerActivity;
import com.ui.feature_layout.video_sample.VideoStickerActivityPortrait;
import com.ui.feature_layout.video_sample.VideoStickerPreviewActivity;
import com.ui.feature_layout.view.ExoPlayerTextureView;
import com.ui.filtervideo.activity.TrimVideoActivity;
import com.ui.filtervideo.activity.VideoPreviewActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.ui.videcrop.VideoCropActivity;
import com.videoflyermaker.R;

import java.io.File;
import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppPrefs;
import unnamed.BackgroundPickFragment;
import unnamed.BackgroundPickerFragment;
import unnamed.CardEditorFragment;
import unnamed.FlyerEditorFragment;
import unnamed.FlyerTemplate;
import unnamed.InfoFragment;
import unnamed.SearchCatalogFragment;
import unnamed.VideoBackgroundPicker;
import unnamed.VideoListFragment;
import unnamed.VideoTimeDialogFragment;
import unnamed.VideoMusicSettings;

/**
 * The video flyer, on two videos made here by ffmpeg: a 5 s clip with sound and a 70 s one.
 * From the launcher, a recorded, a picked and a stock video each reach the editor as a new design's
 * background (the long one trimmed, then cropped to the card; the recorded one plays in the card,
 * takes music and is exported), and so does the background picker's stock search hit; the flyer
 * editor's empty video slot takes a catalog video through the video sticker picker, then its stock
 * search's hit, twice; and the screens that their intents
 * start: video tools, filter, preview, and the video sticker picker with its trimmer.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFlyerTest {

    /**
     * A fresh folder per test holds the generated clips, songs and decoded PCM, so no file carries
     * over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The stand-in's file of the stock search's hit. */
    private static final String STOCK_HIT = "stubs/server/data/files/stock/7002.mp4";

    /**
     * The 5 s clip with a tone, remade before every test.
     */
    private File clip;
    /**
     * The 70 s clip, long enough that the trimmers cut it to its first 60 s.
     */
    private File longClip;

    /**
     * Runs before each test, so the transform and both clips are in place before any screen opens.
     */
    @Before
    public void makeVideos() throws Exception {
        // The app opens some videos through file descriptors; this maps each descriptor to its
        // real path, so lookups hit the metadata that register stored under that path.
        DataSource.setFileDescriptorTransform(VideoFlyerTest::pathOf);
        clip = make(tmp.newFile("clip.mp4"), 5);
        longClip = make(tmp.newFile("long.mp4"), 70);
    }

    @Test
    public void recordedPickedAndStockVideosReachTheEditorAndMp4IsRequired() throws Exception {
        // The user allows what the app asks (notifications, camera, storage); a permission screen
        // that Dexter still waits for (the home screen's, here or in a test before) answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grants above must come first, so the home screen's permission check passes without a
        // prompt.
        NEWBusinessCardMainActivity home = home();
        // Setting up a DexterActivity lets a pending Dexter permission request complete, instead
        // of leaving the flow waiting.
        Robolectric.buildActivity(DexterActivity.class).setup();
        // Without a camera feature the capture button would have nothing to start.
        shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);

        // Record: the camera writes the file that the app's file provider hands it.
        VideoBackgroundPicker picker = openPicker(home);
        // The picker is a fragment, so intents and results go through its host activity.
        Activity bg = picker.getActivity();
        tap(picker.captureVideoButton);
        Intent camera = shadowOf(bg).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        File recorded = new File(picker.capturedVideoPath);
        // The extra must be the file provider's content URI for capturedVideoPath, so the camera
        // writes exactly where the app later reads.
        assertEquals(FileProvider.getUriForFile(bg, "com.videoflyermaker.multipicker.fileprovider", recorded),
                camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The copy plays the camera's part; it must happen before the result is delivered, because
        // the app reads the file as soon as RESULT_OK arrives.
        Files.copy(clip.toPath(), recorded.toPath());
        register(clip, recorded.getPath());
        shadowOf(bg).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor(bg::isFinishing);
        // Peeked rather than taken, so editorBackground can still take the same intent and check
        // it.
        Intent design = shadowOf(bg).peekNextStartedActivity();
        assertEquals(recorded.getPath(), editorBackground(bg));
        // The editor is built from the picker's own intent, so the design it opens is the one the
        // picker made.
        videoCardTakesMusicAndExportsOverTheVideo(Robolectric.buildActivity(EditorActivity.class, design).setup().get(), recorded);

        // Pick a 70 s video: its first minute, cropped to the card's 9:16.
        picker = openPicker(home);
        // bg is reassigned later, so the lambda on the next lines needs this separate, effectively
        // final copy.
        Activity bg2 = bg = picker.getActivity();
        tap(picker.chooseVideoButton);
        Intent gallery = shadowOf(bg).getNextStartedActivity();
        shadowOf(bg).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(longClip)));
        waitFor(() -> shadowOf(bg2).peekNextStartedActivity() != null);
        VideoTrimmerActivity trimmer = next(bg, VideoTrimmerActivity.class);
        RecyclerView frames = trimmer.findViewById(R.id.video_frames_recyclerView);
        // Saving only works once the frame strip has items and the loading dialog has closed.
        waitFor(() -> frames.getAdapter().getItemCount() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        tap(trimmer.findViewById(R.id.btnSave));
        // The dialog shown while trimming is kept, so the wait can detect the next dialog (the
        // confirmation) replacing it.
        Dialog trimming = ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowDialog.getLatestDialog() != trimming);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The trimmer hands back a new file path; it must be registered before the crop screen
        // asks the retriever about it.
        File trimmed = new File(shadowOf(trimmer).getResultIntent().getStringExtra("selected_trim_video"));
        register(trimmed, trimmed.getPath());
        returnResult(trimmer, bg);
        VideoCropActivity crop = next(bg, VideoCropActivity.class);
        tap(crop.findViewById(R.id.btnSave));
        waitFor(crop::isFinishing);
        returnResult(crop, bg);
        // The crop keeps the 180-pixel height and narrows the width to 100, close to 9:16 of 180
        // (101.25). The 60.0 s length shows that only the trimmed first minute went on.
        assertEquals("100x180 60.0", probe(editorBackground(bg)));

        // A stock video: Pick Your Own lists them; a preview's tag opens the list searched by it.
        picker = openPicker(home);
        bg = picker.getActivity();
        BackgroundPickFragment stock = (BackgroundPickFragment) picker.getChildFragmentManager()
                .findFragmentByTag(BackgroundPickFragment.class.getName());
        // The served stock list is expected to hold exactly two videos.
        waitFor(() -> stock.listVideos.getChildCount() == 2);
        tap(stock.listVideos.getChildAt(0));
        ObStockVidPreviewPortraitActivity preview = next(bg, ObStockVidPreviewPortraitActivity.class);
        // The preview's first tag reads colors, and there are three tags; tapping the first opens
        // the list searched by it.
        assertEquals("colors", texts(preview.tagList.getChildAt(0)).get(0));
        assertEquals(3, preview.tagList.getChildCount());
        tap(preview.tagList.getChildAt(0));
        ObStockVidListPortraitActivity list = next(preview, ObStockVidListPortraitActivity.class);
        InfoFragment search = (InfoFragment) list.getSupportFragmentManager().findFragmentByTag(InfoFragment.class.getName());
        waitFor(() -> search.listVideos.getChildCount() == 1);
        tap(search.listVideos.getChildAt(0));
        preview = next(list, ObStockVidPreviewPortraitActivity.class);
        // The app downloads this file into downloadFolderPath, so its metadata is registered under
        // that download path before Set Background starts the read.
        File served = new File("stubs/server/data/files/stock/7001.mp4");
        register(served, preview.downloadFolderPath + "/7001.mp4");
        tap(preview.findViewById(R.id.btnSetBackground));
        String downloaded = editorBackground(bg);
        // The downloaded background must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(Paths.get(downloaded)));

        // The picker's own stock search: its hit, set in its preview, becomes the new design's background.
        bg = openPicker(home).getActivity();
        setStockHit(bg);
        assertArrayEquals(Files.readAllBytes(Paths.get(STOCK_HIT)), Files.readAllBytes(Paths.get(editorBackground(bg))));

        // Not an mp4: refused by the app's own check, nothing opens.
        picker = openPicker(home);
        bg = picker.getActivity();
        tap(picker.chooseVideoButton);
        gallery = shadowOf(bg).getNextStartedActivity();
        // Same content as the mp4 clip, but with an mkv name, so only the extension differs.
        File mkv = new File(tmp.getRoot(), "clip.mkv");
        Files.copy(clip.toPath(), mkv.toPath());
        shadowOf(bg).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mkv)));
        View root = bg.getWindow().getDecorView();
        // The refusal shows as on-screen text; afterwards no activity is started and the picker
        // stays open.
        waitFor(() -> texts(root).contains("Please select mp4 video."));
        assertNull(shadowOf(bg).getNextStartedActivity());
        assertFalse(bg.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void videoToolsTakeMusicBackAndSaveReversedVideoWithAndWithoutSound() throws Exception {
        // Sets a session token in the app's preferences before the screen opens.
        AppPrefs.getInstance().setSessionToken("token");
        File song = new File(tmp.getRoot(), "song.wav");
        // Makes a 3 s tone at 523 Hz; assertApplied later checks for the same frequency in the
        // saved audio.
        run("ffmpeg", "-y", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=523:duration=3", song.getPath());
        // Opens the video tools screen on the 5 s clip, passing the clip path as img_path inside
        // the bundle extra.
        ActivityController<BaseFragmentActivity> controller = Robolectric.buildActivity(BaseFragmentActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), BaseFragmentActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 10)
                .putExtra("bundle", bundle("img_path", clip.getPath()))).setup();
        idle(1000);
        BaseFragmentActivity tools = controller.get();
        View root = tools.getWindow().getDecorView();

        tap(withText(root, "Add music"));
        Intent music = shadowOf(tools).getNextStartedActivity();
        assertEquals(ObAudioPickerMainActivity.class.getName(), music.getComponent().getClassName());
        // Stands in for the audio picker's answer: a path and a duration in seconds, which the
        // screen shows as song.wav and 00:03.
        shadowOf(tools).receiveResult(music, 44444, new Intent().putExtra("TRIM_FILE_PATH", song.getPath())
                .putExtra("TRIM_FILE_DURATION", 3));
        idle(500);
        assertTrue(texts(root).containsAll(Arrays.asList("song.wav", "00:03")));
        // On a 720 x 1280 screen every control is on it, none shows a view's id as its text.
        View screen = tools.getSupportFragmentManager().findFragmentById(R.id.layoutFHostFragment).getView();
        for (int id : new int[] {R.id.btnBack, R.id.btnSave, R.id.btnApplyTool, R.id.videoView, R.id.ivPlayPause, R.id.tvTime,
                R.id.sbPlayTime, R.id.tvEndTime, R.id.textTime, R.id.textTimeSelection, R.id.textSize, R.id.valueMusicTitle,
                R.id.valueMusicDuration, R.id.btnList, R.id.btnRemove, R.id.withaudio_reverse, R.id.withoutaudio_reverse}) {
            assertTrue(tools.getResources().getResourceEntryName(id), screen.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
        // A lowercase run, then an uppercase letter, then word characters matches a whole label
        // like valueMusicTitle, while a label like Add music does not match.
        assertFalse(texts(root).toString(), texts(root).stream().anyMatch(text -> text.matches("[a-z]+[A-Z]\\w+")));

        // Saved with its sound (the default), then without.
        tap(root.findViewById(R.id.btnSave));
        tap(withText(root, "Without audio"));
        tap(root.findViewById(R.id.btnSave));
        String[] saved = new String[2];
        // Each save is probed for its stream types and its duration, and listFiles()[i] assumes
        // the folder holds just these two files.
        for (int i = 0; i < 2; i++) {
            saved[i] = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type:format=duration", "-of",
                    "default=noprint_wrappers=1:nokey=1", new File(tools.getFilesDir(), "bg_video_reverse").listFiles()[i].getPath())
                    .trim().replaceAll("(\\d\\.\\d)\\d*$", "$1");
        }
        // listFiles has no set order, so both results are sorted first. "video\n5.0" sorts before
        // "video\naudio\n5.0" because '5' comes before 'a'.
        Arrays.sort(saved);
        assertEquals(Arrays.asList("video\n5.0", "video\naudio\n5.0"), Arrays.asList(saved));

        // Apply puts the chosen song on the video, to the shorter length; a cancelled pick keeps it; a second song gives a second video.
        File dir = new File(tools.getFilesDir(), "bg_video_reverse");
        // The 5 s video and the 3 s song give a 3 s result at 523 Hz.
        assertApplied(root, dir, 523, 3);
        tap(root.findViewById(R.id.btnList));
        // A cancelled pick with no data must leave the first song's name and length on screen.
        shadowOf(tools).receiveResult(shadowOf(tools).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(texts(root).containsAll(Arrays.asList("song.wav", "00:03")));
        File song2 = new File(tmp.getRoot(), "song2.wav");
        run("ffmpeg", "-y", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=660:duration=2", song2.getPath());
        tap(root.findViewById(R.id.btnList));
        shadowOf(tools).receiveResult(shadowOf(tools).getNextStartedActivity(), 44444, new Intent().putExtra("TRIM_FILE_PATH", song2.getPath())
                .putExtra("TRIM_FILE_DURATION", 2));
        idle(500);

        // The bin asks first: No keeps the song (Apply puts it on the video), Yes removes it and Add music shows again.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertTrue(texts(root).contains("song2.wav"));
            tap(root.findViewById(R.id.btnRemove));
            tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
            if (button == DialogInterface.BUTTON_NEGATIVE) {
                assertApplied(root, dir, 660, 2);
            }
        }
        assertFalse(texts(root).contains("song2.wav"));
        assertTrue(withText(root, "Add music").isShown());
        assertFalse(root.findViewById(R.id.btnRemove).isShown());
        // With no song chosen, Apply must not write a new file into the folder.
        int count = dir.listFiles().length;
        tap(root.findViewById(R.id.btnApplyTool));
        assertEquals(count, dir.listFiles().length);
        // Play keeps the clip's own sound, also after leaving the app and coming back.
        for (int i = 0; i < 2; i++) {
            tap(root.findViewById(R.id.ivPlayPause));
            assertEquals(1, ((StyledPlayerView) root.findViewById(R.id.videoView)).getPlayer().getVolume(), 0);
            controller.pause().stop().restart().start().resume();
            idle(500);
        }
    }

    /** Taps Apply: the new video's sound is the song's tone (counted by its zero crossings), of the song's length. */
    private void assertApplied(View root, File dir, int hz, int length) throws Exception {
        // The folder is listed before Apply, so the new output can be found as the one file not in
        // this list.
        List<File> before = Arrays.asList(dir.listFiles());
        tap(root.findViewById(R.id.btnApplyTool));
        File out = Arrays.stream(dir.listFiles()).filter(f -> !before.contains(f)).findFirst().get();
        File pcm = tmp.newFile();
        // Decodes the audio track to mono 16-bit little-endian PCM at 8000 Hz, so each sample is
        // one short and the sample count divided by 8000 gives the length in seconds.
        run("ffmpeg", "-y", "-nostdin", "-v", "error", "-i", out.getPath(), "-map", "0:a", "-ac", "1", "-ar", "8000", "-f", "s16le", pcm.getPath());
        ShortBuffer samples = ByteBuffer.wrap(Files.readAllBytes(pcm.toPath())).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        int crossings = 0;
        // Counts sign changes between neighbouring samples, treating zero as positive.
        for (int i = 1; i < samples.limit(); i++) {
            crossings += (samples.get(i - 1) < 0) != (samples.get(i) < 0) ? 1 : 0;
        }
        double seconds = samples.limit() / 8000.0;
        // A sine crosses zero twice per cycle. For example, 523 Hz over 3 s is 24000 samples with
        // about 3138 crossings, and 3138 / 2 / 3 ≈ 523, within 15 Hz.
        assertEquals(hz, crossings / 2.0 / seconds, 15);
        assertEquals(length, seconds, 0.15);
    }

    @Test
    public void filterScreenWritesTheVideoAndPreviewPlaysIt() throws Exception {
        // The filter screen checks the device's OpenGL ES support, and the shadowed
        // ActivityManager reports the version set here.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        TrimVideoActivity filter = open(TrimVideoActivity.class, new Intent().putExtra("videoPath", longClip.getPath()));
        tap(filter.findViewById(R.id.btnfilter));
        // The output is complete once destPath names a .temp file and the progress dialog has
        // closed.
        waitFor(() -> filter.transcoder.destPath.contains(".temp") && !ShadowDialog.getLatestDialog().isShowing());
        // With no filter chosen, the written video keeps the 70 s clip's size and full length.
        assertEquals("320x180 70.0", probe(filter.transcoder.destPath));
        // Sepia, Invert and None, each chosen in the filter list and saved: a frame of the video
        // written has that filter's colours (means of r, g, b; Sepia's matrix clamps each pixel).
        double[] in = means(longClip.getPath());
        double[][] sepia = {{.393, .769, .189}, {.349, .686, .168}, {.272, .534, .131}};
        double[][] expected = {means(longClip.getPath(), sepia), {255 - in[0], 255 - in[1], 255 - in[2]}, in};
        for (int i = 0; i < 3; i++) {
            // Child 2 - i walks the effect list from index 2 down to 0, each paired with
            // expected[i] in the order Sepia, Invert, None.
            tap(((ViewGroup) filter.findViewById(R.id.ll_effect_container)).getChildAt(2 - i));
            // The previous path is kept, so the wait only ends when a new file has been written.
            String before = filter.transcoder.destPath;
            tap(filter.findViewById(R.id.btnfilter));
            waitFor(() -> filter.transcoder.destPath.contains(".temp") && !filter.transcoder.destPath.equals(before)
                    && !ShadowDialog.getLatestDialog().isShowing());
            // A 1.5 tolerance per channel allows for colour changes from re-encoding.
            assertArrayEquals(expected[i], means(filter.transcoder.destPath), 1.5);
        }

        // The preview starts playing at once; tapping the video pauses it, and the play icon
        // starts it again.
        VideoPreviewActivity preview = open(VideoPreviewActivity.class, new Intent().putExtra("video_path", clip.getPath()));
        ShadowVideoView video = shadowOf(preview.mVideoView);
        assertEquals(clip.getPath(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        tap(preview.mVideoView);
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        tap(preview.mIvPlay);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void videoStickerPickerHandsBackShortAndTrimmedVideos() throws Exception {
        // The card description the sticker picker expects: an orientation and a 1080 x 1920 sample
        // size.
        Bundle card = new Bundle();
        card.putInt("orientation", 1);
        card.putFloat("sample_width", 1080f);
        card.putFloat("sample_height", 1920f);
        // The short clip comes back as it is.
        VideoStickerActivityPortrait host = pickOwnSticker(card, clip);
        // The 5 s clip needs no trim, so the host finishes at once with the clip's own file URI as
        // img_path.
        assertEquals(Uri.fromFile(clip).toString(), shadowOf(host).getResultIntent().getStringExtra("img_path"));

        // The long one goes through the trimmer first: its first minute comes back.
        host = pickOwnSticker(card, longClip);
        // The 70 s clip opens the trimmer instead of finishing the host.
        VideoStickerTrimmerActivity trimmer = next(host, VideoStickerTrimmerActivity.class);
        tap(trimmer.findViewById(R.id.btnSave));
        waitFor(trimmer::isFinishing);
        returnResult(trimmer, host);
        // The trimmer's result passes straight through the host, which then finishes with the
        // trimmed path.
        assertTrue(host.isFinishing());
        assertEquals("320x180 60.0", probe(shadowOf(host).getResultIntent().getStringExtra("img_path")));
    }

    @Test
    public void flyerEditorsEmptyVideoSlotTakesACatalogAndAStockVideo() throws Exception {
        // The user allows the notifications and storage that the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Opens a featured layout in the flyer editor; its sticker container's child at index 1 is
        // the empty video slot used below.
        FeatureLayoutEditorActivity editor = editFeatured(4, FeatureLayoutEditorActivity.class);
        FlyerEditorFragment flyer = (FlyerEditorFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(FlyerEditorFragment.class.getName());
        waitFor(() -> flyer.frameStickerContainer.getChildCount() > 1);
        tap(flyer.frameStickerContainer.getChildAt(1).findViewById(R.id.layEmptyImage));
        VideoStickerActivityPortrait host = next(editor, VideoStickerActivityPortrait.class);
        SearchCatalogFragment tabs = (SearchCatalogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(SearchCatalogFragment.class.getName());
        // Tab 1 is the catalog's video list, which appears only once the tabs have loaded.
        waitFor(() -> tabs.tabLayout.getTabCount() > 1);
        tabs.tabLayout.getTabAt(1).select();
        VideoListFragment page = (VideoListFragment) tabs.pagerAdapter.fragmentList.get(1);
        // The page is ready when three items are laid out and three of their pictures are drawn;
        // no "Could not load" text may be shown.
        waitFor(() -> page.recyclerView.getChildCount() == 3 && drawnImages(page.recyclerView) == 3);
        assertFalse(texts(page.getView()).toString(), texts(page.getView()).stream().anyMatch(text -> text.startsWith("Could not load")));

        // The first catalog video: downloaded and played by its preview, then into the slot, where it plays.
        tap(page.recyclerView.getChildAt(0));
        VideoStickerPreviewActivity preview = next(host, VideoStickerPreviewActivity.class);
        // Select takes the video once the preview's player (its own thread) is ready and the spinner gone.
        waitFor(() -> preview.imagePath.startsWith("file://") && preview.progressBar.getVisibility() == View.GONE);
        tap(preview.findViewById(R.id.btnSelect));
        returnResult(preview, host);
        returnResult(host, editor);
        // The slot's entry in frameData gets the picked video's URL once the results pass back
        // through the host.
        String picked = flyer.frameData.getFrameVideoStickerJson().get(1).getVideoStickerUrl();
        assertEquals("256x256 2.0", probe(picked));
        ExoPlayerTextureView slot = flyer.frameStickerContainer.getChildAt(1).findViewById(R.id.exoTextureView);
        // The slot's player gets its media item after the view is rebuilt, so the test waits
        // before comparing the URI.
        waitFor(() -> slot.getPlayer().getCurrentMediaItem() != null);
        assertEquals(picked, slot.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

        // Undone, the slot is empty again; its stock search's hit, set in its preview, plays there. Twice.
        for (int i = 0; i < 2; i++) {
            // Undoing also brings back the empty-slot view that the next line taps.
            tap(flyer.rootView.findViewById(R.id.btnUndo));
            tap(flyer.frameStickerContainer.getChildAt(1).findViewById(R.id.layEmptyImage));
            setStockHit(host = next(editor, VideoStickerActivityPortrait.class));
            returnResult(host, editor);
            String hit = flyer.frameData.getFrameVideoStickerJson().get(1).getVideoStickerUrl();
            // The stored URL is a URI string, so its path is compared byte for byte with the
            // served hit.
            assertArrayEquals(Files.readAllBytes(Paths.get(STOCK_HIT)), Files.readAllBytes(Paths.get(Uri.parse(hit).getPath())));
            ExoPlayerTextureView filled = flyer.frameStickerContainer.getChildAt(1).findViewById(R.id.exoTextureView);
            // The slot view is rebuilt after the pick, so its player may still be null at first.
            waitFor(() -> filled.getPlayer() != null && filled.getPlayer().getCurrentMediaItem() != null);
            assertEquals(hit, filled.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        }
    }

    /** The screen's stock search by two words: its one hit, the video tagged with both (picture drawn), set in its preview. */
    private static void setStockHit(Activity from) {
        // Called both by the background picker and by the sticker host; both screens have a
        // btn_search that opens the stock list.
        tap(from.findViewById(R.id.btn_search));
        ObStockVidListPortraitActivity list = next(from, ObStockVidListPortraitActivity.class);
        InfoFragment search = (InfoFragment) list.getSupportFragmentManager().findFragmentByTag(InfoFragment.class.getName());
        search.tagEditText.setText("blue pattern");
        // Fires the IME search action, just as the keyboard's search key would.
        search.tagEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.listVideos.getChildCount() == 1 && drawnImages(search.listVideos) == 1);
        // The hit's first text line is its tag list, which shows it carries both search words.
        assertEquals("fractal, blue, pattern - standin", texts(search.listVideos).get(0));
        tap(search.listVideos.getChildAt(0));
        tap(next(list, ObStockVidPreviewPortraitActivity.class).findViewById(R.id.btnSetBackground));
        // After Set Background, the screen that started the search finishes with the hit as its
        // result.
        waitFor(from::isFinishing);
    }

    /**
     * The new design plays its video in the card, and the time row follows the seek bar; the Music
     * control's sheet takes a song from the audio picker and a length of 6 s; the export lays the
     * card over the video, looped to that length, with the song.
     */
    private void videoCardTakesMusicAndExportsOverTheVideo(EditorActivity editor, File video) throws Exception {
        // The editor must already be set up; cardEditor returns the fragment showing the card.
        CardEditorFragment card = UserPath.cardEditor(editor);
        assertEquals(Uri.fromFile(video), card.videoPlayer.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(card.videoPlayer.getPlayWhenReady() && card.videoView.isShown());
        // One right key press moves the seek bar one step; the row should then read 00:01 of the
        // clip's 00:05.
        card.musicSeekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(Arrays.asList("00:01", "00:05"), Arrays.asList(card.startTimeText.getText().toString(),
                card.endTimeText.getText().toString()));

        File song = new File(tmp.getRoot(), "song.wav");
        // A 3 s tone, shorter than the 6 s length chosen below.
        run("ffmpeg", "-y", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "sine=duration=3", song.getPath());
        tap(withText(card.rootView, "Music"));
        VideoTimeDialogFragment sheet = (VideoTimeDialogFragment) card.getChildFragmentManager()
                .findFragmentByTag(VideoTimeDialogFragment.class.getName());
        View root = sheet.getDialog().getWindow().getDecorView();
        // The sheet starts at the video's own 5.0 s length.
        assertEquals("5.0 s", sheet.durationText.getText().toString());
        // The click listener is on the row, so the label's parent is tapped.
        tap((View) withText(root, "Add music").getParent());
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent music = shadowOf(editor).getNextStartedActivity();
        assertEquals(ObAudioPickerMainActivity.class.getName(), music.getComponent().getClassName());
        shadowOf(editor).receiveResult(music, 44444, new Intent().putExtra("TRIM_FILE_PATH", song.getPath())
                .putExtra("TRIM_FILE_DURATION", 3));
        idle(500);
        assertEquals("song.wav", sheet.seekBar.musicName);
        // The song row changes the song.
        File song2 = new File(tmp.getRoot(), "song2.wav");
        // Same audio with a new name, so only the displayed name shows that the song changed.
        Files.copy(song.toPath(), song2.toPath());
        tap((View) withText(root, "Change music").getParent());
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), 44444, new Intent()
                .putExtra("TRIM_FILE_PATH", song2.getPath()).putExtra("TRIM_FILE_DURATION", 3));
        idle(500);
        assertEquals("song2.wav", sheet.seekBar.musicName);
        // Plus raises the length from 5.0 s to the 6000 ms checked below; the header's Yes applies
        // the music and the length.
        tap(sheet.plusButton);
        tap(root.findViewById(R.id.btnHeaderYes));
        assertEquals(song2.getPath(), VideoMusicSettings.getInstance().musicPath);
        assertEquals(6000, card.clipLength);

        tap(withText(card.rootView, "Export"));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "MP4 video"));
        // isAutoSaving clears once the export has finished writing outputPath.
        waitFor(() -> !card.isAutoSaving);
        // Each side of the card view is rounded down to an even number, as 2 * (w / 2) shows; a
        // width of 721 would expect 720.
        assertEquals(2 * (card.cardView.getWidth() / 2) + "x" + 2 * (card.cardView.getHeight() / 2) + " 6.0", probe(card.outputPath));
        // The exported file has a video stream followed by an audio stream.
        assertEquals("video\naudio\n", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                "-of", "default=noprint_wrappers=1:nokey=1", card.outputPath));
    }

    private VideoStickerActivityPortrait pickOwnSticker(Bundle card, File video) {
        VideoStickerActivityPortrait host = open(VideoStickerActivityPortrait.class, new Intent().putExtra("bundle", card));
        SearchCatalogFragment tabs = (SearchCatalogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(SearchCatalogFragment.class.getName());
        // The first page's view exists only after the pager builds it; the Choose Video button is
        // on it.
        waitFor(() -> !tabs.pagerAdapter.fragmentList.isEmpty() && tabs.pagerAdapter.fragmentList.get(0).getView() != null);
        tap(tabs.pagerAdapter.fragmentList.get(0).getView().findViewById(R.id.btnChooseVideo));
        Intent gallery = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // A short clip finishes the host directly, while a long one starts the trimmer; either
        // ends the wait.
        waitFor(() -> host.isFinishing() || shadowOf(host).peekNextStartedActivity() != null);
        return host;
    }

    /** Home's CREATE tab, a new 1080 x 1920 design: the background picker's Pick Your Own tab. */
    private static VideoBackgroundPicker openPicker(NEWBusinessCardMainActivity home) {
        // Tab 1 is the CREATE tab.
        tap(((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).view);
        RecyclerView sizes = home.findViewById(R.id.size_list_recyclerView);
        // Waits for more than one item, so that child 1, the custom 9:16 size, exists.
        waitFor(() -> sizes.getChildCount() > 1);
        // The CREATE tab's 9:16 custom size.
        tap(sizes.getChildAt(1).findViewById(R.id.ratioImage));
        BackgroundActivityPortrait bg = next(home, BackgroundActivityPortrait.class);
        BackgroundPickerFragment host = (BackgroundPickerFragment) bg.getSupportFragmentManager()
                .findFragmentByTag(BackgroundPickerFragment.class.getName());
        // Page 0 is the video picker; its capture button is set only once its view is created.
        waitFor(() -> !host.pagerAdapter.fragments.isEmpty()
                && ((VideoBackgroundPicker) host.pagerAdapter.fragments.get(0)).captureVideoButton != null);
        return (VideoBackgroundPicker) host.pagerAdapter.fragments.get(0);
    }

    /** The new design that the picker opened the editor on: its background video's path. */
    private static String editorBackground(Activity bg) {
        // The picker finishes as it starts the editor, so the started intent is only complete
        // after that.
        waitFor(bg::isFinishing);
        Intent editor = shadowOf(bg).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The new design travels as a serialized FlyerTemplate under json_obj inside the bundle
        // extra.
        FlyerTemplate design = (FlyerTemplate) editor.getBundleExtra("bundle").getSerializable("json_obj");
        return Uri.parse(design.getBackgroundJson().getBackgroundImage()).getPath();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The target class is set here, so callers pass only the extras.
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle(1000);
        return activity;
    }

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** A 320 x 180 test picture with a tone, of the given length. */
    private static File make(File file, int seconds) throws Exception {
        // A 320 x 180 test pattern at 5 fps with a sine tone; -shortest stops the output when the
        // shorter input ends, and yuv420p keeps the pixel format common for mp4.
        run("ffmpeg", "-y", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=320x180:rate=5",
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest", "-pix_fmt", "yuv420p", file.getPath());
        // Registers the clip under its own path, so the app can read its size and length from the
        // start.
        register(file, file.getPath());
        return file;
    }

    /** "WxH seconds" of a video, as ffprobe reads it (seconds to one decimal). */
    private static String probe(String path) throws Exception {
        // Prints width, height and duration, one value per line; split on whitespace, they become
        // three parts.
        String[] p = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height:format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1", Uri.parse(path).getPath()).trim().split("\\s+");
        // Rounds the duration to one decimal; for example, 320, 180 and 59.999 give "320x180
        // 60.0".
        return p[0] + "x" + p[1] + " " + Math.round(Double.parseDouble(p[2]) * 10) / 10.0;
    }

    /** The mean r, g, b of a video's first frame, each pixel first times the matrix (clamped) if one is given. */
    private static double[] means(String path, double[]... matrix) throws Exception {
        // Decodes only the first frame to packed 8-bit RGB, three bytes per pixel, on standard
        // output.
        byte[] rgb = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-")
                .start().getInputStream().readAllBytes();
        double[] sum = new double[3];
        for (int i = 0; i < rgb.length; i += 3) {
            for (int c = 0; c < 3; c++) {
                // With no matrix, v is the channel itself; with one, the sum starts at 0 and adds
                // row c times the pixel's (r, g, b).
                double v = matrix.length == 0 ? rgb[i + c] & 255 : 0;
                for (int k = 0; k < matrix.length; k++) {
                    v += matrix[c][k] * (rgb[i + k] & 255);
                }
                // rgb.length / 3 is the pixel count, so each pixel adds v / pixels to the mean. A
                // 320 x 180 frame is 172800 bytes and 57600 pixels.
                sum[c] += Math.min(255, v) * 3 / rgb.length;
            }
        }
        return sum;
    }

    /** Robolectric's MediaMetadataRetriever decodes nothing: for path it answers what ffprobe reads of file. */
    private static void register(File file, String path) throws Exception {
        // probe gives "WxH seconds", so splitting on x or space yields width, height and seconds;
        // "320x180 5.0" becomes 320, 180 and 5.0.
        String[] size = probe(file.getPath()).split("[x ]");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size[0]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size[1]);
        // The retriever reports duration in milliseconds; 5.0 s becomes 5000.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(Math.round(Double.parseDouble(size[2]) * 1000)));
        // A blank bitmap the size of the video stands in for the frame at time 1, so code that
        // asks for a frame at that time gets one of the right size.
        ShadowMediaMetadataRetriever.addFrame(path, 1, Bitmap.createBitmap(Integer.parseInt(size[0]),
                Integer.parseInt(size[1]), Bitmap.Config.ARGB_8888));
    }

    /** The file that a descriptor reads, as the app reads frames through descriptors. */
    private static String pathOf(FileDescriptor fd, long offset) {
        try {
            // Reads the private int descriptor number from FileDescriptor's fd field through
            // sun.misc.Unsafe. The offset argument is not used.
            Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            field.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) field.get(null);
            int n = unsafe.getInt(fd, unsafe.objectFieldOffset(FileDescriptor.class.getDeclaredField("fd")));
            // On Linux, /proc/self/fd/n is a symbolic link to the open file, so reading it gives
            // the path.
            return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + n)).toString();
        } catch (Exception e) {
            // Any failure here stops the test instead of letting the app read a wrong path.
            throw new IllegalStateException(e);
        }
    }

    private static String run(String... command) throws Exception {
        // Stderr is merged into stdout, so one stream holds all output and a failing tool's
        // messages show up in the assertion.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so a full pipe cannot block the process.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A nonzero exit fails the test, with the tool's output as the message.
        assertEquals(out, 0, process.waitFor());
        return out;
    }
}
