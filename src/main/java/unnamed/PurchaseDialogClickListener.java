/*
 * Resolves the host activity and dialog from whichever of three owner types built the listener,
 * may launch the premium screen, and then always cancels the rewarded-ad retry and dismisses the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditActivity;

/**
 * The buttons of the "unlock this item" dialog of the sticker screens and the editor. Mode 0
 * (close) drops a pending rewarded-ad retry and closes the dialog; mode 1 (purchase) first opens
 * the premium screen (BaseFragmentActivity page 4).
 */
public final class PurchaseDialogClickListener implements View.OnClickListener {
    /**
     * Typed as Object because the three constructors accept unrelated classes; onClick tells them
     * apart with instanceof.
     */
    public final Object owner;
    public final int mode;

    public PurchaseDialogClickListener(StickerCategoryFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public PurchaseDialogClickListener(StickerFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public PurchaseDialogClickListener(EditActivity owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Activity activity;
        AlertDialog dialog;
        if (owner instanceof StickerCategoryFragment) {
            activity = ((StickerCategoryFragment) owner).activity;
            dialog = ((StickerCategoryFragment) owner).progressDialog;
        } else if (owner instanceof StickerFragment) {
            activity = ((StickerFragment) owner).activity;
            dialog = ((StickerFragment) owner).progressDialog;
        } else {
            // An EditActivity is its own activity and uses its purchaseDialog; the two fragments
            // give their host activity and their progressDialog instead.
            activity = (EditActivity) owner;
            dialog = ((EditActivity) owner).purchaseDialog;
        }
        // The launch needs a live activity. The retry cancel and dismiss below run even when the
        // activity is gone, and for both modes.
        if (mode == 1 && AppUtils.isContextAlive(activity)) {
            Intent intent = new Intent(activity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            activity.startActivity(intent);
        }
        AdManager.getInstance().cancelRetryRewardedAd();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
