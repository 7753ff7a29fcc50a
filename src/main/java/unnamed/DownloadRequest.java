package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One file download: the URL is fetched into dirPath/fileName (through a ".temp" file that is
 * renamed when complete) on a background thread, while the request is kept in the shared
 * Dispatcher's map under its id so that it can be cancelled. Its listeners hear on the main
 * thread when it starts (controller), how far it has come (dataListener), when it is paused
 * (pausable) or cancelled (compatCallback), and when it is done or has failed (resultCallback, the
 * callback given to start or enqueue: onCancel for a complete file, onResult for a failure).
 */
public class DownloadRequest implements Runnable {

    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final String url;
    public final String dirPath;
    public final String fileName;
    public int downloadId;
    public volatile DownloadStatus status = DownloadStatus.UNKNOWN;
    public Future future;

    public DownloadProgressListener dataListener;
    public ResultCallback resultCallback;
    public DownloadStartListener controller;
    public PausableComponent pausable;
    public CompatCallback compatCallback;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public int start(ResultCallback callback) {
        return enqueue(callback);
    }

    /**
     * Queues the download and returns its id; the callback hears when the file is complete or
     * the download failed.
     */
    public int enqueue(ResultCallback callback) {
        this.resultCallback = callback;
        this.downloadId = nextId.getAndIncrement();
        ((ConcurrentHashMap) Dispatcher.getInstance().primary).put(Integer.valueOf(this.downloadId), this);
        this.status = DownloadStatus.QUEUED;
        this.future = executor.submit(this);
        return this.downloadId;
    }

    @Override
    public void run() {
        if (this.status == DownloadStatus.CANCELLED) {
            return;
        }
        this.status = DownloadStatus.RUNNING;
        mainHandler.post(new CleanupRunnable(this, 1));
        File tempFile = new File(this.dirPath, this.fileName + ".temp");
        File targetFile = new File(this.dirPath, this.fileName);
        HttpURLConnection connection = null;
        try {
            new File(this.dirPath).mkdirs();
            connection = (HttpURLConnection) new URL(this.url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setInstanceFollowRedirects(true);
            int responseCode = connection.getResponseCode();
            if (responseCode >= 400) {
                throw new IOException("HTTP " + responseCode + " for " + this.url);
            }
            final long totalBytes = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[8192];
                long currentBytes = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (this.status == DownloadStatus.CANCELLED) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    currentBytes += read;
                    final DownloadProgressListener listener = this.dataListener;
                    // Progress needs a known size: listeners turn it into a percentage.
                    if (listener != null && totalBytes > 0) {
                        final DownloadProgress progress = new DownloadProgress(currentBytes, totalBytes);
                        mainHandler.post(() -> listener.onProgress(progress));
                    }
                }
            }
            if (targetFile.exists()) {
                targetFile.delete();
            }
            if (!tempFile.renameTo(targetFile)) {
                throw new IOException("Cannot move " + tempFile + " to " + targetFile);
            }
            this.status = DownloadStatus.COMPLETED;
            mainHandler.post(new CleanupRunnable(this, 0));
        } catch (final Throwable error) {
            if (this.status == DownloadStatus.CANCELLED) {
                return;
            }
            this.status = DownloadStatus.FAILED;
            tempFile.delete();
            mainHandler.post(new BackgroundTask2(10, this, new SessionEvent(error)));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
