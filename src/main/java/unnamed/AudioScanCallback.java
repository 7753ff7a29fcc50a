package unnamed;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Waits for the picked audio file to be scanned, then opens the audio editor of the host with the
 * file's path, title and duration (AsyncCallTask, on the main thread).
 */
public final class AudioScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final Object host;
    public final Object audioName;
    public final Object audioPath;
    public final Object audioDuration;
    public final int kind;

    public AudioScanCallback(Object host, String filePath, String title, String duration, int kind) {
        this.host = host;
        this.audioName = filePath;
        this.audioPath = title;
        this.audioDuration = duration;
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Activity activity = ((MyMusicAudioFragment) host).getActivity();
        if (activity != null) {
            activity.runOnUiThread(new AsyncCallTask(this, 0));
        }
    }
}
