/*
 * Provides one callback class for many framework listeners: Glide loaders and encoders,
 * RecyclerView child bounds, ProfileInstaller results, Dexter errors, download progress, RxJava
 * observers and dialog clicks. kind picks the behaviour wherever a method switches on it. target
 * is the object a method acts on and is cast to that method's type, so each method works only on
 * an instance whose target has the matching type. The no-arg constructor sets up a small pool that
 * createTask and recycle work with.
 */
package unnamed;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.videoflyermaker.R;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.filtervideo.activity.TrimVideoActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Objects;

public final class TaskDispatcher implements DiagnosticsListener, ButtonClickCallback, UriLoader.LocalUriFetcherFactory, ClickListener2, DownloadProgressListener, StreamObserver, ChildBoundsCallback, ShapeSelectListener, FileEncoder, FeedbackCallback, ResultObserver, ModelLoaderFactory, PermissionRequestErrorListener, LogCallback {
    public final int kind;
    public Object target;

    /**
     * Leaves target null, so only methods that never read target can be used.
     */
    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onProfileDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * For kind 2, a positive click saves the confirmation flag and calls onFontConfirmed. For any
     * other kind, it cancels the dialog and opens the app's system settings page with request code
     * 123. Non-positive clicks do nothing.
     */
    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
            default:
                if (which == dialog.BUTTON_POSITIVE) {
                    dialog.cancel();
                    ImagePickerFragment imagePickerFragment = (ImagePickerFragment) this.target;
                    try {
                        if (!AppUtils.isContextAlive(imagePickerFragment.activity)) {
                            return;
                        }
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", imagePickerFragment.activity.getPackageName(), null));
                        imagePickerFragment.fragment.startActivityForResult(intent, 123);
                        return;
                    } catch (Throwable error) {
                        error.printStackTrace();
                        return;
                    }
                }
                return;
            case 2:
                if (which != dialog.BUTTON_POSITIVE) {
                    return;
                }
                MultiTypeHolder2 holder = MultiTypeHolder2.getDefault();
                Analytics.track();
                ((SharedPreferences.Editor) holder.extra).putBoolean("ob_font_is_confirmation", true);
                ((SharedPreferences.Editor) holder.extra).commit();
                String tag = BaseFragment.TAG;
                ((BaseFragment) this.target).onFontConfirmed();
                return;
        }
    }

    /**
     * Glide fetcher factory. target must be a ContentResolver.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher build(Uri uri) {
        return new AssetFileDescriptorLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public int getChildStart(View view) {
        // The left edge including the margin. A decorated left of 40 with a leftMargin of 8 gives
        // 32.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedLeft(view) - ((RecyclerView.LayoutParams) view.getLayoutParams()).leftMargin;
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    /**
     * Turns a ProfileInstaller result code into a log message. Codes 6, 7 and 8 are logged as
     * errors, with obj cast to Throwable; all others are logged as debug, and a code not listed,
     * such as 9, logs an empty message. The code is then recorded on the receiver.
     */
    @Override
    public void onProfileResult(int code, Object obj) {
        Throwable error = null;
        String message = "";
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                error = (Throwable) obj;
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                error = (Throwable) obj;
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                error = (Throwable) obj;
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, error);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public void onCancel() {
        int state = ShareImgActivity.STATE_NONE;
    }

    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // The right edge inside the padding. A width of 1080 with right padding of 16 gives 1064.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public void onShapeSelected(int position) {
        ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity) this.target;
        // The null and -11 are passed as they stand. The preview is refreshed afterwards.
        obCShapeMainActivity.applyShape(null, -11, position);
        ObCShapeMainActivity.refreshPreview(obCShapeMainActivity);
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public int getChildEnd(View view) {
        // The right edge including the margin, mirroring getChildStart.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedRight(view) + ((RecyclerView.LayoutParams) view.getLayoutParams()).rightMargin;
    }

    /**
     * Glide encoder that copies the stream to file through a 64 KiB buffer borrowed from the
     * ArrayPool. The buffer goes back to the pool in the finally block. The result is true only
     * after read returns -1 and close succeeds. An IOException returns false and is logged only
     * when DEBUG logging is enabled for the tag. The input stream is not closed here.
     */
    @Override
    public boolean encode(Object obj, File file, com.bumptech.glide.load.Options encodeOptions) {
        InputStream inputStream = (InputStream) obj;
        com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool = (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool) this.target;
        byte[] buffer = pool.get(65536, byte[].class);
        OutputStream outputStream = null;
        boolean success = false;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    outputStream.close();
                    success = true;
                    break;
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            pool.put(buffer);
        }
        return success;
    }

    /**
     * The percentage is computed in long arithmetic as current times 100 over total, so 512 of
     * 2048 bytes gives 25. A total of 0 throws ArithmeticException. Kinds 3, 4 and 5 go to
     * ShareFragment, ErrorHandlingFragment and FontFragment, and any other kind goes to
     * CategoryBinding.
     */
    @Override
    public void onProgress(final DownloadProgress progress) {
        int percent;
        switch (this.kind) {
            case 3:
                Analytics.track();
                percent = (int) (progress.currentBytes * 100L / progress.totalBytes);
                Analytics.track();
                ((ShareFragment) this.target).updateProgress(percent);
                return;
            case 4:
                Analytics.track();
                percent = (int) (progress.currentBytes * 100L / progress.totalBytes);
                Analytics.track();
                ((ErrorHandlingFragment) this.target).updateProgress(percent);
                return;
            case 5:
                String tag = FontFragment.TAG;
                Analytics.track();
                percent = (int) (progress.currentBytes * 100L / progress.totalBytes);
                String fontTag = FontFragment.TAG;
                Analytics.track();
                ((FontFragment) this.target).updateProgress(percent);
                return;
            default:
                final int value = (int) (progress.currentBytes * 100L / progress.totalBytes);
                CategoryBinding.updateDownloadProgress((CategoryBinding) this.target, value);
                return;
        }
    }

    @Override
    public void onDismiss() {
        int state = ShareImgActivity.STATE_NONE;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(DexterError dexterError) {
        // A Dexter permission-request error opens the storage permission dialog.
        BackgroundPickYourOwnFragment.showStoragePermissionDialog((BackgroundPickYourOwnFragment) this.target);
    }

    /**
     * obj is a video path. The method grabs a frame from it, saves the frame as
     * picture_<millis>.jpg at JPEG quality 100, recycles the bitmap, then dismisses the progress
     * dialog and finishes the activity. If the path is null or empty, nothing happens at all.
     */
    @Override
    public void onNext(Object obj) {
        Bitmap bitmap;
        String videoPath = (String) obj;
        TrimVideoActivity trimVideoActivity = (TrimVideoActivity) this.target;
        int state = TrimVideoActivity.STATE_NONE;
        if (videoPath != null && videoPath.length() > 0) {
            try {
                // A failure here leaves the bitmap null, so no picture is written, but the
                // activity still finishes.
                trimVideoActivity.videoInfo = new ListenerHolder(videoPath);
                bitmap = ((MediaMetadataRetriever) trimVideoActivity.videoInfo.target).getFrameAtTime();
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            StorageConfig.folderName = "small_video";
            // videoDir is built only while it is still empty, so later changes to folderName do
            // not move it. mkdir creates only the last directory, so the demo_app parent has to
            // exist already.
            if (StorageConfig.videoDir.equals("")) {
                StorageConfig.videoDir = StorageConfig.rootDir.getAbsolutePath() + File.separator + "demo_app" + File.separator + StorageConfig.folderName;
                File file = new File(StorageConfig.videoDir);
                if (!file.exists()) {
                    file.mkdir();
                }
            }
            String videoDir = StorageConfig.videoDir;
            long currentTimeMillis = System.currentTimeMillis();
            StringBuilder pathBuilder = new StringBuilder(videoDir);
            pathBuilder.append(File.separator);
            pathBuilder.append("picture_");
            pathBuilder.append(currentTimeMillis);
            pathBuilder.append(".jpg");
            String picturePath = pathBuilder.toString();
            // getFrameAtTime() returns null when no frame can be decoded
            if (bitmap != null) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(picturePath);
                     BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            trimVideoActivity.dismissProgressDialog();
            trimVideoActivity.finish();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        ((TrimVideoActivity) this.target).disposables.add(disposable);
    }

    public PooledTask createTask() {
        // Always allocates a new task bound to this dispatcher. It does not take tasks from the
        // pool.
        return new PooledTask(this);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        // Kind 15 builds a ResourceLoader over Glide's Uri-to-AssetFileDescriptor loader, with
        // target as Resources. Any other kind returns a UriLoader that uses this object as its
        // fetcher factory, which needs a ContentResolver target.
        switch (this.kind) {
            case 15:
                ModelLoader uriLoader = factory.build(Uri.class, AssetFileDescriptor.class);
                Resources resources = (Resources) this.target;
                return new com.bumptech.glide.load.model.ResourceLoader(resources, uriLoader);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public void teardown() {
    }

    @Override
    public void onFeedback(String message) {
        int state = ShareImgActivity.STATE_NONE;
        ShareImgActivity shareImgActivity = (ShareImgActivity) this.target;
        // Opens a support email whose subject is "FeedBack (" plus the app name and whose body is
        // the message.
        AppUtils.sendSupportEmail(shareImgActivity, "FeedBack (" + shareImgActivity.getString(R.string.app_name) + ")", message);
    }

    // Returns the task to the pool, which holds at most 20 entries
    public void recycle(PooledTask task) {
        ArrayDeque pool = (ArrayDeque) this.target;
        // The limit comes from this size check. An ArrayDeque grows past its initial capacity, so
        // tasks that arrive when the pool is full are simply not kept.
        if (pool.size() < 20) {
            pool.offer(task);
        }
    }

    /**
     * Changes visibility only when it differs from the current value. A null controlView is
     * ignored.
     */
    public void setControlVisible(final boolean visible) {
        InfoFragment infoFragment = (InfoFragment) this.target;
        View view = infoFragment.controlView;
        if (view != null) {
            if (visible) {
                if (view.getVisibility() != View.VISIBLE) {
                    infoFragment.controlView.setVisibility(View.VISIBLE);
                }
            } else if (view.getVisibility() != View.GONE) {
                infoFragment.controlView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void apply(LogMessage event) {
        int state = VideoTrimmerView.STATE_NONE;
        // Each FFmpeg log message is wrapped in a TaskRunnable and handed to DebugLog.post.
        DebugLog.post(new TaskRunnable(15, this, event));
    }

    public TaskDispatcher(FilePathHolder holder) {
        this.kind = 13;
        // Stores holder.path as the target.
        this.target = holder.path;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        int state = TrimVideoActivity.STATE_NONE;
        e.toString();
        TrimVideoActivity trimVideoActivity = (TrimVideoActivity) this.target;
        trimVideoActivity.dismissProgressDialog();
        Toast.makeText(trimVideoActivity, "\nVideo compression failed", Toast.LENGTH_SHORT).show();
    }

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 16 holds a database's migrations (start version to end versions). Whether a missing
     * migration path is an error: always, since no database here allows a destructive fallback
     * (DatabaseBuilder keeps migrationRequired).
     */
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        return true;
    }

    public TaskDispatcher() {
        // The pool that recycle adds to, sized to its 20-entry limit.
        this.kind = 18;
        this.target = new ArrayDeque<>(20);
    }
}
