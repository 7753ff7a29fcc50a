/*
 * Checks the pickers the editors open, using PNGs drawn for the run by png and a stub MediaStore
 * provider. The template test walks from home to a Photos template. There it cancels the photo
 * picker once, then picks both device photos and checks that the editor places them in the slots.
 * The other tests open the eraser, preview, My Art and shape crop directly, with the extras their
 * callers send, and inspect the result intent. MediaRows.PATHS must be filled before the provider
 * is registered and queried. Native graphics mode gives bitmaps real pixels, which the pixel
 * assertions rely on.
 */
package com.ui.obgallarylib.activity;

import static com.ui.UserPath.cardEditor;
import static com.ui.UserPath.home;
import static com.ui.UserPath.idle;
import static com.ui.UserPath.next;
import static com.ui.UserPath.returnResult;
import static com.ui.UserPath.tap;
import static com.ui.UserPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.PreviewActivity;
import com.ui.eraser.EraserActivity;
import com.ui.fragment.my_art.MyArtActivityPortrait;
import com.ui.fragment.sticker.new_ui.StickerActivityPortrait;
import com.videoflyermaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CardEditorFragment;
import unnamed.CatalogHandler;
import unnamed.GalleryFragment;
import unnamed.Sticker;

/**
 * The pickers that the editors open: own photos into the photo slots of a template that
 * comes with the app (from the launcher), the eraser, shape crop, the preview's Select for an image
 * item and My Art (each opened by the intent its caller builds), with PNGs made for the run, checked
 * on the result it hands back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickersTest {

    /** The device's photos (MediaStore's images), as the gallery's loader reads them. */
    public static final class MediaRows extends ContentProvider {
        /**
         * Static, so paths added by one test stay for any later test in the same process.
         */
        static final List<String> PATHS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Reports the provider as loaded; it holds no state beyond PATHS.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns all paths in insertion order, whatever uri, projection or
            // selection is asked for, using MediaStore's _id, _display_name and _data columns; ids
            // start at 1.
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_display_name", "_data"});
            for (int i = 0; i < PATHS.size(); i++) {
                rows.addRow(new Object[]{i + 1, new File(PATHS.get(i)).getName(), PATHS.get(i)});
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations do nothing: no type, no insert, nothing deleted or updated.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes an 80x60 bitmap of one colour as a PNG in the app's external files directory and
     * returns its absolute path; a repeated name overwrites the file.
     */
    static String png(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        // Pure red, green and blue survive RGB_565 exactly, since a full 5- or 6-bit channel
        // expands back to 255, so the pixel checks can compare exact colours.
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.RGB_565); // no alpha, as a photo
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void ownPhotosFillTheTemplatesPhotoSlots() throws Exception {
        String red = png("red.png", 0xFFFF0000);
        String blue = png("blue.png", 0xFF0000FF);
        MediaRows.PATHS.add(red);
        MediaRows.PATHS.add(blue);
        // Registered under the "media" authority that MediaStore URIs use, so the gallery's
        // queries reach MediaRows.
        Robolectric.setupContentProvider(MediaRows.class, "media");

        // Home, CREATE, the Photos category (a catalog that comes with the app), its template with
        // two photo slots: the template screen.
        NEWBusinessCardMainActivity home = home();
        // Tab 1 is CREATE; category 4 is scrolled into view first, because an off-screen position
        // has no view holder to tap.
        tap(((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).view);
        RecyclerView categories = home.findViewById(R.id.layCategory);
        categories.scrollToPosition(4);
        waitFor(() -> categories.findViewHolderForAdapterPosition(4) != null);
        tap(categories.findViewHolderForAdapterPosition(4).itemView);
        BusinessCardMainActivity catalog = next(home, BusinessCardMainActivity.class);
        // The catalog screen holds several fragments; the one with catalogId 105 lists the Photos
        // templates, and exactly one template is expected there.
        RecyclerView templates = catalog.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CatalogHandler && ((CatalogHandler) f).catalogId == 105)
                .map(f -> ((CatalogHandler) f).recyclerView).findFirst().get();
        waitFor(() -> templates.getChildCount() == 1);
        tap(templates.getChildAt(0));
        EditActivity edit = next(catalog, EditActivity.class);
        shadowOf(edit).clearNextStartedActivities(); // the home start's permission request

        // Edit opens the photo picker for the template's two slots; back cancels it.
        tap(edit.findViewById(R.id.btnEdit));
        // Idling 1.5 s lets the template screen load before the picker it starts is read.
        idle(1_500);
        PhotoPickerActivity picker = next(edit, PhotoPickerActivity.class);
        // maxCount equals the template's two photo slots.
        assertEquals(2, picker.maxCount);
        picker.onBackPressed();
        returnResult(picker, edit);
        // After back, nothing else is started: the cancel leaves the template screen as it was.
        assertNull(shadowOf(edit).getNextStartedActivity());

        // Edit opens it again: the two photos are picked and Next hands the template back.
        tap(edit.findViewById(R.id.btnEdit));
        idle(1_500);
        picker = next(edit, PhotoPickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        PhotoPickerActivity shown = picker;
        waitFor(() -> grid.getChildCount() == 2);
        // Cell 1 (blue, added to PATHS second) is tapped before cell 0 (red), which is why the
        // editor's first slot gets blue below.
        tap(((com.ui.obgallarylib.widget.SquareRelativeLayout) grid.getChildAt(1).findViewById(R.id.photo_cell)).photoView);
        tap(((com.ui.obgallarylib.widget.SquareRelativeLayout) grid.getChildAt(0).findViewById(R.id.photo_cell)).photoView);
        // Each tapped photo is added to the picker's sticker container.
        assertEquals(2, shown.stickerContainer.getStickerCount());
        tap(picker.findViewById(R.id.btnNext));
        returnResult(picker, edit);

        // The template screen opens the editor, which draws the photos in the template's slots.
        assertTrue(edit.isFinishing());
        CardEditorFragment card = cardEditor(next(edit, EditorActivity.class));
        waitFor(() -> card.imageStickerView.getStickerCount() == 2);
        assertEquals("file://" + blue, card.editedDesign.getImageStickerJson().get(0).getImageStickerImage());
        assertEquals("file://" + red, card.editedDesign.getImageStickerJson().get(1).getImageStickerImage());
        Set<String> drawn = new HashSet<>();
        for (Sticker photo : card.imageStickerView.stickers) {
            assertNotNull(photo.getDrawable());
            drawn.add(photo.stickerImage);
        }
        // Comparing sets checks that the drawn photos are exactly the two picked ones, whatever
        // order the stickers are drawn in.
        assertEquals(Set.of("file://" + blue, "file://" + red), drawn);
    }

    @Test
    public void eraserErasesUndoesRedoesAndSavesThePng() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EraserActivity.class);
        open.putExtra("img_path", png("photo.png", 0xFFFF0000));
        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class, open).setup().get();
        idle(500);
        // The editor fragment's ImageView receives the touch stroke below.
        ImageView image = eraser.editorFragment.imageView;

        // A stroke across the middle of the image erases a band of it.
        long t = SystemClock.uptimeMillis();
        // The stroke runs from x=0 to the full width at half height, so the 80x60 bitmap's centre
        // pixel (40, 30) falls in the erased band.
        float y = image.getHeight() / 2f;
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, image.getWidth(), y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, image.getWidth(), y, 0));
        // The stroke counts as one undoable step.
        assertEquals("1", ((TextView) eraser.findViewById(R.id.undoCount)).getText().toString());
        assertEquals(0, Color.alpha(eraser.editorFragment.editedBitmap.getPixel(40, 30)));

        tap(eraser.findViewById(R.id.img_undo));
        // Undo brings back the opaque red at the centre, and the redo count rises to 1.
        assertEquals(0xFFFF0000, eraser.editorFragment.editedBitmap.getPixel(40, 30));
        assertEquals("1", ((TextView) eraser.findViewById(R.id.redoCount)).getText().toString());
        tap(eraser.findViewById(R.id.img_redo));
        assertEquals(0, Color.alpha(eraser.editorFragment.editedBitmap.getPixel(40, 30)));

        // Save (no ad loads for an unpaid user) writes the erased PNG and hands its path back.
        tap(eraser.findViewById(R.id.btnSave));
        waitFor(eraser::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(eraser).getResultCode());
        String saved = shadowOf(eraser).getResultIntent().getStringExtra("img_path");
        // The returned path must contain image_eraser.
        assertTrue(saved, saved.contains("image_eraser"));
        Bitmap result = BitmapFactory.decodeFile(saved);
        assertEquals(0, Color.alpha(result.getPixel(40, 30)));
        // Row 2 lies far from the band around row 30, so it keeps its opaque red.
        assertEquals(0xFFFF0000, result.getPixel(40, 2));
    }

    @Test
    public void previewSelectHandsAnImageStickerBack() throws Exception {
        String sticker = "file://" + png("sticker.png", 0xFF00FF00);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class);
        open.putExtra("img_path", sticker);
        open.putExtra("orientation", 1);
        open.putExtra("is_free", true);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
        idle(1_000);

        tap(preview.findViewById(R.id.btnSelect));
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        Intent result = shadowOf(preview).getResultIntent();
        // The result intent names StickerActivityPortrait as its component and carries the same
        // path.
        assertEquals(StickerActivityPortrait.class.getName(), result.getComponent().getClassName());
        assertEquals(sticker, result.getStringExtra("img_path"));
    }

    @Test
    public void myArtAddsTwoImagesAndHandsOneBack() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyArtActivityPortrait.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", 1);
        open.putExtra("bundle", bundle);
        MyArtActivityPortrait myArt = Robolectric.buildActivity(MyArtActivityPortrait.class, open).setup().get();
        idle(500);
        RecyclerView list = myArt.findViewById(R.id.listMyArt);
        // Before any pick the list holds one item, the "+ Add" cell.
        assertEquals(1, list.getAdapter().getItemCount());

        // "+ Add" opens the device's chooser; a cancelled pick adds nothing, two picks add two.
        tap(list.getChildAt(0));
        ShadowActivity.IntentForResult chooser = shadowOf(myArt).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        // A cancelled pick with null data must leave the count at 1.
        shadowOf(myArt).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        idle(500);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list.getChildAt(0));
        chooser = shadowOf(myArt).getNextStartedActivityForResult();
        Intent picked = new Intent();
        // Two images come back as ClipData items, the multi-select form of ACTION_GET_CONTENT, so
        // the count becomes 3 with the add cell.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(new File(png("art1.png", 0xFFFF0000))));
        clip.addItem(new ClipData.Item(Uri.fromFile(new File(png("art2.png", 0xFF0000FF)))));
        picked.setClipData(clip);
        shadowOf(myArt).receiveResult(chooser.intent, Activity.RESULT_OK, picked);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        idle(500);

        // A tap on an image hands a copy of it back for the editor (no ad loads for an unpaid user).
        GalleryFragment gallery = (GalleryFragment) myArt.getSupportFragmentManager()
                .findFragmentByTag(GalleryFragment.class.getName());
        // items index 1 is the first added image, the one shown at list child 1.
        File chosen = (File) gallery.items.get(1);
        tap(list.getChildAt(1));
        assertTrue(myArt.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(myArt).getResultCode());
        Intent result = shadowOf(myArt).getResultIntent();
        assertEquals(1, result.getIntExtra("orientation", -1));
        String path = result.getStringExtra("img_path").replace("file://", "");
        assertTrue(path, path.endsWith("my_art_edit/" + chosen.getName()));
        // A matching pixel at (5, 5) shows that the copy holds the chosen image's content.
        assertEquals(BitmapFactory.decodeFile(chosen.getPath()).getPixel(5, 5), BitmapFactory.decodeFile(path).getPixel(5, 5));
    }

    @Test
    public void shapeCropCutsTheImageToAServedShape() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ObCShapeMainActivity.class);
        open.putExtra("img_path", png("crop.png", 0xFFFF0000));
        ObCShapeMainActivity crop = Robolectric.buildActivity(ObCShapeMainActivity.class, open).setup().get();
        idle(500);

        // Shape opens the server's shapes (sub category 7); the first, a circle, goes back.
        tap(crop.findViewById(R.id.btnShape));
        ObCShapeListActivity list = next(crop, ObCShapeListActivity.class);
        // The server's shapes list has three items; the first, the circle, is tapped.
        waitFor(() -> list.listShapes.getChildCount() == 3);
        tap(list.listShapes.getChildAt(0));
        returnResult(list, crop);
        waitFor(() -> crop.shapeBitmap != null);
        idle(500);

        // Save hands back the image cut to the circle: kept at the centre, gone in the corners.
        tap(crop.findViewById(R.id.btnSave));
        waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap result = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("crop_result"));
        // The circle fills a square of the shorter side at the centre, so a point 2 px inside that
        // square's corner lies outside it; for example, a 100x60 result gives side 60 and the
        // corner point (22, 2), which must be transparent while the centre stays red.
        int side = Math.min(result.getWidth(), result.getHeight());
        assertEquals(0xFFFF0000, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertEquals(0, Color.alpha(result.getPixel((result.getWidth() - side) / 2 + 2, (result.getHeight() - side) / 2 + 2)));
    }
}
