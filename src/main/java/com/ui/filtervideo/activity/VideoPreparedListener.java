/*
 * Runs when a MediaPlayer finishes preparing and fits the video view inside its container without
 * distortion, for the screen chosen by mode. Mode 0 expects a TrimVideoActivity. After resizing
 * its surface view, it fills in the file size, the duration and a width-by-height label, then
 * attaches seek-complete and completion listeners that hold this object, so they can reach the
 * activity through target. Any other mode expects a VideoPreviewActivity and only resizes its
 * video view.
 */
package com.ui.filtervideo.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;

import com.videoflyermaker.R;

import java.io.File;

import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.MediaFileUtils;
import unnamed.SeekCompleteListener;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final unnamed.BaseActivity target;

    public VideoPreparedListener(unnamed.BaseActivity gemsActivity, int mode) {
        this.mode = mode;
        this.target = gemsActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                TrimVideoActivity activity = (TrimVideoActivity) obj;
                ViewGroup.LayoutParams layoutParams = activity.mSurfaceView.getLayoutParams();

                int width = mp.getVideoWidth();
                int height = mp.getVideoHeight();
                float videoProportion = (float) width / (float) height;


                int screenWidth = activity.mRlVideo.getWidth();
                int screenHeight = activity.mRlVideo.getHeight();
                float screenProportion = (float) screenWidth / (float) screenHeight;

                // A video wider than its container fills the width and gets a proportional height;
                // otherwise it fills the height. For example, 1920×1080 (1.78) in a 1080×1200 area
                // (0.9) becomes 1080 wide by 607 tall.
                if (videoProportion > screenProportion) {
                    layoutParams.width = screenWidth;
                    layoutParams.height = (int) ((float) screenWidth / videoProportion);
                } else {
                    layoutParams.width = (int) (videoProportion * (float) screenHeight);
                    layoutParams.height = screenHeight;
                }
                activity.mSurfaceView.setLayoutParams(layoutParams);
                File videoFile = MediaFileUtils.pathToFile(activity.videoPath);
                // Sizes above 1000 KB are shown in MB with two decimals: 2 048 000 bytes is 2000
                // KB, shown as 1.95 MB.
                float fileSizekb = (videoFile.length()) / 1024f;
                if (fileSizekb>1000) {
                    activity.textSize.setText(String.format("%1$.2f %2$s", fileSizekb/1024, activity.getString(R.string.megabyte)));
                } else {
                    activity.textSize.setText(String.format("%1$.2f %2$s", fileSizekb, activity.getString(R.string.kilobyte)));
                }
                Uri uri = Uri.fromFile(MediaFileUtils.pathToFile(activity.videoPath));

                // The duration is read from the file's URI rather than from the player, then
                // formatted for display.
                long duration = MediaFileUtils.readUriDurationMs(activity, uri);
                activity.textTime.setText(ActivityUtils.formatDuration(duration));
                // trimStart and trimEnd receive the video's pixel width and height here, which the
                // label prints as, for example, 1920 X 1080.
                activity.trimStart = width;
                activity.trimEnd = height;
                activity.textTimeSelection.setText(activity.trimStart + " " + "X" + " " + activity.trimEnd);
                mp.setOnSeekCompleteListener(new SeekCompleteListener(this));
                // In mode 0 the completion listener casts its target back to this class and then
                // reads target as the activity.
                mp.setOnCompletionListener(new PlayerCompletionListener(this, 0));
                break;
            default:
                VideoPreviewActivity activity2 = (VideoPreviewActivity) obj;
                ViewGroup.LayoutParams param = activity2.mVideoView.getLayoutParams();
                float videoProportion2 = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();
                int screenWidth2 = activity2.mFlVideo.getWidth();
                int screenHeight2 = activity2.mFlVideo.getHeight();
                float screenProportion2 = (float) screenWidth2 / (float) screenHeight2;
                // Same fit rule as mode 0, measured against the preview's frame layout.
                if (videoProportion2 > screenProportion2) {
                    param.width = screenWidth2;
                    param.height = (int) ((float) screenWidth2 / videoProportion2);
                } else {
                    param.width = (int) (videoProportion2 * (float) screenHeight2);
                    param.height = screenHeight2;
                }
                activity2.mVideoView.setLayoutParams(param);
                break;
        }
    }

}
