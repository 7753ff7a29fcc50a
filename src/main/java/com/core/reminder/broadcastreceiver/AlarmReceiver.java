/*
 * Handles both the daily reminder alarm and the boot broadcast: for the alarm it posts a
 * notification that opens the app, and in both cases it schedules the next reminder from the saved
 * preferences.
 */
package com.core.reminder.broadcastreceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ui.activity.SplashActivity;
import com.videoflyermaker.R;

import unnamed.DailyReminderScheduler;

/**
 * The daily reminder (DailyReminderScheduler's alarm, request code in "code"): shows a
 * notification that opens the app, and sets the next reminder. After a reboot it only sets the
 * reminder again.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        // After a reboot only rescheduling is needed, because alarms do not survive a restart;
        // every other action shows the reminder first.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // If the extra is missing, 333 is used. The code serves as both the PendingIntent
            // request code and the notification id, so a new reminder with the same code replaces
            // the one still shown.
            showReminder(context, intent.getIntExtra("code", 333));
        }
        // This runs for both the alarm and boot cases, so each reminder schedules the next one.
        new DailyReminderScheduler(context, 0).scheduleFromPreferences();
    }

    private void showReminder(Context context, int code) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager, nothing is shown, but onReceive still reschedules.
        if (manager == null) {
            return;
        }
        // Channels exist only from API 26. Creating one again with an existing id keeps that
        // channel, so calling this on every reminder is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is needed because a receiver's context has no activity task; CLEAR_TOP brings
        // an existing SplashActivity to the top instead of stacking another.
        Intent open = new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, code, open,
                Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_logo_notification)
                .setContentTitle(context.getString(R.string.reminder_title))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // Because setAutoCancel(true) is set, the notification is removed when the user taps it.
        manager.notify(code, builder.build());
    }
}
