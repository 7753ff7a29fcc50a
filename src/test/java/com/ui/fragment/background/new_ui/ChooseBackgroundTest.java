/*
 * Drives the background pickers under Robolectric and checks what each hands back. The new-design
 * test opens the portrait picker directly with the home screen's bundle. The card-editor test
 * reaches the same picker by tapping Background. Both go through pickFirstCatalogBackground, which
 * selects the catalog tab, waits for three drawn thumbnails and clicks the first. The flyer test
 * uses the feature-layout picker instead: it checks a locked item's dialog, then feeds gallery
 * results back through the shadow activity. Every wait polls a condition while advancing the
 * paused main looper, so views are read only after their asynchronous loading ends.
 */
package com.ui.fragment.background.new_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ui.UserPath;
import com.ui.activity.EditorActivity;
import com.ui.feature_layout.background_image.FeatureLayoutBackgroundActivityPortrait;
import com.ui.feature_layout.editor.FeatureLayoutEditorActivity;
import com.videoflyermaker.R;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BackgroundFragment;
import unnamed.BackgroundListFragment;
import unnamed.BackgroundPickerFragment;
import unnamed.CardEditorFragment;
import unnamed.FlyerEditorFragment;
import unnamed.FlyerTemplate;
import unnamed.PlaybackState;

