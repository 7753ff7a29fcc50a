/*
 * Handles a click for a BackgroundFragment in one of two modes. Mode 0 cancels the pending
 * rewarded-ad retry and dismisses the fragment's progress dialog. Any other mode checks that the
 * pager's current page is a BackgroundListFragment, starts BaseFragmentActivity from that page
 * with EXTRA_FRAGMENT_SIGNUP set to 4, and then does the same cancel and dismiss.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ui.activity.BaseFragmentActivity;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int mode;
    public final BackgroundFragment owner;

    public DialogClickListener2(BackgroundFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AdManager.getInstance().cancelRetryRewardedAd();
                if (this.owner.progressDialog != null) {
                    this.owner.progressDialog.dismiss();
                    return;
                }
                return;
            default:
                BackgroundFragment owner = this.owner;
                // If the pager adapter is null or the current page is some other fragment, the
                // click does nothing: the retry is not cancelled and the dialog is not dismissed.
                if (owner.pagerAdapter != null) {
                    Fragment fragment = owner.pagerAdapter.currentFragment;
                    if (fragment != null && (fragment instanceof BackgroundListFragment)) {
                        BackgroundListFragment listBackgroundListFragment = (BackgroundListFragment) fragment;
                        Intent intent = new Intent(listBackgroundListFragment.activity, BaseFragmentActivity.class);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                        listBackgroundListFragment.startActivity(intent);
                        AdManager.getInstance().cancelRetryRewardedAd();
                        if (owner.progressDialog != null) {
                            owner.progressDialog.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
