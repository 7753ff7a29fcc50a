package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * "Don't show again" box of the exact-alarm permission dialog: remembers the choice so that the
 * dialog is not shown again.
 */
public final class AlarmCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public AlarmCheckBoxListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs appPrefs = AppPrefs.getInstance();
        appPrefs.editor.putBoolean("is_alarm_permission_dialog_show", isChecked);
        appPrefs.editor.commit();
    }
}
