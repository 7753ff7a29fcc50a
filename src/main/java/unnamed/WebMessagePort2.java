package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Two small callbacks under one name:
 * - for VideoTrimmerView, the end of the ffmpeg run that wrote the strip frames to imageDir as
 *   output1.bmp, output2.bmp, ...: on success the frames are shown in the strip, in order; the
 *   wait dialog is closed either way;
 * - for the stock video info dialog, a tapped tag: the dialog closes and the tag is searched.
 */
public final class WebMessagePort2 implements DialogListener, TextTagListener {
    public final VideoTrimmerView trimmerView;
    public final String imageDir;
    public final InfoFragment infoFragment;
    public final AlertDialog[] dialogs;

    public WebMessagePort2(VideoTrimmerView trimmerView, String imageDir) {
        this.trimmerView = trimmerView;
        this.imageDir = imageDir;
        this.infoFragment = null;
        this.dialogs = null;
    }

    public WebMessagePort2(InfoFragment infoFragment, AlertDialog[] dialogs) {
        this.trimmerView = null;
        this.imageDir = null;
        this.infoFragment = infoFragment;
        this.dialogs = dialogs;
    }

    /**
     * 0 is success; any other code (255 is a cancel) shows no frames.
     */
    public void onProcessFinished(int returnCode) {
        final VideoTrimmerView view = this.trimmerView;
        final List<Bitmap> frames = new ArrayList<>();
        if (returnCode == 0) {
            for (int i = 1; ; i++) {
                File frame = new File(this.imageDir, "output" + i + ".bmp");
                if (!frame.isFile()) {
                    break;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(frame.getAbsolutePath());
                if (bitmap != null) {
                    frames.add(bitmap);
                }
            }
        }
        Activity activity = view.activity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.frameAdapter.items.addAll(frames);
                view.frameAdapter.notifyDataSetChanged();
                VideoTrimmerView.dismissProgressDialog(view);
            }
        });
    }

    @Override
    public void onTagSelected(String tag) {
        try {
            if (this.dialogs[0] != null) {
                this.dialogs[0].dismiss();
            }
            this.infoFragment.selectedTag = tag;
            this.infoFragment.tagEditText.setText(tag);
            EditText editText = this.infoFragment.tagEditText;
            editText.setSelection(editText.getText().length());
            this.infoFragment.onTagApplied();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
