/*
 * Background task with two modes for the flyer editor. Mode 0 saves the editor's last image as a
 * template and either adds it to the gallery or copies it into the exported-file directory, then
 * scans the file and may open the share screen with a shared-element transition. Any other mode
 * writes the bitmap passed in as a timestamped PNG, saves a second copy for the template, then
 * hands the path back to the host and asks whether to stop editing. onPreExecute shows progress on
 * the main thread, doInBackground does the file work, and onPostExecute updates the interface.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.app.ActivityOptions;
import android.util.Pair;
import android.view.View;

import com.ui.BusinessCardApplication;
import com.ui.activity.ShareImgActivity;
import com.videoflyermaker.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ShareImageTask extends AsyncTask {
    /**
     * 0 selects the path that saves the existing image; every other value selects the path that
     * saves a bitmap, in each callback.
     */
    public final int mode;
    public final FlyerEditorFragment host;

    public ShareImageTask(FlyerEditorFragment flyerEditorFragment, int mode) {
        this.mode = mode;
        this.host = flyerEditorFragment;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        FlyerEditorFragment flyerEditorFragment = this.host;
        switch (this.mode) {
            case 0: {
                String lastImagePath = flyerEditorFragment.lastImagePath;
                StorageHelper storageHelper = flyerEditorFragment.storageHelper;
                String externalStorageDir = MediaFileUtils.externalStorageDir;
                // The image counts as already in app storage when its path contains the storage
                // helper's base directory; a null helper, a null or empty path, or any other path
                // goes to the copy branch.
                if (storageHelper != null && lastImagePath != null && !lastImagePath.isEmpty()
                        && lastImagePath.contains(storageHelper.getBaseDirectory())) {
                    // The template records a file URI of the image itself before the gallery
                    // insert.
                    flyerEditorFragment.saveTemplate(MediaFileUtils.toFileUriString(flyerEditorFragment.lastImagePath));
                    String savedPath = flyerEditorFragment.lastImagePath;
                    MediaFileUtils.saveMediaToGallery(flyerEditorFragment.activity, savedPath);
                } else {
                    String exportedFileDir = BusinessCardApplication.exportedFileDir;
                    // The destination is the internal exported-file directory joined with the name
                    // getFileName derives from the source path.
                    String targetPath = MediaFileUtils.getInternalDirectory(flyerEditorFragment.activity, exportedFileDir) + File.separator + MediaFileUtils.getFileName(flyerEditorFragment.lastImagePath);
                    File file = new File(targetPath);
                    file.toString();
                    // The template is saved with the copy's URI before the copy is made.
                    flyerEditorFragment.saveTemplate(MediaFileUtils.toFileUriString(file.getAbsolutePath()));
                    MediaFileUtils.copyFile(flyerEditorFragment.lastImagePath, file.getAbsolutePath());
                }
                // Both branches return the original path, not the copy, so onPostExecute scans and
                // shares the source file.
                return flyerEditorFragment.lastImagePath;
            }
            default: {
                // Only the first bitmap is used; the cast works only when the array passed to
                // execute is really a Bitmap array, and any other array type throws
                // ClassCastException.
                Bitmap[] bitmaps = (Bitmap[]) params;
                Locale locale = Locale.getDefault();
                // Day, month and year, an underscore, then 24-hour time to the second, so two
                // saves within the same second get the same file name.
                String timestamp = new SimpleDateFormat("ddMMyyyy_HHmmss", locale).format(new Date());
                Bitmap bitmap = bitmaps[0];
                // The frame file name is the app prefix followed directly by the timestamp.
                String fileName = TextUtil.concat(new StringBuilder(), BusinessCardApplication.appFilePrefix, timestamp);
                Activity activity = flyerEditorFragment.activity;
                String frameImagesDir = BusinessCardApplication.frameImagesDir;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                String savedPath = MediaFileUtils.saveBitmapToFile(activity, bitmap, frameImagesDir, fileName, compressFormat);
                // The template copy is named by the current time in epoch milliseconds and stored
                // under the app-name directory, apart from the timestamped frame image.
                String copyName = Long.valueOf(System.currentTimeMillis()).toString();
                flyerEditorFragment.saveTemplate(MediaFileUtils.toFileUriString(MediaFileUtils.saveBitmapToFile(flyerEditorFragment.activity, bitmap, BusinessCardApplication.appName, copyName, compressFormat)));
                // Returns the frame-image path, not the template copy.
                return savedPath;
            }
        }
    }

    @Override
    public void onCancelled() {
        // Both modes only defer to the superclass.
        switch (this.mode) {
            case 0: {
                super.onCancelled();
                return;
            }
            default: {
                super.onCancelled();
                return;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        FlyerEditorFragment flyerEditorFragment = this.host;
        switch (this.mode) {
            case 0: {
                String path = (String) result;
                super.onPostExecute(path);
                // The progress dialog is dismissed first, before any check that could skip the
                // rest.
                FlyerEditorFragment.dismissProgressDialog(flyerEditorFragment);
                boolean contextAlive = AppUtils.isContextAlive(flyerEditorFragment.activity);
                Pair[] pairs = null;
                // The media scan runs only while the activity is alive and the fragment is added,
                // since it needs the activity as its context.
                if (contextAlive && flyerEditorFragment.isAdded()) {
                    MediaScannerConnection.scanFile(flyerEditorFragment.activity, new String[]{path}, null, new MediaScanCallback(2));
                }
                // The share screen opens only for a non-empty path and only when isFirstLoad is
                // set.
                if (path != null && path.length() > 0 && flyerEditorFragment.isFirstLoad) {
                    try {
                        if (AppUtils.isContextAlive(flyerEditorFragment.activity) && flyerEditorFragment.isAdded()) {
                            Intent intent = new Intent(flyerEditorFragment.activity, ShareImgActivity.class);
                            intent.putExtra("img_path", path);
                            // The share screen receives the image path, the current orientation
                            // and the frame's width and height values.
                            intent.putExtra("orientation", flyerEditorFragment.getResources().getConfiguration().orientation);
                            intent.putExtra("image_ratio_width", flyerEditorFragment.frameConfig.getWidth());
                            intent.putExtra("image_ratio_height", flyerEditorFragment.frameConfig.getHeight());
                            // The transition runs only above API 21, so API 21 and lower start the
                            // activity plainly.
                            if (Build.VERSION.SDK_INT > 21) {
                                flyerEditorFragment.cardView.setTransitionName(flyerEditorFragment.getString(R.string.touch_view_transition));
                                Pair sharedView = new Pair(flyerEditorFragment.cardView, flyerEditorFragment.getString(R.string.touch_view_transition));
                                Pair[] sharedElements = BitmapUtil.buildSharedElements(flyerEditorFragment.activity, sharedView);
                                Activity activity = flyerEditorFragment.activity;
                                // pairs stays null when no shared elements come back, and the
                                // animation is then built with a null pair array.
                                if (sharedElements != null) {
                                    pairs = new Pair[sharedElements.length];
                                    for (int index = 0; index < sharedElements.length; index++) {
                                        Pair element = sharedElements[index];
                                        // Each element is copied into a View and String pair, the
                                        // form makeSceneTransitionAnimation takes.
                                        pairs[index] = Pair.create((View) element.first, (String) element.second);
                                    }
                                }
                                flyerEditorFragment.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, pairs).toBundle());
                            } else {
                                flyerEditorFragment.startActivity(intent);
                            }
                        }
                    }
                    catch (Throwable throwable) {
                        AppUtils.showSnackbarText(flyerEditorFragment.activity, flyerEditorFragment.saveButton, "Please try again.");
                        throwable.printStackTrace();
                    }
                }
                return;
            }
            default: {
                String path = (String) result;
                super.onPostExecute(path);
                flyerEditorFragment.hideDefaultProgressBar();
                flyerEditorFragment.executeAsyncTask("file://" + path);
                flyerEditorFragment.isVideoLoaded = false;
                try {
                    ConfirmDialog confirmDialog = ConfirmDialog.newInstance(flyerEditorFragment.getString(R.string.dialog_confirm), flyerEditorFragment.getString(R.string.stop_editing_dialog),
                            flyerEditorFragment.getString(R.string.yes), flyerEditorFragment.getString(R.string.no));
                    // The dialog's answer goes to an EditorDialogHandler built with mode 3.
                    confirmDialog.dialogListener = new EditorDialogHandler(flyerEditorFragment, 3);
                    // The dialog is created only while the activity is alive and the fragment is
                    // added, and a null dialog is simply not shown; any failure is printed and
                    // swallowed.
                    if (AppUtils.isContextAlive(flyerEditorFragment.activity) && flyerEditorFragment.isAdded()) {
                        Dialog dialog = confirmDialog.createDialog(flyerEditorFragment.activity);
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
                catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0: {
                super.onPreExecute();
                // Mode 0 uses the fragment's loading progress, which onPostExecute closes with
                // dismissProgressDialog; other modes use the save progress, closed with
                // hideDefaultProgressBar.
                FlyerEditorFragment.setLoadingProgress(this.host, 100);
                return;
            }
            default: {
                super.onPreExecute();
                this.host.showSaveProgress();
                return;
            }
        }
    }
}
