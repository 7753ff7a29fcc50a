package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.activity.EditActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.SplashActivity;
import com.videoflyermaker.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CardEditorFragment;

/**
 * Drives the program as a user does: from the manifest's launcher through the splash countdown to
 * the home screen, then by taps on real views, with the intents and results that the screens hand
 * on to each other.
 */
public final class UserPath {

    private UserPath() {
    }

    /** Runs the main looper's clock forward. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits in real time (server calls, ffmpeg, other threads) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            idle(100);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("condition not reached in 30 s");
    }

    /** The launcher's activity, its countdown, then the home screen it opens. */
    public static NEWBusinessCardMainActivity home() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle(10_000);
        NEWBusinessCardMainActivity home = next(splash, NEWBusinessCardMainActivity.class);
        idle(1_000);
        return home;
    }

    /** The activity that {@code from} started last, created and shown as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(500);
        return activity;
    }

    /**
     * The home screen's FEATURED template at {@code position} (the catalog server's 1001, 1005,
     * 1009, 1013, 1017) tapped, then Edit on its screen: the editor that it opens.
     */
    public static <T extends Activity> T editFeatured(int position, Class<T> editor) {
        NEWBusinessCardMainActivity home = home();
        RecyclerView grid = home.findViewById(R.id.listAllTemplates);
        waitFor(() -> grid.getAdapter().getItemCount() > position);
        grid.scrollToPosition(position);
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        tap(grid.findViewHolderForAdapterPosition(position).itemView);
        return edit(home, editor);
    }

    /** Edit on the template's screen that {@code from} opened: the editor that it opens, shown. */
    public static <T extends Activity> T edit(Activity from, Class<T> editor) {
        return edit(next(from, EditActivity.class), editor);
    }

    /** Edit on the template's screen: the editor that it opens, shown. */
    public static <T extends Activity> T edit(EditActivity edit, Class<T> editor) {
        shadowOf(edit).clearNextStartedActivities(); // the home start's permission request, if any
        View button = edit.findViewById(R.id.btnEdit);
        assertTrue("Edit is off the screen", button.getGlobalVisibleRect(new Rect()));
        tap(button);
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        return next(edit, editor);
    }

    /** The card editor that the activity shows, its design laid out. */
    public static CardEditorFragment cardEditor(Activity editor) {
        CardEditorFragment card = (CardEditorFragment) ((EditorActivity) editor).getSupportFragmentManager()
                .findFragmentByTag(CardEditorFragment.class.getName());
        waitFor(() -> card.designLoaded);
        return card;
    }

    /** Hands the finished {@code child}'s result back to the {@code parent} that started it. */
    public static void returnResult(Activity child, Activity parent) {
        assertTrue(child.getClass().getSimpleName() + " has not finished", child.isFinishing());
        ShadowActivity shadow = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle(500);
    }

    /** Taps a view; fails when it takes no tap. */
    public static void tap(View view) {
        assertNotNull(view);
        assertTrue("the view takes no tap", view.performClick());
        idle(300);
    }

    /** The first shown view whose text is {@code text}. */
    public static TextView withText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), found);
        assertTrue("no shown view with the text " + text, !found.isEmpty());
        return (TextView) found.get(0);
    }

    /** The texts of the shown views under {@code root}. */
    public static List<String> texts(View root) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v instanceof TextView && ((TextView) v).getText().length() > 0, found);
        List<String> texts = new ArrayList<>();
        for (View v : found) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /** How many image views under {@code root} are shown with a picture and a size. */
    public static int drawnImages(View root) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && v.getWidth() > 0 && v.getHeight() > 0, found);
        return found.size();
    }

    private interface ViewTest {
        boolean matches(View view);
    }

    private static void collect(View view, ViewTest test, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (test.matches(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), test, found);
            }
        }
    }
}
