/*
 * Tests settings and help screens reached from the home screen, each test getting its screens
 * through the UserPath helpers and the settings() helper. The reminder test reads alarms from the
 * shadow AlarmManager and keeps only those aimed at AlarmReceiver. It drives the settings
 * activity's lifecycle by hand so that a changed notification setting is read again. The feedback
 * test registers a mail activity first, so the send intent resolves. The help and pages tests
 * fetch the served pages over real HTTP with get(), which fails unless the response is 200.
 */
package com.ui.activity;

import static com.ui.UserPath.idle;
import static com.ui.UserPath.next;
import static com.ui.UserPath.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.core.reminder.broadcastreceiver.AlarmReceiver;
import com.ui.UserPath;
import com.ui.fragment.TutorialVideoFragment;
import com.videoflyermaker.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiConstants;
import unnamed.SettingFragment;

/**
 * Settings and help, from the home screen's settings button: the daily reminder follows
 * the notification setting that the reminder switch leads to; the feedback row's dialog mails the
 * message; "How to use" lists the stand-in's tutorial videos and plays one; the privacy policy and
 * more-apps pages are served.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsReminderTest {

    /**
     * JUnit makes a new test instance for each test method, so these fields hold the services of
     * that test's application.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @Test
    public void reminderIsCancelledWhenTurnedOffAndSetWhenTurnedOn() {
        // Exact alarms are allowed before the home screen starts, since the home screen sets the
        // first reminder.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        NEWBusinessCardMainActivity home = UserPath.home();
        // Starting the home screen alone must leave exactly one reminder alarm.
        assertEquals(1, reminders().size());
        tap(home.findViewById(R.id.btnSetting));
        // A controller is kept rather than just the activity, so that the test can later pause and
        // resume the screen as a return from system settings would.
        ActivityController<BaseFragmentActivity> settings = Robolectric.buildActivity(BaseFragmentActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        idle(1000);
        SwitchCompat reminder = settings.get().findViewById(R.id.switchNotification);
        assertTrue(reminder.isChecked());

        // The switch leads to the system's notification settings; the user turns them off there.
        reminder.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(settings.get()).getNextStartedActivity().getAction());
        shadowOf(notifications).setNotificationsEnabled(false);
        // The full pause-to-resume cycle stands for coming back from system settings; the switch
        // and the alarm must follow the new notification state afterwards.
        settings.pause().stop().restart().start().resume();
        idle(1000);
        assertFalse(reminder.isChecked());
        assertTrue(reminders().isEmpty());

        // On again, twice: one reminder.
        for (int i = 0; i < 2; i++) {
            shadowOf(notifications).setNotificationsEnabled(true);
            settings.pause().stop().restart().start().resume();
            idle(1000);
            assertTrue(reminder.isChecked());
            assertEquals(1, reminders().size());
        }
        // When it comes, it notifies and sets the next one.
        new AlarmReceiver().onReceive(app, shadowOf(reminders().get(0).operation).getSavedIntent());
        assertEquals(1, shadowOf(notifications).size());
        assertEquals(1, reminders().size());
    }

    @Test
    public void feedbackRowShowsTheDialogThatMailsTheMessage() throws Exception {
        // The device's mail app, which the feedback mail is addressed to.
        ComponentName mail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        // Mail composers take ACTION_SEND with the message/rfc822 type, so the feedback intent
        // needs a match for both.
        IntentFilter compose = new IntentFilter(Intent.ACTION_SEND, "message/rfc822");
        compose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, compose);

        BaseFragmentActivity settings = settings();
        tap(settings.findViewById(R.id.btnFeedBack));
        BaseFragmentActivity feedback = next(settings, BaseFragmentActivity.class);
        // The feedback screen shows its dialog as soon as it starts, so the latest dialog is the
        // one to fill in.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message field is found by type with find(), searching depth-first from the dialog's
        // decor view.
        EditText message = find(dialog.getWindow().getDecorView(), EditText.class);
        message.setText("The flyer export is great");
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The screen must finish itself when the dialog's send button is pressed.
        assertTrue(feedback.isFinishing()); // no blank screen stays behind the closed dialog

        Intent email = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("support@app.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("FeedBack (Video Flyer Maker)", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the start of the text is checked, since the mail body may add more after the user's
        // message.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("The flyer export is great"));
    }

    @Test
    public void howToUseListsTwoTutorialsAndPlaysOne() throws Exception {
        BaseFragmentActivity settings = settings();
        tap(settings.findViewById(R.id.btnHowToUSe));
        BaseFragmentActivity help = next(settings, BaseFragmentActivity.class);
        TutorialVideoFragment tutorials = (TutorialVideoFragment) help.getSupportFragmentManager()
                .findFragmentByTag(TutorialVideoFragment.class.getName());
        WebView page = tutorials.webView;
        String pageUrl = shadowOf(page).getLastLoadedUrl();
        assertEquals(ApiConstants.tutorialVideoUrl, pageUrl);

        // Each anchor's href and link text are taken from the page; a relative href is resolved
        // against the page's URL by the two-argument URL constructor.
        Matcher links = Pattern.compile("<a href=\"([^\"]+)\">([^<]+)</a>").matcher(get(pageUrl));
        List<String> titles = new ArrayList<>();
        List<String> videos = new ArrayList<>();
        while (links.find()) {
            videos.add(new URL(new URL(pageUrl), links.group(1)).toString());
            titles.add(links.group(2));
        }
        assertEquals(List.of("Edit a card from a template", "Make a video flyer with music"), titles);

        // The first one tapped: the page opens it in place, and its player goes full screen.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, videos.get(0)));
        assertEquals(videos.get(0), shadowOf(page).getLastLoadedUrl());
        // Fetching the video checks that the server really serves a body, here more than 1000
        // characters.
        assertTrue(get(videos.get(0)).length() > 1000);
        View player = new View(help);
        // The no-op callback stands for the player's hide callback, which this test never calls.
        shadowOf(page).getWebChromeClient().onShowCustomView(player, () -> { });
        assertEquals(View.VISIBLE, tutorials.customViewContainer.getVisibility());
        assertEquals(player, tutorials.customViewContainer.getChildAt(0));
        assertEquals(View.GONE, page.getVisibility());
    }

    @Test
    public void privacyPolicyAndMoreAppsPagesAreShown() throws Exception {
        BaseFragmentActivity settings = settings();
        tap(settings.getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getName())
                .requireView().findViewById(R.id.btnMoreApp));
        // More apps starts an intent whose data URI is mapped onto the catalog server by served()
        // before it is fetched.
        Uri moreApps = shadowOf(settings).getNextStartedActivity().getData();
        assertTrue(get(served(moreApps)).contains("<h1>More Apps</h1>"));

        // The privacy policy's screen (5), which its intent opens, shows the page in its web view.
        BaseFragmentActivity policy = Robolectric.buildActivity(BaseFragmentActivity.class,
                new Intent(app, BaseFragmentActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 5)).setup().get();
        idle(500);
        Uri page = Uri.parse(shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        // The web view must load exactly the link found in the app's string resources.
        assertEquals(policy.getString(R.string.privacy_policy_link), page.toString());
        assertTrue(get(served(page)).contains("<h1>Privacy Policy</h1>"));
    }

    /** The home screen's settings button. */
    private static BaseFragmentActivity settings() {
        // UserPath.home() starts a fresh home screen each time, so every call returns a new
        // settings screen.
        NEWBusinessCardMainActivity home = UserPath.home();
        tap(home.findViewById(R.id.btnSetting));
        return next(home, BaseFragmentActivity.class);
    }

    /** The daily reminders set: alarms for AlarmReceiver. */
    private List<ShadowAlarmManager.ScheduledAlarm> reminders() {
        List<ShadowAlarmManager.ScheduledAlarm> found = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // The alarm's PendingIntent is looked up through its shadow to get back the intent it
            // wraps; an intent with no component is skipped.
            ComponentName to = shadowOf(alarm.operation).getSavedIntent().getComponent();
            if (to != null && AlarmReceiver.class.getName().equals(to.getClassName())) {
                found.add(alarm);
            }
        }
        return found;
    }

    /** A page's path on the catalog server that the setting names (the resources name the default one). */
    private static String served(Uri page) {
        // Only the URI's path is kept, without its leading slash; for a path of /a/b.html the
        // result is SERVER_URL followed by a/b.html, with any host and query of the URI dropped.
        return ApiConstants.SERVER_URL + page.getPath().substring(1);
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The status is checked first because getInputStream throws for error statuses, and the
        // URL as the assertion message shows which fetch failed.
        assertEquals(url, 200, c.getResponseCode());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        // The whole body is read into memory and decoded as UTF-8.
        return body.toString("UTF-8");
    }

    /**
     * The search is depth-first in child order and returns the first view of the type, the root
     * included; it returns null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
