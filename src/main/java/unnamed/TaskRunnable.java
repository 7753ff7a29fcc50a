/*
 * Bundles many unrelated deferred jobs into one Runnable: taskType selects a branch in run(), and
 * firstArg and secondArg are cast to whatever that branch needs. Callers must pair each type code
 * with arguments of the matching classes, or run() throws ClassCastException. Branches cover
 * network readiness for a loading dialog, stream subscription, image and video pick results, a
 * database cache flag, serial execution, share previews, ffmpeg progress parsing, frame lists,
 * weak-referenced callbacks and Play Billing timeouts. Any code outside 0..21, negatives included,
 * falls to the default branch, which cancels a slow Future.
 */
package unnamed;

import com.arthenica.mobileffmpeg.LogMessage;

import com.android.billingclient.api.BillingResult;
import com.bumptech.glide.Priority;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ProgressBar;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.internal.play_billing.zzb;
import com.ui.activity.ShareImgActivity;
import com.ui.videcrop.VideoCropActivity;
import com.ui.videotrim.widget.VideoTrimmerView;
import com.ui.videotrimmer.view.TimeLineView;
import com.videoflyermaker.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Scanner;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

public final class TaskRunnable implements Runnable {
    public final Object firstArg;
    public final int taskType;
    public final Object secondArg;

