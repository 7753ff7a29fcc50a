/*
 * Receives player events on behalf of a FlyerEditorFragment and reacts to only one of them. Every
 * overridden callback except onPlayerError defers to the Player.Listener default, so playback
 * state, track, volume and similar events leave the fragment untouched. onPlayerError treats the
 * fragment's public bgWidth field as a counter that climbs toward bgHeight, one step per error,
 * and asks the fragment to dismiss its progress dialog when the two meet. The count only advances
 * while bgWidth is below bgHeight, so whatever code sets these fields decides how many errors
 * close the dialog.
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

public final class ExoPlayerListener implements Player.Listener {
    /**
     * The fragment whose bgWidth and bgHeight fields onPlayerError updates and whose progress
     * dialog it closes; it is set once here and never replaced.
     */
    public final FlyerEditorFragment fragment;

    public ExoPlayerListener(final FlyerEditorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pass-through: calling the interface's default keeps whatever behavior Player.Listener
     * defines, and this object adds nothing to it. The same holds for each callback below except
     * onPlayerError.
     */
    @Override
    public final void onAudioAttributesChanged(final AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(final int n) {
        Player.Listener.super.onAudioSessionIdChanged(n);
    }

    @Override
    public final void onAvailableCommandsChanged(final Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public final void onCues(final CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public final void onDeviceInfoChanged(final DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(final int n, final boolean b) {
        Player.Listener.super.onDeviceVolumeChanged(n, b);
    }

    /**
     * Left as a pass-through, so no combined event handling happens here; only the separate
     * onPlayerError callback has an effect.
     */
    @Override
    public final void onEvents(final Player player, final Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public final void onIsLoadingChanged(final boolean b) {
        Player.Listener.super.onIsLoadingChanged(b);
    }

    @Override
    public final void onIsPlayingChanged(final boolean b) {
        Player.Listener.super.onIsPlayingChanged(b);
    }

    @Override
    public final void onLoadingChanged(final boolean b) {
        Player.Listener.super.onLoadingChanged(b);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(final long n) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(n);
    }

    @Override
    public final void onMediaItemTransition(final MediaItem mediaItem, final int n) {
        Player.Listener.super.onMediaItemTransition(mediaItem, n);
    }

    @Override
    public final void onMediaMetadataChanged(final MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onMetadata(final Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean b, final int n) {
        Player.Listener.super.onPlayWhenReadyChanged(b, n);
    }

    @Override
    public final void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public final void onPlaybackStateChanged(final int n) {
        Player.Listener.super.onPlaybackStateChanged(n);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(final int n) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(n);
    }

    /**
     * Called by the player for each playback error, and each call advances the fragment's count by
     * at most one. Local copies are read first, then the incremented value is written back to the
     * fragment before the equality test.
     */
    @Override
    public final void onPlayerError(final PlaybackException ex) {
        final FlyerEditorFragment a = this.fragment;
        int bgWidth = a.bgWidth;
        final int bgHeight = a.bgHeight;
        // Only counts while bgWidth is below bgHeight, so once the two are equal, further errors
        // change nothing and the dialog is not dismissed again from here. Example: bgWidth 1 and
        // bgHeight 3 take two errors, 1 to 2 then 2 to 3, and the second error dismisses the
        // dialog.
        if (bgWidth < bgHeight) {
            ++bgWidth;
            a.bgWidth = bgWidth;
            // Since bgWidth was below bgHeight and grew by one, equality means this error was the
            // last one needed. The zero checks stop a pair that meets at 0, such as -1 rising to 0
            // with bgHeight 0, from closing the dialog.
            if (bgWidth != 0 && bgHeight != 0 && bgWidth == bgHeight) {
                a.dismissProgressDialog();
            }
        }
    }

    @Override
    public final void onPlayerErrorChanged(final PlaybackException ex) {
        Player.Listener.super.onPlayerErrorChanged(ex);
    }

    @Override
    public final void onPlayerStateChanged(final boolean b, final int n) {
        Player.Listener.super.onPlayerStateChanged(b, n);
    }

    @Override
    public final void onPlaylistMetadataChanged(final MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(final int n) {
        Player.Listener.super.onPositionDiscontinuity(n);
    }

    @Override
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public final void onRepeatModeChanged(final int n) {
        Player.Listener.super.onRepeatModeChanged(n);
    }

    @Override
    public final void onSeekBackIncrementChanged(final long n) {
        Player.Listener.super.onSeekBackIncrementChanged(n);
    }

    @Override
    public final void onSeekForwardIncrementChanged(final long n) {
        Player.Listener.super.onSeekForwardIncrementChanged(n);
    }

    // Not a callback of this exoplayer version (2.19), which has no onSeekProcessed.
    public final void onSeekProcessed() {
        
    }

    @Override
    public final void onShuffleModeEnabledChanged(final boolean b) {
        Player.Listener.super.onShuffleModeEnabledChanged(b);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(final boolean b) {
        Player.Listener.super.onSkipSilenceEnabledChanged(b);
    }

    @Override
    public final void onSurfaceSizeChanged(final int n, final int n2) {
        Player.Listener.super.onSurfaceSizeChanged(n, n2);
    }

    @Override
    public final void onTimelineChanged(final Timeline timeline, final int n) {
        Player.Listener.super.onTimelineChanged(timeline, n);
    }

    @Override
    public final void onTrackSelectionParametersChanged(final TrackSelectionParameters trackSelectionParameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
    }

    @Override
    public final void onTracksChanged(final Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public final void onVolumeChanged(final float n) {
        Player.Listener.super.onVolumeChanged(n);
    }

    /**
     * The cue overload that takes a raw List; like the CueGroup version above, it adds no
     * handling.
     */
    @Override
    public final void onCues(final List list) {
        Player.Listener.super.onCues(list);
    }

    /**
     * Three-argument discontinuity overload with old and new positions and a reason code; it is
     * passed through like the single-argument form.
     */
    @Override
    public final void onPositionDiscontinuity(final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int n) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, n);
    }
}
