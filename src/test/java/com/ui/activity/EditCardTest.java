package com.ui.activity;

import static com.ui.UserPath.next;
import static com.ui.UserPath.returnResult;
import static com.ui.UserPath.tap;
import static com.ui.UserPath.waitFor;
import static com.ui.UserPath.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.ui.UserPath;
import com.ui.fragment.sticker.new_ui.StickerActivityPortrait;
import com.videoflyermaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CardEditorFragment;
import unnamed.DesignDao;
import unnamed.ErrorHandlingFragment;
import unnamed.FlyerTemplate;
import unnamed.Sticker;
import unnamed.TextJson;
import unnamed.TextSticker;

/**
 * Edit a card: the home screen's FEATURED template 1001 of the catalog server, through its
 * Edit, opens in the card editor drawn with its background, texts, stickers and image sticker;
 * through the editor's own controls texts are added and edited, coloured, dragged, the sticker layers reordered and one deleted; the design is
 * saved and exported as a video; a swatch colours only a tapped or added layer. Then every kind of step is undone and redone in turn. Its texts are
 * drawn in their fonts (one bundled, one downloaded), and the words panel's Font picks another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-xhdpi")
public class EditCardTest {

    @Test
    public void templateOpensDrawnAndIsEditedSavedAndExported() throws Exception {
        CardEditorFragment card = UserPath.cardEditor(UserPath.editFeatured(0, EditorActivity.class));
        Activity editor = card.activity;
        View root = card.rootView;
        waitFor(() -> card.stickerView.getStickerCount() == 2 && card.imageStickerView.getStickerCount() == 1
                && card.backgroundView.getDrawable() != null);
        assertEquals(Arrays.asList("Happy Birthday", "Party at 7 pm"), texts(card));
        assertEquals(1080 / 1920f, card.cardView.getWidth() / (float) card.cardView.getHeight(), 0.01f);
        // It opens with no layer selected: a swatch colours none and records no step.
        String opened = state(card);
        tap(withText(root, "Colour"));
        tap(((ViewGroup) root.findViewById(R.id.layColors)).getChildAt(2));
        assertEquals(opened, state(card));
        assertEquals(0, card.undoStack.size());

        // Two texts added, the last one edited in the text tool and coloured.
        tap(withText(root, "Text"));
        tap(withText(root, "Text"));
        EditText input = root.findViewById(R.id.edtText);
        assertEquals("Your text", input.getText().toString());
        input.setText("Welcome");
        tap(withText(root, "Done"));
        tap(withText(root, "Colour"));
        tap(((ViewGroup) root.findViewById(R.id.layColors)).getChildAt(2));
        assertEquals(Arrays.asList("Happy Birthday", "Party at 7 pm", "Your text", "Welcome"), texts(card));
        assertEquals(0xFFD32F2F, ((TextSticker) card.textStickerView.stickers.get(3)).textColor);
        // After a tap on an empty spot a swatch colours nothing; a tapped sticker takes two colours, one step each.
        touch(card.cardView, MotionEvent.ACTION_DOWN, card.cardView.getWidth() - 30, 30);
        touch(card.cardView, MotionEvent.ACTION_UP, card.cardView.getWidth() - 30, 30);
        String chosen = state(card);
        int steps = card.undoStack.size();
        tap(((ViewGroup) root.findViewById(R.id.layColors)).getChildAt(7));
        assertEquals(chosen, state(card));
        assertEquals(steps, card.undoStack.size());
        PointF tapped = card.stickerView.stickers.get(1).getMappedCenterPoint();
        touch(card.cardView, MotionEvent.ACTION_DOWN, tapped.x, tapped.y);
        touch(card.cardView, MotionEvent.ACTION_UP, tapped.x, tapped.y);
        for (int swatch : new int[]{2, 5}) {
            tap(((ViewGroup) root.findViewById(R.id.layColors)).getChildAt(swatch));
            assertEquals(((ColorDrawable) ((ViewGroup) root.findViewById(R.id.layColors)).getChildAt(swatch).getBackground()).getColor(),
                    card.stickerView.stickers.get(1).color);
            assertEquals(++steps, card.undoStack.size());
        }

        // A text dragged; the sticker layers swapped in the layer list; a sticker's remove icon.
        Sticker first = card.textStickerView.stickers.get(0);
        float[] before = values(first);
        drag(card, first, 0, 60);
        assertNotEquals(before[5], values(first)[5], 1f);
        Sticker top = card.stickerView.stickers.get(1);
        tap(withText(root, "Layers"));
        moveLayer(card.layerListView, 0, 1);
        assertEquals(top, card.stickerView.stickers.get(0));
        removeWithIcon(card, top);
        assertEquals(1, card.stickerView.getStickerCount());

        // Save leaves the card as it shows, the tapped text's frame included.
        PointF chosenText = card.textStickerView.stickers.get(0).getMappedCenterPoint();
        touch(card.cardView, MotionEvent.ACTION_DOWN, chosenText.x, chosenText.y);
        touch(card.cardView, MotionEvent.ACTION_UP, chosenText.x, chosenText.y);
        Bitmap shown = drawn(card);
        tap(withText(root, "Save"));
        assertTrue(shown.sameAs(drawn(card)));
        FlyerTemplate saved = new DesignDao(editor).getDesign(card.designId);
        List<String> savedTexts = new ArrayList<>();
        for (TextJson text : saved.getTextJson()) {
            savedTexts.add(text.getText());
        }
        assertEquals(Arrays.asList("Happy Birthday", "Party at 7 pm", "Your text", "Welcome"), savedTexts);
        assertEquals(1, saved.getStickerJson().size());
        assertEquals(1, saved.getImageStickerJson().size());
        assertTrue(new File(saved.getSampleImg()).length() > 0);

        // Export: the card's picture becomes an MP4 video, kept as the design's preview.
        tap(withText(root, "Export"));
        Dialog options = ShadowDialog.getLatestDialog();
        tap(withText(options.getWindow().getDecorView(), "MP4 video"));
        waitFor(() -> !card.isAutoSaving);
        assertTrue(card.outputPath.endsWith(".mp4"));
        assertTrue(new File(card.outputPath).length() > 0);
        assertEquals(card.outputPath, new DesignDao(editor).getDesign(card.designId).getSampleImg());
    }

    @Test
    public void everyKindOfStepIsUndoneAndRedone() throws Exception {
        CardEditorFragment card = UserPath.cardEditor(UserPath.editFeatured(0, EditorActivity.class));
        Activity editor = card.activity;
        View root = card.rootView;
        // Every layer of the template drawn first: state 0 is the template as it opened.
        waitFor(() -> card.stickerView.getStickerCount() == 2 && card.imageStickerView.getStickerCount() == 1);
        List<String> states = new ArrayList<>();
        states.add(state(card));

        tap(withText(root, "Text"));                                   // 8: text added
        states.add(state(card));
        PointF middle = card.textStickerView.stickers.get(2).getMappedCenterPoint();
        ((EditText) root.findViewById(R.id.edtText)).setText("Edited");
        tap(withText(root, "Done"));                                   // 9: text edited, shorter: it keeps its middle
        assertEquals(middle.x, card.textStickerView.stickers.get(2).getMappedCenterPoint().x, 1);
        states.add(state(card));
        drag(card, card.textStickerView.stickers.get(0), 30, 40);      // 11: text moved
        states.add(state(card));
        PointF sticker = card.stickerView.stickers.get(1).getMappedCenterPoint();
        touch(card.cardView, MotionEvent.ACTION_DOWN, sticker.x, sticker.y); // a sticker tapped first: the text then tapped shows its icons
        touch(card.cardView, MotionEvent.ACTION_UP, sticker.x, sticker.y);
        removeWithIcon(card, card.textStickerView.stickers.get(1));   // 10: text deleted, its words panel closed
        assertEquals(2, card.textStickerView.getStickerCount());
        assertEquals(View.GONE, card.textPanel.getVisibility());
        states.add(state(card));
        tap(withText(root, "Sticker"));                                // 4: sticker added (the picker's answer)
        Intent picker = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(StickerActivityPortrait.class.getName(), picker.getComponent().getClassName());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("img_path", new File("stubs/server/data/files/sticker/241_1.png").getAbsolutePath()));
        waitFor(() -> card.stickerView.getStickerCount() == 3);
        states.add(state(card));
        drag(card, card.stickerView.stickers.get(0), -40, 30);         // 5: sticker moved
        states.add(state(card));
        tap(withText(root, "Layers"));                                 // 14: layers reordered
        moveLayer(card.layerListView, 0, 2);
        states.add(state(card));
        removeWithIcon(card, card.stickerView.stickers.get(1));       // 6: sticker deleted
        states.add(state(card));
        tap(withText(root, "BG colour"));                              // 12: background
        tap(((ViewGroup) root.findViewById(R.id.layColors)).getChildAt(5));
        states.add(state(card));
        assertEquals(states.size() - 1, card.undoStack.size());

        for (int i = states.size() - 2; i >= 0; i--) {
            tap(root.findViewById(R.id.btnUndo));
            assertEquals("undo to state " + i, states.get(i), state(card));
        }
        for (int i = 1; i < states.size(); i++) {
            tap(root.findViewById(R.id.btnRedo));
            assertEquals("redo to state " + i, states.get(i), state(card));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textsAreDrawnInTheirFontsAndTakeAPickedOne() throws Exception {
        CardEditorFragment card = UserPath.cardEditor(UserPath.editFeatured(0, EditorActivity.class));
        Activity editor = card.activity;
        View root = card.rootView;
        // It opens with no layer's frame drawn, as after a tap on an empty spot.
        waitFor(() -> card.stickerView.getStickerCount() == 2 && card.imageStickerView.getStickerCount() == 1);
        Bitmap opened = drawn(card);
        touch(card.cardView, MotionEvent.ACTION_DOWN, card.cardView.getWidth() - 30, 30);
        touch(card.cardView, MotionEvent.ACTION_UP, card.cardView.getWidth() - 30, 30);
        assertTrue("a frame drawn as the card opens", opened.sameAs(drawn(card)));
        TextSticker bundled = (TextSticker) card.textStickerView.stickers.get(0);
        TextSticker served = (TextSticker) card.textStickerView.stickers.get(1);
        assertEquals("fonts/montserrat_medium.ttf", bundled.fontName);
        assertTrue(served.fontName, served.fontName.endsWith("DejaVuSerif.ttf") && new File(served.fontName).length() > 0);
        assertOwnFont(bundled);
        assertOwnFont(served);

        // The words panel's Font: the stored fonts, each drawn in its own, and their search; the catalog's family joins them.
        PointF middle = bundled.getMappedCenterPoint();
        touch(card.cardView, MotionEvent.ACTION_DOWN, middle.x, middle.y);
        touch(card.cardView, MotionEvent.ACTION_UP, middle.x, middle.y);
        UserPath.idle(300);
        tap(withText(root, "Font"));
        ObFontMainActivity picker = next(editor, ObFontMainActivity.class);
        RecyclerView fonts = picker.findViewById(R.id.listFonts);
        assertEquals(Arrays.asList("Chivo", "Montserrat"), UserPath.texts(fonts));
        assertNotEquals(Typeface.DEFAULT, ((TextView) fonts.getChildAt(1)).getTypeface());
        RecyclerView catalog = picker.findViewById(R.id.listFontCatalog);
        waitFor(() -> UserPath.texts(catalog).equals(Arrays.asList("DejaVu Serif")));
        EditText search = picker.findViewById(R.id.searchFont);
        search.setText("mont");
        UserPath.idle(300);
        assertEquals(Arrays.asList("Montserrat"), UserPath.texts(fonts));
        search.setText("zzz");
        UserPath.idle(2100);
        assertEquals(0, fonts.getChildCount());
        ErrorHandlingFragment families = (ErrorHandlingFragment) picker.getSupportFragmentManager()
                .findFragmentByTag(ErrorHandlingFragment.class.getName());
        waitFor(() -> families.loadingView.getVisibility() == View.GONE);
        assertEquals(0, catalog.getChildCount());
        search.setText("serif"); // the catalog's search, 2 s after the typing
        UserPath.idle(2100);
        waitFor(() -> UserPath.texts(catalog).equals(Arrays.asList("DejaVu Serif")));
        assertEquals(0, fonts.getChildCount());
        search.setText("");
        UserPath.idle(2100);
        waitFor(() -> UserPath.texts(catalog).equals(Arrays.asList("DejaVu Serif")));
        tap(catalog.getChildAt(0));
        waitFor(() -> UserPath.texts(fonts).equals(Arrays.asList("DejaVu Serif", "Chivo", "Montserrat")));
        // Chosen (the interstitial fails to load), it comes back to the tapped text as one step.
        int steps = card.undoStack.size();
        tap(fonts.getChildAt(0));
        waitFor(picker::isFinishing);
        returnResult(picker, editor);
        assertTrue(bundled.fontName, bundled.fontName.startsWith("file://") && bundled.fontName.endsWith("/301/DejaVuSerif.ttf"));
        assertOwnFont(bundled);
        assertEquals(middle.x, bundled.getMappedCenterPoint().x, 1); // kept by the new font
        assertEquals(steps + 1, card.undoStack.size());
        String picked = state(card);
        tap(root.findViewById(R.id.btnUndo));
        assertEquals("fonts/montserrat_medium.ttf", ((TextSticker) card.textStickerView.stickers.get(0)).fontName);
        assertEquals(middle.x, card.textStickerView.stickers.get(0).getMappedCenterPoint().x, 1);
        tap(root.findViewById(R.id.btnRedo));
        assertEquals(picked, state(card));
        // Back from the picker changes nothing.
        tap(withText(root, "Font"));
        ObFontMainActivity again = next(editor, ObFontMainActivity.class);
        again.onBackPressed();
        returnResult(again, editor);
        assertEquals(picked, state(card));
        assertEquals(steps + 1, card.undoStack.size());
    }

    /** The text's words drawn in its font are not as wide as in the default typeface. */
    static void assertOwnFont(TextSticker text) {
        TextPaint plain = new TextPaint(text.paint);
        plain.setTypeface(Typeface.DEFAULT);
        assertNotEquals(text.fontName, plain.measureText(text.text), text.paint.measureText(text.text), plain.measureText(text.text) * 0.03f);
    }

    /** What the card shows: its background, and each layer's stickers with text, colour and place. */
    static String state(CardEditorFragment card) {
        StringBuilder out = new StringBuilder(card.frameData.getBackgroundImage() + " " + card.frameData.getBackgroundColor());
        for (com.ui.view.sticker.StickerView view : Arrays.asList(card.imageStickerView, card.stickerView, card.textStickerView)) {
            out.append("\n|");
            for (Sticker sticker : view.stickers) {
                out.append(" #").append(sticker.id).append(' ').append(sticker.color);
                if (sticker instanceof TextSticker) {
                    out.append(' ').append(((TextSticker) sticker).text).append(' ').append(((TextSticker) sticker).textColor)
                            .append(' ').append(((TextSticker) sticker).fontName);
                }
                for (float value : values(sticker)) {
                    out.append(' ').append(Math.round(value * 10));
                }
            }
        }
        return out.toString();
    }

    static List<String> texts(CardEditorFragment card) {
        List<String> texts = new ArrayList<>();
        for (Sticker sticker : card.textStickerView.stickers) {
            texts.add(((TextSticker) sticker).text);
        }
        return texts;
    }

    static float[] values(Sticker sticker) {
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        return values;
    }

    /** A finger's drag on the card from the sticker's middle. */
    static void drag(CardEditorFragment card, Sticker sticker, float dx, float dy) {
        PointF middle = sticker.getMappedCenterPoint();
        touch(card.cardView, MotionEvent.ACTION_DOWN, middle.x, middle.y);
        touch(card.cardView, MotionEvent.ACTION_MOVE, middle.x + dx / 2, middle.y + dy / 2);
        touch(card.cardView, MotionEvent.ACTION_MOVE, middle.x + dx, middle.y + dy);
        touch(card.cardView, MotionEvent.ACTION_UP, middle.x + dx, middle.y + dy);
        UserPath.idle(300);
    }

    /** Tapping the sticker selects it; its remove icon sits on its first corner once drawn, touched on its outer side (a narrow text's flip icon is near). */
    static void removeWithIcon(CardEditorFragment card, Sticker sticker) {
        PointF middle = sticker.getMappedCenterPoint();
        touch(card.cardView, MotionEvent.ACTION_DOWN, middle.x, middle.y);
        touch(card.cardView, MotionEvent.ACTION_UP, middle.x, middle.y);
        UserPath.idle(300);
        drawn(card);
        float[] corners = sticker.getMappedBoundPoints();
        touch(card.cardView, MotionEvent.ACTION_DOWN, corners[0] - 40, corners[1] - 40);
        touch(card.cardView, MotionEvent.ACTION_UP, corners[0] - 40, corners[1] - 40);
        UserPath.idle(300);
    }

    static Bitmap drawn(CardEditorFragment card) {
        Bitmap bitmap = Bitmap.createBitmap(card.cardView.getWidth(), card.cardView.getHeight(), Bitmap.Config.ARGB_8888);
        card.cardView.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A long press on a row of the layer list, then a drag of it onto another row. */
    static void moveLayer(RecyclerView list, int from, int to) {
        UserPath.idle(300);
        View row = list.getChildAt(from);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Dropped just past the target row, as ItemTouchHelper wants it passed.
        float targetY = y + list.getChildAt(to).getBottom() - row.getBottom() + 5;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        row.performLongClick();
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x, y + (targetY - y) * step / 10f);
            UserPath.idle(50);
        }
        touch(list, MotionEvent.ACTION_UP, x, targetY);
        UserPath.idle(1000);
    }
}
