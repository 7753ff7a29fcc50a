/*
 * Handles clicks from the editor fragment's dialog buttons, and the int fixed at construction
 * picks one branch of onClick. Codes 0 to 7 close the watermark dialog; some first go to the
 * purchase screen or cancel the rewarded-ad retry, and codes 2 and 5 then open the move-watermark
 * dialog. Codes 8 to 12 pick a tool id and a gravity for four views, and that tool id later
 * travels as watermark_position. The other codes close the confirm dialog and then resume, refresh
 * the sticker layout, buy, or open BaseFragmentActivity with the editor state.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ui.activity.BaseFragmentActivity;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * The editor fragment whose dialogs, views and state every branch reads and changes.
     */
    public final FlyerEditorFragment activity;
    /**
     * Branch selector: 0 to 16 each have their own case, and any other value falls to the default
     * branch, which opens the screen with fragment number 17.
     */
    public final int action;

    public DialogButtonListener(FlyerEditorFragment editorFragment, int i) {
        this.action = i;
        this.activity = editorFragment;
    }


    @Override
    public final void onClick(View view) {
        FlyerEditorFragment flyerEditorFragment = this.activity;
        Bundle bundle;
        Intent intent;
        FrameLayout.LayoutParams layoutParams;
        LinearLayout.LayoutParams layoutParams2;
        Dialog dialog;
        switch (this.action) {
            case 0:
                // Codes 0 and 3 end with the same dialog check, but 0 first cancels the
                // rewarded-ad retry, whether or not the dialog is showing.
                AdManager.getInstance().cancelRetryRewardedAd();
                if (flyerEditorFragment.watermarkDialog != null && flyerEditorFragment.watermarkDialog.isShowing()) {
                    flyerEditorFragment.watermarkDialog.dismiss();
                    return;
                }
                return;
            case 1:
                // Order here is purchase screen first, then the retry cancel, then the dialog
                // closes if it is showing.
                flyerEditorFragment.gotoPurchaseScreen();
                AdManager.getInstance().cancelRetryRewardedAd();
                if (flyerEditorFragment.watermarkDialog != null) {
                    Dialog d = flyerEditorFragment.watermarkDialog;
                    if (d.isShowing()) {
                        flyerEditorFragment.watermarkDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                AdManager.getInstance().cancelRetryRewardedAd();
                if (flyerEditorFragment.watermarkDialog != null && flyerEditorFragment.watermarkDialog.isShowing()) {
                    flyerEditorFragment.watermarkDialog.dismiss();
                }
                // Unlike code 0 there is no early return after dismissing, so the move-watermark
                // dialog opens whether or not the watermark dialog was showing; code 5 repeats
                // this exactly.
                flyerEditorFragment.showMoveWatermarkDialog();
                return;
            case 3:
                // Codes 3 and 6 only close the watermark dialog and make no ad call.
                if (flyerEditorFragment.watermarkDialog != null && flyerEditorFragment.watermarkDialog.isShowing()) {
                    flyerEditorFragment.watermarkDialog.dismiss();
                    return;
                }
                return;
            case 4:
                flyerEditorFragment.gotoPurchaseScreen();
                // Code 4 repeats code 1 step for step.
                AdManager.getInstance().cancelRetryRewardedAd();
                if (flyerEditorFragment.watermarkDialog != null) {
                    Dialog d = flyerEditorFragment.watermarkDialog;
                    if (d.isShowing()) {
                        flyerEditorFragment.watermarkDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                AdManager.getInstance().cancelRetryRewardedAd();
                if (flyerEditorFragment.watermarkDialog != null && flyerEditorFragment.watermarkDialog.isShowing()) {
                    flyerEditorFragment.watermarkDialog.dismiss();
                }
                flyerEditorFragment.showMoveWatermarkDialog();
                return;
            case 6:
                if (flyerEditorFragment.watermarkDialog != null && flyerEditorFragment.watermarkDialog.isShowing()) {
                    flyerEditorFragment.watermarkDialog.dismiss();
                    return;
                }
                return;
            case 7:
                // Same as codes 1 and 4, except that cancelRetryRewardedAd is not called.
                flyerEditorFragment.gotoPurchaseScreen();
                if (flyerEditorFragment.watermarkDialog != null) {
                    Dialog d = flyerEditorFragment.watermarkDialog;
                    if (d.isShowing()) {
                        flyerEditorFragment.watermarkDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // Codes 8 to 12 share one shape: store a tool id in activeToolId, give four views
                // wrap-size params with one gravity value per code, then close the watermark
                // dialog. The stored id is what code 16 and the default send as
                // watermark_position.
                flyerEditorFragment.activeToolId = flyerEditorFragment.toolIdText;
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = 8388659;
                // One FrameLayout params instance is set on both the bottom bar and the controls
                // layout. One LinearLayout instance is set on the title and the add-image button,
                // so each pair shares one object.
                flyerEditorFragment.bottomBarLayout.setLayoutParams(layoutParams);
                flyerEditorFragment.controlsLayout.setLayoutParams(layoutParams);
                layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                layoutParams2.gravity = 8388659;
                flyerEditorFragment.titleText2.setLayoutParams(layoutParams2);
                flyerEditorFragment.addImageButton2.setLayoutParams(layoutParams2);
                if (flyerEditorFragment.watermarkDialog != null && flyerEditorFragment.watermarkDialog.isShowing()) {
                    flyerEditorFragment.watermarkDialog.dismiss();
                    return;
                }
                return;
            case 9:
                // Only the tool id and the gravity value differ from code 8.
                flyerEditorFragment.activeToolId = flyerEditorFragment.toolIdVideo;
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = 8388661;
                flyerEditorFragment.bottomBarLayout.setLayoutParams(layoutParams);
                flyerEditorFragment.controlsLayout.setLayoutParams(layoutParams);
                layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                layoutParams2.gravity = 8388661;
                flyerEditorFragment.titleText2.setLayoutParams(layoutParams2);
                flyerEditorFragment.addImageButton2.setLayoutParams(layoutParams2);
                if (flyerEditorFragment.watermarkDialog != null && flyerEditorFragment.watermarkDialog.isShowing()) {
                    flyerEditorFragment.watermarkDialog.dismiss();
                    return;
                }
                return;
            case 10:
                flyerEditorFragment.activeToolId = flyerEditorFragment.toolIdShape;
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = 8388691;
                flyerEditorFragment.bottomBarLayout.setLayoutParams(layoutParams);
                flyerEditorFragment.controlsLayout.setLayoutParams(layoutParams);
                layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                layoutParams2.gravity = 8388691;
                flyerEditorFragment.titleText2.setLayoutParams(layoutParams2);
                flyerEditorFragment.addImageButton2.setLayoutParams(layoutParams2);
                if (flyerEditorFragment.watermarkDialog != null && flyerEditorFragment.watermarkDialog.isShowing()) {
                    flyerEditorFragment.watermarkDialog.dismiss();
                    return;
                }
                return;
            case 11:
                flyerEditorFragment.activeToolId = flyerEditorFragment.toolIdSticker;
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = 8388693;
                flyerEditorFragment.bottomBarLayout.setLayoutParams(layoutParams);
                flyerEditorFragment.controlsLayout.setLayoutParams(layoutParams);
                layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                layoutParams2.gravity = 8388693;
                flyerEditorFragment.titleText2.setLayoutParams(layoutParams2);
                flyerEditorFragment.addImageButton2.setLayoutParams(layoutParams2);
                if (flyerEditorFragment.watermarkDialog != null && flyerEditorFragment.watermarkDialog.isShowing()) {
                    flyerEditorFragment.watermarkDialog.dismiss();
                    return;
                }
                return;
            case 12:
                flyerEditorFragment.activeToolId = flyerEditorFragment.toolIdCenter;
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = 17;
                flyerEditorFragment.bottomBarLayout.setLayoutParams(layoutParams);
                flyerEditorFragment.controlsLayout.setLayoutParams(layoutParams);
                layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                layoutParams2.gravity = 17;
                flyerEditorFragment.titleText2.setLayoutParams(layoutParams2);
                flyerEditorFragment.addImageButton2.setLayoutParams(layoutParams2);
                if (flyerEditorFragment.watermarkDialog != null && flyerEditorFragment.watermarkDialog.isShowing()) {
                    flyerEditorFragment.watermarkDialog.dismiss();
                    return;
                }
                return;
            case 13:
                // Codes 13 to 16 and the default close the confirm dialog whenever it exists,
                // without checking isShowing, before their own step.
                dialog = flyerEditorFragment.confirmDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // onResume is invoked directly rather than through the lifecycle, so the
                // fragment's resume logic runs again.
                flyerEditorFragment.onResume();
                return;
            case 14:
                // When AppPrefs reports ready, the sticker layout is refreshed with argument 1;
                // otherwise the user is sent to the purchase screen. The confirm dialog closes on
                // both paths.
                if (AppPrefs.getInstance().isReady()) {
                    dialog = flyerEditorFragment.confirmDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    FlyerEditorFragment.refreshStickerLayout(flyerEditorFragment, 1);
                    return;
                }
                dialog = flyerEditorFragment.confirmDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                flyerEditorFragment.gotoPurchaseScreen();
                return;
            case 15:
                dialog = flyerEditorFragment.confirmDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Same refresh as the ready path of code 14, but with argument 0 and no AppPrefs
                // check.
                FlyerEditorFragment.refreshStickerLayout(flyerEditorFragment, 0);
                return;
            case 16:
                dialog = flyerEditorFragment.confirmDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The flag is cleared before frameData goes into the bundle, so the data handed to
                // the next screen carries false.
                flyerEditorFragment.frameData.setShowLastEditDialog(false);
                bundle = new Bundle();
                bundle.putInt("orientation", flyerEditorFragment.orientation);
                // re_edit_id carries audioIndex, and is_rewarded carries isBackgroundFrame.
                bundle.putInt("re_edit_id", flyerEditorFragment.audioIndex);
                bundle.putInt("watermark_position", flyerEditorFragment.activeToolId);
                bundle.putSerializable("json_obj", flyerEditorFragment.frameData);
                bundle.putBoolean("is_rewarded", flyerEditorFragment.isBackgroundFrame);
                intent = new Intent(flyerEditorFragment.activity, BaseFragmentActivity.class);
                // Code 16 asks BaseFragmentActivity for fragment 15 through EXTRA_FRAGMENT_SIGNUP,
                // and the whole Bundle rides along as one extra named bundle.
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 15);
                intent.putExtra("bundle", bundle);
                flyerEditorFragment.startActivity(intent);
                // startActivity only queues the launch, so this bottom-bar update runs while the
                // editor is still the current screen.
                flyerEditorFragment.updateBottomBar(flyerEditorFragment.isBackgroundFrame);
                return;
            default:
                // Every code not handled above lands here; it repeats code 16 step for step and
                // differs only in fragment number 17.
                dialog = flyerEditorFragment.confirmDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                flyerEditorFragment.frameData.setShowLastEditDialog(false);
                bundle = new Bundle();
                bundle.putInt("orientation", flyerEditorFragment.orientation);
                bundle.putInt("re_edit_id", flyerEditorFragment.audioIndex);
                bundle.putInt("watermark_position", flyerEditorFragment.activeToolId);
                bundle.putSerializable("json_obj", flyerEditorFragment.frameData);
                bundle.putBoolean("is_rewarded", flyerEditorFragment.isBackgroundFrame);
                intent = new Intent(flyerEditorFragment.activity, BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 17);
                intent.putExtra("bundle", bundle);
                flyerEditorFragment.startActivity(intent);
                flyerEditorFragment.updateBottomBar(flyerEditorFragment.isBackgroundFrame);
                return;
        }
    }
}
