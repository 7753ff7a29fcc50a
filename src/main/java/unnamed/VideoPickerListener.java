/*
 * A single listener object for CardEditorFragment that serves several roles: the video source
 * dialog, picked media results, sticker events and ffmpeg log messages. The player and text
 * callbacks are empty. It keeps no state of its own and works through host fields such as
 * selectedSticker, stickerPanelOpened and the picker references. Most sticker edits push a history
 * entry with a code and then refresh the sticker list: 7 for mirror, zoom and duplicate, 5 for
 * drag, 6 for removal and 4 for a double tap.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.ui.feature_layout.view.ExoPlayerTextureView;
import com.videoflyermaker.R;

import java.util.List;

public final class VideoPickerListener implements LogCallback, ChoiceListener, StickerListener, PlayerListener {

    public final CardEditorFragment host;

    public VideoPickerListener(CardEditorFragment host) {
        this.host = host;
    }

    @Override
    public void onVideoSelected(ExoPlayerTextureView view) {
    }

    @Override
    public void onModeChanged(int mode) {
    }

    @Override
    public void onTextInput(String text) {
    }

    // 0 records a video with the camera, 1 picks one from the gallery
    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        CardEditorFragment fragment = this.host;
        // Any choice other than 0 or 1 does nothing.
        if (which != 0) {
            if (which == 1) {
                // The progress bar is shown before picking, and onMediaPicked hides it again. The
                // picker is kept on the fragment and reports to pageListener, with metadata on and
                // previews off.
                fragment.showDefaultProgressBar();
                MediaExporter picker = new MediaExporter(fragment, 1);
                fragment.galleryVideoLoader = picker;
                picker.callback = fragment.pageListener;
                picker.generateMetadata = true;
                picker.generatePreviews = false;
                picker.pick();
            }
        } else if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            if (!CameraSupportChecker.isCameraSupported(fragment.activity)) {
                // Devices without a camera get a snackbar instead of a capture.
                AppUtils.showSnackbarText(fragment.activity, fragment.titleText, "Your device doesn't support camera");
            } else {
                BaseBundle extras = new Bundle();
                extras.putInt("android.intent.extra.videoQuality", 0);
                extras.putInt("android.intent.extra.durationLimit", 5);
                MediaExporter picker = new MediaExporter(fragment, 0);
                fragment.cameraVideoLoader = picker;
                picker.generateMetadata = true;
                picker.generatePreviews = false;
                picker.callback = fragment.pageListener;
                // The output path returned by the picker is kept on the fragment in
                // cameraVideoPath.
                fragment.cameraVideoPath = picker.pickAndGetPath();
            }
        }
    }

    @Override
    public void onVideoReleased(ExoPlayerTextureView view) {
    }

    @Override
    public void onPlaybackChanged(boolean visible, ExoPlayerTextureView view) {
    }

    @Override
    public void onVideoFocused(int event, ExoPlayerTextureView view) {
    }

    @Override
    public void onMediaPicked(List videos) {
        CardEditorFragment fragment = this.host;
        // The progress bar is hidden first, whatever the outcome.
        fragment.hideDefaultProgressBar();

        try {
            videos.size();
            if (videos.size() == 0) {
                // An empty result shows an error snackbar.
                AppUtils.showSnackbar(fragment.activity, fragment.titleText, R.string.err_failed_to_pick_video);
            } else {
                // Only the first picked video is used, and it is handed to the UI thread only
                // while the activity is alive and the fragment is attached.
                PickedVideo video = (PickedVideo)videos.get(0);
                if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                    fragment.activity.runOnUiThread(new BackgroundTask2(25, this, video));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        CardEditorFragment fragment = this.host;
        // Records the sticker as selected and sets the active type and alignment before adjusting
        // the sticker views.
        fragment.selectedSticker = sticker;
        fragment.activeStickerType = fragment.optionTypeThree;
        fragment.alignIndex = 1;
        if (fragment.textStickerView != null) {
            fragment.textStickerView.hideControls(true);
        }

        if (fragment.imageStickerView != null) {
            fragment.imageStickerView.hideControls(true);
        }

        if (fragment.stickerView != null) {
            fragment.stickerView.hideControls(false);
        }

        if (sticker.isLogo) {
            Bundle bundle = new Bundle();
            // The sticker data is put under "logo_sticker" only while the activity is alive;
            // otherwise the tab opens with an empty bundle.
            if (AppUtils.isContextAlive(fragment.activity)) {
                bundle.putSerializable("logo_sticker", fragment.stickerView.getStickerData(sticker));
            }

            fragment.showTextPanel();
            // stickerPanelOpened keeps tab 6 from being opened twice, and a follow-up task runs
            // 100 ms later.
            if (!fragment.stickerPanelOpened) {
                fragment.openFragmentForTab(6, bundle);
                fragment.stickerPanelOpened = true;
                (new Handler()).postDelayed(new DelayedStickerTask(this, 1), 100L);
            }

            fragment.refreshStickerList();
        } else {
            // Non-logo stickers clear the selection instead of opening the panel.
            fragment.clearStickerSelection();
        }

    }

    @Override
    public void onStickerMirrored(Sticker sticker) {
        CardEditorFragment fragment = this.host;
        fragment.pushStickerHistory(7, sticker);
        fragment.refreshStickerList();
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        CardEditorFragment fragment = this.host;
        // The history entry and panel opening happen only after the background has changed; the
        // control and refresh steps below always run.
        if (fragment.backgroundChanged) {
            fragment.pushStickerHistory(4, sticker);
            Bundle bundle = new Bundle();
            if (AppUtils.isContextAlive(fragment.activity)) {
                bundle.putSerializable("logo_sticker", fragment.stickerView.getStickerData(sticker));
            }

            if (!fragment.stickerPanelOpened) {
                fragment.openFragmentForTab(6, bundle);
                fragment.stickerPanelOpened = true;
                (new Handler()).postDelayed(new DelayedStickerTask(this, 0), 100L);
            }
        }

        fragment.alignIndex = 1;
        if (fragment.textStickerView != null) {
            fragment.textStickerView.hideControls(true);
        }

        if (fragment.imageStickerView != null) {
            fragment.imageStickerView.hideControls(true);
        }

        if (fragment.stickerView != null) {
            fragment.stickerView.hideControls(false);
        }

        fragment.refreshStickerList();
    }

    @Override
    public void onStickerMoved(Sticker sticker) {
        this.host.refreshStickerList();
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
        CardEditorFragment fragment = this.host;
        fragment.pushStickerHistory(7, sticker);
        fragment.refreshStickerList();
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
        CardEditorFragment fragment = this.host;
        fragment.pushStickerHistory(5, sticker);
        fragment.refreshStickerList();
    }

    @Override
    public void onStickerRemoved(Sticker sticker) {
        CardEditorFragment fragment = this.host;
        // History is pushed before the selection is cleared, and the list is refreshed last, as in
        // the other sticker handlers.
        fragment.pushStickerHistory(6, sticker);
        fragment.clearStickerSelection();
        fragment.refreshStickerList();
    }

    @Override
    public void onStickerDuplicated(Sticker sticker) {
        CardEditorFragment fragment = this.host;
        fragment.pushStickerHistory(7, sticker);
        fragment.refreshStickerList();
    }

    @Override
    public void apply(LogMessage event) {
        // Log messages are forwarded only while the host's eventsEnabled flag is set, and are
        // passed to DebugLog.execute inside a BackgroundTask2.
        if (this.host.eventsEnabled) {
            DebugLog.execute(new BackgroundTask2(23, this, event));
        }

    }
}
