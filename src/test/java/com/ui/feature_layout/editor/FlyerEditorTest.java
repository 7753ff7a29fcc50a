package com.ui.feature_layout.editor;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.core.database.providers.BusinessCardContentProvider;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.ui.UserPath;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.feature_layout.background_image.FeatureLayoutBackgroundActivityPortrait;
import com.ui.feature_layout.sticker_image.FeatureLayoutStickerActivityPortrait;
import com.ui.feature_layout.sticker_image.ImageStickerActivityPortrait;
import com.ui.feature_layout.video_sample.VideoStickerActivityPortrait;
import com.ui.feature_layout.view.ExoPlayerTextureView;
import com.videoflyermaker.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppPrefs;
import unnamed.BackgroundFragment;
import unnamed.BackgroundListFragment;
import unnamed.FlyerEditorFragment;
import unnamed.FlyerTemplate;
import unnamed.ImageSticker;
import unnamed.SearchCatalogFragment;
import unnamed.Sticker;
import unnamed.StickerFragment;
import unnamed.StickerListFragment;
import unnamed.TextSticker;
import unnamed.VideoTimeDialogFragment;

/**
 * Jobs 4 and 9, the flyer editor: the catalog server's feature layout (background picture, a 3 s
 * video slot, a picture and a text), the home screen's last FEATURED template, opens through Edit
 * with its files downloaded; a catalog sticker and a cropped catalog picture are added and the
 * background changed through the feature-layout pickers; undo and redo; the layer panel's order;
 * Save stores the design; the preview (screen 15) writes an SD video and leads to the save as image
 * (screen 17), whose PNG opens the plans for an unpaid user and is saved for a paid one (the design
 * it writes again, reopened, draws the editor's pictures, stickers and texts in their boxes and
 * order, though the sticker's picture reaches screen 17 after its texts); Music's sheet, drawn,
 * takes a song from the audio picker and a longer length; the export runs the flyer with the song
 * through ffmpeg to an MP4, with its empty slot and with a video put in it. Each written picture
 * shows the card as the editor draws it. Two texts are added and the template's given new words
 * (undo, redo, the MP4's frame), and one a font through the words panel's Font (its middle kept);
 * at a new start, MY DESIGN opens the design again with its words, fonts and layer order. There a
 * text and the sticker take colours (a swatch after undo colours none), the layer panel hides the
 * sticker and a text and locks a text (each step undone and redone, the open panel's rows following),
 * and the export and the design reopened once more keep them. Last, a sticker picked from the device
 * and a hidden text: screen 15, its SD video and screen 17 draw the sticker and leave the text out; with
 * two more picked, the design screen 17 writes again keeps each sticker's own picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlyerEditorTest {

    @Test
    public void featureLayoutIsEditedSavedPreviewedAndExported() throws Exception {
        Glide.tearDown(); // a new process: no Glide of an earlier test, whose decoded pictures carry that test's screen density
        Application app = RuntimeEnvironment.getApplication();
        // The phone's shared storage and its media store, where pictures are saved.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                app.getExternalFilesDir(null), "Phone", android.os.Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        Robolectric.setupContentProvider(MediaStoreFake.class, MediaStore.AUTHORITY);
        // Robolectric's MediaMetadataRetriever decodes nothing: a video read by its file descriptor
        // (the template's 320 x 240 one, as Glide and the video slot read it) answers a frame.
        DataSource.setFileDescriptorTransform((fd, offset) -> "video");
        ShadowMediaMetadataRetriever.addFrame("video", -1, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        FeatureLayoutEditorActivity editor = UserPath.editFeatured(4, FeatureLayoutEditorActivity.class);
        FlyerEditorFragment flyer = (FlyerEditorFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(FlyerEditorFragment.class.getName());
        waitFor(() -> flyer.backgroundImage.getDrawable() != null && flyer.imageStickerView.getStickerCount() == 1);
        assertEquals(1, flyer.imageStickerView2.getStickerCount());
        assertEquals(1, flyer.videoLayerList.size());
        String video = flyer.videoTextureView.getVideoUrl();
        assertTrue(video, video.startsWith("file://") && new File(Uri.parse(video).getPath()).length() > 0);
        assertPlays(flyer.videoTextureView, video);
        String picture = flyer.frameData.getBackgroundJson().getBackgroundImage();
        assertTrue(flyer.undoStack.isEmpty());
        // The watermark and its Remove, each on one line at the bottom of the 192 px card.
        assertEquals(1, ((TextView) flyer.rootView.findViewById(R.id.txtWatermark)).getLineCount());
        assertEquals(1, ((TextView) flyer.rootView.findViewById(R.id.btnRemoveWatermark)).getLineCount());
        // The template's text names a font of the catalog server only: downloaded, its words are drawn in it.
        TextSticker served = (TextSticker) flyer.imageStickerView2.stickers.get(0);
        assertTrue(served.fontName, served.fontName.endsWith("/DejaVuSerif.ttf") && new File(served.fontName).length() > 0);
        assertOwnFont(served);

        // A catalog sticker, then a catalog picture cropped to the card, each one undo step.
        tap(flyer.rootView.findViewById(R.id.btnAddSticker));
        FeatureLayoutStickerActivityPortrait stickers = next(editor, FeatureLayoutStickerActivityPortrait.class);
        StickerFragment stickerStore = stickerTab(stickers, 1);
        StickerListFragment stickerPage = (StickerListFragment) stickerStore.pagerAdapter.fragments.get(1);
        waitFor(() -> stickerPage.recyclerView != null && stickerPage.recyclerView.getChildCount() > 0);
        tap(stickerPage.recyclerView.getChildAt(0));
        waitFor(stickers::isFinishing);
        returnResult(stickers, editor);
        waitFor(() -> flyer.imageStickerView2.getStickerCount() == 2);
        assertTrue(flyer.frameData.getStickerJson().get(0).getStickerImage().endsWith("sticker/221_1.png"));

        tap(flyer.rootView.findViewById(R.id.btnAddImage));
        String cropped = pickAndCrop(editor, next(editor, ImageStickerActivityPortrait.class));
        waitFor(() -> flyer.imageStickerView.getStickerCount() == 2);
        assertEquals(cropped, flyer.frameData.getImageStickerJson().get(1).getImageStickerImage());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(Uri.parse(cropped).getPath(), size);
        assertEquals(9 / 16f, size.outWidth / (float) size.outHeight, 0.01f);
        assertEquals(2, flyer.undoStack.size());

        // A new background; undo takes it back, redo puts it on again.
        tap(flyer.rootView.findViewById(R.id.btnBackground));
        String background = pickAndCrop(editor, next(editor, FeatureLayoutBackgroundActivityPortrait.class));
        assertEquals(background, flyer.frameData.getBackgroundJson().getBackgroundImage());
        tap(flyer.rootView.findViewById(R.id.btnUndo));
        assertEquals(picture, flyer.frameData.getBackgroundJson().getBackgroundImage());
        assertEquals(1, flyer.redoStack.size());
        waitFor(() -> flyer.imageStickerView.getStickerCount() == 2 && flyer.imageStickerView2.getStickerCount() == 2);
        tap(flyer.rootView.findViewById(R.id.btnRedo));
        assertEquals(background, flyer.frameData.getBackgroundJson().getBackgroundImage());
        assertEquals(3, flyer.undoStack.size());
        assertTrue(flyer.redoStack.isEmpty());

        // The layer panel: the top layer (the catalog sticker) dragged under the text.
        tap(flyer.rootView.findViewById(R.id.btnLayers));
        Sticker top = flyer.imageStickerView2.stickers.get(1);
        RecyclerView rows = flyer.layerListView;
        idle(300);
        View row = rows.getChildAt(0);
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        row.performLongClick();
        for (int step = 1; step <= 4; step++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(0, 10 * step, MotionEvent.ACTION_MOVE, x, y + step * row.getHeight() / 2f, 0));
            idle(50);
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, x, y + 2 * row.getHeight(), 0));
        idle(300);
        assertEquals(top, flyer.imageStickerView2.stickers.get(0));
        tap(flyer.rootView.findViewById(R.id.btnLayers));
        // The move is one undo step; redo draws the order set, and Save keeps it.
        tap(flyer.rootView.findViewById(R.id.btnUndo));
        waitFor(() -> flyer.imageStickerView2.getStickerCount() == 2);
        assertTrue(flyer.imageStickerView2.stickers.get(1) instanceof ImageSticker);
        tap(flyer.rootView.findViewById(R.id.btnRedo));
        waitFor(() -> flyer.imageStickerView2.getStickerCount() == 2);
        assertTrue(flyer.imageStickerView2.stickers.get(0) instanceof ImageSticker);

        // Two texts added (each moved off the card's middle) and the template's given new words in the
        // words panel: each one undo step, undone and redone in turn.
        List<List<String>> steps = new ArrayList<>(Arrays.asList(layers(flyer)));
        int undoSteps = flyer.undoStack.size();
        for (int dy : new int[]{-760, 740}) {
            tap(withText(flyer.rootView, "Text"));
            steps.add(layers(flyer));
            drag(flyer.cardView, flyer.imageStickerView2.currentSticker.getMappedCenterPoint(), 0, dy * flyer.cardView.getHeight() / 1920f);
            steps.add(layers(flyer));
        }
        drag(flyer.cardView, flyer.imageStickerView2.stickers.get(1).getMappedCenterPoint(), 0, 0);
        // Shorter words: the text's box fits them and keeps its middle, where undo, redo, reopen and exports draw them.
        PointF place = flyer.imageStickerView2.stickers.get(1).getMappedCenterPoint();
        ((EditText) flyer.rootView.findViewById(R.id.edtText)).setText("Big sale");
        tap(withText(flyer.rootView, "Done"));
        steps.add(layers(flyer));
        assertPlace(place, flyer);
        assertEquals(Arrays.asList(steps.get(0).get(0), "Big sale", "Your text", "Your text"), layers(flyer));
        assertEquals(undoSteps + 5, flyer.undoStack.size());
        for (int i = steps.size() - 2; i >= 0; i--) {
            tap(flyer.rootView.findViewById(R.id.btnUndo));
            List<String> step = steps.get(i);
            waitFor(() -> layers(flyer).equals(step));
        }
        for (int i = 1; i < steps.size(); i++) {
            tap(flyer.rootView.findViewById(R.id.btnRedo));
            List<String> step = steps.get(i);
            waitFor(() -> layers(flyer).equals(step));
        }
        // The words panel's Font: a stored font chosen (the interstitial fails to load) for an added text, one step.
        PointF middle = flyer.imageStickerView2.stickers.get(2).getMappedCenterPoint();
        drag(flyer.cardView, middle, 0, 0);
        tap(withText(flyer.rootView, "Font"));
        ObFontMainActivity picker = next(editor, ObFontMainActivity.class);
        tap(((RecyclerView) picker.findViewById(R.id.listFonts)).getChildAt(1));
        waitFor(picker::isFinishing);
        returnResult(picker, editor);
        List<String> fonts = fonts(flyer);
        assertEquals(Arrays.asList(served.fontName, "fonts/montserrat_medium.ttf", null), fonts);
        assertOwnFont((TextSticker) flyer.imageStickerView2.stickers.get(2));
        assertEquals(middle.x, flyer.imageStickerView2.stickers.get(2).getMappedCenterPoint().x, 1); // kept by the new font
        tap(flyer.rootView.findViewById(R.id.btnUndo));
        // The texts are placed and put in their layer order by posted tasks: each check waits for them.
        waitFor(() -> Arrays.asList(served.fontName, null, null).equals(fonts(flyer))
                && Math.abs(middle.x - flyer.imageStickerView2.stickers.get(2).getMappedCenterPoint().x) <= 1);
        tap(flyer.rootView.findViewById(R.id.btnRedo));
        waitFor(() -> fonts.equals(fonts(flyer)) && Math.abs(middle.x - flyer.imageStickerView2.stickers.get(2).getMappedCenterPoint().x) <= 1);
        Bitmap drawn = Bitmap.createBitmap(flyer.cardView.getWidth(), flyer.cardView.getHeight(), Bitmap.Config.ARGB_8888);
        flyer.cardView.draw(new Canvas(drawn));
        assertWords(drawn, flyer);
        assertPlace(place, flyer);

        // Save stores the design, then the preview and its save as image.
        tap(flyer.rootView.findViewById(R.id.btnSave));
        assertTrue(savedDesign(app).contains(background));
        FlyerTemplate saved = new Gson().fromJson(savedDesign(app), FlyerTemplate.class);
        assertTrue(saved.getStickerJson().get(0).getId() < saved.getTextJson().get(0).getId());
        assertFalse(flyer.hasChanges);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Preview"));
        BaseFragmentActivity preview = next(editor, BaseFragmentActivity.class);
        assertEquals(15, preview.getIntent().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        idle(3000);
        assertTrue(texts(preview.getWindow().getDecorView()).contains("00:03"));
        tap(preview.findViewById(R.id.btnPreviewSave));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cardSDVideo));
        waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        String sd = shadowOf(preview).getNextStartedActivity().getStringExtra("img_path");
        assertEquals("width=1080\nheight=1920\n", run("ffprobe", "-v", "error", "-show_entries", "stream=width,height", "-of", "default=noprint_wrappers=1", sd));
        assertCard(frame(sd), flyer, 1);
        assertWords(frame(sd), flyer);
        // Back in the editor, Preview again, and its save as image.
        tap(flyer.rootView.findViewById(R.id.btnSave));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Preview"));
        BaseFragmentActivity preview2 = next(editor, BaseFragmentActivity.class);
        idle(3000);
        tap(preview2.findViewById(R.id.btnPreviewSave));
        // Memory freed (Glide holds loaded pictures weakly): screen 17 gets the catalog sticker's picture after it lays the texts.
        System.gc();
        Glide.get(app).clearMemory();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cardPreviewImage));
        BaseFragmentActivity saveAs = next(preview2, BaseFragmentActivity.class);
        assertEquals(17, saveAs.getIntent().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        idle(3000);
        List<String> shown = texts(saveAs.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("00:03") && shown.contains("Made with Video Flyer Maker"));
        tap(saveAs.findViewById(R.id.btnPreviewSave));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cardPNG));
        assertEquals(4, shadowOf(saveAs).getNextStartedActivity().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        AppPrefs.getInstance().setPurchasedAdFree(true);
        tap(saveAs.findViewById(R.id.btnPreviewSave));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cardPNG));
        waitFor(() -> shadowOf(saveAs).peekNextStartedActivity() != null);
        Intent png = shadowOf(saveAs).getNextStartedActivity();
        assertEquals(ShareImgActivity.class.getName(), png.getComponent().getClassName());
        String image = MediaStoreFake.files.get(MediaStoreFake.files.size() - 1).getPath(); // after the SD video
        BitmapFactory.decodeFile(image, size);
        assertEquals(2160, size.outWidth);
        assertEquals(3840, size.outHeight);
        assertCard(BitmapFactory.decodeFile(image), flyer, 0);
        assertWords(BitmapFactory.decodeFile(image), flyer);
        reopen(flyer); // the design as the save-as wrote it again
        AppPrefs.getInstance().setPurchasedAdFree(false);

        // Music: the sheet's Add music opens the audio picker, whose song (a space in its name) comes back; one second longer.
        File song = new File(app.getCacheDir(), "my song.wav");
        run("ffmpeg", "-y", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "sine=duration=3", song.getPath());
        tap(withText(flyer.rootView, "Music"));
        VideoTimeDialogFragment sheet = (VideoTimeDialogFragment) flyer.getChildFragmentManager()
                .findFragmentByTag(VideoTimeDialogFragment.class.getName());
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        assertEquals("3.0 s", sheet.durationText.getText().toString());
        draw(sheetView);
        tap((View) withText(sheetView, "Add music").getParent());
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent music = shadowOf(editor).getNextStartedActivity();
        assertEquals(ObAudioPickerMainActivity.class.getName(), music.getComponent().getClassName());
        shadowOf(editor).receiveResult(music, 44444, new Intent().putExtra("TRIM_FILE_PATH", song.getPath())
                .putExtra("TRIM_FILE_DURATION", 3));
        idle(500);
        assertTrue(sheet.seekBar.isShown());
        draw(sheetView);
        tap(sheet.plusButton);
        tap(sheetView.findViewById(R.id.btnHeaderYes));

        // The export: the video flyer with the music through ffmpeg to an MP4, kept as the design's sample and shared.
        tap(flyer.rootView.findViewById(R.id.btnSave));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save"));
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareImgActivity.class.getName(), share.getComponent().getClassName());
        String mp4 = share.getStringExtra("img_path");
        assertEquals("codec_type=video\nwidth=608\nheight=1080\ncodec_type=audio\nduration=4.000000\n", run("ffprobe", "-v", "error",
                "-show_entries", "format=duration:stream=codec_type,width,height", "-of", "default=noprint_wrappers=1", mp4));
        assertTrue(savedDesign(app).contains(".mp4"));
        assertFalse(flyer.alertDialog.isShowing());
        assertCard(frame(mp4), flyer, 1);
        assertWords(frame(mp4), flyer);

        // The empty video slot: the video sticker screens hand back a picked video, which plays there.
        tap(flyer.frameStickerContainer.getChildAt(1).findViewById(R.id.layEmptyImage));
        VideoStickerActivityPortrait videos = next(editor, VideoStickerActivityPortrait.class);
        SearchCatalogFragment tabs = (SearchCatalogFragment) videos.getSupportFragmentManager().findFragmentByTag(SearchCatalogFragment.class.getName());
        waitFor(() -> !tabs.pagerAdapter.fragmentList.isEmpty() && tabs.pagerAdapter.fragmentList.get(0).getView() != null);
        tap(tabs.pagerAdapter.fragmentList.get(0).getView().findViewById(R.id.btnChooseVideo));
        shadowOf(videos).receiveResult(shadowOf(videos).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse(video)));
        waitFor(videos::isFinishing);
        returnResult(videos, editor);
        String picked = flyer.frameData.getFrameVideoStickerJson().get(1).getVideoStickerUrl();
        assertTrue(picked, Uri.parse(picked).getPath().startsWith(flyer.copyVideosDir) && picked.endsWith("1017.mp4"));
        assertPlays(flyer.frameStickerContainer.getChildAt(1).findViewById(R.id.exoTextureView), picked);
        tap(flyer.rootView.findViewById(R.id.btnSave));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save"));
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertCard(frame(shadowOf(editor).getNextStartedActivity().getStringExtra("img_path")), flyer, 2);

        // Save's watermark choice: unpaid, it leads to the plans; paid, it takes the watermark off and back.
        tap(flyer.rootView.findViewById(R.id.btnSave));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove watermark"));
        assertEquals(4, shadowOf(editor).getNextStartedActivity().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        assertEquals(View.VISIBLE, flyer.controlsLayout.getVisibility());
        AppPrefs.getInstance().setPurchasedAdFree(true);
        tap(flyer.rootView.findViewById(R.id.btnSave));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove watermark"));
        assertEquals(View.GONE, flyer.controlsLayout.getVisibility());
        tap(flyer.rootView.findViewById(R.id.btnSave));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Show watermark"));
        assertEquals(View.VISIBLE, flyer.controlsLayout.getVisibility());

        // A new start of the app: MY DESIGN's design opens in the editor with its words, in the saved layer order.
        List<String> order = layers(flyer);
        FlyerEditorFragment reopened = reopen(flyer);
        assertEquals(order, layers(reopened));
        assertEquals(fonts, fonts(reopened));
        assertPlace(place, reopened);

        // Colour: "Big sale" through its words panel's Colour, the catalog sticker (its tap shows the colours),
        // each drawn at once and one undo step, which undo and redo restore exactly.
        int blue = 0xFF1976D2;
        int green = 0xFF388E3C;
        int tint = Color.rgb(94 * 0x38 / 255, 53 * 0x8E / 255, 177 * 0x3C / 255); // the purple sticker multiplied by green
        ViewGroup swatches = reopened.rootView.findViewById(R.id.layColors);
        List<List<Integer>> shades = new ArrayList<>(Arrays.asList(colours(reopened)));
        int recorded = reopened.undoStack.size();
        drag(reopened.cardView, text(reopened, "Big sale").getMappedCenterPoint(), 0, 0);
        tap(withText(reopened.rootView, "Colour"));
        tap(swatches.getChildAt(5));
        shades.add(colours(reopened));
        assertEquals(Arrays.asList(blue, 1, shades.get(0).get(2)), shades.get(1));
        tap(withText(reopened.rootView, "Colour"));
        drag(reopened.cardView, round(reopened).getMappedCenterPoint(), 0, 0);
        assertTrue(reopened.rootView.findViewById(R.id.layColorPanel).isShown());
        tap(swatches.getChildAt(7));
        shades.add(colours(reopened));
        assertNear(tint, shades.get(2).get(2));
        assertEquals(recorded + 2, reopened.undoStack.size());
        for (int i : new int[]{1, 0}) {
            tap(reopened.rootView.findViewById(R.id.btnUndo));
            waitFor(() -> colours(reopened).equals(shades.get(i)));
        }
        // Right after undo no layer is chosen: a swatch of the open colour row changes nothing.
        tap(swatches.getChildAt(5));
        assertEquals(shades.get(0), colours(reopened));
        assertEquals(2, reopened.redoStack.size());
        for (int i : new int[]{1, 2}) {
            tap(reopened.rootView.findViewById(R.id.btnRedo));
            waitFor(() -> colours(reopened).equals(shades.get(i)));
        }
        // The layer panel's toggles: the sticker (the bottom row) hidden, one undo step that undo and redo restore.
        tap(reopened.rootView.findViewById(R.id.btnLayers));
        RecyclerView layerRows = reopened.layerListView;
        layerRows.scrollToPosition(3);
        idle(300);
        tap(layerRows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.chkLayerHidden));
        assertFalse(round(reopened).visible);
        assertFalse(near(tint, colours(reopened).get(2)));
        assertEquals(recorded + 3, reopened.undoStack.size());
        // The open panel's rows follow undo and redo.
        tap(reopened.rootView.findViewById(R.id.btnUndo));
        waitFor(() -> colours(reopened).equals(shades.get(2)) && box(layerRows, 3, R.id.chkLayerHidden, false));
        tap(reopened.rootView.findViewById(R.id.btnRedo));
        waitFor(() -> reopened.imageStickerView2.getStickerCount() == 4 && !round(reopened).visible
                && box(layerRows, 3, R.id.chkLayerHidden, true));
        // The top text hidden, one step that undo and redo restore, shown again; then locked.
        layerRows.scrollToPosition(0);
        waitFor(() -> box(layerRows, 0, R.id.chkLayerHidden, false));
        tap(layerRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chkLayerHidden));
        assertFalse(reopened.imageStickerView2.stickers.get(3).visible);
        tap(reopened.rootView.findViewById(R.id.btnUndo));
        waitFor(() -> reopened.imageStickerView2.getStickerCount() == 4 && reopened.imageStickerView2.stickers.get(3).visible
                && box(layerRows, 0, R.id.chkLayerHidden, false));
        tap(reopened.rootView.findViewById(R.id.btnRedo));
        waitFor(() -> reopened.imageStickerView2.getStickerCount() == 4 && !reopened.imageStickerView2.stickers.get(3).visible
                && box(layerRows, 0, R.id.chkLayerHidden, true));
        View topRow = layerRows.findViewHolderForAdapterPosition(0).itemView;
        tap(topRow.findViewById(R.id.chkLayerHidden));
        assertTrue(reopened.imageStickerView2.stickers.get(3).visible);
        tap(topRow.findViewById(R.id.chkLayerLocked));
        Sticker locked = reopened.imageStickerView2.stickers.get(3);
        PointF still = locked.getMappedCenterPoint();
        drag(reopened.cardView, still, 0, 100);
        assertEquals(still, locked.getMappedCenterPoint());
        tap(reopened.rootView.findViewById(R.id.btnLayers));
        // The export leaves the hidden sticker out and draws the text blue; Save -> reopen keeps the colours and the hidden sticker.
        tap(reopened.rootView.findViewById(R.id.btnSave));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save"));
        Activity host = reopened.getActivity();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Bitmap exported = frame(shadowOf(host).getNextStartedActivity().getStringExtra("img_path"));
        float scale = exported.getWidth() / (float) reopened.cardView.getWidth();
        PointF hidden = round(reopened).getMappedCenterPoint();
        assertFalse(near(tint, exported.getPixel(Math.round(hidden.x * scale), Math.round(hidden.y * scale))));
        assertTrue(inked(exported, reopened, text(reopened, "Big sale"), blue) > 10);
        FlyerEditorFragment again = reopen(reopened);
        assertEquals(Arrays.asList(blue, green), Arrays.asList(text(again, "Big sale").textColor, round(again).color));
        assertFalse(round(again).visible);
        assertFalse(near(tint, colours(again).get(2)));

        // A sticker picked from the device (a blue PNG, "Pick your own") and the top "Your text" hidden in the
        // layer panel: Preview (screen 15), its SD video and the save as image (screen 17) draw the sticker, not the text.
        // Then a green and a red one, moved up to its left and right: screen 17 writes the design again, each sticker's
        // picture in its own file, though their three tiny PNGs are written within one millisecond; reopened after it
        // and after screen 15's SD video, the design shows each sticker in its colour.
        Activity host2 = again.getActivity();
        String[] colours = {"blue", "green", "red"};
        for (int i = 0; i < colours.length; i++) {
            File colourPng = new File(app.getCacheDir(), colours[i] + ".png");
            run("ffmpeg", "-y", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "color=c=" + colours[i] + ":s=2x2", "-frames:v", "1", colourPng.getPath());
            int count = again.imageStickerView2.getStickerCount();
            tap(again.rootView.findViewById(R.id.btnAddSticker));
            FeatureLayoutStickerActivityPortrait own = next(host2, FeatureLayoutStickerActivityPortrait.class);
            stickerTab(own, 0);
            tap(own.findViewById(R.id.btnPickGallery));
            shadowOf(own).receiveResult(shadowOf(own).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(colourPng)));
            waitFor(own::isFinishing);
            returnResult(own, host2);
            waitFor(() -> again.imageStickerView2.getStickerCount() == count + 1);
            if (i > 0) {
                drag(again.cardView, again.imageStickerView2.stickers.get(count).getMappedCenterPoint(), (i == 1 ? -1 : 1) * again.cardView.getWidth() / 4f, -again.cardView.getHeight() / 4f);
            }
        }
        tap(again.rootView.findViewById(R.id.btnLayers));
        again.layerListView.scrollToPosition(4);
        idle(300);
        tap(again.layerListView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.chkLayerHidden));
        tap(again.rootView.findViewById(R.id.btnSave));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Preview"));
        BaseFragmentActivity preview3 = next(host2, BaseFragmentActivity.class);
        waitFor(() -> picked(draw(preview3.findViewById(R.id.layoutFHostFront)), again).equals(Arrays.asList(true, 0)));
        tap(preview3.findViewById(R.id.btnPreviewSave));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cardPreviewImage));
        BaseFragmentActivity saveAs3 = next(preview3, BaseFragmentActivity.class);
        waitFor(() -> picked(draw(saveAs3.findViewById(R.id.layoutFHostFront)), again).equals(Arrays.asList(true, 0)));
        AppPrefs.getInstance().setPurchasedAdFree(true);
        tap(saveAs3.findViewById(R.id.btnPreviewSave));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cardPNG));
        waitFor(() -> shadowOf(saveAs3).getNextStartedActivity() != null); // the PNG's share, taken off the started list
        assertEquals(Arrays.asList(true, 0), picked(BitmapFactory.decodeFile(MediaStoreFake.files.get(MediaStoreFake.files.size() - 1).getPath()), again));
        assertEquals(Arrays.asList(true, true, true), ownColours(reopen(again)));
        tap(preview3.findViewById(R.id.btnPreviewSave));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cardSDVideo));
        waitFor(() -> shadowOf(preview3).peekNextStartedActivity() != null);
        assertEquals(Arrays.asList(true, 0), picked(frame(shadowOf(preview3).getNextStartedActivity().getStringExtra("img_path")), again));
        assertEquals(Arrays.asList(true, true, true), ownColours(reopen(again)));
        AppPrefs.getInstance().setPurchasedAdFree(false);
    }

    /** Whether the picked blue sticker (layer 4) is drawn in its middle, and the hidden text's (layer 2) pixels. */
    private static List<Object> picked(Bitmap picture, FlyerEditorFragment flyer) {
        float scale = picture.getWidth() / (float) flyer.cardView.getWidth();
        PointF middle = flyer.imageStickerView2.stickers.get(4).getMappedCenterPoint();
        TextSticker hidden = (TextSticker) flyer.imageStickerView2.stickers.get(2);
        return Arrays.asList(near(Color.BLUE, picture.getPixel(Math.round(middle.x * scale), Math.round(middle.y * scale))),
                inked(picture, flyer, hidden, hidden.textColor));
    }

    /** Whether the picked blue, green and red stickers (layers 4 to 6) are drawn in their own colours in their middles. */
    private static List<Boolean> ownColours(FlyerEditorFragment flyer) {
        Bitmap card = draw(flyer.cardView);
        List<Boolean> own = new ArrayList<>();
        int[] colours = {Color.BLUE, 0xFF008000, Color.RED};
        for (int i = 0; i < colours.length; i++) {
            PointF middle = flyer.imageStickerView2.stickers.get(4 + i).getMappedCenterPoint();
            own.add(near(colours[i], card.getPixel(Math.round(middle.x), Math.round(middle.y))));
        }
        return own;
    }

    /** The sticker picker with its tab chosen, once the tabs have come from the server. */
    private static StickerFragment stickerTab(FragmentActivity picker, int tab) {
        StickerFragment store = (StickerFragment) picker.getSupportFragmentManager().findFragmentByTag(StickerFragment.class.getName());
        waitFor(() -> store.tabLayout != null && store.tabLayout.getTabCount() > 1);
        store.tabLayout.getTabAt(tab).select();
        idle(500);
        return store;
    }

    /** Whether the layer panel's row shows the box (Hide or Lock) ticked as expected. */
    private static boolean box(RecyclerView rows, int position, int id, boolean ticked) {
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        return row != null && ((CompoundButton) row.itemView.findViewById(id)).isChecked() == ticked;
    }

    private static TextSticker text(FlyerEditorFragment flyer, String words) {
        return (TextSticker) flyer.imageStickerView2.stickers.get(layers(flyer).indexOf(words));
    }

    /** The catalog sticker, the stickers' and texts' view's only picture. */
    private static Sticker round(FlyerEditorFragment flyer) {
        for (Sticker sticker : flyer.imageStickerView2.stickers) {
            if (sticker instanceof ImageSticker) {
                return sticker;
            }
        }
        return null;
    }

    /** "Big sale"'s colour, whether its words are drawn in it, and the colour drawn in the catalog sticker's middle. */
    private static List<Integer> colours(FlyerEditorFragment flyer) {
        Bitmap card = draw(flyer.cardView);
        TextSticker text = text(flyer, "Big sale");
        PointF middle = round(flyer).getMappedCenterPoint();
        return Arrays.asList(text.textColor, inked(card, flyer, text, text.textColor) > 10 ? 1 : 0,
                card.getPixel(Math.round(middle.x), Math.round(middle.y)));
    }

    /** The pixels near the colour in the text's box. */
    private static int inked(Bitmap picture, FlyerEditorFragment flyer, TextSticker text, int colour) {
        float scale = picture.getWidth() / (float) flyer.cardView.getWidth();
        float[] box = text.getMappedBoundPoints();
        int count = 0;
        for (int y = Math.max(0, Math.round(box[1] * scale)); y < Math.min(picture.getHeight(), Math.round(box[5] * scale)); y++) {
            for (int x = Math.max(0, Math.round(box[0] * scale)); x < Math.min(picture.getWidth(), Math.round(box[2] * scale)); x++) {
                count += near(colour, picture.getPixel(x, y)) ? 1 : 0;
            }
        }
        return count;
    }

    /** A new start of the app: MY DESIGN's design opened in the editor, each picture, sticker and text drawn in the box (place and size) and layer order that the editor gave it. */
    private static FlyerEditorFragment reopen(FlyerEditorFragment flyer) {
        NEWBusinessCardMainActivity home = UserPath.home();
        tap(((ViewGroup) ((TabLayout) home.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(2));
        idle(2000);
        RecyclerView designs = home.findViewById(R.id.listMyDesign);
        designs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        designs.layout(0, 0, 1080, 1920);
        tap(designs.getChildAt(0));
        idle(3000);
        FlyerEditorFragment reopened = (FlyerEditorFragment) UserPath.edit(home, FeatureLayoutEditorActivity.class)
                .getSupportFragmentManager().findFragmentByTag(FlyerEditorFragment.class.getName());
        waitFor(() -> reopened.imageStickerView.getStickerCount() == flyer.imageStickerView.getStickerCount()
                && reopened.imageStickerView2.getStickerCount() == flyer.imageStickerView2.getStickerCount());
        idle(500);
        Bitmap card = Bitmap.createBitmap(reopened.cardView.getWidth(), reopened.cardView.getHeight(), Bitmap.Config.ARGB_8888);
        reopened.cardView.draw(new Canvas(card));
        assertWords(card, reopened);
        List<Sticker> drawn = new ArrayList<>(flyer.imageStickerView.stickers);
        drawn.addAll(flyer.imageStickerView2.stickers);
        List<Sticker> again = new ArrayList<>(reopened.imageStickerView.stickers);
        again.addAll(reopened.imageStickerView2.stickers);
        for (int i = 0; i < drawn.size(); i++) {
            assertArrayEquals("layer " + i, drawn.get(i).getMappedBoundPoints(), again.get(i).getMappedBoundPoints(), 1f);
        }
        return reopened;
    }

    /** The layers of the stickers' and texts' view, bottom to top: a text's words, a sticker's picture. */
    private static List<String> layers(FlyerEditorFragment flyer) {
        List<String> layers = new ArrayList<>();
        for (Sticker sticker : flyer.imageStickerView2.stickers) {
            layers.add(sticker instanceof TextSticker ? ((TextSticker) sticker).text : sticker.stickerImage);
        }
        return layers;
    }

    /** The texts' fonts, bottom to top. */
    private static List<String> fonts(FlyerEditorFragment flyer) {
        List<String> fonts = new ArrayList<>();
        for (Sticker sticker : flyer.imageStickerView2.stickers) {
            if (sticker instanceof TextSticker) {
                fonts.add(((TextSticker) sticker).fontName);
            }
        }
        return fonts;
    }

    /** Drawn in its font, the text is wider or narrower than in the default typeface by more than a tenth. */
    private static void assertOwnFont(TextSticker text) {
        TextPaint plain = new TextPaint(text.paint);
        plain.setTypeface(Typeface.DEFAULT);
        float width = plain.measureText(text.text);
        assertTrue(text.fontName + ": " + width + " " + text.paint.measureText(text.text), Math.abs(text.paint.measureText(text.text) - width) > width * 0.1f);
    }

    /** A finger down on the card, moved by (dx, dy) and lifted: a tap when it does not move. */
    private static void drag(View card, PointF at, float dx, float dy) {
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, at.x + dx, at.y + dy, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, at.x + dx, at.y + dy, 0));
        idle(300);
    }

    /** The renamed text's box has its words' width and its middle where the text had it. */
    private static void assertPlace(PointF place, FlyerEditorFragment flyer) {
        TextSticker text = (TextSticker) flyer.imageStickerView2.stickers.get(layers(flyer).indexOf("Big sale"));
        assertEquals(Math.ceil(text.paint.measureText(text.text)), text.getWidth(), 1);
        assertEquals(place.x, text.getMappedCenterPoint().x, 1);
        assertEquals(place.y, text.getMappedCenterPoint().y, 1);
    }

    /** Each shown text's words are drawn in its place: its dark pixels there span about the width of its words, about its box's middle. */
    private static void assertWords(Bitmap picture, FlyerEditorFragment flyer) {
        float scale = picture.getWidth() / (float) flyer.cardView.getWidth();
        for (Sticker sticker : flyer.imageStickerView2.stickers) {
            if (sticker instanceof TextSticker && sticker.visible) {
                TextSticker text = (TextSticker) sticker;
                float[] box = text.getMappedBoundPoints();
                int first = picture.getWidth();
                int last = -1;
                for (int y = Math.round(box[1] * scale); y < Math.round(box[5] * scale); y++) {
                    for (int x = Math.round(box[0] * scale); x < Math.round(box[2] * scale); x++) {
                        if (Color.red(picture.getPixel(x, y)) < 80) {
                            first = Math.min(first, x);
                            last = Math.max(last, x);
                        }
                    }
                }
                Rect ink = new Rect();
                text.paint.getTextBounds(text.text, 0, text.text.length(), ink);
                float width = ink.width() * (box[2] - box[0]) / text.getWidth() * scale;
                assertEquals(text.text, width, last - first + 1, 2 + width * 0.1f);
                assertEquals(text.text, (box[0] + box[2]) / 2 * scale, (first + last) / 2f, 2 + width * 0.1f);
            }
        }
    }

    /** The video slot's player has its video and plays it. */
    private static void assertPlays(ExoPlayerTextureView slot, String video) {
        waitFor(() -> slot.getPlayer().getCurrentMediaItem() != null);
        assertEquals(video, slot.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(slot.getPlayer().getPlayWhenReady());
    }

    /** Tab 1 of the picker, its first picture, cropped by the uCrop stand-in and handed back. */
    private static String pickAndCrop(Activity editor, FragmentActivity picker) throws Exception {
        BackgroundFragment store = (BackgroundFragment) picker.getSupportFragmentManager()
                .findFragmentByTag(BackgroundFragment.class.getName());
        waitFor(() -> store.tabLayout != null && store.tabLayout.getTabCount() > 1);
        store.tabLayout.getTabAt(1).select();
        idle(500);
        BackgroundListFragment page = (BackgroundListFragment) store.pagerAdapter.fragments.get(1);
        waitFor(() -> page.recyclerView != null && page.recyclerView.getChildCount() > 0);
        tap(page.recyclerView.getChildAt(0));
        UCropActivity crop = next(picker, UCropActivity.class);
        waitFor(crop::isFinishing);
        returnResult(crop, picker);
        waitFor(picker::isFinishing);
        returnResult(picker, editor);
        return shadowOf(picker).getResultIntent().getStringExtra("img_path");
    }

    /** The video's frame at 1 s. */
    private static Bitmap frame(String mp4) throws Exception {
        String png = mp4 + ".png";
        run("ffmpeg", "-y", "-nostdin", "-v", "error", "-ss", "1", "-i", mp4, "-frames:v", "1", png);
        return BitmapFactory.decodeFile(png);
    }

    /** Draws a view as the screen does; fails when its drawing throws. */
    private static Bitmap draw(View view) {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }

    /**
     * The written picture shows the card as the editor draws it: the background at the top, the
     * template's video (a bar of its colour bars) in the first {@code videos} slots (none in
     * a picture: Robolectric decodes no video frame); the text; the round catalog sticker, round
     * and where the card has it.
     */
    private static void assertCard(Bitmap picture, FlyerEditorFragment flyer, int videos) {
        float scale = picture.getWidth() / (float) flyer.cardView.getWidth();
        assertEquals(flyer.cardView.getHeight() * scale, picture.getHeight(), picture.getHeight() * 0.02f);
        Bitmap card = Bitmap.createBitmap(flyer.cardView.getWidth(), flyer.cardView.getHeight(), Bitmap.Config.ARGB_8888);
        flyer.backgroundImage.draw(new Canvas(card));
        assertNear(card.getPixel(card.getWidth() / 2, card.getHeight() / 20), picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 20));
        // The bars: x 160 to 200 of 320 yellow, 200 to 240 green below; slot 1 at (90, 300) 900 x 600, slot 2 at (540, 1000) 450 x 450 of 1080 x 1920.
        if (videos > 0) {
            assertNear(Color.YELLOW, picture.getPixel(Math.round((90 + 180 * 900 / 320f) * picture.getWidth() / 1080), Math.round(450 * picture.getHeight() / 1920f)));
        }
        if (videos > 1) {
            assertNear(Color.GREEN, picture.getPixel(Math.round((540 + 220 * 450 / 320f) * picture.getWidth() / 1080), Math.round((1000 + 225 * 450 / 240f) * picture.getHeight() / 1920f)));
        }
        int dark = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            dark += Color.red(picture.getPixel(x, Math.round(1545 * picture.getHeight() / 1920f))) < 80 ? 1 : 0;
        }
        assertTrue("the text is not drawn", dark > 3);
        Sticker round = flyer.imageStickerView2.stickers.get(0);
        PointF centre = round.getMappedCenterPoint();
        int x = Math.round(centre.x * scale);
        int y = Math.round(centre.y * scale);
        int[] reach = new int[4];
        int[][] steps = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
        for (int i = 0; i < 4; i++) {
            while (purple(picture.getPixel(x + steps[i][0] * reach[i], y + steps[i][1] * reach[i]))) {
                reach[i]++;
            }
        }
        float diameter = round.getCurrentWidth() * scale * 111 / 128; // the circle is 111 of the picture's 128 pixels
        assertEquals(diameter, reach[0] + reach[1], diameter * 0.05f);
        assertEquals(diameter, reach[2] + reach[3], diameter * 0.05f);
    }

    private static boolean purple(int pixel) {
        return Math.abs(Color.red(pixel) - 94) < 40 && Math.abs(Color.green(pixel) - 53) < 40 && Math.abs(Color.blue(pixel) - 177) < 40;
    }

    private static void assertNear(int expected, int actual) {
        assertTrue(Integer.toHexString(expected) + " drawn as " + Integer.toHexString(actual), near(expected, actual));
    }

    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    private static String savedDesign(Application app) {
        try (Cursor rows = app.getContentResolver().query(BusinessCardContentProvider.CONTENT_URI_RE_EDIT, null, null, null, null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            return rows.getString(rows.getColumnIndexOrThrow("json_data"));
        }
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    /** The phone's media store, where the save-as screen puts its pictures: each one a file. */
    public static class MediaStoreFake extends ContentProvider {
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            files.add(new File(getContext().getCacheDir(), values.getAsString("_display_name")));
            return ContentUris.withAppendedId(uri, files.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }
}
