/*
 * Schedules the exact alarm that fires AlarmReceiver, and also opens resource ids as Drawables and
 * builds loaders through build(). scheduleFromPreferences reads the stored first-use date and
 * reminder time from AppPrefs, sets today's calendar to that hour and minute, and picks one of
 * three scheduling methods by DateFormats.daysElapsed. Each scheduling method builds a broadcast
 * PendingIntent, moves a time already past forward by one, two or three days, cancels the matching
 * alarm, then sets the new one. variant changes behavior only in build; every other switch has
 * just a default.
 */
package unnamed;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.core.reminder.broadcastreceiver.AlarmReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class DailyReminderScheduler implements DataLoaderFactory, ResourceDataOpener {
    public final int variant;
    public final Context context;

    public final void scheduleDailyAlarm(Calendar calendar) {
        Intent intent = new Intent(this.context, (Class<?>) AlarmReceiver.class);
        // Used as both the request code and the "code" extra. PendingIntent matching uses the
        // request code and the intent but ignores extras, and scheduleFromPreferences also passes
        // 333 to scheduleAlarm. So each method's cancel also removes an alarm set by the others.
        final int alarmCode = 333;

        // FLAG_IMMUTABLE exists from API 23. Older versions use FLAG_UPDATE_CURRENT, which
        // refreshes the extras of an existing matching intent.
        final PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 23 ? PendingIntent.getBroadcast(this.context, alarmCode, intent.putExtra("code", alarmCode), PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(this.context, alarmCode, intent.putExtra("code", alarmCode), PendingIntent.FLAG_UPDATE_CURRENT);
        final long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        long timeInMillis = calendar.getTimeInMillis();


        // A time already passed moves two days ahead. For example, 08:00 checked at 09:15 on the
        // 10th becomes 08:00 on the 12th, while a later time stays today.
        if (timeInMillis < currentTimeMillis) {

            calendar.add(Calendar.DATE, 2);
        }
        // Cancelling first removes any earlier alarm with the same PendingIntent before the new
        // time is set.
        cancelAlarm(pendingIntent);
        setExactAlarm(calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * This shifts a past time by three days. It schedules only while the reminder setting
     * ("open_notification", which the settings screen writes) is on, the default, and otherwise
     * only cancels.
     */
    public final void schedule3DayAlarm(final Calendar calendar) {

        Intent intent;
        PendingIntent pendingIntent;

        long timeInMillis2;
        intent = new Intent(context, (Class<?>) AlarmReceiver.class);
        final int alarmCode = 333;
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getBroadcast(context, alarmCode, intent.putExtra("code", alarmCode), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, alarmCode, intent.putExtra("code", alarmCode), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        timeInMillis2 = Calendar.getInstance().getTimeInMillis();
        if (calendar.getTimeInMillis() < timeInMillis2) {
            calendar.add(Calendar.DATE, 3);
        }
        if (((SharedPreferences) AppPrefs.getInstance().prefs).getBoolean("open_notification", true)) {
            cancelAlarm(pendingIntent);
            setExactAlarm(calendar.getTimeInMillis(), pendingIntent);
            return;
        }
        cancelAlarm(pendingIntent);
    }

    public final void scheduleAlarm(Calendar calendar, int i) {

        Intent intent = new Intent(context, (Class<?>) AlarmReceiver.class);
        // Both the request code and the extra come from i, so alarms built with different codes
        // are separate and this cancel leaves them alone.
        PendingIntent broadcast = Build.VERSION.SDK_INT >= 23
                ? PendingIntent.getBroadcast(context, i, intent.putExtra("code", i), PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getBroadcast(context, i, intent.putExtra("code", i), PendingIntent.FLAG_UPDATE_CURRENT);

        if (calendar.getTimeInMillis() < Calendar.getInstance().getTimeInMillis()) {

            // A past time moves one day ahead, so 07:00 checked at 07:30 becomes 07:00 tomorrow.
            calendar.add(Calendar.DATE, 1);
        }
        cancelAlarm(broadcast);
        setExactAlarm(calendar.getTimeInMillis(), broadcast);
    }


    @Override
    public final Class getResourceClass() {
        // Drawable for every variant, matching what open returns.
        switch (this.variant) {
            default:
                return Drawable.class;
        }
    }


    @Override
    public final Object open(Resources resources, int i, Resources.Theme theme) {
        switch (this.variant) {
            default:

                // Loads id i with the stored context and the given theme; the resources argument
                // is not consulted.
                return com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat.getDrawable(this.context, i, theme);
        }
    }

    public final void cancelAlarm(PendingIntent pendingIntent) {
        switch (this.variant) {
            default:
                Context context = this.context;


                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // getSystemService can return null, and then nothing is cancelled.
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent);

                }
                return;
        }
    }

    public final void setExactAlarm(long timeInMillis, PendingIntent pendingIntent) {
        switch (this.variant) {
            default:
                Context context = this.context;


                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null) {
                    // From API 31, exact alarms need permission. When canScheduleExactAlarms is
                    // false nothing is set, and since every caller cancels first, no alarm
                    // remains.
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (alarmManager.canScheduleExactAlarms()) {
                            // Type 0 is RTC_WAKEUP: a wall-clock time that wakes the device.
                            alarmManager.setExact(0, timeInMillis, pendingIntent);

                        }
                        return;
                    }
                    alarmManager.setExact(0, timeInMillis, pendingIntent);

                }
                return;
        }
    }

    @Override
    public final DataLoader build(MultiModelLoaderFactory imageLoader) {
        // Variant 1 gets a resource loader that uses this object as its opener; any other variant
        // gets a ContextModelLoader.
        switch (this.variant) {
            case 1:
                return new ContextResourceLoader(this.context, this);
            default:
                return new ContextModelLoader(this.context, 0);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            default:
                Drawable drawable = (Drawable) obj;

        }
    }

    /**
     * The switch has only a default, so the context is stored for any variant.
     */
    public DailyReminderScheduler(Context context, int i) {
        this.variant = i;
        switch (i) {

            default:
                this.context = context;
        }
    }


    public final void scheduleFromPreferences() {
        // Used only when no first-use date is stored. It parses times like "9:30 PM" with the
        // default locale, so the stored AM/PM marker must match that locale or a ParseException is
        // printed.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        final Calendar calendar = Calendar.getInstance();
        // An empty stored date means there is no first-use date, and the else branch then
        // schedules from the reminder time alone.
        if (!((SharedPreferences) AppPrefs.getInstance().prefs).getString("app_use_date", "").equals("")) {
            String dateStr = DateFormats.normalizeDate(((SharedPreferences) AppPrefs.getInstance().prefs).getString("app_use_date", "")) + " " + AppPrefs.getInstance().getDaysReminderTime();
            try {
                Date parse = DateFormats.parseDateTime(dateStr);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(parse);
                // Only the hour and minute are copied onto today, so the date part of the parsed
                // string never moves the alarm day.
                calendar.set(Calendar.HOUR_OF_DAY, calendar2.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calendar2.get(Calendar.MINUTE));
                // Seconds are zeroed, but milliseconds keep their current value.
                calendar.set(Calendar.SECOND, 0);
                calendar.get(Calendar.HOUR_OF_DAY);
                calendar.get(Calendar.MINUTE);
                calendar.get(Calendar.DATE);
                // Two or more days elapsed goes to scheduleAlarm (one-day shift) and exactly one
                // goes to scheduleDailyAlarm (two-day shift). Fewer goes to schedule3DayAlarm: for
                // example, a 21:00 reminder checked at 22:00 on day 0 lands three days later, if
                // the setting is on.
                if (DateFormats.daysElapsed() >= 2) {
                    scheduleAlarm(calendar, 333);
                    return;
                } else if (DateFormats.daysElapsed() >= 1) {
                    scheduleDailyAlarm(calendar);
                    return;
                } else {
                    schedule3DayAlarm(calendar);
                    return;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                Date parse2 = simpleDateFormat.parse(AppPrefs.getInstance().getDaysReminderTime());
                Calendar calendar3 = Calendar.getInstance();
                calendar3.setTime(parse2);
                calendar.set(Calendar.HOUR_OF_DAY, calendar3.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calendar3.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, 0);
                calendar.get(Calendar.HOUR_OF_DAY);
                calendar.get(Calendar.MINUTE);
                calendar.get(Calendar.DATE);
                // With no first-use date, the three-day, setting-gated path is always taken.
                schedule3DayAlarm(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
