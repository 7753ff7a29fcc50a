package com.talrono.audiopicker.ui.activity;

import static com.ui.UserPath.idle;
import static com.ui.UserPath.tap;
import static com.ui.UserPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.tabs.TabLayout;
import com.ui.UserPath;
import com.ui.activity.EditorActivity;
import com.videoflyermaker.R;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;
import unnamed.CardEditorFragment;
import unnamed.MusicCategoryFragment2;
import unnamed.MyMusicAudioFragment;
import unnamed.RingtoneDialogFragment;
import unnamed.SoundCategoryFragment;
import unnamed.VideoTimeDialogFragment;

/**
 * Music and sound: the audio picker opened from the card editor (a template's Edit), its
 * Music control and Add music in its video time sheet. A catalog song (Music tab, "Calm Piano",
 * "Soft Keys") is downloaded, then trimmed from My Downloads with the trim sheet, and the trimmed
 * part goes back to the sheet (result 44444, TRIM_FILE_* extras).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicAndSoundTest {

    private EditorActivity editor;
    private VideoTimeDialogFragment musicSheet;

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void downloadedSongIsTrimmedAndHandedToTheCaller() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        ActivityController<ObAudioPickerMainActivity> picker = openPicker(null);

        // Music tab: a catalog's songs open, and a tapped song downloads and plays in its sheet.
        RecyclerView categories = picker.get().findViewById(R.id.recyclerListCategory);
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        tap(rowWithText(categories, "Calm Piano"));
        ShadowActivity.IntentForResult list = shadowOf(picker.get()).getNextStartedActivityForResult();
        picker.pause().stop();
        ObBaseAudioActivity songs = Robolectric.buildActivity(ObBaseAudioActivity.class, list.intent).setup().get();
        RecyclerView songList = songs.findViewById(R.id.recyclerMusicList);
        waitFor(() -> rowWithText(songList, "Soft Keys") != null);
        tap(rowWithText(songList, "Soft Keys"));
        waitFor(() -> songs.getSupportFragmentManager().getFragments().size() > 1);
        File song = new File(songs.getFilesDir(), "audio_download/5003_502_262.wav");
        assertTrue(song.isFile());
        // Back to the picker.
        songs.finish();
        picker.restart().start().resume();
        idle(500);

        // My Music: its clear button is drawn apart from its search icon.
        tapTab(picker.get(), R.string.obaudiopicker_action_my_music);
        View myMusic = null;
        for (Fragment f : picker.get().getSupportFragmentManager().getFragments()) {
            myMusic = f instanceof MyMusicAudioFragment ? f.requireView() : myMusic;
        }
        assertNotEquals(middleColour(((ImageView) myMusic.findViewById(R.id.btn_clear)).getDrawable()),
                middleColour(((TextView) myMusic.findViewById(R.id.searchTemplate)).getCompoundDrawables()[0]));

        // The empty search field has no clear button; the import text ends before the Download button.
        assertFalse(myMusic.findViewById(R.id.btn_clear).isShown());
        TextView importText = myMusic.findViewById(R.id.txtMusicDownload);
        for (int line = 0; line < importText.getLineCount(); line++) {
            assertTrue(importText.getLeft() + importText.getLayout().getLineRight(line) + 4 * importText.getResources().getDisplayMetrics().density
                    <= myMusic.findViewById(R.id.TxtButtonDownload).getLeft());
        }

        // My Downloads: the song opens in the trim sheet.
        tapTab(picker.get(), R.string.obaudiopicker_action_my_downloads);
        RecyclerView downloads = picker.get().findViewById(R.id.RecyclerMyMusic);
        waitFor(() -> rowWithText(downloads, "Soft Keys") != null);
        tap(rowWithText(downloads, "Soft Keys"));
        RingtoneDialogFragment trim = null;
        for (Fragment f : picker.get().getSupportFragmentManager().getFragments()) {
            trim = f instanceof RingtoneDialogFragment ? (RingtoneDialogFragment) f : trim;
        }
        assertNotNull("no trim sheet", trim);
        View sheet = trim.requireView();
        RangeSlider range = sheet.findViewById(R.id.rangeSlider);

        // The sheet's range is the song's 3 s once its player has it.
        waitFor(() -> range.getValueTo() > 1f);
        assertEquals(3000f, range.getValueTo(), 50f);

        // An empty part is refused with the picker's message; the sheet stays.
        range.setValues(1000f, 1000f);
        ShadowToast.reset();
        tap(sheet.findViewById(R.id.btnSave));
        RingtoneDialogFragment sheetFragment = trim;
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(songs.getString(R.string.obaudiopicker_err_audio_0_sec), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(sheetFragment.isAdded());

        // 0.5 s to 2.0 s, but the part can't be written (ffmpeg fails): the save error, nothing goes back.
        range.setValues(500f, 2000f);
        System.setProperty("videoflyermaker.ffmpeg", "false");
        try {
            tap(sheet.findViewById(R.id.btnSave));
            waitFor(() -> !sheetFragment.progressDialog.isShowing());
        } finally {
            System.clearProperty("videoflyermaker.ffmpeg");
        }
        idle(500);
        assertEquals(songs.getString(R.string.obaudiopicker_err_save_audio), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.get().isFinishing());
        assertTrue(sheetFragment.isAdded());

        // 0.5 s to 2.0 s: a 1.5 s file goes back to the caller.
        tap(sheet.findViewById(R.id.btnSave));
        waitFor(picker.get()::isFinishing);
        assertEquals(44444, shadowOf(picker.get()).getResultCode());
        Intent result = shadowOf(picker.get()).getResultIntent();
        File trimmed = new File(result.getStringExtra("TRIM_FILE_PATH"));
        assertEquals(1.5, duration(trimmed), 0.05);
        assertEquals("Soft Keys", result.getStringExtra("TRIM_FILE_TITLE"));
        assertEquals(2, result.getIntExtra("TRIM_FILE_DURATION", 0));
        UserPath.returnResult(picker.get(), editor);
        assertEquals(trimmed.getPath(), musicSheet.musicPath);
        assertEquals(trimmed.getName(), musicSheet.seekBar.musicName);
    }

    private static void tapTab(Activity picker, int title) {
        TabLayout tabs = picker.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (picker.getString(title).contentEquals(tabs.getTabAt(i).getText())) {
                tap(tabs.getTabAt(i).view);
            }
        }
    }

    private static int middleColour(Drawable drawable) {
        Bitmap picture = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 24, 24);
        drawable.draw(new Canvas(picture));
        return picture.getPixel(12, 12);
    }

    /**
     * A session token the server no longer knows (e.g. after its restart): the server's 401
     * carries a fresh one, with which the music and the sound categories are asked again.
     */
    @Test
    public void expiredSessionTokenIsRenewedForMusicAndSoundCategories() {
        ObAudioPickerMainActivity picker = openPicker("expired").get();
        Fragment musicTab = picker.pagerAdapter.getItem(0);
        waitFor(() -> musicTab.getChildFragmentManager().getFragments().size() == 2);
        MusicCategoryFragment2 music = (MusicCategoryFragment2) musicTab.getChildFragmentManager().getFragments().get(0);
        SoundCategoryFragment sound = (SoundCategoryFragment) musicTab.getChildFragmentManager().getFragments().get(1);
        waitFor(() -> music.catalogIdList.size() == 2 && sound.catalogIdList.size() == 1);
        waitFor(() -> rowWithText(sound.recyclerView, "Claps & Cheers") != null);
        assertFalse(picker.isFinishing());
    }

    /** The picker, opened by taps from the card editor, with the app's session token or the given one. */
    private ActivityController<ObAudioPickerMainActivity> openPicker(String token) {
        editor = UserPath.editFeatured(0, EditorActivity.class);
        CardEditorFragment card = UserPath.cardEditor(editor);
        tap(UserPath.withText(card.rootView, "Music"));
        musicSheet = (VideoTimeDialogFragment) card.getChildFragmentManager().findFragmentByTag(VideoTimeDialogFragment.class.getName());
        if (token != null) {
            AppPrefs.getInstance().setSessionToken(token);
        }
        tap((View) UserPath.withText(musicSheet.getDialog().getWindow().getDecorView(), "Add music").getParent());
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        ActivityController<ObAudioPickerMainActivity> picker = Robolectric.buildActivity(ObAudioPickerMainActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup();
        idle(500);
        return picker;
    }

    /** The row of a list that shows the text. */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (UserPath.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Seconds of sound in the file, as ffmpeg decodes it (8 kHz mono, 16 bit). */
    private static double duration(File file) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", file.getPath(), "-f", "s16le", "-ac", "1",
                "-ar", "8000", "-").start();
        byte[] samples = p.getInputStream().readAllBytes();
        assertEquals(new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8), 0, p.waitFor());
        return samples.length / 16000.0;
    }
}
