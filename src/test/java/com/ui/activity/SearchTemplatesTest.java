package com.ui.activity;

import static com.ui.UserPath.drawnImages;
import static com.ui.UserPath.home;
import static com.ui.UserPath.next;
import static com.ui.UserPath.tap;
import static com.ui.UserPath.texts;
import static com.ui.UserPath.waitFor;
import static com.ui.UserPath.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FlyerTemplate;
import unnamed.SampleImageAdapter;

/**
 * Search templates, from the launcher: the CREATE tab's search card opens the search screen
 * (BaseFragmentActivity, screen 16) with the server's tags; a tag, or a typed word sent with the
 * keyboard's search action, lists the matching templates drawn on screen, every page of them, and
 * a found template opens its template screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTemplatesTest {

    @Test
    public void searchByTagAndByWordShowsEveryMatchingTemplate() {
        NEWBusinessCardMainActivity home = home();
        tap(((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).view);
        tap(home.findViewById(R.id.lay_search));
        BaseFragmentActivity search = next(home, BaseFragmentActivity.class);
        assertEquals(16, search.getIntent().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        View tags = search.findViewById(R.id.listTag);
        waitFor(() -> texts(tags).containsAll(Arrays.asList("birthday", "wedding", "business", "party")));

        // By tag: the templates tagged "wedding", their pictures on screen.
        tap((View) withText(tags, "wedding").getParent());
        RecyclerView results = search.findViewById(R.id.listAllImgByCat);
        waitFor(() -> resultIds(results).equals(Arrays.asList(1005, 1006, 1007, 1008)));
        waitFor(() -> drawnImages(results) >= 1);
        assertTrue(results.getChildAt(0).findViewById(R.id.sampleImg).getGlobalVisibleRect(new Rect()));
        // A free template shows no PRO mark; the pro one (1008, the fourth) shows it.
        assertFalse(results.getChildAt(0).findViewById(R.id.proLabel).getGlobalVisibleRect(new Rect()));
        results.scrollToPosition(3);
        waitFor(() -> results.findViewHolderForAdapterPosition(3) != null && drawnImages(results) >= 2);
        assertTrue(results.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.proLabel).getGlobalVisibleRect(new Rect()));

        // By word: all 16 "flyer" templates, page after page as the list is scrolled to its end.
        AutoCompleteTextView box = search.findViewById(R.id.searchedTag);
        box.setText("flyer");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> resultIds(results).size() == 10);
        results.scrollToPosition(9);
        waitFor(() -> resultIds(results).size() == 16);
        List<?> items = ((SampleImageAdapter) results.getAdapter()).items;
        assertFalse(items.contains(null));
        assertEquals(16, items.size());

        // A found template opens its template screen.
        results.scrollToPosition(0);
        waitFor(() -> results.findViewHolderForAdapterPosition(0) != null);
        tap(results.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(1001, next(search, EditActivity.class).getIntent().getIntExtra("json_id", 0));
    }

    private static List<Integer> resultIds(RecyclerView results) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : ((SampleImageAdapter) results.getAdapter()).items) {
            if (item instanceof FlyerTemplate) {
                ids.add(((FlyerTemplate) item).getJsonId());
            }
        }
        return ids;
    }
}
