package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.material.tabs.TabLayout;
import com.videoflyermaker.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DesignDao;
import unnamed.EditorPreviewFragment;
import unnamed.FlyerTemplate;

/**
 * Job 8: a design saved through the editor's save path (DesignDao.insertDesign into the provider's
 * re_edit table, as EditorPreviewFragment saves) is listed on the home screen's MY DESIGN page,
 * opens again in the editor when tapped, and its sheet's delete removes it from the provider and
 * from the page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDesignsTest {

    @Test
    public void savedDesignIsListedAndDeleted() {
        Application app = RuntimeEnvironment.getApplication();
        FlyerTemplate design = new FlyerTemplate();
        design.setWidth(1080f);
        design.setHeight(1920f);
        design.setIsOffline(0);
        design.setIsFree(1);
        design.setTemplateType(0);
        int id = new DesignDao(app).insertDesign(new EditorPreviewFragment().getGson().toJson(design));
        assertTrue(id > 0);

        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(app, NEWBusinessCardMainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals("MY DESIGN", tabs.getTabAt(2).getText().toString());
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());

        RecyclerView list = home.findViewById(R.id.listMyDesign);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.txtEmptyMyDesign).getVisibility());

        // Tapping the design opens it again in the editor (the unpaid user's ad fails to load first).
        shadowOf(home).clearNextStartedActivities(); // the storage permission request of the home start
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertNotNull("design not opened again", edit);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getIntExtra("re_edit_id", -1));
        assertTrue(edit.getBooleanExtra("is_come_from_my_design", false));

        list.getChildAt(0).findViewById(R.id.btnMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no design sheet", sheet);
        sheet.findViewById(R.id.btnDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        try (Cursor rows = app.getContentResolver().query(BusinessCardContentProvider.CONTENT_URI_RE_EDIT,
                null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtEmptyMyDesign).getVisibility());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
