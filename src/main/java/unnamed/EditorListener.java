/*
 * Routes dialog, layer-list, sticker and player callbacks into the CardEditorFragment host by
 * changing its fields and calling its methods. The kind fixed at construction matters only in
 * onButtonClick: kind 0 handles a three-button dialog whose positive and negative buttons finish
 * the activity, and any other kind handles a camera-or-gallery choice. Layer reordering spans
 * three methods. onLayerMoved records each step in host.fontList and swaps layers at once,
 * onLayerOrderChanged writes the recorded range into audioJson as one history entry and empties
 * the list, and onLayerDeleted drops pending steps. Most sticker events push a numbered history
 * entry, and the player callbacks do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.ui.feature_layout.view.ExoPlayerTextureView;
import com.ui.view.sticker.StickerView;

public final class EditorListener implements ClickListener2, ReorderListener, PlayerListener {
    public final CardEditorFragment host;
    public final int kind;

    public EditorListener(CardEditorFragment cardEditorFragment, int i) {
        this.kind = i;
        this.host = cardEditorFragment;
    }

    @Override
    public void onPlaybackChanged(boolean z, ExoPlayerTextureView exoPlayerTextureView) {
    }

    @Override
    public void onVideoSelected(ExoPlayerTextureView exoPlayerTextureView) {
    }

    @Override
    public void onButtonClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                CardEditorFragment cardEditorFragment = this.host;
                // -1, -2 and -3 are Android's positive, negative and neutral button codes, and any
                // other value does nothing. Only the neutral path reaches dismiss below; the other
                // two return without dismissing.
                if (i != -3) {
                    if (i != -2) {
                        if (i == -1) {
                            // Positive: clears the edited design's last-edit-dialog flag when a
                            // design exists, runs the background task with an empty argument, then
                            // finishes the activity.
                            FlyerTemplate flyerTemplate = cardEditorFragment.editedDesign;
                            if (flyerTemplate != null) {
                                flyerTemplate.setShowLastEditDialog(false);
                            }
                            cardEditorFragment.runBackgroundTask("");
                            // Finishing is skipped when the activity is gone or the fragment is
                            // detached, so nothing acts on a dead context.
                            if (AppUtils.isContextAlive(cardEditorFragment.activity) && cardEditorFragment.isAdded()) {
                                cardEditorFragment.activity.finish();
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        // Negative: an index of -1 means there is no current video, so nothing is
                        // deleted, but the activity still finishes.
                        if (cardEditorFragment.designRepository != null && cardEditorFragment.currentVideoIndex != -1) {
                            cardEditorFragment.designRepository.delete(cardEditorFragment.currentVideoIndex);
                        }
                        if (AppUtils.isContextAlive(cardEditorFragment.activity) && cardEditorFragment.isAdded()) {
                            cardEditorFragment.activity.finish();
                        }
                        return;
                    }
                } else {
                    // Neutral: turns hardware layers on and closes the dialog, guarding against a
                    // null dialog.
                    cardEditorFragment.setHardwareLayers(true);
                    if (dialogInterface == null) {
                        return;
                    }
                }
                dialogInterface.dismiss();
                return;
            default:
                CardEditorFragment cardEditorFragment2 = this.host;
                // An i of 0 opens the camera and 1 opens the gallery; other values are ignored.
                if (i != 0) {
                    if (i != 1) {
                        return;
                    }
                    // Set before the liveness check, so it stays true even when the picker never
                    // opens. onStickerDoubleTapped reads it.
                    cardEditorFragment2.backgroundChanged = true;
                    cardEditorFragment2.prepareForGalleryPick();
                    if (AppUtils.isContextAlive(cardEditorFragment2.activity) && cardEditorFragment2.isAdded()) {
                        // A fresh CameraTask in mode 1 replaces any earlier gallery loader,
                        // sharing the host's imagePickerCallback, with details and preview turned
                        // on.
                        cardEditorFragment2.galleryImageLoader = new CameraTask(cardEditorFragment2.activity, 1);
                        cardEditorFragment2.galleryImageLoader.callback = cardEditorFragment2.imagePickerCallback;
                        cardEditorFragment2.galleryImageLoader.detailsEnabled = true;
                        cardEditorFragment2.galleryImageLoader.previewEnabled = true;
                        cardEditorFragment2.galleryImageLoader.pickFromGallery();
                        return;
                    }
                    return;
                } else if (!AppUtils.isContextAlive(cardEditorFragment2.activity) || !cardEditorFragment2.isAdded()) {
                    return;
                } else {
                    // Without camera support, only a status message is shown and no loader is
                    // created.
                    if (!CameraSupportChecker.isCameraSupported(cardEditorFragment2.activity)) {
                        cardEditorFragment2.setStatusText("Your device doesn't support camera");
                        return;
                    }
                    cardEditorFragment2.cameraImageLoader = new CameraTask(cardEditorFragment2.activity, 0);
                    cardEditorFragment2.cameraImageLoader.callback = cardEditorFragment2.imagePickerCallback;
                    cardEditorFragment2.cameraImageLoader.detailsEnabled = true;
                    cardEditorFragment2.cameraImageLoader.previewEnabled = true;
                    // The value pickFromCamera returns is stored in host.audioPath2.
                    cardEditorFragment2.audioPath2 = cardEditorFragment2.cameraImageLoader.pickFromCamera();
                    return;
                }
        }
    }

    @Override
    public void onLayerOrderChanged() {
        CardEditorFragment cardEditorFragment = this.host;
        // An empty list means no moves were recorded, so nothing is committed. The stored range
        // runs from the first recorded move's from-position to the to-position of the entry that
        // elementFromEnd returns for 1. The list is copied because it is cleared right after the
        // history push.
        if (cardEditorFragment.fontList.size() > 0) {
            int intValue = cardEditorFragment.fontList.get(0).getFromPosition().intValue();
            int intValue2 = ((CustomSettings) CrashReporter.elementFromEnd(cardEditorFragment.fontList, 1)).getToPosition().intValue();
            cardEditorFragment.audioJson.setFromPosition(Integer.valueOf(intValue));
            cardEditorFragment.audioJson.setToPosition(Integer.valueOf(intValue2));
            cardEditorFragment.audioJson.setLayerPositionList(new java.util.ArrayList<>(cardEditorFragment.fontList));
            // The drag's moves are one step (14); the next drag starts a new list.
            cardEditorFragment.pushStickerHistory(14, null);
            cardEditorFragment.fontList.clear();
        }
    }

    @Override
    public void onLayerDeleted(Layer layer) {
        CardEditorFragment cardEditorFragment = this.host;
        // Pending moves are dropped so that a later onLayerOrderChanged cannot commit steps for a
        // list that has lost a layer.
        cardEditorFragment.frameAdapter.removeLayer(layer);
        cardEditorFragment.fontList.clear();
    }

    @Override
    public void onLayerMoved(int i, int i2) {
        CardEditorFragment cardEditorFragment = this.host;
        // Positions are mirrored because the layer list is shown in reverse order
        int size = (cardEditorFragment.layerList.size() - 1) - i;
        // With five layers, moving list row 0 to row 2 records and swaps stack positions 4 and 2.
        // The swap happens at once, while the history entry waits for onLayerOrderChanged.
        int size2 = (cardEditorFragment.layerList.size() - 1) - i2;
        cardEditorFragment.fontList.add(new CustomSettings(Integer.valueOf(size), Integer.valueOf(size2)));
        cardEditorFragment.stickerView.swapLayers(size, size2);
    }

    @Override
    public void onVideoFocused(int i, ExoPlayerTextureView exoPlayerTextureView) {
    }

    /** StickerView tells of a sticker added to the text layer by onStickerAdded: a text added (history code 8). */
    @Override
    public void onStickerAdded(Sticker sticker) {
        // Runs the selection handling first, so the history entry is pushed after the text panel
        // has been set up.
        onTextStickerAdded(sticker);
        this.host.pushStickerHistory(8, sticker);
    }

    @Override
    public void onTextStickerAdded(Sticker sticker) {
        CardEditorFragment cardEditorFragment = this.host;
        cardEditorFragment.selectedSticker = sticker;
        // Makes the sticker the selection and marks the text type as active. Each view is
        // null-checked, and only the text view shows its controls.
        cardEditorFragment.activeStickerType = cardEditorFragment.textStickerType;
        int i = sticker.id;
        StickerView stickerView = cardEditorFragment.imageStickerView;
        if (stickerView != null) {
            stickerView.hideControls(true);
        }
        StickerView stickerView2 = cardEditorFragment.stickerView;
        if (stickerView2 != null) {
            stickerView2.hideControls(true);
        }
        StickerView stickerView3 = cardEditorFragment.textStickerView;
        if (stickerView3 != null) {
            stickerView3.hideControls(false);
        }
        // Precondition: the sticker must be a TextSticker, or this cast throws ClassCastException.
        TextJson textJson = ((TextSticker) sticker).getTextJson();
        Bundle bundle = new Bundle();
        bundle.putSerializable("text_sticker", textJson);
        cardEditorFragment.showTextPanel();
        // While flagH is false, opens tab 3 with the sticker's TextJson and sets flagH, so later
        // calls skip this block. A TaskRunner of code 16 is then posted to this thread's Handler
        // to run after 100 ms.
        if (!cardEditorFragment.flagH) {
            cardEditorFragment.openFragmentForTab(3, bundle);
            cardEditorFragment.flagH = true;
            new Handler().postDelayed(new TaskRunner(this, 16), 100L);
        }
    }

    @Override
    public void onStickerMirrored(Sticker sticker) {
        // Mirroring is history code 9, while copying, zoom end and drag end share code 11.
        this.host.pushStickerHistory(9, sticker);
    }

    @Override
    public void onStickerCopied(Sticker sticker) {
        this.host.pushStickerHistory(11, sticker);
    }

    @Override
    public void onVideoReleased(ExoPlayerTextureView exoPlayerTextureView) {
    }

    @Override
    public void requestStoragePermission(int i) {
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        CardEditorFragment cardEditorFragment = this.host;
        // A double-tap adds a history entry with code 8 only while backgroundChanged is true,
        // which the gallery path in onButtonClick sets.
        if (cardEditorFragment.backgroundChanged) {
            cardEditorFragment.pushStickerHistory(8, sticker);
        }
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
        this.host.pushStickerHistory(11, sticker);
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        // Selecting a non-text sticker does nothing here. A tapped text shows its frame and icons, as a new one does.
        if (sticker instanceof TextSticker) {
            this.host.imageStickerView.hideControls(true);
            this.host.stickerView.hideControls(true);
            this.host.textStickerView.hideControls(false);
            this.host.showTextFragment(((TextSticker) sticker).text, true);
        }
    }

    @Override
    public void onStickerRemoved(Sticker sticker) {
        CardEditorFragment cardEditorFragment = this.host;
        cardEditorFragment.pushStickerHistory(10, sticker);
        cardEditorFragment.refreshEditorState();
        // A deleted text's words panel closes with it.
        if (sticker instanceof TextSticker) {
            // Other sticker types leave the panel as it is.
            cardEditorFragment.textPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
        this.host.pushStickerHistory(11, sticker);
    }
}
