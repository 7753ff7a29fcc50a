/*
 * Checks that the card editor adds a sticker from each of two pickers. Both tests open the first
 * featured design in EditorActivity, which starts with two stickers, and expect a third after the
 * pick. The sticker test goes through the sticker catalog activity and hands its result back with
 * returnResult. The photo test answers the editor's own gallery request with a file Uri. Each then
 * polls until three stickers exist and checks that the newest has a drawable.
 */
package com.ui.fragment.sticker.new_ui;

import static com.ui.UserPath.tap;
import static com.ui.UserPath.waitFor;
import static com.ui.UserPath.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.DexterActivity;
import com.ui.UserPath;
import com.ui.activity.EditorActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.CameraTask;
import unnamed.CardEditorFragment;
import unnamed.Sticker;
import unnamed.StickerCategoryFragment;
import unnamed.StickerListFragment2;

/**
 * Add a sticker or image: the editor's Sticker control opens the sticker catalogs, whose
 * first free sticker comes back and is drawn on the card; its Photo control opens the
 * camera/gallery chooser, and a picture picked from the device is drawn on the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-xhdpi")
public class AddStickerTest {

    @Test
    public void catalogStickerPickedFromTheEditorIsDrawnOnTheCard() throws Exception {
        // The design's two stickers must be present first, so the count after the pick can be
        // compared with three.
        CardEditorFragment card = UserPath.cardEditor(UserPath.editFeatured(0, EditorActivity.class));
        Activity editor = card.activity;
        waitFor(() -> card.stickerView.getStickerCount() == 2);
        tap(withText(card.rootView, "Sticker"));
        StickerActivityPortrait picker = UserPath.next(editor, StickerActivityPortrait.class);

        StickerCategoryFragment store = (StickerCategoryFragment) picker.getSupportFragmentManager()
                .findFragmentByTag(StickerCategoryFragment.class.getName());
        // Tab 1 holds the catalog with the first free sticker; a tab count above one makes sure it
        // exists before it is selected.
        waitFor(() -> store.tabLayout != null && store.tabLayout.getTabCount() > 1);
        store.tabLayout.getTabAt(1).select();
        UserPath.idle(300);
        StickerListFragment2 page = (StickerListFragment2) store.pagerAdapter.fragments.get(1);
        waitFor(() -> page.recyclerView != null && page.recyclerView.getChildCount() > 0);
        tap(page.recyclerView.getChildAt(0));
        // The picker finishes once the sticker is chosen, and only then is its result handed to
        // the editor.
        waitFor(picker::isFinishing);
        UserPath.returnResult(picker, editor);

        waitFor(() -> card.stickerView.getStickerCount() == 3);
        // Index 2 is the sticker added after the design's own two.
        Sticker added = card.stickerView.stickers.get(2);
        assertTrue(added.stickerImage, added.stickerImage.endsWith("sticker/221_1.png"));
        assertNotNull(added.getDrawable());
        // One undo entry: adding the sticker is a single undoable step.
        assertEquals(1, card.undoStack.size());
    }

    @Test
    public void photoPickedFromTheGalleryIsDrawnOnTheCard() throws Exception {
        // Allowed already: the camera, and the notifications that the home start asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.POST_NOTIFICATIONS);
        // Dexter takes one request at a time: one that an earlier start in this process left open
        // (the notifications) is answered on its screen first.
        Robolectric.buildActivity(DexterActivity.class).setup();
        CardEditorFragment card = UserPath.cardEditor(UserPath.editFeatured(0, EditorActivity.class));
        Activity editor = card.activity;
        waitFor(() -> card.stickerView.getStickerCount() == 2);
        tap(withText(card.rootView, "Photo"));
        // The Photo tap shows a list dialog; item 1 is the gallery choice, as the
        // ACTION_GET_CONTENT check below confirms.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(1);
        UserPath.idle(300);

        ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The request code must be CameraTask.REQUEST_GALLERY for the editor to treat the result
        // as a gallery pick.
        assertEquals(CameraTask.REQUEST_GALLERY, gallery.requestCode);
        File photo = new File("stubs/server/data/files/bg/211_2.png").getAbsoluteFile();
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        waitFor(() -> card.stickerView.getStickerCount() == 3);
        Sticker added = card.stickerView.stickers.get(2);
        // Equal byte lengths show that the sticker's stored image file holds the picked photo's
        // content.
        assertTrue(added.stickerImage, new File(added.stickerImage).length() == photo.length());
        assertNotNull(added.getDrawable());
    }
}
