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
 * Listener that hands every player callback to PlayerEventDispatcher with itself as first
 * argument. Only onRenderedFirstFrame reaches the host fragment directly.
 */
public final class PlayerEventForwarder implements Player.Listener {
    public final FlyerEditorFragment host;

    public PlayerEventForwarder(FlyerEditorFragment flyerEditorFragment) {
        this.host = flyerEditorFragment;
    }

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

    @Override
    public final void onCues(CueGroup cueGroup) {
        PlayerEventDispatcher.onCues(this, cueGroup);
    }

    /**
     * Deprecated list form of onCues in ExoPlayer, forwarded alongside the CueGroup form.
     */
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
     * ExoPlayer calls this after the individual callbacks for the same batch of changes, so state
     * seen here already reflects them.
     */
    @Override
    public final void onEvents(Player player, Player.Events events) {
        PlayerEventDispatcher.onEvents(this, player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        PlayerEventDispatcher.onIsLoadingChanged(this, isLoading);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        PlayerEventDispatcher.onIsPlayingChanged(this, isPlaying);
    }

    /**
     * Deprecated in ExoPlayer in favour of onIsLoadingChanged. Both are forwarded.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        PlayerEventDispatcher.onLoadingChanged(this, isLoading);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long l) {
        PlayerEventDispatcher.onMaxSeekToPreviousPositionChanged(this, l);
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
    public final void onPlaybackStateChanged(int state) {
        PlayerEventDispatcher.onPlaybackStateChanged(this, state);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        PlayerEventDispatcher.onPlaybackSuppressionReasonChanged(this, reason);
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        PlayerEventDispatcher.onPlayerError(this, playbackException);
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        PlayerEventDispatcher.onPlayerErrorChanged(this, playbackException);
    }

    /**
     * Deprecated in ExoPlayer in favour of onPlayWhenReadyChanged and onPlaybackStateChanged. All
     * three are forwarded.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
        PlayerEventDispatcher.onPlayerStateChanged(this, playWhenReady, state);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventDispatcher.onPlaylistMetadataChanged(this, mediaMetadata);
    }

    /**
     * Deprecated single-argument form. The three-argument overload below is forwarded as well.
     */
    @Override
    public final void onPositionDiscontinuity(int reason) {
        PlayerEventDispatcher.onPositionDiscontinuity(this, reason);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        PlayerEventDispatcher.onPositionDiscontinuity(this, oldPosition, newPosition, reason);
    }

    /**
     * The only callback not routed through the dispatcher. The host reacts to the first rendered
     * frame itself.
     */
    @Override
    public final void onRenderedFirstFrame() {
        this.host.onFirstFrameRendered();
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        PlayerEventDispatcher.onRepeatModeChanged(this, repeatMode);
    }

    @Override
    public final void onSeekBackIncrementChanged(long l) {
        PlayerEventDispatcher.onSeekBackIncrementChanged(this, l);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long l) {
        PlayerEventDispatcher.onSeekForwardIncrementChanged(this, l);
    }

    /**
     * Deprecated in ExoPlayer, and forwarded like the rest.
     */
    @Override
    public final void onSeekProcessed() {
        PlayerEventDispatcher.onSeekProcessed(this);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
        PlayerEventDispatcher.onShuffleModeEnabledChanged(this, enabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        PlayerEventDispatcher.onSkipSilenceEnabledChanged(this, enabled);
    }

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
    public final void onVolumeChanged(float f) {
        PlayerEventDispatcher.onVolumeChanged(this, f);
    }
}
