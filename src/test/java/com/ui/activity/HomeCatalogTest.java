package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BgImageAdapter;
import unnamed.CardObj;
import unnamed.CatalogItem2;
import unnamed.CollectionListAdapter;
import unnamed.JsonItem;
import unnamed.RatioFeaturedAdapter;

/**
 * Job 2, home catalog: the home screen shows the catalog server's featured layouts and layout
 * collections (stubs/server/data, sub category 12); its collections "View all" opens the
 * collections list, and a collection there opens that collection's layouts from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCatalogTest {

    @Test
    public void homeShowsServerCatalogAndSeeAllOpensCollectionLayouts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NEWBusinessCardMainActivity home = Robolectric
                .buildActivity(NEWBusinessCardMainActivity.class, new Intent(app, NEWBusinessCardMainActivity.class))
                .setup().get();
        View root = home.getWindow().getDecorView();
        // Layout collections: the server's catalogs of sub category 12, by name.
        View collectionRow = root.findViewById(R.id.recycler_lay_collection);
        waitFor(() -> texts(collectionRow).containsAll(Arrays.asList("Birthday", "Wedding", "Business", "Party")));

        // Featured layouts: the server's four is_featured templates, then the end marker.
        RecyclerView featured = root.findViewById(R.id.recycler_featured_lay);
        waitFor(() -> featured.getAdapter() != null && featured.getAdapter().getItemCount() == 5);
        List<Integer> featuredIds = new ArrayList<>();
        for (Object item : ((RatioFeaturedAdapter) featured.getAdapter()).items) {
            featuredIds.add(((JsonItem) item).getJsonId());
        }
        assertEquals(Arrays.asList(1001, 1005, 1009, 1013, -123), featuredIds);

        // Collections "View all": BaseFragmentActivity with screen 14.
        assertTrue(root.findViewById(R.id.btn_viewAll).performClick());
        Intent seeAll = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), seeAll.getComponent().getClassName());
        assertEquals(14, seeAll.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        BaseFragmentActivity collections = Robolectric.buildActivity(BaseFragmentActivity.class, seeAll).setup().get();
        View listRoot = collections.getWindow().getDecorView();
        RecyclerView collectionList = listRoot.findViewById(R.id.recycler_all_featured_lay_img);
        List<String> names = new ArrayList<>();
        waitFor(() -> {
            names.clear();
            for (CatalogItem2 item : ((CollectionListAdapter) collectionList.getAdapter()).items) {
                names.add(item.getName());
            }
            return names.size() >= 4;
        });
        assertEquals(Arrays.asList("Birthday", "Wedding", "Business", "Party"), names);
        assertTrue(texts(listRoot).containsAll(Arrays.asList("Birthday", "Wedding")));

        // A collection opens its layouts: screen 13 with that catalog, listing its 4 templates.
        View wedding = clickableWithText(listRoot, "Wedding");
        assertNotNull(wedding);
        wedding.performClick();
        Intent layoutsIntent = shadowOf(collections).getNextStartedActivity();
        assertEquals(13, layoutsIntent.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        assertEquals(102, layoutsIntent.getBundleExtra("bundle").getInt("catalog_id"));
        BaseFragmentActivity layouts = Robolectric.buildActivity(BaseFragmentActivity.class, layoutsIntent).setup().get();
        RecyclerView list = layouts.findViewById(R.id.recycler_all_featured_lay_img);
        List<Integer> ids = new ArrayList<>();
        waitFor(() -> {
            ids.clear();
            for (Object item : ((BgImageAdapter) list.getAdapter()).jsonList) {
                if (item instanceof CardObj && ((CardObj) item).getJsonId() > 0) {
                    ids.add(((CardObj) item).getJsonId());
                }
            }
            return ids.size() >= 4;
        });
        assertEquals(Arrays.asList(1005, 1006, 1007, 1008), ids);
    }

    /** Lets the main looper run while the server's answers come in, up to about 25 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The nearest view with a click listener around the shown text. */
    static View clickableWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            View v = view;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
