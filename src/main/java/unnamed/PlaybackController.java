/*
 * Wraps an ExoPlayer built from the given context, plus a Handler, and reports playback progress
 * to an optional listener. updateProgress is the central step: it pushes position and duration to
 * progressListener. Then, unless the player is idle or ended, it replaces any pending
 * ClickUnlockTask on the handler with a new one timed to the next whole second of playback. Scrub
 * events seek and then call it, discontinuities call it, and reaching the ended state rewinds the
 * player to 0. Pausing through setPlayWhenReady removes the pending task.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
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
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Bridges ExoPlayer state to preview UI and drives periodic progress updates.
 */
public final class PlaybackController implements Player.Listener, TimeBar.OnScrubListener {

    /**
     * Optional; when null, updateProgress skips the report but still schedules the next task.
     */
    public ProgressListener2 progressListener;
    /**
     * Last task posted by updateProgress. It is kept so it can be removed before a new one is
     * posted or when playback is paused; it is not cleared after removal.
     */
    public ClickUnlockTask progressTask;
    public ExoPlayer player;
    public final Handler handler;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be constructed on
     * a thread that has one; all scheduled tasks run there.
     */
    public PlaybackController(Context context) {
        this.player = new ExoPlayer.Builder(context).build();
        this.handler = new Handler();
    }

    /**
     * Plays or pauses the player. When pausing, cancels the progress update task.
     */
    public final void setPlayWhenReady(boolean playWhenReady) {
        // Passing true only resumes the player; it does not post a progress task itself.
        player.setPlayWhenReady(playWhenReady);
        if (!playWhenReady) {
            ClickUnlockTask task = this.progressTask;
            if (task != null) {
                handler.removeCallbacks(task);
            }
        }
    }

    /**
     * Reads current position/duration and notifies progressListener.
     * Then reads position again and schedules the next progress tick,
     * unless the player is idle or ended.
     */
    public final void updateProgress() {
        ProgressListener2 listener = this.progressListener;
        if (listener != null) {
            long position = this.player.getCurrentPosition();
            long duration = this.player.getDuration();
            long safeDuration;
            // An unknown duration (C.TIME_UNSET) is reported as 0, so the listener never receives
            // the sentinel value.
            if (duration == C.TIME_UNSET) {
                safeDuration = 0;
            } else {
                safeDuration = this.player.getDuration();
            }
            this.player.getBufferedPosition();
            listener.onProgressUpdate(position, safeDuration);
        }

        long position2 = this.player.getCurrentPosition();
        int playbackState = this.player.getPlaybackState();
        // States 1 and 4 are Player.STATE_IDLE and STATE_ENDED. In those states no next task is
        // posted, and an already pending one is left in place.
        if (playbackState == 1 || playbackState == 4) {
            return;
        }

        boolean playWhenReady = this.player.getPlayWhenReady();
        long delayMs;
        // While actually playing (state 3, STATE_READY, with playWhenReady set), the delay lands
        // the next tick just past the next whole second of position. Example: at 12345 ms the
        // delay is 1000 - 345 = 655. At 12850 ms it would be 150, which is under the 200 ms floor,
        // so it becomes 2000 - 850 = 1150 and the tick after next is used. When paused or
        // buffering, it polls every second.
        if (playWhenReady && playbackState == 3) {
            delayMs = 1000 - (position2 % 1000);
            if (delayMs < 200) {
                delayMs = 2000 - (position2 % 1000);
            }
        } else {
            delayMs = 1000;
        }

        // Removing the previous task first keeps at most one progress task from this controller
        // queued, even when updateProgress runs for every scrub move.
        ClickUnlockTask task = this.progressTask;
        if (task != null) {
            handler.removeCallbacks(task);
        }
        this.progressTask = new ClickUnlockTask(this, 15);
        handler.postDelayed(progressTask, delayMs);
    }

    /**
     * Pass-through to the interface default; the other overrides that call Player.Listener.super
     * do the same.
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
        // empty
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Only STATE_ENDED changes anything here: it rewinds the player to position 0 without
        // touching playWhenReady. Idle and buffering do nothing.
        if (playbackState != Player.STATE_READY) {
            if (playbackState == Player.STATE_ENDED) {
                this.player.seekTo(0);
            }
        } else {
            this.player.getCurrentPosition();
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    /**
     * Errors are not reported to progressListener and do not remove the pending progress task.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        // empty
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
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

    /**
     * This three-argument discontinuity callback does not refresh; only the single-int form at the
     * end of the class calls updateProgress.
     */
    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        // empty
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        // empty
    }

    @Override
    public final void onScrubMove(TimeBar timeBar, long scrubPosition) {
        // Seeks on every move so the preview follows the scrub, then refreshes so the listener
        // gets the new position at once and the next tick is timed from it.
        this.player.seekTo(scrubPosition);
        updateProgress();
    }

    @Override
    public final void onScrubStart(TimeBar timeBar, long scrubStartPosition) {
        // empty
    }

    @Override
    public final void onScrubStop(TimeBar timeBar, long scrubPosition, boolean canceled) {
        // Seeks to scrubPosition even when canceled is true, then refreshes the same way as a
        // move.
        this.player.seekTo(scrubPosition);
        updateProgress();
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    // exoplayer 2.19 dropped onSeekProcessed from Player.Listener (seeks now arrive through
    // onPositionDiscontinuity), so this stays a plain method with no default to hand on to.
    public final void onSeekProcessed() {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        // empty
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
        // empty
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

    @Override
    public final void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        // A jump in position triggers an immediate refresh and, unless the player is idle or
        // ended, reschedules the tick from the new position.
        updateProgress();
    }
}
