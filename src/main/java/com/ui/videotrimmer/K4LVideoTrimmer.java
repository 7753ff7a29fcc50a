/*
 * Player widget built in code: a VideoView, a centred play button and a bottom SeekBar scaled 0 to
 * 1000. Tapping play starts the video and begins a main-thread message loop that reads the
 * position into the bar, while the static seek callbacks turn bar progress back into milliseconds.
 * The playing flag gates that loop, and setPlaying restarts or ends it.
 */
package com.ui.videotrimmer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import unnamed.SeekBarListener;

/**
 * A video with a play button and a position bar (0 to 1000 of the video's length). While it
 * plays, message 2 moves the bar along every 100 ms; dragging the bar pauses and seeks.
 */
public class K4LVideoTrimmer extends FrameLayout {
    /**
     * Only message code the handler acts on; any other code is ignored.
     */
    public static final int SHOW_PROGRESS = 2;
    public final VideoView videoView;
    public final ImageView playView;
    public final SeekBar seekBar;
    public final Handler messageHandler;
    public boolean playing;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        playView = new ImageView(context);
        playView.setImageResource(android.R.drawable.ic_media_play);
        addView(playView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        // Tied to the main looper, so the bar updates in handleMessage run on the UI thread.
        messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Once playing is false no new message is sent, so the loop ends on its own.
                if (msg.what == SHOW_PROGRESS && playing) {
                    int duration = videoView.getDuration();
                    if (duration > 0) {
                        // Multiplying in long avoids int overflow past about 35 minutes; 30,000 ms
                        // of 120,000 gives 250.
                        seekBar.setProgress((int) (1000L * videoView.getCurrentPosition() / duration));
                    }
                    // Each message schedules the next, giving a 100 ms loop.
                    sendEmptyMessageDelayed(SHOW_PROGRESS, 100);
                }
            }
        };
        playView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
                playView.setVisibility(View.GONE);
                setPlaying(true);
            }
        });
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        // Clearing pending messages first keeps a repeated setPlaying(true) from running two loops
        // at once.
        messageHandler.removeMessages(SHOW_PROGRESS);
        if (playing) {
            messageHandler.sendEmptyMessage(SHOW_PROGRESS);
        }
    }

    /** A drag moves the video to the bar's position. */
    public static void onSeekBarProgressChanged(K4LVideoTrimmer trimmer, int progress, boolean fromUser) {
        // Progress set by the handler arrives with fromUser false, so the loop's own updates never
        // cause a seek.
        if (trimmer == null || !fromUser) {
            return;
        }
        int duration = trimmer.videoView.getDuration();
        if (duration > 0) {
            // Reverse of the handler's mapping: progress 250 of a 120,000 ms video seeks to 30,000
            // ms.
            trimmer.videoView.seekTo((int) ((long) duration * progress / 1000L));
        }
    }

    /** After a drag the video stays paused at the chosen position. */
    public static void onSeekBarStopped(K4LVideoTrimmer trimmer, SeekBar seekBar) {
        // Seeks once more to where the bar was released before the play button reappears.
        onSeekBarProgressChanged(trimmer, seekBar.getProgress(), true);
        trimmer.playView.setVisibility(View.VISIBLE);
    }
}
