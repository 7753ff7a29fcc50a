/*
 * Handles the end of playback for two screens, chosen by mode. In mode 0, target must be a
 * VideoPreparedListener whose own target is a TrimVideoActivity; it sets that activity's button to
 * the play icon and rewinds to 0. Any other mode expects a VideoPreviewActivity, shows its play
 * button and thumbnail view, and loads the video source into that thumbnail with Glide.
 */
package com.ui.filtervideo.activity;

import android.view.View;
import android.media.MediaPlayer;

import com.bumptech.glide.Glide;
import com.ui.BusinessCardApplication;
import com.videoflyermaker.R;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final Object target;

    public PlayerCompletionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                VideoPreparedListener vpl = (VideoPreparedListener) obj;
                TrimVideoActivity activity = (TrimVideoActivity) vpl.target;
                activity.filterPlayPause.setImageResource(R.drawable.ic_seek_play);
                mp.seekTo(0);
                break;
            default:
                VideoPreviewActivity activity3 = (VideoPreviewActivity) obj;
                activity3.mIvPlay.setVisibility(View.VISIBLE);
                activity3.mIvThumb.setVisibility(View.VISIBLE);
                Glide.with(BusinessCardApplication.appContext).load(activity3.videoSource).into(activity3.mIvThumb);
                break;
        }
    }
}
