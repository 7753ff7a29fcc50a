/*
 * Countdown timer that drives looping preview playback for EditorPreviewFragment (kind 0) or
 * VideoToImageFragment (any other kind). Each tick moves the seek bar, adds 100 to a shared
 * position, and mutes or unmutes the background music depending on whether the position is still
 * within audio_duration. On finish it updates the seek bar, rewinds the music to 0, then replaces
 * and restarts the timer so playback loops. counters and progressValues are one-element holders,
 * so their changes are visible to whoever passed them in.
 */
package unnamed;

import android.widget.ProgressBar;

public final class PlaybackTimerTask extends PausableCountDownTimer {
    public final int kind;
    /**
     * Only element 0 is used; it counts ticks.
     */
    public final int[] counters;
    /**
     * Element 0 grows by 100 per tick and is divided by 1000 before being compared with
     * audio_duration.
     */
    public final int[] progressValues;
    public final BaseFragment2 target;

    /**
     * kind picks the fragment class that target is cast to, so a mismatched target fails with
     * ClassCastException on the first callback.
     */
    public PlaybackTimerTask(BaseFragment2 baseFragment2, long j, int[] iArr, int[] iArr2, int i) {
        super(j);
        this.kind = i;
        this.target = baseFragment2;
        this.counters = iArr;
        this.progressValues = iArr2;
    }

    @Override // unnamed.PausableCountDownTimer
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                EditorPreviewFragment editorPreviewFragment = (EditorPreviewFragment) this.target;
                ProgressBar progressBar = editorPreviewFragment.sbPlayTime;
                if (progressBar != null) {
                    progressBar.setProgress(this.progressValues[0]);
                }
                if (editorPreviewFragment.musicPlayer != null) {
                    editorPreviewFragment.musicPlayer.seekTo(0L);
                }
                // The order matters: cancel the old timer, build a new one, restart the frame
                // videos, then start the new timer.
                editorPreviewFragment.cancelCountDownTimer();
                editorPreviewFragment.setupCountDownTimer();
                EditorPreviewFragment.restartFrameVideos(editorPreviewFragment);
                editorPreviewFragment.startCountDownTimer();
                return;
            default:
                VideoToImageFragment videoToImageFragment = (VideoToImageFragment) this.target;
                ProgressBar progressBar2 = videoToImageFragment.sbPlayTime;
                if (progressBar2 != null) {
                    progressBar2.setProgress(this.progressValues[0]);
                }
                if (videoToImageFragment.musicPlayer != null) {
                    videoToImageFragment.musicPlayer.seekTo(0L);
                }
                videoToImageFragment.cancelCountDownTimer();
                videoToImageFragment.createCountDownTimer();
                videoToImageFragment.restartVideoStickers();
                videoToImageFragment.startCountDown();
                return;
        }
    }

    @Override // unnamed.PausableCountDownTimer
    public final void onTick() {
        switch (this.kind) {
            case 0:
                int[] iArr = this.counters;
                iArr[0] = iArr[0] + 1;
                EditorPreviewFragment editorPreviewFragment = (EditorPreviewFragment) this.target;
                // The bar shows the position from before this tick's increment of 100.
                editorPreviewFragment.sbPlayTime.setProgress(this.progressValues[0]);
                int[] iArr2 = this.progressValues;
                int i = iArr2[0] + 100;
                iArr2[0] = i;
                // Integer division: a position of 2900 gives 2, so with audio_duration 3.0 the
                // music follows the mute setting until the position reaches 3000, after which it
                // is muted.
                int i2 = i / 1000;
                // An audio_duration of exactly 0 skips mute handling, leaving the music as it is.
                if (editorPreviewFragment.audio_duration != 0.0d) {
                    if (i2 < editorPreviewFragment.audio_duration) {
                        // Within the audio span, isMuteExternalAudio decides; past the span, music
                        // is always muted.
                        if (editorPreviewFragment.isMuteExternalAudio) {
                            EditorPreviewFragment.muteMusic(editorPreviewFragment);
                        } else {
                            EditorPreviewFragment.unmuteMusic(editorPreviewFragment);
                        }
                    } else {
                        EditorPreviewFragment.muteMusic(editorPreviewFragment);
                    }
                }
                EditorPreviewFragment.runUiUpdate(editorPreviewFragment);
                return;
            default:
                // Same tick steps as kind 0, applied to VideoToImageFragment and ending with its
                // own UI-thread update.
                int[] iArr3 = this.counters;
                iArr3[0] = iArr3[0] + 1;
                VideoToImageFragment videoToImageFragment = (VideoToImageFragment) this.target;
                videoToImageFragment.sbPlayTime.setProgress(this.progressValues[0]);
                int[] iArr4 = this.progressValues;
                int i3 = iArr4[0] + 100;
                iArr4[0] = i3;
                int i4 = i3 / 1000;
                if (videoToImageFragment.audio_duration != 0.0d) {
                    if (i4 < videoToImageFragment.audio_duration) {
                        if (videoToImageFragment.isMuteExternalAudio) {
                            VideoToImageFragment.muteMusic(videoToImageFragment);
                        } else {
                            VideoToImageFragment.unmuteMusic(videoToImageFragment);
                        }
                    } else {
                        VideoToImageFragment.muteMusic(videoToImageFragment);
                    }
                }
                VideoToImageFragment.runEditorTaskOnUiThread(videoToImageFragment);
                return;
        }
    }
}
