/*
 * Groups static methods that each take an AnalyticsListener plus, for all but onEvents, an
 * AnalyticsListener.EventTime and the data of one player, audio, video, load, DRM or track event.
 * Every body is empty. No method reads its arguments, calls the listener, returns a value or
 * touches any state. Calls may therefore come in any order, any number of times, with the same
 * result, which is that nothing happens. The class has no fields or instance methods, and because
 * it is abstract it cannot be constructed directly.
 */
package unnamed;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

/**
 * Holds no state and only static members, so a call is made through the class name and needs no
 * instance.
 */
public abstract class AnalyticsEvents {
    /**
     * Takes the listener and event time and discards both. The listener gets no callback from
     * here.
     */
    public static void onIdle(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    /**
     * Takes the size as one VideoSize object, while onVideoSizeChanged takes width, height,
     * rotation and pixel ratio as separate values. Both bodies are empty.
     */
    public static void onVideoSizeUpdated(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, VideoSize videoSize) {}

    public static void onSeekStarted(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    /**
     * The float is not range-checked, so any volume, including negative or NaN, returns normally.
     */
    public static void onVolumeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, float volume) {}

    public static void onRepeatModeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int repeatMode) {}

    /**
     * The exception is neither rethrown nor stored, so control returns to the caller as if nothing
     * had been passed.
     */
    public static void onAudioDecoderError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Exception error) {}

    public static void onAudioSinkReset(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    /**
     * The int and long arguments are given no meaning here and are never read.
     */
    public static void onAudioPositionAdvancing(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int value, long time) {}

    /**
     * Unlike every other method it gets a Player and an AnalyticsListener.Events batch instead of
     * an EventTime, and it does not iterate over the batch.
     */
    public static void onEvents(AnalyticsListener listener, Player player, AnalyticsListener.Events events) {}

    /**
     * Has the same parameters as onSkipSilenceChanged, and both do nothing, so calling either has
     * the same effect.
     */
    public static void onSkipSilenceEnabledChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean enabled) {}

    public static void onShuffleModeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean enabled) {}

    /**
     * The load info and media data objects are not inspected or kept, so passing null for either
     * changes nothing.
     */
    public static void onLoadStarted(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    public static void onLoadCompleted(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    /**
     * The IOException and the boolean are ignored, and the method returns normally instead of
     * rethrowing.
     */
    public static void onLoadError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean flag) {}

    public static void onLoadCanceled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    /**
     * Has the same signature as onLoadingStateChanged, and both are empty, so the two are
     * interchangeable for a caller.
     */
    public static void onIsLoadingChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean isLoading) {}

    /**
     * positionMs is not validated, so negative or very large values are accepted.
     */
    public static void onMaxSeekToPreviousPositionChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long positionMs) {}

    /**
     * The reason int is not checked against any set of values.
     */
    public static void onMediaItemTransition(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason) {}

    public static void onPlaylistMetadataChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {}

    public static void onMetadata(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Metadata metadata) {}

    /**
     * Takes playWhenReady alone, while onPlayerStateChanged takes it together with the state.
     * Neither forwards anything.
     */
    public static void onPlayWhenReadyChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {}

    public static void onPlaybackParametersChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {}

    public static void onPlaybackSuppressionReasonChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int reason) {}

    /**
     * The state int is accepted as is, with no range check.
     */
    public static void onPlaybackStateChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int state) {}

    /**
     * Takes a PlaybackException like onPlayerErrorChanged. Neither throws it or passes it to the
     * listener.
     */
    public static void onPlayerError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, PlaybackException error) {}

    public static void onPlayerErrorChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, PlaybackException error) {}

    public static void onPlayerReleased(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    /**
     * Combines the two values that onPlayWhenReadyChanged and onPlaybackStateChanged take
     * separately, and likewise has an empty body.
     */
    public static void onPlayerStateChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int state) {}

    public static void onAudioAttributesChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {}

    public static void onMediaMetadataChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {}

    public static void onAudioSinkError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Exception error) {}

    public static void onAudioSessionIdChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int audioSessionId) {}

    /**
     * Has a single duration where onAudioDecoderInitializedDetailed takes two longs. Both ignore
     * the decoder name.
     */
    public static void onAudioDecoderInitialized(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String name, long durationMs) {}

    /**
     * Neither PositionInfo is compared or stored, and the reason is not checked.
     */
    public static void onPositionDiscontinuity(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

    public static void onAudioDecoderInitializedDetailed(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String name, long first, long second) {}

    /**
     * output is typed Object, so the signature accepts any value, including null.
     */
    public static void onRenderedOutput(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Object output, long time) {}

    public static void onAudioDecoderReleased(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String name) {}

    public static void onAudioTrackInitialized(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int value) {}

    /**
     * The DecoderCounters object is neither read nor modified, so its counts stay as the caller
     * left them.
     */
    public static void onAudioEnabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {}

    public static void onAudioTrackReleased(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long value) {}

    public static void onAudioDisabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {}

    public static void onDroppedAudioFrames(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long value) {}

    public static void onAudioInputFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Format format) {}

    public static void onAudioOffloadStarted(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    /**
     * The reuse evaluation is not consulted, so it has no effect on the format passed with it.
     */
    public static void onAudioInputFormatChangedWithReuse(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {}

    public static void onAudioOffloadStopped(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    /**
     * The long is not interpreted and may be any value.
     */
    public static void onAudioUnderrun(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long value) {}

    public static void onSkipSilenceChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean enabled) {}

    /**
     * The count may be zero or negative, and it is returned from without any check.
     */
    public static void onAudioUnderrunCountChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int count) {}

    public static void onLoadingStateChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean isLoading) {}

    /**
     * The video codec error is accepted and dropped in the same way as the audio decoder and DRM
     * errors.
     */
    public static void onVideoCodecError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Exception error) {}

    public static void onVideoSurfaceSizeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int width, int height) {}

    /**
     * Takes an int and two longs with no meaning attached here. onBandwidthEstimate has the same
     * parameter shape and is also empty.
     */
    public static void onDroppedVideoFrames(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int value, long first, long second) {}

    public static void onVideoFrameCountChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int count) {}

    public static void onAvailableCommandsChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Player.Commands commands) {}

    public static void onTrackSelectionParametersChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {}

    public static void onBandwidthEstimate(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int value, long first, long second) {}

    public static void onTracksChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Tracks tracks) {}

    public static void onCues(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, CueGroup cueGroup) {}

    public static void onUpstreamDiscarded(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {}

    /**
     * cues is a raw List, so the signature enforces no element type, and the list is never
     * iterated.
     */
    public static void onCuesListChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, List cues) {}

    public static void onDrmSessionManagerError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Exception error) {}

    /**
     * Takes an int before the counters, unlike onAudioEnabled. Neither value is read.
     */
    public static void onVideoEnabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int value, DecoderCounters counters) {}

    public static void onVideoDecoderInitialized(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String name, long durationMs) {}

    public static void onVideoDisabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int value, DecoderCounters counters) {}

    /**
     * The two longs are not related to the single duration of onVideoDecoderInitialized by any
     * code here.
     */
    public static void onVideoDecoderInitializedDetailed(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String name, long first, long second) {}

    /**
     * Takes an int, a name and a time. None of them is used.
     */
    public static void onDrmSessionAcquired(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int value, String name, long time) {}

    public static void onVideoDecoderReleased(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String name) {}

    /**
     * Puts an int before the Format, while onVideoFormatChanged takes the Format alone. Both are
     * empty.
     */
    public static void onVideoInputFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int value, Format format) {}

    public static void onVideoDecoderCountersUpdated(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {}

    public static void onDeviceInfoChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo) {}

    /**
     * Has the same signature as onVideoDecoderCountersUpdated. Neither touches the counters.
     */
    public static void onVideoDecoderCountersChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {}

    /**
     * The volume and muted values are not checked against each other, so any combination is
     * accepted.
     */
    public static void onDeviceVolumeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int volume, boolean muted) {}

    /**
     * Orders the long before the int, the reverse of onDroppedVideoFrames.
     */
    public static void onDroppedFramesReported(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long value, int count) {}

    public static void onDownstreamFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {}

    public static void onVideoFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Format format) {}

    public static void onRenderedFirstFrame(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    /**
     * Like its audio counterpart, it ignores both the new format and the reuse evaluation.
     */
    public static void onVideoInputFormatChangedWithReuse(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {}

    public static void onDrmSessionReleased(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    /**
     * Carries the same kind of data as onVideoSizeUpdated, split into primitives. The rotation and
     * pixel ratio are not validated.
     */
    public static void onVideoSizeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int width, int height, int rotationDegrees, float pixelRatio) {}
}
