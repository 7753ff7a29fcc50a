/*
 * Lets one object stand behind many unrelated callback interfaces: every callback method casts
 * target to the class it expects and acts on that object, so an instance works only for the
 * callbacks that match what it was built with, and a mismatch ends in a ClassCastException. The
 * type code chooses the behaviour where one interface serves several screens, namely dialog button
 * clicks and progress updates, and type 12 also makes the constructor allocate the buffer used for
 * cache keys. The remaining methods ignore type and either delegate to target or drive a video
 * picker fragment, a stock media info fragment or a trimmer view.
 */
package unnamed;

import com.bumptech.glide.load.Option;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.filtervideo.activity.TrimVideoActivity;
import com.ui.videotrim.widget.VideoTrimmerView;
import com.videoflyermaker.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CallbackAdapter2 implements RangeSeekBarView.OnRangeSeekBarChangeListener, MediaActionListener, ConverterProvider, DataSource2, StartCallback, ClickListener2, Option.CacheKeyUpdater, VideoPickerCallback, TrimCallback {
    /**
     * Selects the branch in onButtonClick and notifyProgress and, in the one-argument constructor,
     * whether a buffer is allocated; other callbacks ignore it.
     */
    public final int type;
    /**
     * The object every callback acts on; its runtime class must match the callback being invoked,
     * or be the 4-byte buffer when type is 12.
     */
    public Object target;

    public CallbackAdapter2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onButtonClick(DialogInterface dialogInterface, int which) {
        // which follows the DialogInterface constants: -1 is the positive button and -2 the
        // negative one; any other value takes no action in every branch.
        switch (this.type) {
            case 3:
                if (which != -2) {
                    if (which == -1) {
                        dialogInterface.cancel();
                        ObStockVidPreviewPortraitActivity obStockVidPreviewPortraitActivity = (ObStockVidPreviewPortraitActivity) this.target;
                        try {
                            if (ActivityUtils.isActivityValid(obStockVidPreviewPortraitActivity)) {
                                // Opens the system details screen for this app's own package,
                                // addressed by a package: URI built from getPackageName(), and
                                // expects a result under request code 123; it is skipped when
                                // ActivityUtils.isActivityValid rejects the activity, and any
                                // exception is only printed.
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", obStockVidPreviewPortraitActivity.getPackageName(), null));
                                obStockVidPreviewPortraitActivity.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    dialogInterface.cancel();
                }
                break;
            case 8:
                if (which == -1) {
                    ShareImgActivity shareImgActivity = (ShareImgActivity) this.target;
                    // Type 8 acts only on the positive button: it deletes the file at str_img and
                    // then closes the share screen.
                    MediaFileUtils.deleteFile(shareImgActivity.str_img);
                    shareImgActivity.finishAfterTransition();
                    break;
                }
                break;
            default:
                if (which != -2) {
                    if (which == -1) {
                        dialogInterface.dismiss();
                        // Default branch: target is a TrimConfirmDialog whose task supplies the
                        // activity and output path for the filter step, which is started after the
                        // dialog is dismissed.
                        TrimTask trimTask = ((TrimConfirmDialog) this.target).task;
                        TrimVideoActivity.applyFilter(trimTask.activity, trimTask.outputPath);
                    }
                } else {
                    dialogInterface.dismiss();
                }
                break;
        }
    }

    @Override
    public Object resolve(ContextOperation contextOperation, Continuation3 continuation3) {
        // Wraps the incoming operation, with null as its second argument, before passing it and
        // the continuation on to target's own resolve, so the result is whatever that call
        // returns.
        WrappedOperation wrappedOperation = new WrappedOperation(contextOperation, null);
        return ((DataSource2) this.target).resolve(wrappedOperation, continuation3);
    }

    public void notifyProgress(int progress) {
        // Type 9 sends the value as main progress to an EditorPanel's callbacks; every other type
        // sends it as secondary progress to an EditorSheet's callbacks. Null callbacks drop the
        // update.
        switch (this.type) {
            case 9:
                EditorPanel editorPanel = (EditorPanel) this.target;
                EditorCallbacks2 editorCallbacks2 = editorPanel.callbacks;
                if (editorCallbacks2 != null) {
                    editorCallbacks2.onProgressChanged(progress);
                }
                break;
            default:
                EditorSheet editorSheet = (EditorSheet) this.target;
                EditorCallbacks2 sheetCallbacks = editorSheet.callbacks;
                if (sheetCallbacks != null) {
                    sheetCallbacks.onSecondaryProgressChanged(progress);
                }
                break;
        }
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        // A null value adds nothing to the digest, not even keyBytes.
        Integer num = (Integer) value;
        if (num == null) {
            return;
        }
        messageDigest.update(keyBytes);
        // The buffer is the 4-byte one allocated by the type-12 constructor and is reused by every
        // call, so it is locked while written. Resetting position to 0 makes putInt write bytes
        // 0..3 again; without it a second call would overflow the 4-byte capacity. Example: value
        // 5 appends the big-endian bytes 00 00 00 05 after keyBytes.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(byteBuffer.putInt(num.intValue()).array());
        }
    }

    /**
     * A picker error only hides the fragment's progress bar; the message itself is not shown.
     */
    @Override
    public void onPickError(String message) {
        ((BackgroundPickYourOwnFragment) this.target).hideDefaultProgressBar();
    }

    @Override
    public DataBundle getData() {
        return ((DataSource2) this.target).getData();
    }

    @Override
    public void onVideosPicked(List list) {
        try {
            list.size();
            // A null list throws at the size call and, like any other failure in this method, is
            // only printed by the catch below.
            int size = list.size();
            BackgroundPickYourOwnFragment backgroundPickYourOwnFragment = (BackgroundPickYourOwnFragment) this.target;
            if (size == 0) {
                backgroundPickYourOwnFragment.hideDefaultProgressBar();
                AppUtils.showSnackbarWithAnchorRes(backgroundPickYourOwnFragment.hostActivity, backgroundPickYourOwnFragment.captureVideoCard, backgroundPickYourOwnFragment.rootLayout, R.string.err_failed_to_pick_video);
                return;
            }
            // Only the first picked item is checked and forwarded; any others are ignored. A null
            // first item skips the size check and is passed on as null.
            MediaSource mediaSource = (PickedVideo) list.get(0);
            // 512 MB limit
            if (mediaSource != null && mediaSource.fileSize > 536870912L) {
                // Reached only when fileSize exceeds 536870912 bytes (512 * 1024 * 1024); a file
                // of exactly that size is accepted.
                backgroundPickYourOwnFragment.hideDefaultProgressBar();
                AppUtils.showSnackbarWithAnchorRes(backgroundPickYourOwnFragment.hostActivity, backgroundPickYourOwnFragment.captureVideoCard, backgroundPickYourOwnFragment.rootLayout, R.string.err_video_too_large);
                return;
            }
            // The item goes to a TaskRunnable with code 12 on the UI thread only while the host
            // activity is alive and the fragment is still added; otherwise nothing happens and the
            // progress bar is left as it is.
            if (AppUtils.isContextAlive(backgroundPickYourOwnFragment.hostActivity) && backgroundPickYourOwnFragment.isAdded()) {
                backgroundPickYourOwnFragment.hostActivity.runOnUiThread(new TaskRunnable(12, this, mediaSource));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMediaAction(boolean showInfo, MediaHit mediaHit) {
        InfoFragment infoFragment = (InfoFragment) this.target;
        // While isClickLocked is set, further actions are ignored. The flag is set here and
        // unlockRunnable is posted 500 ms later; if the handler or runnable is null nothing is
        // posted, and nothing in this method clears the flag.
        if (infoFragment.isClickLocked) {
            return;
        }
        infoFragment.isClickLocked = true;
        Handler handler = infoFragment.handler;
        if (handler != null) {
            ClickUnlockRunnable unlockRunnable = infoFragment.unlockRunnable;
            if (unlockRunnable != null) {
                handler.postDelayed(unlockRunnable, 500L);
            }
        }
        if (showInfo) {
            Analytics2.trace();
            try {
                // The info dialog needs a non-null hit and a valid activity; any failure while
                // building it is printed, and the method still returns without selecting the hit.
                if (mediaHit instanceof MediaHit && ActivityUtils.isActivityValid(infoFragment.activity) && mediaHit != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(infoFragment.activity, R.style.obStockVidCustomDialogStyle);
                    View inflate = infoFragment.getLayoutInflater().inflate(R.layout.ob_stock_vid_info_dialog, null);
                    builder.setView(inflate);
                    builder.setCancelable(false);
                    infoFragment.txtSource = (TextView) inflate.findViewById(R.id.txtSource);
                    infoFragment.txtBy = (TextView) inflate.findViewById(R.id.txtBy);
                    infoFragment.listTags = (RecyclerView) inflate.findViewById(R.id.txtTag);
                    TextView textView = (TextView) inflate.findViewById(R.id.btnClose);
                    // Tags are split on commas with surrounding whitespace removed, e.g. "sea ,
                    // sky,sun" gives [sea, sky, sun]; orientation 0 lays them out horizontally.
                    ArrayList arrayList = new ArrayList(Arrays.asList(mediaHit.getTags().split("\\s*,\\s*")));
                    infoFragment.listTags.setLayoutManager(new LinearLayoutManager(infoFragment.getActivity(), 0, false));
                    infoFragment.tagAdapter = new TextTagAdapter(arrayList, 1);
                    infoFragment.listTags.setAdapter(infoFragment.tagAdapter);
                    infoFragment.tagAdapter.notifyDataSetChanged();
                    infoFragment.txtBy.setText(mediaHit.getUser());
                    infoFragment.txtSource.setText("Pixabay");
                    // Flag 8 is Paint.UNDERLINE_TEXT_FLAG, OR-ed in so the author and source texts
                    // are underlined while keeping their other paint flags.
                    infoFragment.txtBy.setPaintFlags(infoFragment.txtBy.getPaintFlags() | 8);
                    infoFragment.txtSource.setPaintFlags(infoFragment.txtSource.getPaintFlags() | 8);
                    // The shown dialog is held in a one-element array so the tag, author, source
                    // and close listeners all receive the same holder for it.
                    AlertDialog[] dialogs = {builder.create()};
                    dialogs[0].show();
                    dialogs[0].setCancelable(false);
                    infoFragment.tagAdapter.listener = new WebMessagePort2(infoFragment, dialogs);
                    infoFragment.txtBy.setOnClickListener(new ClickDispatcher4(infoFragment, 18, mediaHit, dialogs));
                    infoFragment.txtSource.setOnClickListener(new ClickDispatcher2(21, infoFragment, dialogs));
                    textView.setOnClickListener(new DismissListener(dialogs, 1));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }
        // Selection path: the hit is stored even when null, but only a non-null hit proceeds,
        // directly when the ads config is ready, otherwise through an interstitial shown with the
        // fragment passed in, which is skipped when the activity is not valid.
        infoFragment.selectedHit = mediaHit;
        if (mediaHit != null) {
            Analytics2.trace();
            if (AdsConfigHolder.getInstance().ready) {
                infoFragment.proceedWithSelection();
            } else if (ActivityUtils.isActivityValid(infoFragment.activity)) {
                AdManager.getInstance().showInterstitialAd(infoFragment.activity, infoFragment, AdPlacement.INSIDE_EDITOR, false);
            }
        }
    }

    /**
     * Type 12 allocates the 4-byte buffer that update() reuses for cache keys; other types leave
     * target null.
     */
    public CallbackAdapter2(int type) {
        this.type = type;
        switch (type) {
            case 12:
                this.target = ByteBuffer.allocate(4);
                return;
            default:
                return;
        }
    }

    /**
     * Turns the range bar's start and end, which are relative to the view, into absolute positions
     * by adding viewStartMs. Example: viewStartMs 10000, startMs 2000 and endMs 7500 give
     * playPosition and selectedMinMs 12000 and trimEnd 17500.
     */
    public void seekTrimmer(long startMs, long endMs, int thumbAction, RangeBound rangeBound) {
        VideoTrimmerView videoTrimmerView = (VideoTrimmerView) this.target;
        long offset = videoTrimmerView.viewStartMs;
        long selectedStart = startMs + offset;
        videoTrimmerView.playPosition = selectedStart;
        videoTrimmerView.selectedMinMs = selectedStart;
        long selectedEnd = videoTrimmerView.trimEnd = endMs + offset;
        // Thumb action 1 seeks to the new start; action 2 seeks to the end unless the MIN bound
        // moved, in which case it seeks to the start; any other action leaves the player position
        // alone.
        if (thumbAction == 1) {
            videoTrimmerView.seekTo((int) selectedStart);
        } else if (thumbAction == 2) {
            videoTrimmerView.seekTo((int) (rangeBound != RangeBound.MIN ? selectedEnd : selectedStart));
        }
        PlaybackController wrapper = videoTrimmerView.player;
        // If playback is on, setPlayWhenReady(!true) pauses it, the timer stops, the seek bar
        // jumps to the new start and the button shows the play icon; a paused or absent player
        // skips this.
        if (wrapper != null && wrapper.player.getPlayWhenReady()) {
            PlaybackController wrapper2 = videoTrimmerView.player;
            wrapper2.setPlayWhenReady(!wrapper2.player.getPlayWhenReady());
            videoTrimmerView.cancelTimer();
            videoTrimmerView.playSeekBar.setProgress((int) videoTrimmerView.playPosition);
            videoTrimmerView.playButton.setImageResource(R.drawable.ic_seek_play);
            VideoTrimmerView.resetPlayIcon(videoTrimmerView);
        }
        videoTrimmerView.positionIcon.setVisibility(View.GONE);
        long trimStart = videoTrimmerView.trimStart = videoTrimmerView.playPosition;
        RangeSeekBarView rangeSeekBar = videoTrimmerView.rangeSeekBar;
        long trimEnd = videoTrimmerView.trimEnd;
        // The range bar keeps whole seconds, truncated: 12000 ms gives 12 and 17500 ms gives 17.
        rangeSeekBar.startSec = trimStart / 1000;
        rangeSeekBar.endSec = trimEnd / 1000;
    }
}
