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

/**
 * ExoPlayer listener that counts player errors and dismisses the progress dialog
 * once a threshold is reached.
 */
public final class ErrorThresholdListener implements
        com.google.android.exoplayer2.Player.Listener {

    /**
     * Only dismissProgressDialog is called on it, at most once, when the count reaches the
     * threshold.
     */
    public final EditorPreviewFragment callback;
    /**
     * A single-element holder kept by reference. counter[0] is the error count, so every holder of
     * the same array sees each increment, and one array shared by several listeners accumulates
     * their errors together.
     */
    public final int[] counter;
    /**
     * Compared against counter[0]. If the threshold is 0 or less, or the counter already starts at
     * or above it, the dialog is never dismissed.
     */
    public final int threshold;

    public ErrorThresholdListener(EditorPreviewFragment callback, int[] counter, int threshold) {
        this.callback = callback;
        this.counter = counter;
        this.threshold = threshold;
    }

    /**
     * This override and the other delegating ones pass straight to PlayerListenerDefaults. Only
     * onPlayerError changes this listener's state.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes attributes) {
        PlayerListenerDefaults.onAudioAttributesChanged(this, attributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        PlayerListenerDefaults.onAudioSessionIdChanged(this, audioSessionId);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        PlayerListenerDefaults.onAvailableCommandsChanged(this, commands);
    }

    @Override
    public final void onCues(CueGroup group) {
        PlayerListenerDefaults.onCues(this, group);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo info) {
        PlayerListenerDefaults.onDeviceInfoChanged(this, info);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        PlayerListenerDefaults.onDeviceVolumeChanged(this, volume, muted);
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        PlayerListenerDefaults.onEvents(this, player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        PlayerListenerDefaults.onIsLoadingChanged(this, isLoading);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        PlayerListenerDefaults.onIsPlayingChanged(this, isPlaying);
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        PlayerListenerDefaults.onLoadingChanged(this, isLoading);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        PlayerListenerDefaults.onMaxSeekToPreviousPositionChanged(this, maxSeekToPreviousPositionMs);
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int reason) {
        PlayerListenerDefaults.onMediaItemTransition(this, item, reason);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata metadata) {
        PlayerListenerDefaults.onMediaMetadataChanged(this, metadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        PlayerListenerDefaults.onMetadata(this, metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        PlayerListenerDefaults.onPlayWhenReadyChanged(this, playWhenReady, reason);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
        PlayerListenerDefaults.onPlaybackParametersChanged(this, parameters);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        PlayerListenerDefaults.onPlaybackStateChanged(this, playbackState);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        PlayerListenerDefaults.onPlaybackSuppressionReasonChanged(this, reason);
    }

    /**
     * Counts the error; when the count reaches the threshold the progress dialog is dismissed.
     */
    @Override
    public void onPlayerError(com.google.android.exoplayer2.PlaybackException error) {
        // The count stops at the threshold, so the dialog is dismissed at most once. With
        // threshold 3 and a count starting at 0, the first two errors raise it to 1 and 2. The
        // third raises it to 3 and dismisses the dialog. Later errors change nothing.
        int count = counter[0];
        if (count < threshold) {
            counter[0] = count + 1;
            if (count + 1 == threshold) {
                callback.dismissProgressDialog();
            }
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        // Errors are not counted here; only onPlayerError advances the counter. An error reported
        // through both callbacks is therefore counted once.
        PlayerListenerDefaults.onPlayerErrorChanged(this, error);
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        PlayerListenerDefaults.onPlayerStateChanged(this, playWhenReady, playbackState);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata metadata) {
        PlayerListenerDefaults.onPlaylistMetadataChanged(this, metadata);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        PlayerListenerDefaults.onPositionDiscontinuity(this, reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        PlayerListenerDefaults.onRenderedFirstFrame(this);
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        PlayerListenerDefaults.onRepeatModeChanged(this, repeatMode);
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        PlayerListenerDefaults.onSeekBackIncrementChanged(this, seekBackIncrementMs);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        PlayerListenerDefaults.onSeekForwardIncrementChanged(this, seekForwardIncrementMs);
    }

    @Override
    public final void onSeekProcessed() {
        PlayerListenerDefaults.onSeekProcessed(this);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        PlayerListenerDefaults.onShuffleModeEnabledChanged(this, shuffleModeEnabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        PlayerListenerDefaults.onSkipSilenceEnabledChanged(this, skipSilenceEnabled);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        PlayerListenerDefaults.onSurfaceSizeChanged(this, width, height);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        PlayerListenerDefaults.onTimelineChanged(this, timeline, reason);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        PlayerListenerDefaults.onTrackSelectionParametersChanged(this, parameters);
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        PlayerListenerDefaults.onTracksChanged(this, tracks);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize size) {
        PlayerListenerDefaults.onVideoSizeChanged(this, size);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        PlayerListenerDefaults.onVolumeChanged(this, volume);
    }

    @Override
    public final void onCues(List cues) {
        PlayerListenerDefaults.onCues(this, cues);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        PlayerListenerDefaults.onPositionDiscontinuity(this, oldPosition, newPosition, reason);
    }

}
