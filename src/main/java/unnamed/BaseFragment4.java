package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the catalog list screens (backgrounds, stickers, videos, home): keeps the host
 * activity from attach on, for the subclasses to build on in onCreate.
 */
public class BaseFragment4 extends Fragment {
    public FragmentActivity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            this.baseActivity = (FragmentActivity) context;
        }
    }

    private ProgressDialog progressDialog;

    /** Shows a blocking progress dialog with the message; it stays until hideDefaultProgressBar. */
    public void showDefaultProgressBarWithoutHide(int messageRes) {
        if (baseActivity == null || baseActivity.isFinishing() || !isAdded()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(baseActivity);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(getString(messageRes));
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideDefaultProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
