/*
 * Listens to ExoPlayer events for VideoToImageFragment. Every callback except onPlayerError passes
 * this relay and the event arguments to the matching PlayerEventDispatcher method. onPlayerError
 * instead advances the fragment's Count toward frameImageCount. When the two become equal, it
 * dismisses the progress dialog and refreshes the preview.
 */
package unnamed;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public final class PlayerEventRelay implements Player.Listener {
    /**
     * The fragment whose Count and frameImageCount onPlayerError reads and writes. The forwarding
     * callbacks never touch it and pass only this relay.
     */
    public final VideoToImageFragment fragment;
    public PlayerEventRelay(VideoToImageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Audio attribute changes go straight to the dispatcher with this relay as the listener
     * argument; the fragment is not consulted.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        PlayerEventDispatcher.onAudioAttributesChanged(this, audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        PlayerEventDispatcher.onAudioSessionIdChanged(this, audioSessionId);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        PlayerEventDispatcher.onAvailableCommandsChanged(this, commands);
    }

    /**
     * Both onCues overloads, the CueGroup one and the List one, are forwarded separately, so the
     * dispatcher receives whichever form the player calls.
     */
    @Override
    public final void onCues(CueGroup cueGroup) {
        PlayerEventDispatcher.onCues(this, cueGroup);
    }

    @Override
    public final void onCues(List list) {
        PlayerEventDispatcher.onCues(this, list);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        PlayerEventDispatcher.onDeviceInfoChanged(this, deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        PlayerEventDispatcher.onDeviceVolumeChanged(this, volume, muted);
    }

    /**
     * onEvents carries the player and the batch of events that occurred. It is forwarded like the
     * single-event callbacks, so the dispatcher may also receive the same change through its own
     * callback.
     */
    @Override
    public final void onEvents(Player player, Player.Events events) {
        PlayerEventDispatcher.onEvents(this, player, events);
    }

    /**
     * onIsLoadingChanged and onLoadingChanged both forward the loading flag, each to its own
     * dispatcher method.
     */
    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        PlayerEventDispatcher.onIsLoadingChanged(this, isLoading);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        PlayerEventDispatcher.onIsPlayingChanged(this, isPlaying);
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        PlayerEventDispatcher.onLoadingChanged(this, isLoading);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        PlayerEventDispatcher.onMaxSeekToPreviousPositionChanged(this, maxSeekToPreviousPositionMs);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        PlayerEventDispatcher.onMediaItemTransition(this, mediaItem, reason);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventDispatcher.onMediaMetadataChanged(this, mediaMetadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        PlayerEventDispatcher.onMetadata(this, metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        PlayerEventDispatcher.onPlayWhenReadyChanged(this, playWhenReady, reason);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        PlayerEventDispatcher.onPlaybackParametersChanged(this, playbackParameters);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        PlayerEventDispatcher.onPlaybackStateChanged(this, playbackState);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        PlayerEventDispatcher.onPlaybackSuppressionReasonChanged(this, playbackSuppressionReason);
    }

    /**
     * Each error raises Count by one while it is below frameImageCount. For example, with
     * frameImageCount 3 and Count 2, Count becomes 3 and the dialog is dismissed and the preview
     * refreshed; a further error leaves Count at 3 and does nothing.
     */
    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        VideoToImageFragment fragment = this.fragment;
        int count = fragment.Count;
        if (count < fragment.frameImageCount) {
            int nextCount;
            fragment.Count = nextCount = count + 1;
            // count is reused to hold frameImageCount. The refresh runs only on the increment that
            // makes Count equal to it.
            if (nextCount != 0 && (count = fragment.frameImageCount) != 0 && nextCount == count) {
                fragment.dismissProgressDialog();
                fragment.refreshPreview();
            }
        }
    }

    /**
     * Error changes, including the error being cleared, are forwarded, while onPlayerError itself
     * is handled locally.
     */
    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        PlayerEventDispatcher.onPlayerErrorChanged(this, playbackException);
    }

    /**
     * The combined playWhenReady and state callback is forwarded in addition to
     * onPlayWhenReadyChanged and onPlaybackStateChanged, each to its own dispatcher method.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        PlayerEventDispatcher.onPlayerStateChanged(this, playWhenReady, playbackState);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventDispatcher.onPlaylistMetadataChanged(this, mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        PlayerEventDispatcher.onPositionDiscontinuity(this, reason);
    }

    /**
     * The overload with old and new PositionInfo is forwarded separately from the overload that
     * takes only a reason.
     */
    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        PlayerEventDispatcher.onPositionDiscontinuity(this, oldPosition, newPosition, reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        PlayerEventDispatcher.onRenderedFirstFrame(this);
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        PlayerEventDispatcher.onRepeatModeChanged(this, repeatMode);
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        PlayerEventDispatcher.onSeekBackIncrementChanged(this, seekBackIncrementMs);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        PlayerEventDispatcher.onSeekForwardIncrementChanged(this, seekForwardIncrementMs);
    }

    public final void onSeekProcessed() {
        PlayerEventDispatcher.onSeekProcessed(this);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        PlayerEventDispatcher.onShuffleModeEnabledChanged(this, shuffleModeEnabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        PlayerEventDispatcher.onSkipSilenceEnabledChanged(this, skipSilenceEnabled);
    }

    /**
     * The surface width and height pass to the dispatcher unchanged.
     */
    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        PlayerEventDispatcher.onSurfaceSizeChanged(this, width, height);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        PlayerEventDispatcher.onTimelineChanged(this, timeline, reason);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        PlayerEventDispatcher.onTrackSelectionParametersChanged(this, trackSelectionParameters);
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        PlayerEventDispatcher.onTracksChanged(this, tracks);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        PlayerEventDispatcher.onVideoSizeChanged(this, videoSize);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        PlayerEventDispatcher.onVolumeChanged(this, volume);
    }
}
