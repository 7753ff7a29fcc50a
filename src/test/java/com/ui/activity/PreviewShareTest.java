/*
 * Builds the share screen with a real PNG written to app storage, then walks its three share
 * buttons and the tap on the picture, checking each started intent. Fake target activities are
 * registered in the shadow package manager before each button is tapped, so the send intents have
 * something to resolve to. Each getNextStartedActivity call takes the oldest started intent off
 * Robolectric's list, so every check reads the intent of the step just before it. The main looper
 * is idled after the screen is built and after the picture tap, so that delayed tasks posted by
 * those steps run before the checks.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.videoflyermaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The share screen opened as the editor's preview opens it (EditorPreviewFragment
 * .openShareScreen) with a saved image: the share button hands the image file through the app's
 * FileProvider (so do the Messenger and e-mail buttons, each to its app), and a tap on the
 * picture (after the unpaid user's interstitial fails to load) opens it full screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewShareTest {

    @Test
    public void savedImageIsSharedAndOpensFullScreen() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The file's name, card_1.png, is what every share URI's last path segment must equal
        // later.
        File saved = new File(app.getExternalFilesDir(null), "card_1.png");
        // A 90 x 160 bitmap has the same 9:16 shape that the ratio extras below pass to the
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An app that takes shared images, as a phone has.
        ComponentName sharer = new ComponentName("com.example.sharer", "com.example.sharer.Send");
        // Marked exported so that the shadow package manager can return it as a target of another
        // package.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sharer).exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        // Implicit intents started from an activity carry CATEGORY_DEFAULT, so without this
        // category the filter would not match them.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sharer, filter);

        Intent intent = new Intent(app, ShareImgActivity.class);
        intent.putExtra("img_path", saved.getAbsolutePath());
        intent.putExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
        intent.putExtra("image_ratio_width", 9f);
        intent.putExtra("image_ratio_height", 16f);
        // setup() runs create, start and resume; the 3 s idle then runs whatever those steps
        // posted on the main looper.
        ShareImgActivity share = Robolectric.buildActivity(ShareImgActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The label with this id is expected to stay hidden when the screen shows an image.
        assertEquals(View.GONE, share.findViewById(R.id.imgPdfLable).getVisibility());

        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // If nothing was started, the failure message carries the text of the latest toast, which
        // shows what the screen reported instead.
        assertNotNull("no share chooser: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; the checks below read that inner
        // intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority shows the image is handed over as a content URI from the app's provider
        // rather than as a bare file path.
        assertEquals("com.videoflyermaker.provider", stream.getAuthority());
        assertEquals(saved.getName(), stream.getLastPathSegment());
        // Messenger and the e-mail app each take the image in their own package.
        String[] apps = {"com.facebook.orca", "com.google.android.gm"};
        // apps[i] pairs with buttons[i]; each target is registered before its button is tapped.
        int[] buttons = {R.id.btnMessenger, R.id.btnEmail};
        for (int i = 0; i < apps.length; i++) {
            ComponentName target = new ComponentName(apps[i], apps[i] + ".Send");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(target).exported = true;
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, filter);
            share.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(share).getNextStartedActivity();
            assertNotNull("nothing shared to " + apps[i], started);
            // The started intent also wraps the send intent, which must be limited to that package
            // with setPackage.
            Intent sent = started.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(apps[i], sent.getPackage());
            assertEquals(saved.getName(), ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        }

        share.findViewById(R.id.templateViewContainer).performClick();
        // Idling lets the screen's posted work run before the full-screen launch is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent full = shadowOf(share).getNextStartedActivity();
        assertNotNull("no full-screen view", full);
        assertEquals(FullScreenActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), full.getStringExtra("img_path"));
        // Building the activity from the captured intent checks that it starts with exactly the
        // extras that the share screen put in.
        FullScreenActivity fullScreen = Robolectric.buildActivity(FullScreenActivity.class, full).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // isShown is true only if the decor view and all of its parents are visible and attached.
        assertTrue(fullScreen.getWindow().getDecorView().isShown());
    }
}
