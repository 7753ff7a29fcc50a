/*
 * Static methods for the Player.Listener events each take a listener and that event's values, then
 * return at once without reading or changing anything. Two groups cover largely the same events:
 * dispatch-prefixed names with descriptive parameter names, and on-prefixed names matching
 * Player.Listener's callbacks. With no fields and no statements, no call order is required, and
 * calls from different threads cannot interfere. A null listener or a null argument never fails,
 * because none is dereferenced.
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
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * The player events a screen hears but does not act on: each does what Player.Listener's own
 * default does for it, which is nothing.
 */
public final class PlayerEventDispatcher {

    /**
     * The dispatch-prefixed group runs from here to dispatchVolumeChanged; each parameter name
     * says which event value it carries, and the value is dropped on return.
     */
    public static void dispatchAudioAttributesChanged(Player.Listener listener, AudioAttributes audioAttributes) {
    }

    public static void dispatchAudioSessionIdChanged(Player.Listener listener, int audioSessionId) {
    }

    public static void dispatchAvailableCommandsChanged(Player.Listener listener, Player.Commands availableCommands) {
    }

    public static void dispatchCues(Player.Listener listener, CueGroup cueGroup) {
    }

    /**
     * Takes the flat list of cues where dispatchCues takes a CueGroup; both are ignored alike, so
     * calling either or both for the same update has no effect.
     */
    public static void dispatchCuesList(Player.Listener listener, List<Cue> cues) {
    }

