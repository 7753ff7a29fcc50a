package com.ui.videotrim.features.trim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Job 9, the video flyer: a background video of over a minute goes to the trim screen as
 * VideoBackgroundPicker sends it (request 777); the screen shows the frame strip that ffmpeg
 * extracted, Save cuts the first minute with ffmpeg and hands the trimmed file back to the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFlyerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File video;

    @Test
    public void trimScreenCutsFirstMinuteAndHandsItBack() throws Exception {
        // A 16:9 card and a 16:9 video: no crop needed.
        VideoTrimmerActivity activity = trimAtRatio(320f, 180f);
        idleUntil(activity::isFinishing);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(result.getBooleanExtra("back_video", false));
        File trimmed = new File(result.getStringExtra("selected_trim_video"));
        assertNotEquals(video, trimmed);
        assertEquals(60.0, duration(trimmed), 0.5);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void trimForSquareCardAsksToCropAndYesHandsItBackForCropping() throws Exception {
        VideoTrimmerActivity activity = trimAtRatio(1080f, 1080f);
        Dialog trimming = ShadowDialog.getLatestDialog();
        idleUntil(() -> ShadowDialog.getLatestDialog() != trimming);
        assertFalse(trimming.isShowing());
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to Crop this video?", shadowOf(question).getMessage().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(video.getPath(), result.getStringExtra("selected_video"));
        assertEquals(60.0, duration(new File(result.getStringExtra("selected_trim_video"))), 0.5);
    }

    /** Opens the trim screen on a 70 s video for a card of the given ratio, waits for the frame strip, presses Save. */
    private VideoTrimmerActivity trimAtRatio(float ratioWidth, float ratioHeight) throws Exception {
        video = new File(tmp.getRoot(), "bg.mp4");
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=70:size=320x180:rate=5",
                "-pix_fmt", "yuv420p", video.getPath());
        // Robolectric's MediaMetadataRetriever decodes nothing: it answers what ffprobe reads.
        String path = video.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(Math.round(duration(video) * 1000)));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "180");

        // As VideoBackgroundPicker opens it for a video of 60 s or more.
        Intent intent = new Intent().putExtra("selected_video", path)
                .putExtra("image_ratio_width", ratioWidth).putExtra("image_ratio_height", ratioHeight)
                .putExtra("sample_height", 0f).putExtra("sample_width", 0f)
                .putExtra("bg_video", true).putExtra("Background_video", false);
        VideoTrimmerActivity activity = Robolectric.buildActivity(VideoTrimmerActivity.class, intent).setup().get();

        RecyclerView frames = activity.findViewById(R.id.video_frames_recyclerView);
        idleUntil(() -> frames.getAdapter().getItemCount() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        // One frame every 6 s of a 70 s video.
        assertEquals(12, frames.getAdapter().getItemCount());

        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("Trimming video...",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtTitle)).getText().toString());
        return activity;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static double duration(File file) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1", file.getPath()).trim());
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        return out;
    }
}
