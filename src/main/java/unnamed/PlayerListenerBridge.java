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
 * Forwards player errors to FlyerEditorFragment; every other callback keeps the listener's default behaviour.
 */
public final class PlayerListenerBridge implements Player.Listener {

    /**
     * Receives handlePlayerError. The bridge holds this fragment strongly for as long as the
     * player keeps this listener registered.
     */
    public final FlyerEditorFragment host;

    public PlayerListenerBridge(FlyerEditorFragment host) {
        this.host = host;
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        PlayerListenerDefaults.onAudioAttributesChanged(this, audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        PlayerListenerDefaults.onAudioSessionIdChanged(this, audioSessionId);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        PlayerListenerDefaults.onAvailableCommandsChanged(this, availableCommands);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        PlayerListenerDefaults.onCues(this, cueGroup);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        PlayerListenerDefaults.onDeviceInfoChanged(this, deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        PlayerListenerDefaults.onDeviceVolumeChanged(this, volume, muted);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        // ExoPlayer calls onEvents after the individual callbacks for the same change have been
        // delivered; forwarding keeps that default.
        PlayerListenerDefaults.onEvents(this, player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        PlayerListenerDefaults.onIsLoadingChanged(this, isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        PlayerListenerDefaults.onIsPlayingChanged(this, isPlaying);
    }

    /**
     * Deprecated alias of onIsLoadingChanged. Both are forwarded, so neither differs from the
     * default.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        PlayerListenerDefaults.onLoadingChanged(this, isLoading);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        PlayerListenerDefaults.onMaxSeekToPreviousPositionChanged(this, maxSeekToPreviousPositionMs);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        PlayerListenerDefaults.onMediaItemTransition(this, mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerListenerDefaults.onMediaMetadataChanged(this, mediaMetadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        PlayerListenerDefaults.onMetadata(this, metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        PlayerListenerDefaults.onPlayWhenReadyChanged(this, playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        PlayerListenerDefaults.onPlaybackParametersChanged(this, playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        PlayerListenerDefaults.onPlaybackStateChanged(this, playbackState);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        PlayerListenerDefaults.onPlaybackSuppressionReasonChanged(this, playbackSuppressionReason);
    }

    /**
     * The only callback with its own behaviour. The PlaybackException is not passed on, so the
     * fragment cannot tell one error from another.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        host.handlePlayerError();
    }

    /**
     * Also called with null when an error is cleared. This goes to the defaults, so the fragment
     * is never told of a recovery.
     */
    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        PlayerListenerDefaults.onPlayerErrorChanged(this, error);
    }

    /**
     * Deprecated combined form of onPlayWhenReadyChanged and onPlaybackStateChanged; forwarded
     * like the rest.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        PlayerListenerDefaults.onPlayerStateChanged(this, playWhenReady, playbackState);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerListenerDefaults.onPlaylistMetadataChanged(this, mediaMetadata);
    }

    /**
     * Single-argument form. The three-argument overload at the end of the class is forwarded
     * separately.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        PlayerListenerDefaults.onPositionDiscontinuity(this, reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        PlayerListenerDefaults.onRenderedFirstFrame(this);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        PlayerListenerDefaults.onRepeatModeChanged(this, repeatMode);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        PlayerListenerDefaults.onSeekBackIncrementChanged(this, seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        PlayerListenerDefaults.onSeekForwardIncrementChanged(this, seekForwardIncrementMs);
    }

    /**
     * Deprecated in ExoPlayer; forwarded to keep the default.
     */
    @Override
    public void onSeekProcessed() {
        PlayerListenerDefaults.onSeekProcessed(this);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        PlayerListenerDefaults.onShuffleModeEnabledChanged(this, shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        PlayerListenerDefaults.onSkipSilenceEnabledChanged(this, skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        PlayerListenerDefaults.onSurfaceSizeChanged(this, width, height);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        PlayerListenerDefaults.onTimelineChanged(this, timeline, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        PlayerListenerDefaults.onTrackSelectionParametersChanged(this, parameters);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        PlayerListenerDefaults.onTracksChanged(this, tracks);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        PlayerListenerDefaults.onVideoSizeChanged(this, videoSize);
    }

    @Override
    public void onVolumeChanged(float volume) {
        PlayerListenerDefaults.onVolumeChanged(this, volume);
    }

    /**
     * Raw-typed legacy cue callback; onCues(CueGroup) above is the current form. Both go to the
     * defaults.
     */
    @Override
    public void onCues(List cues) {
        PlayerListenerDefaults.onCues(this, cues);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        PlayerListenerDefaults.onPositionDiscontinuity(this, oldPosition, newPosition, reason);
    }
}
