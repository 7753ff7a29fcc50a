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
 * Forwards every Player.Listener callback to PlayerEventDispatcher, passing this listener first.
 * The exception is onPlayerError, which updates counters on the fragment instead.
 */
public final class ExoPlayerListener implements Player.Listener {
    public final FlyerEditorFragment fragment;

    public ExoPlayerListener(final FlyerEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAudioAttributesChanged(final AudioAttributes audioAttributes) {
        PlayerEventDispatcher.onAudioAttributesChanged(this, audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(final int n) {
        PlayerEventDispatcher.onAudioSessionIdChanged(this, n);
    }

    @Override
    public final void onAvailableCommandsChanged(final Player.Commands commands) {
        PlayerEventDispatcher.onAvailableCommandsChanged(this, commands);
    }

    @Override
    public final void onCues(final CueGroup cueGroup) {
        PlayerEventDispatcher.onCues(this, cueGroup);
    }

    @Override
    public final void onDeviceInfoChanged(final DeviceInfo deviceInfo) {
        PlayerEventDispatcher.onDeviceInfoChanged(this, deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(final int n, final boolean b) {
        PlayerEventDispatcher.onDeviceVolumeChanged(this, n, b);
    }

    @Override
    public final void onEvents(final Player player, final Player.Events events) {
        PlayerEventDispatcher.onEvents(this, player, events);
    }

    @Override
    public final void onIsLoadingChanged(final boolean b) {
        PlayerEventDispatcher.onIsLoadingChanged(this, b);
    }

    @Override
    public final void onIsPlayingChanged(final boolean b) {
        PlayerEventDispatcher.onIsPlayingChanged(this, b);
    }

    @Override
    public final void onLoadingChanged(final boolean b) {
        PlayerEventDispatcher.onLoadingChanged(this, b);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(final long n) {
        PlayerEventDispatcher.onMaxSeekToPreviousPositionChanged(this, n);
    }

    @Override
    public final void onMediaItemTransition(final MediaItem mediaItem, final int n) {
        PlayerEventDispatcher.onMediaItemTransition(this, mediaItem, n);
    }

    @Override
    public final void onMediaMetadataChanged(final MediaMetadata mediaMetadata) {
        PlayerEventDispatcher.onMediaMetadataChanged(this, mediaMetadata);
    }

    @Override
    public final void onMetadata(final Metadata metadata) {
        PlayerEventDispatcher.onMetadata(this, metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean b, final int n) {
        PlayerEventDispatcher.onPlayWhenReadyChanged(this, b, n);
    }

    @Override
    public final void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        PlayerEventDispatcher.onPlaybackParametersChanged(this, playbackParameters);
    }

    @Override
    public final void onPlaybackStateChanged(final int n) {
        PlayerEventDispatcher.onPlaybackStateChanged(this, n);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(final int n) {
        PlayerEventDispatcher.onPlaybackSuppressionReasonChanged(this, n);
    }

    @Override
    public final void onPlayerError(final PlaybackException ex) {
        // bgWidth grows by one per error while it is below bgHeight, and the progress dialog is
        // dismissed when it reaches bgHeight. For example, with bgWidth 2 and bgHeight 3, one
        // error makes it 3 and dismisses the dialog. Later errors change nothing.
        final FlyerEditorFragment a = this.fragment;
        int bgWidth = a.bgWidth;
        final int bgHeight = a.bgHeight;
        if (bgWidth < bgHeight) {
            ++bgWidth;
            a.bgWidth = bgWidth;
            // The zero checks block a dismissal when the values meet at 0. For example, bgWidth -1
            // and bgHeight 0 become 0 and 0 without dismissing.
            if (bgWidth != 0 && bgHeight != 0 && bgWidth == bgHeight) {
                a.dismissProgressDialog();
            }
        }
    }

    @Override
    public final void onPlayerErrorChanged(final PlaybackException ex) {
        PlayerEventDispatcher.onPlayerErrorChanged(this, ex);
    }

    @Override
    public final void onPlayerStateChanged(final boolean b, final int n) {
        PlayerEventDispatcher.onPlayerStateChanged(this, b, n);
    }

    @Override
    public final void onPlaylistMetadataChanged(final MediaMetadata mediaMetadata) {
        PlayerEventDispatcher.onPlaylistMetadataChanged(this, mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(final int n) {
        PlayerEventDispatcher.onPositionDiscontinuity(this, n);
    }

    @Override
    public final void onRenderedFirstFrame() {
        PlayerEventDispatcher.onRenderedFirstFrame(this);
    }

    @Override
    public final void onRepeatModeChanged(final int n) {
        PlayerEventDispatcher.onRepeatModeChanged(this, n);
    }

    @Override
    public final void onSeekBackIncrementChanged(final long n) {
        PlayerEventDispatcher.onSeekBackIncrementChanged(this, n);
    }

    @Override
    public final void onSeekForwardIncrementChanged(final long n) {
        PlayerEventDispatcher.onSeekForwardIncrementChanged(this, n);
    }

    @Override
    public final void onSeekProcessed() {
        PlayerEventDispatcher.onSeekProcessed(this);
    }

    @Override
    public final void onShuffleModeEnabledChanged(final boolean b) {
        PlayerEventDispatcher.onShuffleModeEnabledChanged(this, b);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(final boolean b) {
        PlayerEventDispatcher.onSkipSilenceEnabledChanged(this, b);
    }

    @Override
    public final void onSurfaceSizeChanged(final int n, final int n2) {
        PlayerEventDispatcher.onSurfaceSizeChanged(this, n, n2);
    }

    @Override
    public final void onTimelineChanged(final Timeline timeline, final int n) {
        PlayerEventDispatcher.onTimelineChanged(this, timeline, n);
    }

    @Override
    public final void onTrackSelectionParametersChanged(final TrackSelectionParameters trackSelectionParameters) {
        PlayerEventDispatcher.onTrackSelectionParametersChanged(this, trackSelectionParameters);
    }

    @Override
    public final void onTracksChanged(final Tracks tracks) {
        PlayerEventDispatcher.onTracksChanged(this, tracks);
    }

    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize) {
        PlayerEventDispatcher.onVideoSizeChanged(this, videoSize);
    }

    @Override
    public final void onVolumeChanged(final float n) {
        PlayerEventDispatcher.onVolumeChanged(this, n);
    }

    @Override
    public final void onCues(final List list) {
        PlayerEventDispatcher.onCues(this, list);
    }

    @Override
    public final void onPositionDiscontinuity(final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int n) {
        PlayerEventDispatcher.onPositionDiscontinuity(this, oldPosition, newPosition, n);
    }
}
