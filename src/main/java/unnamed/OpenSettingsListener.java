package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Go to settings" of the downloads tab's permission dialog: the positive button opens this app's
 * settings page, whose result comes back to the fragment as request code 1002.
 */
public final class OpenSettingsListener implements WebViewFactory {
    public final MyDownloadAudioFragment fragment;

    public OpenSettingsListener(MyDownloadAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogResult(int which, Object result) {
        if (which != DialogInterface.BUTTON_POSITIVE || fragment.activity == null || !fragment.isAdded()) {
            return;
        }
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
        fragment.startActivityForResult(intent, 1002);
    }
}
