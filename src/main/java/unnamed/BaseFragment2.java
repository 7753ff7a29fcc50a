/*
 * Gives hosted screens their BaseFragmentActivity host, which is set in onAttach only when the
 * context is one, so every helper here does nothing under another host. The progress dialog is
 * made lazily, reused across calls, and dismissed in onDetach so it does not stay over the
 * activity after the screen leaves.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ui.activity.BaseFragmentActivity;
import com.videoflyermaker.R;

/**
 * Base of the screens that BaseFragmentActivity hosts: keeps the host, sets or hides its toolbar
 * and shows a blocking progress dialog.
 */
public class BaseFragment2 extends Fragment {
    public BaseFragmentActivity baseActivity;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseFragmentActivity) {
            this.baseActivity = (BaseFragmentActivity) context;
        }
    }

    @Override
    public void onDetach() {
        hideProgressBar();
        super.onDetach();
    }

    public void setToolbarTitle(int resId) {
        if (baseActivity != null && baseActivity.titleView != null) {
            baseActivity.titleView.setText(resId);
        }
    }

    public void setToolbarTitle(String title) {
        if (baseActivity != null && baseActivity.titleView != null) {
            baseActivity.titleView.setText(title);
        }
    }

    public void setToolbarTitleBold() {
        if (baseActivity != null && baseActivity.titleView != null) {
            // Keeps the current typeface and only adds bold to it.
            baseActivity.titleView.setTypeface(baseActivity.titleView.getTypeface(), Typeface.BOLD);
        }
    }

    /** Hides the host's toolbar, for screens that show their own. */
    public void hideToolbar() {
        if (baseActivity != null) {
            ActionBar actionBar = baseActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }

    /** Shows the "please wait" dialog, which the user can't dismiss: only hideProgressBar does. */
    public void showProgressBarWithoutHide() {
        showProgressBarWithoutHide(getString(R.string.please_wait));
    }

    public void showProgressBarWithoutHide(String message) {
        // No dialog is shown on a finishing activity or from a detached fragment, since the
        // dialog's window belongs to that activity.
        if (baseActivity == null || baseActivity.isFinishing() || !isAdded()) {
            return;
        }
        // The dialog is built once, with back-press and outside-touch cancelling turned off, and
        // later calls only change its message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(baseActivity);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        // Skips show when the dialog is already visible, so a second call just updates the text.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