    public static void dispatchDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) {
    }

    /**
     * volume and muted arrive as two separate values; neither is range-checked, so any int,
     * negative included, is accepted.
     */
    public static void dispatchDeviceVolumeChanged(Player.Listener listener, int volume, boolean muted) {
    }

    /**
     * Player.Events can bundle several changes reported together; since nothing is read, the
     * player passed and the contents of the Events set make no difference.
     */
    public static void dispatchEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    public static void dispatchIsLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    public static void dispatchIsPlayingChanged(Player.Listener listener, boolean isPlaying) {
    }

    public static void dispatchLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    public static void dispatchMaxSeekToPreviousPositionChanged(Player.Listener listener, long maxSeekToPreviousPositionMs) {
    }

    /**
     * reason and the other int codes are not switched on here, so an unrecognised code is accepted
     * exactly like a known one.
     */
    public static void dispatchMediaItemTransition(Player.Listener listener, MediaItem mediaItem, int reason) {
    }

    public static void dispatchMediaMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    public static void dispatchMetadata(Player.Listener listener, Metadata metadata) {
    }

    public static void dispatchPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) {
    }

    public static void dispatchPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters) {
    }

    public static void dispatchPlaybackSuppressionReasonChanged(Player.Listener listener, int playbackSuppressionReason) {
    }

    public static void dispatchPlayerErrorChanged(Player.Listener listener, PlaybackException error) {
    }

    /**
     * This two-value form pairs playWhenReady with the playback state in one call, where
     * dispatchPlayWhenReadyChanged pairs it with a reason instead.
     */
    public static void dispatchPlayerStateChanged(Player.Listener listener, boolean playWhenReady, int playbackState) {
    }

    public static void dispatchPlaylistMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    public static void dispatchPositionDiscontinuity(Player.Listener listener, int reason) {
    }

    /**
     * Takes the positions before and after the jump as well as the reason;
     * dispatchPositionDiscontinuity takes the reason alone.
     */
    public static void dispatchPositionDiscontinuityInfo(Player.Listener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public static void dispatchRenderedFirstFrame(Player.Listener listener) {
    }

    public static void dispatchRepeatModeChanged(Player.Listener listener, int repeatMode) {
    }

    public static void dispatchSeekBackIncrementChanged(Player.Listener listener, long seekBackIncrementMs) {
    }

    public static void dispatchSeekForwardIncrementChanged(Player.Listener listener, long seekForwardIncrementMs) {
    }

    /**
     * dispatchSeekProcessed, like dispatchRenderedFirstFrame, carries no value beyond the
     * listener.
     */
    public static void dispatchSeekProcessed(Player.Listener listener) {
    }

    public static void dispatchShuffleModeEnabledChanged(Player.Listener listener, boolean shuffleModeEnabled) {
    }

    public static void dispatchSkipSilenceEnabledChanged(Player.Listener listener, boolean skipSilenceEnabled) {
    }

    /**
     * width and height are passed unchecked, so zero or negative sizes are accepted.
     */
    public static void dispatchSurfaceSizeChanged(Player.Listener listener, int width, int height) {
    }

    public static void dispatchTimelineChanged(Player.Listener listener, Timeline timeline, int reason) {
    }

    public static void dispatchTrackSelectionParametersChanged(Player.Listener listener, TrackSelectionParameters parameters) {
    }

    public static void dispatchTracksChanged(Player.Listener listener, Tracks tracks) {
    }

    public static void dispatchVideoSizeChanged(Player.Listener listener, VideoSize videoSize) {
    }

    /**
     * volume is not clamped; a value outside 0 to 1 is accepted.
     */
    public static void dispatchVolumeChanged(Player.Listener listener, float volume) {
    }

    /**
     * The on-prefixed group, from here to the end, mirrors Player.Listener's callback names, with
     * positional parameter names such as i, z and l.
     */
    public static void onAudioAttributesChanged(Player.Listener listener, AudioAttributes audioAttributes) {
    }

    public static void onAudioSessionIdChanged(Player.Listener listener, int i) {
    }

    public static void onAvailableCommandsChanged(Player.Listener listener, Player.Commands commands) {
    }

    /**
     * onCues is overloaded: a CueGroup argument selects this method and a List selects the next; a
     * bare null literal fits both and does not compile without a cast.
     */
    public static void onCues(Player.Listener listener, CueGroup cueGroup) {
    }

    /**
     * List is raw, so a list of any element type is accepted, and passing a List of Cue needs no
     * cast.
     */
    public static void onCues(Player.Listener listener, List list) {
    }

    public static void onDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) {
    }

    public static void onDeviceVolumeChanged(Player.Listener listener, int i, boolean z) {
    }

    public static void onEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    public static void onIsLoadingChanged(Player.Listener listener, boolean z) {
    }

    public static void onIsPlayingChanged(Player.Listener listener, boolean z) {
    }

    public static void onLoadingChanged(Player.Listener listener, boolean z) {
    }

    public static void onMaxSeekToPreviousPositionChanged(Player.Listener listener, long l) {
    }

    public static void onMediaItemTransition(Player.Listener listener, MediaItem mediaItem, int i) {
    }

    public static void onMediaMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    public static void onMetadata(Player.Listener listener, Metadata metadata) {
    }

    public static void onPlayWhenReadyChanged(Player.Listener listener, boolean z, int i) {
    }

    public static void onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters) {
    }

    /**
     * Among the on-prefixed events, this is the one taking the playback state alone, with no
     * playWhenReady beside it as onPlayerStateChanged has.
     */
    public static void onPlaybackStateChanged(Player.Listener listener, int playbackState) {
    }

    public static void onPlaybackSuppressionReasonChanged(Player.Listener listener, int i) {
    }

    public static void onPlayerErrorChanged(Player.Listener listener, PlaybackException playbackException) {
    }

    public static void onPlayerStateChanged(Player.Listener listener, boolean z, int i) {
    }

    public static void onPlaylistMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    /**
     * onPositionDiscontinuity is overloaded by arity: four arguments select this form with both
     * positions, and two select the reason-only form below, so the overloads never clash.
     */
    public static void onPositionDiscontinuity(Player.Listener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
    }

    public static void onPositionDiscontinuity(Player.Listener listener, int i) {
    }

    public static void onRenderedFirstFrame(Player.Listener listener) {
    }

    public static void onRepeatModeChanged(Player.Listener listener, int i) {
    }

    public static void onSeekBackIncrementChanged(Player.Listener listener, long l) {
    }

    public static void onSeekForwardIncrementChanged(Player.Listener listener, long l) {
    }

    public static void onSeekProcessed(Player.Listener listener) {
    }

    public static void onShuffleModeEnabledChanged(Player.Listener listener, boolean z) {
    }

    public static void onSkipSilenceEnabledChanged(Player.Listener listener, boolean z) {
    }

    public static void onSurfaceSizeChanged(Player.Listener listener, int i, int i2) {
    }

    public static void onTimelineChanged(Player.Listener listener, Timeline timeline, int i) {
    }

    public static void onTrackSelectionParametersChanged(Player.Listener listener, TrackSelectionParameters trackSelectionParameters) {
    }

    public static void onTracksChanged(Player.Listener listener, Tracks tracks) {
    }

    public static void onVideoSizeChanged(Player.Listener listener, VideoSize videoSize) {
    }

    /**
     * Last of the on-prefixed group; like every method here it returns immediately, so a call
     * costs only the evaluation of its arguments at the call site.
     */
    public static void onVolumeChanged(Player.Listener listener, float f) {
    }
}
