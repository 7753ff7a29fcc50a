package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.videoflyermaker.R;

/**
 * Base of the picker screens (backgrounds, video, music and sound lists, tutorials): keeps the
 * host activity and shows a blocking progress dialog.
 */
public class BaseFragment3 extends Fragment {
    public FragmentActivity baseActivity;
    public Activity activity;
    protected ProgressDialog progressDialog;
    /** The host screen's toolbar title (title is null when the host has none). */
    public final Header header = new Header();

    public static final class Header {
        public android.widget.TextView title;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            this.baseActivity = (FragmentActivity) context;
            this.activity = this.baseActivity;
        }
        if (context instanceof com.ui.activity.BaseFragmentTutorialVideoActivity) {
            header.title = ((com.ui.activity.BaseFragmentTutorialVideoActivity) context).titleView;
        } else if (context instanceof com.ui.activity.BaseFragmentActivity) {
            header.title = ((com.ui.activity.BaseFragmentActivity) context).titleView;
        }
    }

    @Override
    public void onDetach() {
        hideDefaultProgressBar();
        super.onDetach();
    }

    /** Shows the "please wait" dialog, which the user can't dismiss. */
    public void showDefaultProgressBar() {
        if (baseActivity == null || baseActivity.isFinishing() || !isAdded()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(baseActivity);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(getString(R.string.please_wait));
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void showProgressBarWithoutHide() {
        showDefaultProgressBar();
    }

    public void hideDefaultProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
