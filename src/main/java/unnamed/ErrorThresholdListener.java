/*
 * Counts playback errors in the first slot of an int array supplied by the caller. On the error
 * that brings that count up to the threshold, it asks the EditorPreviewFragment to dismiss its
 * progress dialog. Because the array is passed in rather than created here, the caller sees every
 * increment, and listeners built with the same array share one count. No other callback touches
 * the count: the rest of Player.Listener is overridden only to pass through to the interface's
 * default methods, and the extra no-argument onSeekProcessed has an empty body.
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

/**
 * ExoPlayer listener that counts player errors and dismisses the progress dialog
 * once a threshold is reached.
 */
public final class ErrorThresholdListener implements
        com.google.android.exoplayer2.Player.Listener {

    /**
     * Receiver of dismissProgressDialog. It is only dereferenced when the threshold is reached, so
     * a null here fails at that moment rather than at construction.
     */
    public final EditorPreviewFragment callback;
    /**
     * Mutable count held by reference. Only index 0 is read or written, so the array needs at
     * least one element or onPlayerError throws ArrayIndexOutOfBoundsException.
     */
    public final int[] counter;
    /**
     * Count at which dismissal happens. With a threshold of 0 or less, a count starting at 0 never
     * passes the check in onPlayerError, so nothing is counted or dismissed.
     */
    public final int threshold;

    /**
     * Stores the three values as given, with no checks and no copy of the array.
     */
    public ErrorThresholdListener(EditorPreviewFragment callback, int[] counter, int threshold) {
        this.callback = callback;
        this.counter = counter;
        this.threshold = threshold;
    }

    /**
     * Pass-through to the interface default, as are the other overrides here apart from
     * onPlayerError.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes attributes) {
        Player.Listener.super.onAudioAttributesChanged(attributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public final void onCues(CueGroup group) {
        Player.Listener.super.onCues(group);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo info) {
        Player.Listener.super.onDeviceInfoChanged(info);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int reason) {
        Player.Listener.super.onMediaItemTransition(item, reason);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata metadata) {
        Player.Listener.super.onMediaMetadataChanged(metadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Player.Listener.super.onPlaybackParametersChanged(parameters);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    /**
     * Counts the error; when the count reaches the threshold the progress dialog is dismissed.
     */
    @Override
    public void onPlayerError(com.google.android.exoplayer2.PlaybackException error) {
        // Example with threshold 3 and the array starting at 0: errors one and two raise it to 1
        // and 2. The third raises it to 3, which equals the threshold, so the dialog is dismissed.
        // A fourth finds 3 not below 3 and changes nothing.
        int count = counter[0];
        if (count < threshold) {
            counter[0] = count + 1;
            // Testing the new value rather than the old one makes the dismissal happen on exactly
            // the error that reaches the threshold. Once it is reached, the outer check stops
            // further increments, so the dialog is not dismissed again unless the caller lowers
            // the count.
            if (count + 1 == threshold) {
                callback.dismissProgressDialog();
            }
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        // Errors are counted only in onPlayerError. This sibling callback, which also runs when an
        // error is cleared, leaves the count alone.
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata metadata) {
        Player.Listener.super.onPlaylistMetadataChanged(metadata);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    // Not a callback of this exoplayer version (2.19), which has no onSeekProcessed.
    public final void onSeekProcessed() {
        
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize size) {
        Player.Listener.super.onVideoSizeChanged(size);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    /**
     * Raw List overload of onCues, alongside the CueGroup one near the top; both only reach the
     * defaults.
     */
    @Override
    public final void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }

    /**
     * Three-argument form of the position discontinuity callback; the single-int form above is
     * likewise a pass-through.
     */
    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

}
