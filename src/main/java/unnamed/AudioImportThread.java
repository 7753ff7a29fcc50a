/*
 * Runs off the main thread, taking the sources in order (each cast to AudioSource) until limit
 * items are done. Each source is copied into an audio_import folder under the app's files
 * directory, and its display name, extension, MIME type, size and duration are filled in. The
 * first exception stops the whole loop and only its message is posted to onFailure on the main
 * thread.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies chosen audio (content or file URIs) into the app's import folder, reads name, type and
 * length, and hands the AudioItems to callback on the main thread (DispatchRunnable case 4).
 */
public final class AudioImportThread extends Thread {
    public final Activity activity;
    public final List sources;
    public final int limit;
    public int requestId;
    public AudioChooserCallback callback;

    public AudioImportThread(Activity activity, List sources, int limit) {
        this.activity = activity;
        this.sources = sources;
        this.limit = limit;
    }

    @Override
    public void run() {
        ArrayList<AudioItem> audios = new ArrayList<>();
        try {
            for (Object each : sources) {
                // A limit of 0 or less means no cap; with a limit of 2 and three sources, only the
                // first two are imported.
                if (limit > 0 && audios.size() >= limit) {
                    break;
                }
                audios.add(importAudio((AudioSource) each));
            }
        } catch (Exception e) {
            e.printStackTrace();
            final String message = e.getMessage();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    callback.onFailure(message);
                }
            });
            return;
        }
        // With no callback set, the copied items are not handed on.
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(new AudioChooserTask(callback, audios), 4));
        }
    }

    private AudioItem importAudio(AudioSource source) throws Exception {
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = Uri.parse(source.uri);
        AudioItem item = new AudioItem();
        item.uri = source.uri;
        item.originUri = source.uri;
        item.directory = source.directory;
        item.mediaType = source.mediaType;
        // File URIs get no MIME type, so their extension can only come from the file name.
        item.mimeType = "file".equals(uri.getScheme()) ? null : resolver.getType(uri);
        String name = null;
        // Content URIs take their name from the provider's display-name column; otherwise the last
        // path segment is used, or "audio" when there is none.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        name = cursor.getString(index);
                    }
                }
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "audio";
        }
        String extension = null;
        int dot = name.lastIndexOf('.');
        // The dot must not be the last character: "song." counts as having no extension, so the
        // MIME type's extension is appended instead, as it is for a name with no dot.
        if (dot >= 0 && dot < name.length() - 1) {
            extension = name.substring(dot + 1);
        } else if (item.mimeType != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(item.mimeType);
            if (extension != null) {
                name = name + "." + extension;
            }
        }
        item.extension = extension;
        item.displayName = name;
        item.fileName = name;
        File dir = new File(activity.getFilesDir(), "audio_import");
        dir.mkdirs();
        // The time-in-milliseconds prefix keeps two imports of the same name from overwriting each
        // other.
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                // This exception is caught in run and reported through onFailure.
                throw new ImportException("Can't read " + source.uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        }
        item.path = out.getAbsolutePath();
        item.originalPath = item.path;
        item.fileSize = out.length();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(item.path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration, or one that cannot be parsed (NumberFormatException is a
            // RuntimeException), leaves the duration at 0.
            item.duration = duration != null ? Long.parseLong(duration) : 0L;
        } catch (RuntimeException e) {
            item.duration = 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing is left to free.
            }
        }
        return item;
    }
}
