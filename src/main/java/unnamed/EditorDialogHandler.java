/*
 * Callback object for a FlyerEditorFragment that serves as a dialog button handler, a sticker
 * layer listener and a result callback. Dialog clicks branch on mode. Mode 2 starts a CameraTask
 * for choice 0 or 1. Other modes either reset frame video slots on the negative button or finish
 * the activity on the positive one. The sticker callbacks copy locked or visible flags onto
 * matching stickers in the owner's imageStickerView2, and a result only posts an editor refresh.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import com.ui.feature_layout.view.ParentVideoFrameLayout;
import com.videoflyermaker.R;

public final class EditorDialogHandler implements ResultCallback3, LayerToggleListener, ClickListener2 {
    public final int mode;
    public final FlyerEditorFragment owner;

    public EditorDialogHandler(FlyerEditorFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        FlyerEditorFragment owner;
        switch (this.mode) {
            case 2:
                owner = this.owner;
                if (which == 0) {
                    // Nothing starts when the activity is not alive or the fragment is not added.
                    if (!AppUtils.isContextAlive(owner.activity) || !owner.isAdded()) {
                        return;
                    }
                    // The mode 0 task is kept in fontPicker, and its prepare() result is stored as
                    // imagePath. Devices without camera support get a message instead.
                    if (CameraSupportChecker.isCameraSupported(owner.activity)) {
                        CameraTask cameraTask = new CameraTask(owner.activity, 0);
                        owner.fontPicker = cameraTask;
                        cameraTask.listener = owner.pickerListener;
                        cameraTask.dismissOnResult = true;
                        cameraTask.autoStart = true;
                        owner.imagePath = cameraTask.prepare();
                        return;
                    }
                    owner.showMessage("Your device doesn't support camera");
                    return;
                } else if (which != 1) {
                    return;
                } else {
                    // Choice 1 marks unsaved changes and refreshes before the liveness check, so
                    // the changes stay marked even if no task starts.
                    owner.hasChanges = true;
                    owner.refreshState();
                    if (AppUtils.isContextAlive(owner.activity) && owner.isAdded()) {
                        CameraTask cameraTask2 = new CameraTask(owner.activity, 1);
                        owner.colorPicker = cameraTask2;
                        cameraTask2.listener = owner.pickerListener;
                        cameraTask2.dismissOnResult = true;
                        cameraTask2.autoStart = true;
                        cameraTask2.start();
                        return;
                    }
                    return;
                }
            default:
                owner = this.owner;
                // which -2 is DialogInterface.BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE; any other
                // button does nothing.
                if (which == -2) {
                    FlyerTemplate flyerTemplate = owner.frameData;
                    if (flyerTemplate != null && flyerTemplate.getFrameVideoStickerJson() != null) {
                        owner.frameData.getFrameVideoStickerJson().toString();
                        // emptyVideoIds is cleared first, so after the loop it lists exactly the
                        // frame stickers with an empty video URL.
                        owner.emptyVideoIds.clear();
                        for (int i = 0; i < owner.frameData.getFrameVideoStickerJson().size(); i++) {
                            FrameImageSticker frameVideoStickerJson = owner.frameData.getFrameVideoStickerJson().get(i);
                            if (frameVideoStickerJson.getVideoStickerUrl().isEmpty()) {
                                // Sticker ids map to 1-based positions in frameStickerContainer,
                                // so id 3 selects child index 2.
                                View childAt = owner.frameStickerContainer.getChildAt(frameVideoStickerJson.getId().intValue() - 1);
                                childAt.setVisibility(View.VISIBLE);
                                ParentVideoFrameLayout parentVideoFrameLayout = (ParentVideoFrameLayout) childAt.findViewById(R.id.layAddVideo);
                                ((RelativeLayout) childAt.findViewById(R.id.layEmptyImage)).setVisibility(View.VISIBLE);
                                // Each empty slot shows its empty-image placeholder and hides the
                                // video layout, and selectedIndex -1 clears the selection.
                                parentVideoFrameLayout.setVisibility(View.GONE);
                                owner.emptyVideoIds.add(frameVideoStickerJson.getId());
                                owner.selectedIndex = -1;
                            }
                        }
                        return;
                    }
                    return;
                } else if (which != -1) {
                    return;
                } else {
                    if (AppUtils.isContextAlive(owner.activity) && owner.isAdded()) {
                        owner.activity.finish();
                        return;
                    } else {
                        return;
                    }
                }
        }
    }

    @Override
    public void onStickerAltered(Sticker sticker) {
        sticker.toString();
        if (this.owner.imageStickerView2 != null) {
            // The loop has no break, so every sticker sharing the id takes the locked flag.
            for (Sticker sticker2 : this.owner.imageStickerView2.getAllSticker()) {
                if (sticker2.id == sticker.id) {
                    sticker2.locked = sticker.locked;
                }
            }
        }
    }

    @Override
    public void onStickerPositioned(Sticker sticker) {
        sticker.toString();
        if (this.owner.imageStickerView2 != null) {
            for (Sticker sticker2 : this.owner.imageStickerView2.getAllSticker()) {
                // Only the first sticker with this id is updated and re-rendered through
                // setStickerVisibility.
                if (sticker2.id == sticker.id) {
                    sticker2.visible = sticker.visible;
                    this.owner.imageStickerView2.setStickerVisibility(sticker2);
                    break;
                }
            }
            Sticker sticker3 = this.owner.selectedSticker;
            // If the changed sticker is the selected one, the tool overlay is hidden. The change
            // is then reported with code 7, and only when imageStickerView2 exists.
            if (sticker3 != null && sticker3.id == sticker.id) {
                this.owner.hideToolOverlay();
            }
            this.owner.notifyStickerChanged(7, sticker);
        }
    }

    @Override
    public void onResult(Object obj) {
        // The Boolean is cast but never read, so any result leads to the same refresh. A
        // non-Boolean result throws ClassCastException.
        Boolean bool = (Boolean) obj;
        FlyerEditorFragment.postEditorRefresh(this.owner);
    }
}
