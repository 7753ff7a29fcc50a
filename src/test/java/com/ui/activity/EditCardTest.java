package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.videoflyermaker.R;

import unnamed.BackgroundJson;
import unnamed.CardEditorFragment;
import unnamed.FlyerTemplate;
import unnamed.FrameJson;
import unnamed.TextSticker;

/**
 * Job 4: the card editor opened for a custom size, with the intent that VideoBackgroundPicker
 * builds after "create your own" (a new 1080 x 1920 design, its saved id, the template in the
 * "bundle" extra). The editor host puts CardEditorFragment under its class-name tag with the
 * template; a text sticker goes onto the editor's text layer through StickerView's API and is
 * recorded as an undo step; btnUndo takes it off, btnRedo puts it back, and once undone again
 * (no change left) back leaves the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class EditCardTest {

    @Test
    public void customSizeOpensEditorWhereTextIsAddedAndRemoved() {
        Context app = RuntimeEnvironment.getApplication();
        FlyerTemplate template = new FlyerTemplate();
        template.setWidth(1080f);
        template.setHeight(1920f);
        template.setIsOffline(1);
        template.setIsFree(1);
        BackgroundJson background = new BackgroundJson();
        background.setBackgroundColor("");
        background.setBackgroundImage("/sdcard/bg.jpg");
        template.setBackgroundJson(background);
        template.setFrameJson(new FrameJson());
        template.setTextJson(new ArrayList<>());
        template.setImageStickerJson(new ArrayList<>());
        template.setStickerJson(new ArrayList<>());
        template.setShowLastEditDialog(true);

        Intent intent = new Intent(app, EditorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", 1);
        bundle.putInt("re_edit_id", 7);
        bundle.putBoolean("selected_create_your_own", true);
        bundle.putSerializable("json_obj", template);
        intent.putExtra("image_ratio_width", 1080f);
        intent.putExtra("image_ratio_height", 1920f);
        intent.putExtra("bundle", bundle);

        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        CardEditorFragment fragment = (CardEditorFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(CardEditorFragment.class.getName());
        assertNotNull(fragment);
        assertTrue(fragment.isResumed());
        assertEquals(1, fragment.orientation);
        assertEquals(7, fragment.designId);
        assertEquals(1080f, fragment.currentTemplate.getWidth(), 0f);
        assertEquals(1920f, fragment.currentTemplate.getHeight(), 0f);
        assertEquals("/sdcard/bg.jpg", fragment.frameData.getBackgroundImage());

        TextSticker text = new TextSticker(editor);
        text.text = "Hello card";
        fragment.textStickerView.addTextSticker(text, 1);
        assertEquals(1, fragment.textStickerView.getStickerCount());
        assertSame(text, fragment.textStickerView.getCurrentSticker());
        assertEquals(0, fragment.imageStickerView.getStickerCount());
        // The editor's listener records the added text as one undo step.
        assertEquals(1, fragment.undoStack.size());
        assertEquals("Hello card", fragment.undoStack.get(0).getChangedTextJson().getText());

        View undo = fragment.rootView.findViewById(R.id.btnUndo);
        View redo = fragment.rootView.findViewById(R.id.btnRedo);
        assertTrue(undo.performClick());
        assertEquals(0, fragment.textStickerView.getStickerCount());
        assertTrue(fragment.undoStack.isEmpty());
        assertEquals(1, fragment.redoStack.size());

        assertTrue(redo.performClick());
        assertEquals(1, fragment.textStickerView.getStickerCount());
        assertSame(text, fragment.textStickerView.stickers.get(0));
        assertEquals(1, fragment.undoStack.size());
        assertTrue(fragment.redoStack.isEmpty());

        // Undone again, nothing is left to keep, so back leaves the editor.
        assertTrue(undo.performClick());
        assertEquals(0, fragment.textStickerView.getStickerCount());
        assertTrue(fragment.undoStack.isEmpty());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
