/*
 * Starts a video chooser or a camera recording from whichever screen it was built with, then turns
 * the returned intent into PickedVideo entries on a worker thread. takeVideo stores the file it
 * asks the camera to write in outputPath, and handleResult reads it back, so the same exporter
 * must receive the result. Chosen content uris are copied into the picked_videos folder so each
 * entry has a real path.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.utils.AMPFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks videos for a fragment or an activity: type 1 chooses from the device (request 5333),
 * type 0 records with the camera into a new file (request 6444). The screen hands the activity
 * result to handleResult, which copies each chosen video into the app's files (so it has a path)
 * and gives the list of PickedVideo to the callback on the main thread.
 */
public class MediaExporter {
    public static final int REQUEST_PICK_VIDEO = 5333;
    public static final int REQUEST_CAPTURE_VIDEO = 6444;

    /**
     * Exactly one of fragment and activity is set, by the constructor used; context() and
     * startForResult use the non-null one.
     */
    public final Fragment fragment;
    public final Activity activity;
    public final int type;
    public VideoPickerCallback callback;
    public Bundle extras;
    public String outputPath;
    public boolean allowMultiple;
    public boolean requireMetadata;
    public boolean generateMetadata;
    public boolean generatePreviews;
    public boolean showProgress;
    public boolean saveToGallery;
    public boolean enabled = true;

    public MediaExporter(Fragment fragment, int type) {
        this.fragment = fragment;
        this.activity = null;
        this.type = type;
    }

    public MediaExporter(Activity activity, int type) {
        this.fragment = null;
        this.activity = activity;
        this.type = type;
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so every call
     * that reaches this needs a live screen.
     */
    private Context context() {
        return fragment != null ? fragment.requireContext() : activity;
    }

    private void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Opens the device's video chooser. */
    public void pickVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        // Extras are added last, so a key in them replaces the same key set above, such as
        // EXTRA_ALLOW_MULTIPLE.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startForResult(intent, REQUEST_PICK_VIDEO);
    }

    public void startPick() {
        pickVideo();
    }

    public void pick() {
        pickVideo();
    }

    public void start() {
        pickVideo();
    }

    /** Opens the camera to record a video into a new file; returns that file's path. */
    public String takeVideo() {
        Context context = context();
        // getExternalFilesDir returns null when shared storage is unavailable; the internal videos
        // folder is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "videos");
        }
        dir.mkdirs();
        // A time of 1234 ms gives VID_1234.mp4.
        File file = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        outputPath = file.getAbsolutePath();
        Uri uri = AMPFileProvider.getUriForFile(context, context.getPackageName() + ".multipicker.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grants let the camera app write to and read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startForResult(intent, REQUEST_CAPTURE_VIDEO);
        // The path is returned before anything is recorded; the file exists only after the camera
        // app has written it.
        return outputPath;
    }

    public String startCapture() {
        return takeVideo();
    }

    public String pickAndGetPath() {
        return takeVideo();
    }

    /** Takes the activity result: the recorded file, or the chosen videos. */
    public void handleResult(final Intent data) {
        // The application context and a main-looper handler are taken on the calling thread, so
        // the worker thread needs neither the screen nor its looper.
        final Context context = context().getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PickedVideo> videos = new ArrayList<>();
                try {
                    if (type == 0) {
                        // If outputPath was lost or the camera wrote nowhere there, the uri the
                        // camera returned is copied instead; if neither gives a file, the callback
                        // gets an empty list.
                        String path = outputPath;
                        if ((path == null || !new File(path).exists()) && data != null && data.getData() != null) {
                            path = copyToFiles(context, data.getData());
                        }
                        if (path != null && new File(path).exists()) {
                            videos.add(toPickedVideo(Uri.fromFile(new File(path)).toString(), path));
                        }
                    } else if (data != null) {
                        List<Uri> uris = new ArrayList<>();
                        ClipData clipData = data.getClipData();
                        // Several chosen videos come in the ClipData; a single one may come only
                        // as the intent's data uri.
                        if (clipData != null) {
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                uris.add(clipData.getItemAt(i).getUri());
                            }
                        } else if (data.getData() != null) {
                            uris.add(data.getData());
                        }
                        for (Uri uri : uris) {
                            // A file uri already has a path; any other scheme is copied, so a
                            // content uri becomes a file under picked_videos.
                            String path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToFiles(context, uri);
                            videos.add(toPickedVideo(uri.toString(), path));
                        }
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // callback is read on the main thread at delivery, so one set or
                            // cleared after the pick still decides who hears.
                            if (callback != null) {
                                callback.onVideosPicked(videos);
                            }
                        }
                    });
                } catch (final Throwable e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onPickError(String.valueOf(e.getMessage()));
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private static PickedVideo toPickedVideo(String uri, String path) {
        File file = new File(path);
        PickedVideo video = new PickedVideo();
        video.uri = uri;
        video.path = path;
        video.fileName = file.getName();
        video.directory = file.getParent();
        video.mediaType = "video";
        video.fileSize = file.length();
        return video;
    }

    /** Copies the content behind the uri into the app's files and returns the copy's path. */
    private static String copyToFiles(Context context, Uri uri) throws IOException {
        String name = null;
        // The provider's display name becomes the copy's name when it has one.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        if (name != null) {
            // getName keeps only the last path part, so a name like a/b/clip.mp4 becomes clip.mp4.
            name = new File(name).getName();
        }
        if (name == null || name.isEmpty()) {
            name = "video_" + System.currentTimeMillis() + ".mp4";
        }
        File dir = new File(context.getFilesDir(), "picked_videos");
        dir.mkdirs();
        File target = new File(dir, name);
        // createNewFile returns false when the name is taken, so clip.mp4 becomes 1_clip.mp4, then
        // 2_clip.mp4, until a free name is created.
        for (int i = 1; !target.createNewFile(); i++) {
            target = new File(dir, i + "_" + name);
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Unable to open " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return target.getAbsolutePath();
    }
}
