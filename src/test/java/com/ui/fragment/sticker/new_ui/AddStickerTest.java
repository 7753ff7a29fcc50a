package com.ui.fragment.sticker.new_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.StickerCategoryFragment;
import unnamed.StickerListFragment2;

/**
 * Job 6, add a sticker: the graphics sticker picker of the portrait editor, a free sticker of the
 * first catalog from the local server is picked and handed back for the portrait editor.
 */
@RunWith(RobolectricTestRunner.class)
public class AddStickerTest {

    @Test
    public void pickCatalogStickerReturnsItsPathToEditor() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StickerActivityPortrait.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", 1);
        bundle.putInt("logo_sticker_type", 1);
        open.putExtra("bundle", bundle);
        StickerActivityPortrait activity = Robolectric.buildActivity(StickerActivityPortrait.class, open).setup().get();

        StickerCategoryFragment store = (StickerCategoryFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(StickerCategoryFragment.class.getName());
        waitFor(() -> store.tabLayout != null && store.tabLayout.getTabCount() > 1);
        store.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        StickerListFragment2 page = (StickerListFragment2) store.pagerAdapter.fragments.get(1);
        waitFor(() -> page.recyclerView != null && page.recyclerView.getChildCount() > 0);
        assertTrue(page.recyclerView.getChildAt(0).performClick());
        waitFor(activity::isFinishing);

        // The sticker's image goes back to the portrait editor, which adds it.
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(1, result.getIntExtra("orientation", -1));
        String path = result.getStringExtra("img_path");
        assertNotNull(path);
        assertTrue(path, path.endsWith("sticker/221_1.png"));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
