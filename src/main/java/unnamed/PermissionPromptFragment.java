package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * A screen that asks for a permission; its dialog's positive button opens the app's settings
 * page (MultiPurposeHolder kind 11).
 */
public class PermissionPromptFragment extends Fragment {

    public static void _access$3400(PermissionPromptFragment fragment) {
        if (fragment.getActivity() != null && fragment.isAdded()) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
            fragment.startActivityForResult(intent, 123);
        }
    }
}