    public TaskRunnable(int taskType, Object firstArg, Object secondArg) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fills the same fields as the first constructor but takes secondArg first; the boolean only
     * selects this overload and is not stored.
     */
    public TaskRunnable(Object secondArg, int taskType, Object firstArg, boolean overloadMarker) {
        this.taskType = taskType;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0:
                // The dialog becomes ready only when the Context reports a connection; offline,
                // nothing changes and any pending selection keeps waiting.
                if (Analytics2.isOnline((Context) secondArg)) {
                    int defaultIndex = LoadingDialog2.defaultIndex;
                    LoadingDialog2 loadingDialog = (LoadingDialog2) firstArg;
                    int pendingPosition = loadingDialog.pendingPosition;
                    loadingDialog.isReady = true;
                    // -1 means no selection is pending; otherwise the position chosen before the
                    // dialog was ready is applied now.
                    if (pendingPosition != -1) {
                        Objects.toString(loadingDialog.currentItem);
                        loadingDialog.selectPosition(loadingDialog.pendingPosition);
                    }
                }
                break;
            // The subscription is made on whatever thread executes this runnable.
            case 1:
                ((SubscribeOnSource) firstArg).source.subscribe((ObserverDisposableWrapper) secondArg);
                break;
            case 2:
                // A null pick result means the chooser failed, which is reported by a snackbar
                // anchored in the fragment.
                if (((PickedImage) secondArg) != null) {
                    ((ImagePickerFragment) ((MultiCallback) firstArg).target).onImageChosen(((PickedImage) secondArg).path);
                } else {
                    ImagePickerFragment imagePickerFragment = (ImagePickerFragment) ((MultiCallback) firstArg).target;
                    AppUtils.showSnackbarWithAnchor(imagePickerFragment.hostActivity, imagePickerFragment.anchorView, imagePickerFragment.rootLayout, "Failed to choose image");
                }
                break;
            case 3:
                try {
                    ((ReferenceNode) firstArg).getClass();
                    // Priority 10 is Android's background level. A failure to set it is swallowed
                    // so that the wrapped runnable still runs.
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable unused) {
                }
                ((Runnable) secondArg).run();
                break;
            // Runs after a consume finishes and marks the user as not purchased, tagging the call
            // with its source and a log note.
            case 4:
                ((PremiumFragment) firstArg).setUserNotPurchased(true, (PurchaseSource) secondArg, "onConsumeFinished() \n");
                break;
            case 5:
                ((androidx.core.util.Consumer) secondArg).accept(firstArg);
                break;
            case 6:
                CardObj card = (CardObj) secondArg;
                try {
                    // Here the MultiCallback's target is used as a ContentResolver.
                    ContentResolver contentResolver = (ContentResolver) ((MultiCallback) firstArg).target;
                    ContentValues contentValues = new ContentValues();
                    // Copies the card's cache flag into the row whose json_id matches, then
                    // notifies JSON_URI observers so they reload. Any failure is printed and the
                    // branch ends normally.
                    contentValues.put("is_cache", card.getIsCache());
                    contentResolver.update(BusinessCardContentProvider.JSON_URI, contentValues, "json_id =?", new String[]{String.valueOf(card.getJsonId())});
                    ((ContentResolver) ((MultiCallback) firstArg).target).notifyChange(BusinessCardContentProvider.JSON_URI, null);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                break;
            case 7:
                SerialExecutor serialExecutor = (SerialExecutor) secondArg;
                // The finally block advances the serial queue even if the task throws, so one
                // failing task does not stall the tasks queued behind it.
                try {
                    ((Runnable) firstArg).run();
                    break;
                } finally {
                    serialExecutor.scheduleNext();
                }
            case 8:
                ShareImgActivity shareImgActivity = (ShareImgActivity) firstArg;
                String str = (String) secondArg;
                try {
                    // A null path means there is nothing to preview, so the loaders are hidden and
                    // the placeholder drawable is shown.
                    if (str == null) {
                        shareImgActivity.progressBar.setVisibility(View.GONE);
                        shareImgActivity.txtLoading.setVisibility(View.GONE);
                        shareImgActivity.templateView.setImageResource(R.drawable.app_img_loader);
                    } else {
                        // The loading text is shown while the preview loads; the progress bar is
                        // left as it is.
                        shareImgActivity.txtLoading.setVisibility(View.VISIBLE);
                        int defaultState = ShareImgActivity.STATE_NONE;
                        MediaFileUtils.getPathFromUri(shareImgActivity, Uri.parse(str));
                        // Content URIs are resolved to a file path before the extension is taken;
                        // other strings are used directly.
                        String suffix = str.startsWith("content") ? MediaFileUtils.getFileExtension(MediaFileUtils.getPathFromUri(shareImgActivity, Uri.parse(str))) : MediaFileUtils.getFileExtension(str);
                        // Maps the extension to a display kind. For example, photo.jpeg gives 1,
                        // clip.mp4 gives 4, and an unlisted extension keeps -1.
                        byte suffixIndex = -1;
                        switch (suffix) {
                            case "gif":
                                suffixIndex = 3;
                                break;
                            case "jpg":
                            case "jpeg":
                                suffixIndex = 1;
                                break;
                            case "mp4":
                                suffixIndex = 4;
                                break;
                            case "pdf":
                                suffixIndex = 2;
                                break;
                            case "png":
                                suffixIndex = 0;
                                break;
                        }
                        try {
                            // png, jpg/jpeg and pdf show a still image. gif shows a frame with
                            // animation disabled plus a GIF badge. Everything else, mp4 and
                            // unknown extensions alike, shows the video play badge.
                            switch (suffixIndex) {
                                case 0:
                                case 1:
                                case 2:
                                    shareImgActivity.templateView.setVisibility(View.VISIBLE);
                                    shareImgActivity.icPlayVideo.setVisibility(View.GONE);
                                    shareImgActivity.icPlayGIF.setVisibility(View.GONE);
                                    shareImgActivity.imageLoader.loadImage(shareImgActivity.templateView, !str.startsWith("content://") ? MediaFileUtils.toFileUriString(str) : str, new ShareImageLoadListener(this, 0), Priority.IMMEDIATE);
                                    break;
                                case 3:
                                    MediaFileUtils.toFileUriString(str);
                                    shareImgActivity.templateView.setVisibility(View.VISIBLE);
                                    shareImgActivity.icPlayGIF.setVisibility(View.VISIBLE);
                                    shareImgActivity.icPlayVideo.setVisibility(View.GONE);
                                    shareImgActivity.imageLoader.loadImageWithOptions(shareImgActivity.templateView, !str.startsWith("content://") ? MediaFileUtils.toFileUriString(str) : str, new com.bumptech.glide.request.RequestOptions().set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE), new ShareImageLoadListener(this, 1), Priority.IMMEDIATE);
                                    break;
                                default:
                                    MediaFileUtils.toFileUriString(str);
                                    shareImgActivity.templateView.setVisibility(View.VISIBLE);
                                    shareImgActivity.icPlayVideo.setVisibility(View.VISIBLE);
                                    shareImgActivity.icPlayGIF.setVisibility(View.GONE);
                                    shareImgActivity.imageLoader.loadImage(shareImgActivity.templateView, !str.startsWith("content://") ? MediaFileUtils.toFileUriString(str) : str, new ShareImageLoadListener(this, 2), Priority.IMMEDIATE);
                                    break;
                            }
                        } catch (Throwable loadError) {
                            // A load failure hides the loading UI so the screen does not keep
                            // showing progress.
                            shareImgActivity.progressBar.setVisibility(View.GONE);
                            shareImgActivity.txtLoading.setVisibility(View.GONE);
                            loadError.printStackTrace();
                        }
                    }
                } catch (Throwable pathError) {
                    // The outer catch covers path resolution and the extension lookup, including a
                    // null extension, which makes the string switch throw.
                    shareImgActivity.progressBar.setVisibility(View.GONE);
                    shareImgActivity.txtLoading.setVisibility(View.GONE);
                    pathError.printStackTrace();
                }
                break;
            case 9:
                OperationLists fragmentTransaction = (OperationLists) firstArg;
                ArrayList arrayList = fragmentTransaction.pendingOperations;
                Object operation = secondArg;
                // Drops the finished operation from both lists; remove leaves a list unchanged
                // where the operation is absent.
                arrayList.remove(operation);
                fragmentTransaction.runningOperations.remove(operation);
                break;
            case 10:
                TimeLineView timeLineView = (TimeLineView) firstArg;
                timeLineView.thumbnails = (LongSparseArray) secondArg;
                timeLineView.invalidate();
                break;
            case 11:
                VideoCropActivity cropActivity = (VideoCropActivity) ((MultiCallback2) firstArg).target;
                cropActivity.userPaused = true;
                String cropLogLine = ((LogMessage) secondArg).message;
                int cropProgress = 0;
                // ffmpeg reports the processed position as "time=hh:mm:ss.xx"
                Pattern cropTimePattern = Pattern.compile("(?<=time=)[\\d:.]*");
                Scanner cropScanner = new Scanner(cropLogLine);
                try {
                    String cropTime = cropScanner.findWithinHorizon(cropTimePattern, 0);
                    if (cropTime != null) {
                        String[] cropTimeParts = cropTime.split(":");
                        if (cropActivity.currentPositionMs != 0L) {
                            // The parts are hours, minutes and seconds, in that order. Example:
                            // time=00:01:30.00 with currentPositionMs 180000 gives 90 s / 180 s *
                            // 100 = 50. The duration is truncated to whole seconds, so a duration
                            // under one second divides by zero; the resulting Infinity casts to
                            // Integer.MAX_VALUE and is then capped at 99.
                            float cropSeconds = ((Integer.parseInt(cropTimeParts[1]) * 60) + (Integer.parseInt(cropTimeParts[0]) * 3600) + Float.parseFloat(cropTimeParts[2]));
                            cropProgress = (int) (cropSeconds / (cropActivity.currentPositionMs / 1000L) * 100.0F);
                        }
                    }
                } catch (Throwable th4) {
                    // A malformed time, such as one with fewer than three parts, is printed and
                    // counts as 0 progress.
                    th4.printStackTrace();
                    cropProgress = 0;
                }
                VideoCropActivity cropActivity2 = (VideoCropActivity) ((MultiCallback2) firstArg).target;
                long cropDuration = cropActivity2.currentPositionMs;
                // Only progress at or above the stored value is applied, so out-of-order log lines
                // never move the bar backwards. The stored playbackState stays uncapped while the
                // displayed value stops at 99.
                if (cropProgress >= cropActivity2.playbackState) {
                    cropActivity2.playbackState = cropProgress;
                    if (cropProgress > 99) {
                        cropProgress = 99;
                    }
                    ProgressBar cropProgressBar = cropActivity2.progressBar;
                    if (cropProgressBar != null && cropActivity2.aspectText != null) {
                        cropProgressBar.setProgress(cropProgress);
                        cropActivity2.aspectText.setText(cropProgress + "%");
                    }
                }
                break;
            case 12:
                // A path containing a comma, whitespace or an @...@ span is copied into
                // outputDirectory under the file name of its space-stripped form, and the copy is
                // processed instead. For example, /a/my clip.mp4 matches on the space. A null pick
                // hides the progress bar and shows a failure snackbar.
                if (((MediaSource) secondArg) != null) {
                    if (Pattern.compile("[,\\s]|@.*@").matcher(((MediaSource) secondArg).path).find()) {
                        BackgroundPickYourOwnFragment videoFragment = (BackgroundPickYourOwnFragment) ((CallbackAdapter2) firstArg).target;
                        String sanitizedName = ((MediaSource) secondArg).path.replace(" ", "");
                        String copiedPath = videoFragment.outputDirectory + File.separator + MediaFileUtils.getFileName(sanitizedName);
                        videoFragment.fileCopyHelper.copyFile(((MediaSource) secondArg).path, copiedPath);
                        videoFragment.processSelectedVideo(copiedPath);
                    } else {
                        ((BackgroundPickYourOwnFragment) ((CallbackAdapter2) firstArg).target).processSelectedVideo(((MediaSource) secondArg).path);
                    }
                } else {
                    ((BackgroundPickYourOwnFragment) ((CallbackAdapter2) firstArg).target).hideDefaultProgressBar();
                    BackgroundPickYourOwnFragment failedFragment = (BackgroundPickYourOwnFragment) ((CallbackAdapter2) firstArg).target;
                    AppUtils.showSnackbarWithAnchor(failedFragment.hostActivity, failedFragment.captureVideoCard, failedFragment.rootLayout, "Failed to choose video");
                }
                break;
            case 13:
                int toolsProgress = VideoToolsFragment.calculateProgress(((LogMessage) secondArg).message, ((FfmpegCallback) firstArg).fragment.videoDurationInMillis);
                // Uses the same rule as the crop case: a value is applied only if it is not below
                // the fragment's tempProgress, and the displayed value is capped at 99.
                if (toolsProgress >= ((FfmpegCallback) firstArg).fragment.tempProgress) {
                    ((FfmpegCallback) firstArg).fragment.tempProgress = toolsProgress;
                    ((FfmpegCallback) firstArg).fragment.updateExportProgress(toolsProgress > 99 ? 99 : toolsProgress);
                }
                break;
            // Passes the raw ffmpeg log line and the trimmed duration from TrimSettings to the
            // listener.
            case 14:
                ((StateListener) ((MultiCallback) firstArg).target).setLong(((LogMessage) secondArg).message, TrimSettings.trimmedDurationMs);
                break;
            case 15:
                TaskDispatcher dispatcher = (TaskDispatcher) firstArg;
                VideoTrimmerView trimmerView = (VideoTrimmerView) dispatcher.target;
                String trimLogLine = ((LogMessage) secondArg).message;
                int trimDefaultIndex = VideoTrimmerView.DEFAULT_INDEX;
                int trimProgress = 0;
                // ffmpeg reports the processed position as "time=hh:mm:ss.xx"
                Pattern trimTimePattern = Pattern.compile("(?<=time=)[\\d:.]*");
                Scanner trimScanner = new Scanner(trimLogLine);
                try {
                    String trimTime = trimScanner.findWithinHorizon(trimTimePattern, 0);
                    if (trimTime != null) {
                        String[] trimTimeParts = trimTime.split(":");
                        // Same time= parsing as the crop case, measured against videoDuration.
                        // There is no comparison with earlier values here, so each line's result
                        // is shown as is.
                        if (trimmerView.videoDuration != 0L) {
                            float trimSeconds = ((Integer.parseInt(trimTimeParts[1]) * 60) + (Integer.parseInt(trimTimeParts[0]) * 3600) + Float.parseFloat(trimTimeParts[2]));
                            trimProgress = (int) (trimSeconds / (trimmerView.videoDuration / 1000L) * 100.0F);
                        }
                    }
                } catch (Throwable th5) {
                    th5.printStackTrace();
                    trimProgress = 0;
                }
                int trimDefaultIndex2 = VideoTrimmerView.DEFAULT_INDEX;
                VideoTrimmerView trimmerView2 = (VideoTrimmerView) dispatcher.target;
                // Only the displayed value is capped; nothing is stored between log lines.
                if (trimProgress > 99) {
                    trimProgress = 99;
                }
                ProgressBar trimProgressBar = trimmerView2.progressBar;
                if (trimProgressBar != null && trimmerView2.progressText != null) {
                    // Zero, whether from a line without time= or from a parse failure, switches
                    // the bar to indeterminate instead of showing 0%.
                    if (trimProgress == 0) {
                        trimProgressBar.setIndeterminate(true);
                    } else {
                        trimProgressBar.setIndeterminate(false);
                    }
                    trimmerView2.progressBar.setProgress(trimProgress);
                    trimmerView2.progressText.setText(trimProgress + "%");
                }
                break;
            case 16:
                int frameDefaultIndex = VideoTrimmerView.DEFAULT_INDEX;
                MediaListAdapter frameAdapter = ((VideoTrimmerView) firstArg).frameAdapter;
                // Frames that arrive while there is no adapter are dropped; otherwise they are
                // appended and the whole list is rebound.
                if (frameAdapter != null) {
                    ((ArrayList) frameAdapter.items).addAll((ArrayList) secondArg);
                    frameAdapter.notifyDataSetChanged();
                }
                break;
            case 17:
                // Both targets are held weakly, so either may already be collected. Each is used
                // only if still alive, with the owner's onFinished called before the runnable.
                Runnable runnable = (Runnable) ((WeakReference) secondArg).get();
                CallbackOwner callbackOwner = (CallbackOwner) ((WeakReference) firstArg).get();
                if (callbackOwner != null) {
                    callbackOwner.onFinished();
                }
                if (runnable != null) {
                    runnable.run();
                }
                break;
            case 18:
                BillingClientState billingClientState = (BillingClientState) secondArg;
                // Reports a timeout with an empty product list, after logging a billing event
                // built from the timeout result.
                BillingResult result = BillingErrors.TIMEOUT;
                billingClientState.logEvent(BillingEvents.create(24, 9, result));
                java.util.List listProduct = java.util.Collections.emptyList();
                ((ProductDetailsResponseListener) firstArg).onProductDetailsResponse(result, listProduct);
                break;
            case 19:
                BillingClientState billingClientState2 = (BillingClientState) secondArg;
                BillingResult result2 = BillingErrors.TIMEOUT;
                billingClientState2.logEvent(BillingEvents.create(24, 7, result2));
                // Same timeout path for purchase queries, answered with an empty mutable list.
                ArrayList arrayList2 = new ArrayList();
                ((PurchasesResponseListener) firstArg).onQueryPurchasesResponse(result2, arrayList2);
                break;
            case 20:
                BillingClientState billingClientState3 = (BillingClientState) secondArg;
                BillingResult queryResult = (BillingResult) firstArg;
                // Delivers the result with a null purchase list; without a registered listener,
                // the result is only logged.
                if (billingClientState3.broadcastManager.listener != null) {
                    billingClientState3.broadcastManager.listener.onPurchasesUpdated(queryResult, null);
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;
            case 21:
                BillingClientState billingClientState4 = (BillingClientState) secondArg;
                // Logs a billing event built from the timeout result, then hands that result to
                // the ResultListener.
                BillingResult entirely = BillingErrors.TIMEOUT;
                billingClientState4.logEvent(BillingEvents.create(24, 3, entirely));
                ((ResultListener) firstArg).onResult(entirely);
                break;
            default:
                Future future = (Future) this.secondArg;
                // Acts only on a Future that is still running: cancel(true) interrupts it, and
                // firstArg, if present, runs as the timeout fallback. A finished or already
                // cancelled Future leaves the fallback unrun.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable2 = (Runnable) firstArg;
                    if (runnable2 != null) {
                        runnable2.run();
                    }
                }
                break;
        }
    }
}
