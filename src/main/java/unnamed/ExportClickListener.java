/*
 * Handles a click on an export or discard choice for a CardEditorFragment. Every mode first
 * dismisses the owner's saveOldEditorDialog. Export modes then write an output path into
 * owner.outputFileExtension and call the fragment's static exportStandard or exportPremium with
 * arg. The path depends on the API level: from API 29 up it uses an internal export directory, and
 * below 29 it uses a path built by MediaFileUtils.createMediaUri under Movies or Pictures.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.ui.BusinessCardApplication;
import com.videoflyermaker.R;

import java.io.File;

// mode 0 discards the output; 1 and 2 export MP4 / GIF; 3 and the rest export MP4 / GIF for purchased users only
public final class ExportClickListener implements View.OnClickListener {

    /**
     * Chooses the onClick branch; 4 and any other value outside 0 to 3, including negative values,
     * go to the default branch.
     */
    public final int mode;
    public final CardEditorFragment owner;
    /**
     * In mode 0 this is the path of the file that gets deleted; in every other mode it is passed
     * unchanged to the export call.
     */
    public final String arg;

    public ExportClickListener(CardEditorFragment owner, String arg, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                CardEditorFragment owner = this.owner;
                // The dialog field may be null, so it is dismissed only when present.
                Dialog dialog = owner.saveOldEditorDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                owner.updateProVisibility(false, owner.flagC);
                // The file at arg is deleted after the pro views are updated with the owner's
                // flagC.
                MediaFileUtils.deleteFile(this.arg);
                // isAutoSaving is cleared before togglePlayback, so playback is toggled with
                // auto-saving already off.
                owner.isAutoSaving = false;
                owner.togglePlayback();
                return;
            }
            case 1: {
                CardEditorFragment owner = this.owner;
                Dialog dialog = owner.saveOldEditorDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The name is the save_video string followed by the current time in milliseconds,
                // so exports made at different milliseconds get different names; at time 5000 the
                // name is the save_video text plus 5000.
                String fileName = owner.getString(R.string.save_video) + System.currentTimeMillis();
                // From API 29 up, the path is the absolute path of the internal export directory,
                // File.separator, the name and .mp4; with directory D and name N this gives
                // D/N.mp4.
                if (Build.VERSION.SDK_INT >= 29) {
                    String dir = BusinessCardApplication.exportedFileDir;
                    String internalDirectory = MediaFileUtils.getInternalDirectory(owner.activity, dir);
                    File file = new File(internalDirectory);
                    owner.outputFileExtension = BuilderStrings.appendAndGet(BuilderChains.appendTwo(new StringBuilder().append(file.getAbsolutePath()), File.separator, fileName), ".mp4");
                } else {
                    Activity activity = owner.activity;
                    // Below API 29, createMediaUri gets Movies/appName and its result is joined
                    // with the separator, the name and .mp4.
                    String dir = Environment.DIRECTORY_MOVIES;
                    String separator = File.separator;
                    owner.outputFileExtension = StringConcat.concatFour(MediaFileUtils.createMediaUri(activity, dir + separator + BusinessCardApplication.appName, "", ""), separator, fileName, ".mp4");
                }
                String outputPath = owner.outputFileExtension;
                // The owner's output path is written before exportStandard runs, and
                // exportStandard is passed only the owner and arg.
                CardEditorFragment.exportStandard(owner, this.arg);
                return;
            }
            case 2: {
                CardEditorFragment owner = this.owner;
                Dialog dialog = owner.saveOldEditorDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Same naming and API-level rules as mode 1, but with a .gif suffix and, below API
                // 29, the Pictures directory.
                String fileName = owner.getString(R.string.save_video) + System.currentTimeMillis();
                if (Build.VERSION.SDK_INT >= 29) {
                    String dir = BusinessCardApplication.exportedFileDir;
                    String internalDirectory = MediaFileUtils.getInternalDirectory(owner.activity, dir);
                    File file = new File(internalDirectory);
                    owner.outputFileExtension = BuilderStrings.appendAndGet(BuilderChains.appendTwo(new StringBuilder().append(file.getAbsolutePath()), File.separator, fileName), ".gif");
                } else {
                    Activity activity = owner.activity;
                    String dir = Environment.DIRECTORY_PICTURES;
                    String separator = File.separator;
                    owner.outputFileExtension = StringConcat.concatFour(MediaFileUtils.createMediaUri(activity, dir + separator + BusinessCardApplication.appName, "", ""), separator, fileName, ".gif");
                }
                String outputPath = owner.outputFileExtension;
                CardEditorFragment.exportStandard(owner, this.arg);
                return;
            }
            case 3: {
                CardEditorFragment owner = this.owner;
                Dialog dialog = owner.saveOldEditorDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A path is built and exportPremium called only when isReady is true; otherwise no
                // file name is made and the purchase screen opens, with the dialog already
                // dismissed.
                if (AppPrefs.getInstance().isReady()) {
                    String fileName = owner.getString(R.string.save_video) + System.currentTimeMillis();
                    if (Build.VERSION.SDK_INT >= 29) {
                        String dir = BusinessCardApplication.exportedFileDir;
                        String internalDirectory = MediaFileUtils.getInternalDirectory(owner.activity, dir);
                        File file = new File(internalDirectory);
                        owner.outputFileExtension = BuilderStrings.appendAndGet(BuilderChains.appendTwo(new StringBuilder().append(file.getAbsolutePath()), File.separator, fileName), ".mp4");
                    } else {
                        Activity activity = owner.activity;
                        String dir = Environment.DIRECTORY_MOVIES;
                        String separator = File.separator;
                        owner.outputFileExtension = StringConcat.concatFour(MediaFileUtils.createMediaUri(activity, dir + separator + BusinessCardApplication.appName, "", ""), separator, fileName, ".mp4");
                    }
                    String outputPath = owner.outputFileExtension;
                    // exportPremium is used here in place of exportStandard, once the MP4 path is
                    // stored on the owner.
                    CardEditorFragment.exportPremium(owner, this.arg);
                } else {
                    owner.gotoPurchaseScreen();
                }
                return;
            }
            default: {
                // Readiness is checked before the dialog is dismissed, but both outcomes dismiss
                // it, so the result matches mode 3 apart from the .gif suffix and the Pictures
                // directory.
                boolean isReady = AppPrefs.getInstance().isReady();
                CardEditorFragment owner = this.owner;
                if (isReady) {
                    Dialog dialog = owner.saveOldEditorDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String fileName = owner.getString(R.string.save_video) + System.currentTimeMillis();
                    if (Build.VERSION.SDK_INT >= 29) {
                        String dir = BusinessCardApplication.exportedFileDir;
                        String internalDirectory = MediaFileUtils.getInternalDirectory(owner.activity, dir);
                        File file = new File(internalDirectory);
                        owner.outputFileExtension = BuilderStrings.appendAndGet(BuilderChains.appendTwo(new StringBuilder().append(file.getAbsolutePath()), File.separator, fileName), ".gif");
                    } else {
                        Activity activity = owner.activity;
                        String dir = Environment.DIRECTORY_PICTURES;
                        String separator = File.separator;
                        owner.outputFileExtension = StringConcat.concatFour(MediaFileUtils.createMediaUri(activity, dir + separator + BusinessCardApplication.appName, "", ""), separator, fileName, ".gif");
                    }
                    String outputPath = owner.outputFileExtension;
                    CardEditorFragment.exportPremium(owner, this.arg);
                } else {
                    Dialog dialog = owner.saveOldEditorDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    owner.gotoPurchaseScreen();
                }
                return;
            }
        }
    }
}