/**
 * Choose a background: the portrait background picker, a free catalog background from the
 * local server picked for a new design (home screen's custom size), and from the card editor's
 * Background control for the card, where it is drawn; the flyer editor's picker: a locked item's
 * unlock terms, and an own file from the gallery (a picture taken, a video refused).
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseBackgroundTest {

    @Test
    public void newDesignPicksCatalogBackgroundAndOpensEditorOnIt() throws Exception {
        // As HomeFeatureFragment.openBackgroundEditor builds it (request 3117).
        Bundle bundle = new Bundle();
        // A portrait 1080x1920 custom size; with selected_create_your_own set, the picker is
        // expected below to store a design, start EditorActivity and close with 3112 rather than
        // only return a result.
        bundle.putInt("orientation", 1);
        bundle.putFloat("sample_width", 1080f);
        bundle.putFloat("sample_height", 1920f);
        bundle.putBoolean("selected_create_your_own", true);
        // open runs the activity through setup(), so the picker fragment exists before it is
        // looked up by tag.
        BackgroundActivityPortrait activity = open(bundle);
        String url = pickFirstCatalogBackground(activity);

        // The design is stored and the editor opens on it; the picker closes with 3112.
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity consumes the recorded intent, so it is read once and kept in a
        // local.
        Intent editor = shadow.getNextStartedActivity();
        assertNotNull(editor);
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        Bundle args = editor.getBundleExtra("bundle");
        // A re_edit_id above zero shows the design was stored before the editor was started on it.
        assertTrue(args.getInt("re_edit_id") > 0);
        FlyerTemplate template = (FlyerTemplate) args.getSerializable("json_obj");
        // The stored template's background must equal the URL read from the first catalog item,
        // tying the click to the saved design.
        assertEquals(url, template.getBackgroundJson().getBackgroundImage());
        assertEquals(3112, shadow.getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editorsBackgroundControlPicksACatalogBackgroundThatIsDrawn() throws Exception {
        // editFeatured(0, ...) opens the first featured design in EditorActivity, and cardEditor
        // gives its fragment; the fragment's activity is the one the picker returns to.
        CardEditorFragment card = UserPath.cardEditor(UserPath.editFeatured(0, EditorActivity.class));
        Activity editor = card.activity;
        UserPath.tap(UserPath.withText(card.rootView, "Background"));
        BackgroundActivityPortrait activity = UserPath.next(editor, BackgroundActivityPortrait.class);
        String url = pickFirstCatalogBackground(activity);

        ShadowActivity shadow = shadowOf(activity);
        // Opened from the editor without the new-design flag, the picker ends with RESULT_OK
        // instead of 3112.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // returnResult passes the picker's result to the editor, which then sets the background on
        // the card's frame data.
        UserPath.returnResult(activity, editor);
        assertEquals(url, card.frameData.getBackgroundImage());
        // The image is loaded asynchronously, so the drawable is polled for rather than read at
        // once.
        UserPath.waitFor(() -> card.backgroundView.getDrawable() != null);
        // One undo entry: the background change is recorded as a single step.
        assertEquals(1, card.undoStack.size());
    }

    @Test
    public void flyersPickerStylesLockedTermsAndTakesAnOwnPictureButNoVideo() throws Exception {
        // Featured design 4 opens in FeatureLayoutEditorActivity; its flyer fragment is found by
        // its class-name tag.
        FeatureLayoutEditorActivity editor = UserPath.editFeatured(4, FeatureLayoutEditorActivity.class);
        FlyerEditorFragment flyer = (FlyerEditorFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(FlyerEditorFragment.class.getName());
        // The template's own background is drawn first, so its URL can be compared with the picked
        // one at the end.
        UserPath.waitFor(() -> flyer.backgroundImage.getDrawable() != null);
        String template = flyer.frameData.getBackgroundJson().getBackgroundImage();
        UserPath.tap(flyer.rootView.findViewById(R.id.btnBackground));
        FeatureLayoutBackgroundActivityPortrait picker = UserPath.next(editor, FeatureLayoutBackgroundActivityPortrait.class);
        BackgroundFragment store = (BackgroundFragment) picker.getSupportFragmentManager().findFragmentByTag(BackgroundFragment.class.getName());
        // More than two tabs must exist, because tab 2 (the premium list) is selected next.
        UserPath.waitFor(() -> store.tabLayout != null && store.tabLayout.getTabCount() > 2);

        // A locked premium gradient: its unlock dialog's terms show "*Note:" and "1 Background" in colour.
        store.tabLayout.getTabAt(2).select();
        // Idling lets the pager create the selected page before its fragment is read from the
        // adapter.
        UserPath.idle(500);
        BackgroundListFragment premium = (BackgroundListFragment) store.pagerAdapter.fragments.get(2);
        UserPath.waitFor(() -> premium.recyclerView != null && premium.recyclerView.getChildCount() > 0);
        UserPath.tap(premium.recyclerView.getChildAt(0));
        UserPath.waitFor(() -> store.progressDialog != null && store.progressDialog.isShowing());
        // The terms text must be a Spanned; plain text would fail this cast before any span is
        // counted.
        Spanned terms = (Spanned) ((TextView) store.progressDialog.findViewById(R.id.txtTerms)).getText();
        // Two ForegroundColorSpans, one for each coloured phrase named in the comment above.
        assertEquals(2, terms.getSpans(0, terms.length(), ForegroundColorSpan.class).length);
        store.progressDialog.dismiss();

        // Pick Your Own, Gallery: a video is refused with the picker's message, a picture is the background.
        store.tabLayout.getTabAt(0).select();
        UserPath.idle(500);
        // The video goes first: a refused pick leaves the picker open for the picture, while the
        // accepted picture finishes it.
        for (String file : new String[]{"video/1017.mp4", "bg/211_2.png"}) {
            UserPath.tap(picker.findViewById(R.id.btnPickGallery));
            // The gallery intent is started after the tap, so it is polled for before
            // getNextStartedActivityForResult takes it.
            UserPath.waitFor(() -> shadowOf(picker).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
            // The stub file's absolute file Uri is returned as the gallery's pick, with RESULT_OK.
            shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File("stubs/server/data/files/" + file).getAbsoluteFile())));
            // The pick is copied and checked on another thread: its answer is waited for.
            if (file.endsWith(".mp4")) {
                UserPath.waitFor(() -> UserPath.texts(picker.getWindow().getDecorView()).contains("Please select valid file."));
            } else {
                // An accepted picture closes the picker, so isFinishing marks the end of the copy
                // and check.
                UserPath.waitFor(picker::isFinishing);
            }
        }
        UserPath.returnResult(picker, editor);
        String own = flyer.frameData.getBackgroundJson().getBackgroundImage();
        // The new background must be a PNG and differ from the template's, proving the own picture
        // replaced it; the path is the failure message.
        assertTrue(own, own.endsWith(".png") && !own.equals(template));
    }

    /**
     * Builds the portrait picker with the bundle under the "bundle" extra, the way its callers'
     * intents carry it.
     */
    private static BackgroundActivityPortrait open(Bundle bundle) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BackgroundActivityPortrait.class);
        open.putExtra("bundle", bundle);
        return Robolectric.buildActivity(BackgroundActivityPortrait.class, open).setup().get();
    }

    /** Session, catalog list and the first catalog's images come from the local server. */
    private static String pickFirstCatalogBackground(BackgroundActivityPortrait activity) throws Exception {
        // The picker fragment is found by its class-name tag; tab 1 is the catalog page that is
        // clicked.
        BackgroundPickerFragment picker = (BackgroundPickerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BackgroundPickerFragment.class.getName());
        waitFor(() -> picker.tabLayout != null && picker.tabLayout.getTabCount() > 1);
        picker.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        PlaybackState page = (PlaybackState) picker.pagerAdapter.fragments.get(1);
        // Exactly three children with three drawn images means the first catalog's list is
        // complete and loaded; any other served count times out.
        waitFor(() -> page.recyclerView != null && page.recyclerView.getChildCount() == 3
                && UserPath.drawnImages(page.recyclerView) == 3);
        // The URL is taken from the page's data before the click, so callers can compare it with
        // what the result stored.
        String url = page.imageList.get(0).getCompressedImg();
        assertTrue(url, url.endsWith("bg/211_1.png"));
        assertTrue(page.recyclerView.getChildAt(0).performClick());
        // One second of looper time lets the click handler set the result and finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return url;
    }

    /**
     * Up to 100 rounds, each sleeping 100 ms for background threads and advancing the main looper
     * 100 ms, about 10 s in all; a condition still false then fails with "timed out".
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
