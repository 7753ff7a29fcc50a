/*
 * A single Robolectric test saves a design from the card editor and finds it on the home screen's
 * third page. It then opens, shares, re-edits and deletes the design, checking the content
 * provider and the page along the way. The steps share the saved design id and the home activity,
 * so they must run in order. The id read after Save is compared with the re-edit intent, and the
 * row tapped to open the design is the same row whose sheet later deletes it. The fixed screen
 * qualifier and the layout helper give the list a real size so that its rows exist as child views.
 */
package com.ui.activity;

import static com.ui.UserPath.cardEditor;
import static com.ui.UserPath.tap;
import static com.ui.UserPath.waitFor;
import static com.ui.UserPath.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.material.tabs.TabLayout;
import com.ui.UserPath;
import com.videoflyermaker.R;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CardEditorFragment;

/**
 * A template edited in the card editor (a text added) and saved there is listed on the home
 * screen's MY DESIGN page at the next start; tapped, its screen's Share sends its picture through the
 * app's file provider, and Edit opens it again in the editor with all it held; its sheet's delete removes
 * it from the provider and from the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-xhdpi")
public class MyDesignsTest {

    @Test
    public void designSavedInTheEditorReopensFromMyDesignAndIsDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // editFeatured(0, ...) starts an editor on the first featured template, and cardEditor
        // reaches its card fragment, whose sticker views the next wait inspects.
        CardEditorFragment card = UserPath.cardEditor(UserPath.editFeatured(0, EditorActivity.class));
        // Text is added only after the template's stickers are in place, with two in stickerView
        // and one in imageStickerView.
        waitFor(() -> card.stickerView.getStickerCount() == 2 && card.imageStickerView.getStickerCount() == 1);
        tap(withText(card.rootView, "Text"));
        ((EditText) card.rootView.findViewById(R.id.edtText)).setText("Saved text");
        tap(withText(card.rootView, "Done"));
        tap(withText(card.rootView, "Save"));
        // designId is read from the fragment after Save. A positive value means a design was
        // stored, and the re-edit intent must later carry this same id.
        int id = card.designId;
        assertTrue(id > 0);

        NEWBusinessCardMainActivity home = UserPath.home();
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals("MY DESIGN", tabs.getTabAt(2).getText().toString());
        // The tab strip's first child holds the tab views, so child 2 is the MY DESIGN tab checked
        // just above. The idle lets the pager settle before its current item is read.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        UserPath.idle(2000);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView list = home.findViewById(R.id.listMyDesign);
        // The list gets an exact 1080 by 1920 layout so that its adapter rows become child views
        // that can be tapped below.
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        // The empty-state text stays hidden while the list holds a row, and the end of the test
        // expects it to be visible again after the delete.
        assertEquals(View.GONE, home.findViewById(R.id.txtEmptyMyDesign).getVisibility());

        // Tapping the design opens its screen (the unpaid user's ad fails to load first): Share
        // sends its picture through the app's file provider; Edit opens the editor on it.
        tap(list.getChildAt(0));
        UserPath.idle(3000);
        EditActivity screen = UserPath.next(home, EditActivity.class);
        tap(screen.findViewById(R.id.btnShare));
        // Share starts a chooser whose EXTRA_INTENT holds the inner send intent, and the picture's
        // URI sits in that inner intent's EXTRA_STREAM.
        Uri shared = shadowOf(screen).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getParcelableExtra(Intent.EXTRA_STREAM);
        // Scheme and authority are joined so that one assertion checks both, while the path part
        // is left free.
        assertEquals("content://com.videoflyermaker.provider", shared.getScheme() + "://" + shared.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(shared)) {
            // The test reads the picture through the content resolver and compares it byte for
            // byte with the file at previewPath. A match shows that the provider serves that very
            // picture.
            assertArrayEquals(Files.readAllBytes(Paths.get(screen.previewPath)), in.readAllBytes());
        }
        EditorActivity editor = UserPath.edit(screen, EditorActivity.class);
        // The reopened editor must receive re_edit_id equal to the id stored at Save.
        assertEquals(id, editor.getIntent().getBundleExtra("bundle").getInt("re_edit_id"));
        CardEditorFragment reopened = cardEditor(editor);
        waitFor(() -> reopened.stickerView.getStickerCount() == 2 && reopened.imageStickerView.getStickerCount() == 1
                && reopened.backgroundView.getDrawable() != null);
        // The three texts are the template's two plus the one typed before saving, which shows the
        // stored design kept its edit. EditCardTest.texts lists them in this order.
        assertEquals(Arrays.asList("Happy Birthday", "Party at 7 pm", "Saved text"), EditCardTest.texts(reopened));

        // performClick is called directly on the row's more button, and the idle lets the sheet
        // appear before the latest dialog is fetched.
        list.getChildAt(0).findViewById(R.id.btnMore).performClick();
        UserPath.idle(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no design sheet", sheet);
        sheet.findViewById(R.id.btnDelete).performClick();
        UserPath.idle(300);
        // The query on the re-edit URI has no selection, so it returns every stored design, and a
        // count of 0 means the delete removed the only row.
        try (Cursor rows = app.getContentResolver().query(BusinessCardContentProvider.CONTENT_URI_RE_EDIT,
                null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtEmptyMyDesign).getVisibility());
    }

    /**
     * Measuring with EXACTLY specs and laying out at the origin gives the view a fixed 1080 by
     * 1920 box, whatever the configured screen qualifier.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
