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
 * Forwards every player callback to PlayerEventDispatcher, passing itself. The one exception is
 * onRenderedFirstFrame, which goes straight to the owning FlyerEditorFragment.
 */
public final class PlayerListenerAdapter implements Player.Listener {
    public final FlyerEditorFragment owner;

    public PlayerListenerAdapter(FlyerEditorFragment owner) {
        this.owner = owner;
    }

    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        PlayerEventDispatcher.onAudioAttributesChanged(this, audioAttributes);
    }

    public final void onAudioSessionIdChanged(int i) {
        PlayerEventDispatcher.onAudioSessionIdChanged(this, i);
    }

    public final void onAvailableCommandsChanged(Player.Commands commands) {
        PlayerEventDispatcher.onAvailableCommandsChanged(this, commands);
    }

    public final void onCues(CueGroup cueGroup) {
        PlayerEventDispatcher.onCues(this, cueGroup);
    }

    /**
     * Older list-based cue overload. Both cue forms are forwarded, so a dispatcher may get both
     * for one change.
     */
    public final void onCues(List list) {
        PlayerEventDispatcher.onCues(this, list);
    }

    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        PlayerEventDispatcher.onDeviceInfoChanged(this, deviceInfo);
    }

    public final void onDeviceVolumeChanged(int i, boolean z) {
        PlayerEventDispatcher.onDeviceVolumeChanged(this, i, z);
    }

    /**
     * The player calls onEvents after the individual callbacks for the same batch. Because it is
     * forwarded as well, the dispatcher sees those changes a second time in aggregate.
     */
    public final void onEvents(Player player, Player.Events events) {
        PlayerEventDispatcher.onEvents(this, player, events);
    }

    public final void onIsLoadingChanged(boolean z) {
        PlayerEventDispatcher.onIsLoadingChanged(this, z);
    }

    public final void onIsPlayingChanged(boolean z) {
        PlayerEventDispatcher.onIsPlayingChanged(this, z);
    }

    /**
     * Older form of onIsLoadingChanged. Both are forwarded.
     */
    public final void onLoadingChanged(boolean z) {
        PlayerEventDispatcher.onLoadingChanged(this, z);
    }

    public final void onMaxSeekToPreviousPositionChanged(long j) {
        PlayerEventDispatcher.onMaxSeekToPreviousPositionChanged(this, j);
    }

    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        PlayerEventDispatcher.onMediaItemTransition(this, mediaItem, i);
    }

    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventDispatcher.onMediaMetadataChanged(this, mediaMetadata);
    }

    public final void onMetadata(Metadata metadata) {
        PlayerEventDispatcher.onMetadata(this, metadata);
    }

    public final void onPlayWhenReadyChanged(boolean z, int i) {
        PlayerEventDispatcher.onPlayWhenReadyChanged(this, z, i);
    }

    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        PlayerEventDispatcher.onPlaybackParametersChanged(this, playbackParameters);
    }

    public final void onPlaybackStateChanged(int i) {
        PlayerEventDispatcher.onPlaybackStateChanged(this, i);
    }

    public final void onPlaybackSuppressionReasonChanged(int i) {
        PlayerEventDispatcher.onPlaybackSuppressionReasonChanged(this, i);
    }

    /**
     * Receives a non-null error only.
     */
    public final void onPlayerError(PlaybackException playbackException) {
        PlayerEventDispatcher.onPlayerError(this, playbackException);
    }

    /**
     * Unlike onPlayerError, this also fires with null when the error is cleared.
     */
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        PlayerEventDispatcher.onPlayerErrorChanged(this, playbackException);
    }

    /**
     * Older combined form of onPlayWhenReadyChanged and onPlaybackStateChanged.
     */
    public final void onPlayerStateChanged(boolean z, int i) {
        PlayerEventDispatcher.onPlayerStateChanged(this, z, i);
    }

    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventDispatcher.onPlaylistMetadataChanged(this, mediaMetadata);
    }

    /**
     * Older form that carries only the reason. The overload below also carries the old and new
     * positions.
     */
    public final void onPositionDiscontinuity(int i) {
        PlayerEventDispatcher.onPositionDiscontinuity(this, i);
    }

    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        PlayerEventDispatcher.onPositionDiscontinuity(this, positionInfo, positionInfo2, i);
    }

    /**
     * The only callback routed to the owner instead of the dispatcher.
     */
    public final void onRenderedFirstFrame() {
        this.owner.onFirstFrameRendered();
    }

    public final void onRepeatModeChanged(int i) {
        PlayerEventDispatcher.onRepeatModeChanged(this, i);
    }

    public final void onSeekBackIncrementChanged(long j) {
        PlayerEventDispatcher.onSeekBackIncrementChanged(this, j);
    }

    public final void onSeekForwardIncrementChanged(long j) {
        PlayerEventDispatcher.onSeekForwardIncrementChanged(this, j);
    }

    /**
     * Older seek callback, forwarded alongside the newer discontinuity callbacks.
     */
    public final void onSeekProcessed() {
        PlayerEventDispatcher.onSeekProcessed(this);
    }

    public final void onShuffleModeEnabledChanged(boolean z) {
        PlayerEventDispatcher.onShuffleModeEnabledChanged(this, z);
    }

    public final void onSkipSilenceEnabledChanged(boolean z) {
        PlayerEventDispatcher.onSkipSilenceEnabledChanged(this, z);
    }

    public final void onSurfaceSizeChanged(int i, int i2) {
        PlayerEventDispatcher.onSurfaceSizeChanged(this, i, i2);
    }

    public final void onTimelineChanged(Timeline timeline, int i) {
        PlayerEventDispatcher.onTimelineChanged(this, timeline, i);
    }

    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        PlayerEventDispatcher.onTrackSelectionParametersChanged(this, trackSelectionParameters);
    }

    public final void onTracksChanged(Tracks tracks) {
        PlayerEventDispatcher.onTracksChanged(this, tracks);
    }

    public final void onVideoSizeChanged(VideoSize videoSize) {
        PlayerEventDispatcher.onVideoSizeChanged(this, videoSize);
    }

    public final void onVolumeChanged(float f) {
        PlayerEventDispatcher.onVolumeChanged(this, f);
    }
}
