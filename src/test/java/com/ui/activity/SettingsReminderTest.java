package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.core.reminder.broadcastreceiver.AlarmReceiver;
import com.videoflyermaker.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPrefs;

/**
 * Job 12: the settings screen's reminder switch (it mirrors the system notification setting and,
 * turned on without exact-alarm permission, asks for it) and the daily reminder alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsReminderTest {

    @Test
    public void reminderSwitchAsksForAlarmsAndTheReminderReschedules() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        shadowOf(notifications).setNotificationsEnabled(false);

        // The home screen's settings button: BaseFragmentActivity hosting screen 1.
        Intent intent = new Intent(app, BaseFragmentActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
        ActivityController<BaseFragmentActivity> controller = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup();
        idle();
        BaseFragmentActivity settings = controller.get();
        SwitchCompat reminder = settings.findViewById(R.id.switchNotification);
        assertFalse(reminder.isChecked());
        assertFalse(AppPrefs.getInstance().prefs.getBoolean("open_notification", true));

        // Notifications turned on in the system settings: back on the screen the switch is on,
        // and the exact-alarm dialog's Yes opens the system's alarm permission screen.
        shadowOf(notifications).setNotificationsEnabled(true);
        controller.pause().resume();
        idle();
        assertTrue(reminder.isChecked());
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("open_notification", false));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.txtViewRE_Yes).performClick();
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(settings).getNextStartedActivity().getAction());

        // Permission granted; after a boot the reminder is set, and when it fires it notifies
        // and sets the next one.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        new AlarmReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm set = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(set);
        assertTrue(set.getTriggerAtMs() > System.currentTimeMillis());
        assertEquals(0, shadowOf(notifications).size());

        new AlarmReceiver().onReceive(app, shadowOf(set.operation).getSavedIntent());
        assertEquals(1, shadowOf(notifications).size());
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
