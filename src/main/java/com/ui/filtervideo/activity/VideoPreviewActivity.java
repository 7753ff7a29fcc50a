/*
 * Full-screen preview of one video given as a path string: a Glide-loaded thumbnail and a play
 * button sit over a VideoView. play() hides both overlays and starts playback; tapping the playing
 * video or leaving the screen pauses it and brings the button back; destroying the activity stops
 * playback.
 */
package com.ui.filtervideo.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.videoflyermaker.R;

import unnamed.BaseActivity;

/**
 * Plays one video (extra "video_path") fitted inside its frame. Tapping the video pauses it and
 * shows the play button and the first frame; tapping play resumes. At the end the play button and
 * the thumbnail come back (PlayerCompletionListener).
 */
public class VideoPreviewActivity extends BaseActivity implements View.OnClickListener {
    public VideoView mVideoView;
    public FrameLayout mFlVideo;
    public ImageView mIvPlay;
    public ImageView mIvThumb;
    public String videoSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        mVideoView = findViewById(R.id.videoView);
        mFlVideo = findViewById(R.id.flVideo);
        mIvPlay = findViewById(R.id.ivPlay);
        mIvThumb = findViewById(R.id.ivThumb);
        // Listeners are attached before this null check, so they exist even on the early finish
        // below.
        videoSource = getIntent().getStringExtra("video_path");
        mIvPlay.setOnClickListener(this);
        mVideoView.setOnClickListener(this);
        if (videoSource == null) {
            finish();
            return;
        }
        // Glide reads the same path string the VideoView plays, so the thumbnail matches the
        // video.
        Glide.with(this).load(videoSource).into(mIvThumb);
        mVideoView.setOnPreparedListener(new VideoPreparedListener(this, 1));
        mVideoView.setOnCompletionListener(new PlayerCompletionListener(this, 1));
        mVideoView.setVideoURI(Uri.parse(videoSource));
        // Starting straight after setVideoURI is allowed: VideoView remembers the request and
        // begins once preparation completes.
        play();
    }

    public void play() {
        mIvPlay.setVisibility(View.GONE);
        mIvThumb.setVisibility(View.GONE);
        mVideoView.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPlay) {
            play();
        } else if (v.getId() == R.id.videoView && mVideoView.isPlaying()) {
            mVideoView.pause();
            mIvPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here keeps the play button in step, so on return the user resumes with a tap
        // rather than the video running unseen.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
            mIvPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // stopPlayback releases the player's resources once the screen is gone.
            mVideoView.stopPlayback();
        }
    }
}
