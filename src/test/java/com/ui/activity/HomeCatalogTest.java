/*
 * Robolectric tests drive the home catalog through the shared UserPath helpers, which start
 * screens, tap views, wait for conditions and fetch started activities. One test edits a featured
 * template twice. Each time it checks that the editor's intent carries that template and that the
 * template's images exist as local files. The other test moves to the second tab and waits for its
 * three lists to draw pictures. It then taps a row of each kind and checks the intent or screen
 * that tap starts, so the checks depend on the order of the taps.
 */
package com.ui.activity;

import static com.ui.UserPath.drawnImages;
import static com.ui.UserPath.editFeatured;
import static com.ui.UserPath.home;
import static com.ui.UserPath.next;
import static com.ui.UserPath.tap;
import static com.ui.UserPath.texts;
import static com.ui.UserPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.videoflyermaker.R;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FlyerTemplate;

/**
 * Home catalog, from the launcher: the FEATURED tab's server templates open the template
 * screen, whose Edit downloads the template's files and opens the editor (twice); the CREATE tab's
 * rows are drawn and each opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCatalogTest {

    @Test
    public void featuredTemplateEditOpensTheEditorWithItsFiles() {
        // Repeating the whole edit path checks that a second edit of the same template still gives
        // an editor whose files exist on disk.
        for (int time = 0; time < 2; time++) {
            EditorActivity editor = editFeatured(1, EditorActivity.class);
            // The template reaches the editor as a serializable under "json_obj" inside the
            // "bundle" extra, and the cast fails the test if another type arrives.
            FlyerTemplate design = (FlyerTemplate) editor.getIntent().getBundleExtra("bundle").getSerializable("json_obj");
            assertEquals(1005, design.getJsonId().intValue());
            // Both image references are URIs, and Uri.parse(...).getPath() turns each into a local
            // path, so isFile() holds only once that file has been written.
            assertTrue(new File(Uri.parse(design.getBackgroundJson().getBackgroundImage()).getPath()).isFile());
            assertTrue(new File(Uri.parse(design.getSampleImg()).getPath()).isFile());
        }
    }

    @Test
    public void createTabRowsAreDrawnAndOpenTheirScreens() {
        NEWBusinessCardMainActivity home = home();
        // Tab index 1 is the CREATE tab named in the class comment, and the next line checks that
        // the pager followed the tab to page 1.
        tap(((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).view);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView sizes = home.findViewById(R.id.size_list_recyclerView);
        RecyclerView featured = home.findViewById(R.id.recycler_featured_lay);
        RecyclerView collections = home.findViewById(R.id.recycler_lay_collection);
        // Each of the three lists must draw at least two images before the test goes on, so the
        // rows tapped below by child index are bound and laid out.
        waitFor(() -> drawnImages(sizes) >= 2 && drawnImages(featured) >= 2 && drawnImages(collections) >= 2);
        assertTrue(texts(collections).containsAll(Arrays.asList("Birthday", "Wedding")));

        // A custom size opens the background editor with that size.
        tap(sizes.getChildAt(1).findViewById(R.id.ratioImage));
        // getNextStartedActivity hands back started intents one at a time, so each read here must
        // follow exactly one tap that starts a screen.
        Intent size = shadowOf(home).getNextStartedActivity();
        assertEquals(BackgroundActivityPortrait.class.getName(), size.getComponent().getClassName());
        // The second size row, at child index 1, is expected to pass a height of 1920, and the 0f
        // delta demands an exact float match.
        assertEquals(1920f, size.getBundleExtra("bundle").getFloat("sample_height"), 0f);

        // A featured layout opens its template screen.
        tap(featured.getChildAt(0));
        // The first featured row is expected to open EditActivity with json_id 1001, and 0 is
        // returned only when that extra is missing.
        assertEquals(1001, next(home, EditActivity.class).getIntent().getIntExtra("json_id", 0));

        // A collection opens its layouts (screen 13); the row's end card all collections (14).
        tap(collections.getChildAt(1));
        Intent collection = shadowOf(home).getNextStartedActivity();
        // The integer under EXTRA_FRAGMENT_SIGNUP picks the screen to show: 13 for a tapped
        // collection, 14 for the row's end card.
        assertEquals(13, collection.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        assertEquals(102, collection.getBundleExtra("bundle").getInt("catalog_id"));
        // The end card is the adapter's last item and may lie off screen, so the test scrolls to
        // it and waits for its view holder before tapping its view.
        collections.scrollToPosition(collections.getAdapter().getItemCount() - 1);
        waitFor(() -> collections.findViewHolderForAdapterPosition(collections.getAdapter().getItemCount() - 1) != null);
        tap(collections.findViewHolderForAdapterPosition(collections.getAdapter().getItemCount() - 1).itemView);
        assertEquals(14, shadowOf(home).getNextStartedActivity().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));

        // A category opens its catalog's templates, one tab a catalog.
        View categories = home.findViewById(R.id.layCategory);
        // The category list is cast to RecyclerView and its third child is tapped, and the catalog
        // screen is expected to open with the tab at that same position 2 selected.
        tap(((ViewGroup) ((RecyclerView) categories).getChildAt(2)));
        BusinessCardMainActivity catalog = next(home, BusinessCardMainActivity.class);
        TabLayout tabs = catalog.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals(2, tabs.getSelectedTabPosition());
        // At least four drawn images inside the pager show that the selected tab's templates
        // loaded, not only the tab strip.
        waitFor(() -> drawnImages(catalog.findViewById(R.id.viewpager)) >= 4);
    }
}
