/*
 * Routes editor events (layer reordering, dialog buttons, video focus and playback, storage
 * permission requests, layer moves and deletions) from several listener interfaces into one
 * FlyerEditorFragment, reading and changing that fragment's fields directly. Layer moves build up
 * CustomSettings entries in the fragment's overlayList. onLayerOrderChanged later folds that list
 * into customSettings and runs an EditorActionHandler, while onLayerDeleted throws the list away.
 * The fragment's selectedIndex records which video is focused, and onVideoFocused toggles it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.ui.feature_layout.editor.FeatureLayoutEditorActivity;
import com.ui.feature_layout.editor.LandScapFeatureLayoutEditorActivity;
import com.ui.feature_layout.view.ExoPlayerTextureView;

import java.util.ArrayList;

public final class EditorCallbacks implements ClickListener2, ReorderListener, PlayerListener {
	public final FlyerEditorFragment owner;
	/**
	 * Used only by onButtonClick. A value of 0 restarts the hosting editor activity, and any other
	 * value sends the user to this app's system settings page.
	 */
	public final int mode;

	public EditorCallbacks(FlyerEditorFragment owner, int mode){
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public void onLayerOrderChanged() {
		FlyerEditorFragment editorFragment = owner;
			// Nothing happens until at least one move has been recorded. The range starts at the
			// first entry's fromPosition and ends at the toPosition of the entry that
			// CrashReporter.getFromEnd returns with offset 1.
			if (editorFragment.overlayList.size()>0){
				Integer id = ((CustomSettings) editorFragment.overlayList.get(0)).getFromPosition();
				Integer id2 = ((CustomSettings) CrashReporter.getFromEnd(editorFragment.overlayList, 1)).getToPosition();
				editorFragment.customSettings.setFromPosition(id);
				editorFragment.customSettings.setToPosition(id2);
				editorFragment.customSettings.setLayerPositionList(editorFragment.overlayList);
				// The drag is one undo step (14), and the design takes the order.
				new EditorActionHandler(editorFragment, 14, null, 3).onRunTask();
			}
	}
	@Override
	public void onButtonClick(DialogInterface dialogInterface, int which) {
		switch (mode) {
			case 0:
				androidx.fragment.app.FragmentActivity editorActivity = owner.getActivity();
				// -1 is DialogInterface.BUTTON_POSITIVE, so the other buttons do nothing in this
				// mode.
				if (which == -1) {
					if (AppUtils.isContextAlive(editorActivity)) {
						// Both casts are tried in turn. A cast that does not match throws
						// ClassCastException, which is caught and printed, so only a matching
						// activity is finished and relaunched with the intent that started it.
						try {
							FeatureLayoutEditorActivity uiEditorActivity = (FeatureLayoutEditorActivity) editorActivity;
							uiEditorActivity.finish();
							uiEditorActivity.startActivity(uiEditorActivity.getIntent());
						} catch (Throwable e) {
							e.printStackTrace();
						}
						try {
							LandScapFeatureLayoutEditorActivity dslEditorActivity = (LandScapFeatureLayoutEditorActivity) editorActivity;
							dslEditorActivity.finish();
							dslEditorActivity.startActivity(dslEditorActivity.getIntent());
						} catch (Throwable e) {
							e.printStackTrace();
						}
					}
				}
				break;
				default:
					// The dialog is cancelled first, then the app-details settings screen for this
					// package opens. Its result comes back to the activity's onActivityResult with
					// request code 123.
					if (which == -1){
						dialogInterface.cancel();
						FlyerEditorFragment flyerEditorFragment =  owner;

						try {
							if (AppUtils.isContextAlive(flyerEditorFragment.activity)) {
								Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								Uri uri = Uri.fromParts("package", flyerEditorFragment.activity.getPackageName(), null);
								intent.setData(uri);
								flyerEditorFragment.activity.startActivityForResult(intent, 123);
							}
						} catch (Throwable e) {
							e.printStackTrace();
						}
					}
					break;
			}
		}

	@Override
	public void onVideoFocused(int id, ExoPlayerTextureView videoTextureView) {
		this.owner.videoTextureView = videoTextureView;

		// Tapping a video other than the selected one makes it the selection. Tapping the selected
		// video again clears the selection.
		if (this.owner.selectedIndex != id){
			// Other sticker videos are reset before this one is added, so only the newly focused
			// video stays active.
			this.owner.resetStickerVideos();

			this.owner.addVideoSticker(id);

			this.owner.selectedIndex = id;

			// The seek bar's range becomes the player's duration. The label divides progress by
			// 1000 with integer division, so progress 4500 shows "4 sec".
			if (this.owner.fontSizeSeekBar != null) {
				if (this.owner.videoTextureView != null && this.owner.videoTextureView.getPlayer() != null) {
					this.owner.fontSizeSeekBar.setMax((int) this.owner.videoTextureView.getPlayer().getDuration());
					this.owner.titleText.setText("Video Frame : " + String.valueOf(this.owner.fontSizeSeekBar.getProgress()/ 1000)+" sec");
				}
			}

		}else if (this.owner.selectedIndex == id){
			this.owner.hideToolOverlay();
			this.owner.resetStickerVideos();

			// Setting selectedIndex to -1 means the next focus on any id, this one included, takes
			// the selection branch.
			this.owner.videoTextureView = null;
			this.owner.selectedIndex = -1;
		}
	}

	@Override
	public void requestStoragePermission(int id){
		FlyerEditorFragment editorFragment =  this.owner;
		// Stores which video asked for access, so the permission flow can use it later.
		editorFragment.focusedVideoId = id;
		editorFragment.alignIndex = 4;
		if (AppUtils.isContextAlive(editorFragment.activity)) {
			// On API 33 and above no storage permission is requested and handleBackAction runs at
			// once. Below that, READ_EXTERNAL_STORAGE is requested, and WRITE_EXTERNAL_STORAGE is
			// added below API 29. Dexter checks them and reports to StoragePermissionListener on
			// the calling thread.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				editorFragment.handleBackAction();
			} else {
				ArrayList permissions = StringUtils.listOf("android.permission.READ_EXTERNAL_STORAGE");
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
					permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
				}
				Dexter.withContext(editorFragment.activity).withPermissions(permissions).withListener(new StoragePermissionListener(editorFragment,1)).withErrorListener(new PermissionErrorListener(7)).onSameThread().check();
			}
		}
	}

	@Override
	public void onVideoReleased(ExoPlayerTextureView videoTextureView) {
		this.owner.applyVideoLayer(15, videoTextureView);
	}

	@Override
	public void onVideoSelected(ExoPlayerTextureView videoTextureView) {
		// Sets scale type 1 before the layer is applied, so the video layer is built with that
		// scale.
		videoTextureView.setScaleType(1);
		this.owner.applyVideoLayer(15, videoTextureView);
	}

	@Override
	public void onStickerAdded(Sticker sticker){

	}

	@Override
	public void onStickerClicked(Sticker sticker){

	}
	@Override
	public void onLayerMoved(int fromLayerIndex,int toLayerIndex){
		FlyerEditorFragment editorFragment = this.owner;

		// Layer-list indices are mirrored into stickerList indices. With 5 stickers, layer 0 maps
		// to sticker 4 and layer 3 maps to sticker 1. Each move is recorded for
		// onLayerOrderChanged and also swapped in the view immediately.
		int fromIndex = editorFragment.stickerList.size()-1 - fromLayerIndex;
		int toIndex = editorFragment.stickerList.size()-1 - toLayerIndex;
		editorFragment.overlayList.add(new CustomSettings(fromIndex,toIndex));
		editorFragment.imageStickerView2.swapLayers(fromIndex,toIndex);
	}
	@Override
	public void onLayerDeleted(Layer layer){

		FlyerEditorFragment editorFragment =  this.owner;
		editorFragment.appSettings.removeLayer(layer);
		// Recorded moves are discarded, so the next onLayerOrderChanged sees only moves made after
		// this deletion.
		editorFragment.overlayList.clear();
	}

	@Override
	public void onStickerUpdated(Sticker sticker) {

	}

	@Override
	public void onStickerDoubleTapped(Sticker sticker) {

	}
	@Override
	public void onStickerDragFinished(Sticker sticker) {

	}
	@Override
	public void onPlaybackChanged(boolean videoFill, ExoPlayerTextureView videoTextureView) {
		FlyerEditorFragment editorFragment =  this.owner;
		editorFragment.emptyVideoIds.toString();

		// The border layout may be null, so it is shown only when it exists.
		if (editorFragment.frameStickerBorderLayout != null){
			editorFragment.frameStickerBorderLayout.setVisibility(View.VISIBLE);
		}
		videoTextureView.setVisibility(View.VISIBLE);
		videoTextureView.setTouchLocked(false);

		// The scale type is set before applyVideoLayer, the same order onVideoSelected uses.
		if (videoFill){
			videoTextureView.setScaleType(3);
		}else {
			videoTextureView.setScaleType(2);
		}

		editorFragment.applyVideoLayer(15,videoTextureView);

		editorFragment.hideToolOverlay();
	}

	@Override
	public void onStickerZoomFinished(Sticker sticker) {

	}

	@Override
	public void onStickerRemoved(Sticker sticker) {

	}

	@Override
	public void onStickerMirrored(Sticker sticker) {

	}

}
