/*
 * Once a value is emitted, it reads the video's duration from the activity's
 * MediaMetadataRetriever and sets up the trim screen from it. That covers the play-time bar's
 * range, a RangeSeekBarView spanning at most ten minutes, a thumbnail folder, and a TrimTask over
 * the whole video with a thumbnail count. Subscriptions are added to the activity's disposables,
 * and errors and completion are ignored. durationMs and the timeline scale are set last, using
 * timelineWidth as it stands when onNext runs.
 */
package com.ui.filtervideo.activity;

import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import unnamed.CancelFlag;
import unnamed.DisplayUtils;
import unnamed.ResultObserver;
import unnamed.TrimTask;
import unnamed.Disposable;
import unnamed.RangeSeekBarView;

public final class VideoLoadObserver implements ResultObserver {

    public final TrimVideoActivity activity;


    public VideoLoadObserver(TrimVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(unnamed.Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(Object filePath) {
        // The emitted value itself is never read; the duration comes from the retriever held in
        // videoInfo.target.
        String duration = ((MediaMetadataRetriever) activity.videoInfo.target).extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (TextUtils.isEmpty(duration)) {
            return;
        }
        // A null or empty duration string has returned above, so Long.valueOf gets a value here.
        activity.selectionStart = Long.valueOf(duration);
        // Whole seconds, truncated: 95 600 ms gives 95.
        activity.endTimeSeconds =activity.selectionStart/ 1000L;
        activity.sbPlayTime.setMax((int)activity.endTimeSeconds);
        int changedSeconds = (int) (activity.endTimeSeconds);
        // The max was just set to the same value, so progress works out to 0: for example, max 95
        // minus 95 leaves the bar at its start.
        int progress = activity.sbPlayTime.getMax() - changedSeconds;
        activity.updateTimeText(activity.seekPosition);
        activity.sbPlayTime.setProgress(progress);
        int crop = 0;
        int totalThumbsCount = 0;
        // Ten minutes in milliseconds, which is 600 000.
        int svalue = 10 * 60 * 1000;
        // Videos up to ten minutes get a range bar over their full length and a fixed count of 600
        // thumbnails.
        if(activity.selectionStart <= svalue)
        {
            totalThumbsCount =  10*60; //set fix duration as 10 min
             crop = 0;
            activity.playbackController = new RangeSeekBarView(activity, activity.selectionStart);
            activity.playbackController.setSelectedMinValue(0);
            activity.playbackController.setSelectedMaxValue(activity.selectionStart);
        }
        else {
            // Longer videos scale the thumbnail count by their length over ten minutes, truncated:
            // 1 500 000 ms gives 1 500 000 / 600 000 × 600 = 1500. The bar is capped at ten
            // minutes and crop is set to 1.
            totalThumbsCount = (int) ((1.0F * (float)activity.selectionStart / (float)svalue) * (float)(10*60));
            crop = 1;
            activity.playbackController = new RangeSeekBarView(activity,svalue);
            activity.playbackController.setSelectedMinValue(0);
            activity.playbackController.setSelectedMaxValue(svalue);
        }
        activity.playbackController.setMin_cut_time(1000);
        activity.playbackController.setNotifyWhileDragging(true);

        // Thumbnails go to the app cache dir, falling back to external storage when there is none
        File cacheDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = activity.getExternalCacheDir();
        } else {
            cacheDir = activity.getCacheDir();
        }
        File thumbDir;
        if (cacheDir != null) {
            thumbDir = new File(cacheDir.getAbsolutePath() + File.separator + "small_video" + File.separator + "thumb");
        } else {
            thumbDir = null;
        }
        if (thumbDir == null) {
            thumbDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "videoeditor" + File.separator + "picture");
        }
        if (!thumbDir.exists()) {
            thumbDir.mkdirs();
        }
        activity.outputPath = thumbDir.getAbsolutePath();
        DisplayUtils.dpToPx(62);
        TrimTask task = new TrimTask();
        task.videoPath = activity.videoPath;
        task.startTimeMs = 0L;
        task.endTimeMs = activity.selectionStart;
        task.thumbnailCount = totalThumbsCount;
        CancelFlag cancellationSignal = new CancelFlag();
        // The task's callback is a CancelFlag that carries the activity's message handler, and the
        // task is kept in pendingTask before it starts.
        cancellationSignal.handler = activity.messageHandler;
        task.callback = cancellationSignal;
        activity.pendingTask = task;
        task.start();
        // durationMs matches the range bar's maximum: ten minutes when cropped, otherwise the full
        // length.
        if(crop == 1){
            activity.durationMs = svalue;
        }else{
            activity.durationMs = activity.selectionStart;
        }

        float width = activity.timelineWidth;
        // Timeline pixels per millisecond, computed in float: 900 px over 600 000 ms gives 0.0015.
        activity.scale = width * 1.0F / activity.durationMs;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {


    }
}
