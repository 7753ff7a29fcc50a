package com.ui;

import static com.ui.UserPath.drawnImages;
import static com.ui.UserPath.home;
import static com.ui.UserPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.activity.NEWBusinessCardMainActivity;
import com.videoflyermaker.R;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppPaths;
import unnamed.BgImageAdapter;
import unnamed.CardObj;
import unnamed.MultiTypeHolder2;

/**
 * The program's start as a user starts it: the launcher activity of the manifest, the splash
 * screen's countdown, then the home screen, whose FEATURED tab draws the catalog server's featured
 * templates; the start has stored the bundled fonts. With -Dscreen.png=FILE it also prints the texts on the screen and saves a picture of
 * it (the README's start command), at 720 x 1280.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramStartTest {

    @Test
    public void launcherOpensHomeWithTheServersFeaturedTemplates() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BusinessCardApplication);
        NEWBusinessCardMainActivity home = home();
        RecyclerView grid = home.findViewById(R.id.listAllTemplates);
        waitFor(() -> grid.getChildCount() > 0 && drawnImages(grid) == grid.getChildCount());
        List<Integer> ids = new ArrayList<>();
        for (Object card : ((BgImageAdapter) grid.getAdapter()).jsonList) {
            ids.add(((CardObj) card).getJsonId());
        }
        assertEquals(List.of(1001, 1005, 1009, 1013, 1017), ids);
        // The bundled font list and hide list were read: the stored fonts are the assets' fonts.
        assertTrue(MultiTypeHolder2.getDefault().getFontListJson().contains("\"fonts/montserrat_medium.ttf\""));
        assertEquals("{\"data\":{\"font_family\":[]}}", AppPaths.getInstance().hideJson.trim());

        String png = System.getProperty("screen.png");
        if (png != null) {
            View root = home.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            onScreen(root, texts);
            System.out.println("Screen: " + home.getClass().getName());
            System.out.println("Texts: " + texts);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png + " (" + root.getWidth() + " x " + root.getHeight() + ")");
        }
    }

    /** The texts of the shown views that lie on the screen (not on the pager's other pages). */
    private static void onScreen(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                onScreen(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
