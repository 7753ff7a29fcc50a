package com.ui.activity;

import static com.ui.activity.HomeCatalogTest.clickableWithText;
import static com.ui.activity.HomeCatalogTest.texts;
import static com.ui.activity.HomeCatalogTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FlyerTemplate;
import unnamed.SampleImageAdapter;

/**
 * Job 3, search templates: the home screen's search card opens the search screen
 * (BaseFragmentActivity, screen 16), which lists the server's tags; a tag, or a typed word sent
 * with the keyboard's search action, lists the server's templates that match it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTemplatesTest {

    @Test
    public void searchByTagAndByWordShowsServerTemplates() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NEWBusinessCardMainActivity home = Robolectric
                .buildActivity(NEWBusinessCardMainActivity.class, new Intent(app, NEWBusinessCardMainActivity.class))
                .setup().get();
        View searchCard = home.findViewById(R.id.lay_search);
        waitFor(searchCard::isShown);
        assertTrue(searchCard.performClick());
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(16, open.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));

        BaseFragmentActivity search = Robolectric.buildActivity(BaseFragmentActivity.class, open).setup().get();
        View tags = search.findViewById(R.id.listTag);
        waitFor(() -> texts(tags).containsAll(Arrays.asList("birthday", "wedding", "business", "party")));

        // By tag: the templates tagged "wedding".
        View wedding = clickableWithText(tags, "wedding");
        assertNotNull(wedding);
        wedding.performClick();
        RecyclerView results = search.findViewById(R.id.listAllImgByCat);
        assertEquals(Arrays.asList(1005, 1006, 1007, 1008), resultIds(results));
        assertTrue(results.isShown());

        // By word: typed into the search box and sent with the keyboard's search action.
        AutoCompleteTextView box = search.findViewById(R.id.searchedTag);
        box.setText("party");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList(1013, 1014, 1015, 1016), resultIds(results));
    }

    private static List<Integer> resultIds(RecyclerView results) throws InterruptedException {
        List<Integer> ids = new ArrayList<>();
        waitFor(() -> {
            ids.clear();
            for (Object item : ((SampleImageAdapter) results.getAdapter()).items) {
                if (item instanceof FlyerTemplate && ((FlyerTemplate) item).getJsonId() > 0) {
                    ids.add(((FlyerTemplate) item).getJsonId());
                }
            }
            return ids.size() >= 4;
        });
        return ids;
    }
}
