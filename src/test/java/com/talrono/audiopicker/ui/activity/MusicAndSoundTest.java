package com.talrono.audiopicker.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AdsManager;
import unnamed.ApiConstants;
import unnamed.AppPrefs;
import unnamed.MusicCategoryFragment2;
import unnamed.MusicLoader;
import unnamed.SoundCategoryFragment;

/**
 * Job 10, music and sound: the video editor opens the audio picker as VideoTimeDialogFragment
 * does (session token on AdsManager, openTrimmerScreen, request 27112),
 * its Music tab lists the server's music catalogs (sub-category 5), a catalog's songs open, a
 * tapped song downloads into audio_download and is kept in My Downloads, and "Use" hands it back
 * through the picker to the caller (result 44444, TRIM_FILE_* extras).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicAndSoundTest {

    @Test
    public void pickCatalogSongDownloadsItAndHandsItToTheCaller() throws Exception {
        // The session token the editor has from the server before it opens the picker.
        AppPrefs.getInstance().setSessionToken(newSessionToken());
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        AdsManager.getInstance().sessionToken = AppPrefs.getInstance().getSessionToken();
        AdsManager.getInstance().openTrimmerScreen(editor, null, 27112);
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(27112, open.requestCode);

        ObAudioPickerMainActivity picker = Robolectric.buildActivity(ObAudioPickerMainActivity.class, open.intent).setup().get();
        RecyclerView categories = picker.findViewById(R.id.recyclerListCategory);
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        layout(categories);
        assertEquals("Calm Piano", texts(categories.getChildAt(1)));
        categories.getChildAt(1).performClick();
        idle();

        ShadowActivity.IntentForResult list = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(ObBaseAudioActivity.class.getName(), list.intent.getComponent().getClassName());
        assertEquals(44444, list.requestCode);
        ObBaseAudioActivity songs = Robolectric.buildActivity(ObBaseAudioActivity.class, list.intent).setup().get();
        RecyclerView songList = songs.findViewById(R.id.recyclerMusicList);
        waitFor(() -> songList.getAdapter().getItemCount() == 2 && texts(firstChild(songList)).startsWith("Soft Keys"));
        songList.getChildAt(0).performClick();
        waitFor(() -> songs.getSupportFragmentManager().getFragments().size() > 1);

        File song = new File(songs.getFilesDir(), "audio_download/5003_502_262.wav");
        File served = new File("stubs/server/data/files/audio/502_262.wav");
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(song.toPath()));
        try (Cursor c = new MusicLoader(songs).dbHelper.getReadableDatabase()
                .query(MusicLoader.TABLE_AUDIO, new String[] {"PATH"}, null, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(song.getAbsolutePath(), c.getString(0));
        }

        View sheet = songs.getSupportFragmentManager().getFragments().get(1).getView();
        Button use = findButton(sheet, songs.getString(R.string.audio_use));
        assertNotNull(use);
        use.performClick();
        idle();
        ShadowActivity shadowSongs = shadowOf(songs);
        assertTrue(songs.isFinishing());
        assertEquals(44444, shadowSongs.getResultCode());

        shadowOf(picker).receiveResult(list.intent, shadowSongs.getResultCode(), shadowSongs.getResultIntent());
        assertTrue(picker.isFinishing());
        assertEquals(44444, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(song.getAbsolutePath(), result.getStringExtra("TRIM_FILE_PATH"));
        assertEquals("Soft Keys", result.getStringExtra("TRIM_FILE_TITLE"));
        assertTrue(result.hasExtra("TRIM_FILE_DURATION"));
    }

    /**
     * A session token the server no longer knows (e.g. after its restart): the server's 401
     * carries a fresh one, with which the music and the sound categories are asked again.
     */
    @Test
    public void expiredSessionTokenIsRenewedForMusicAndSoundCategories() throws Exception {
        AppPrefs.getInstance().setSessionToken("expired");
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        AdsManager.getInstance().sessionToken = "expired";
        AdsManager.getInstance().openTrimmerScreen(editor, null, 27112);
        Intent open = shadowOf(editor).getNextStartedActivity();

        ObAudioPickerMainActivity picker = Robolectric.buildActivity(ObAudioPickerMainActivity.class, open).setup().get();
        androidx.fragment.app.Fragment musicTab = picker.pagerAdapter.getItem(0);
        waitFor(() -> musicTab.getChildFragmentManager().getFragments().size() == 2);
        MusicCategoryFragment2 music = (MusicCategoryFragment2) musicTab.getChildFragmentManager().getFragments().get(0);
        SoundCategoryFragment sound = (SoundCategoryFragment) musicTab.getChildFragmentManager().getFragments().get(1);
        waitFor(() -> music.catalogIdList.size() == 2 && sound.catalogIdList.size() == 1);
        layout(sound.recyclerView);
        assertEquals("Claps & Cheers", texts(sound.recyclerView.getChildAt(0)));
        assertFalse(picker.isFinishing());
    }

    private static String newSessionToken() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiConstants.SESSION_URL).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return new JSONObject(body.toString("UTF-8")).getJSONObject("response").getString("session_token");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run while the network threads answer, up to 20 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static View firstChild(RecyclerView list) {
        layout(list);
        return list.getChildCount() > 0 ? list.getChildAt(0) : list;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = texts(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) {
                    all.append(all.length() > 0 ? " " : "").append(t);
                }
            }
        }
        return all.toString();
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) view).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
