package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Saves the finished card image of VideoToImageFragment off the main thread (PNG or JPEG by the
 * chosen format), then, with the wait dialog closed, opens the share screen with it.
 */
public final class SaveBitmapTask extends AsyncTask<Bitmap, Void, String> {
    public final VideoToImageFragment fragment;

    public SaveBitmapTask(VideoToImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected String doInBackground(Bitmap... bitmaps) {
        if (bitmaps == null || bitmaps.length == 0 || bitmaps[0] == null) {
            return null;
        }
        return VideoToImageFragment.saveImage(fragment, bitmaps[0], "Card_" + System.currentTimeMillis());
    }

    @Override
    protected void onPostExecute(String imagePath) {
        fragment.hideProgressBar();
        if (imagePath == null || imagePath.isEmpty()) {
            fragment.isMergeStart = fragment.PROCESS_FAILED;
            return;
        }
        fragment.isMergeStart = fragment.PROCESS_COMPLETE;
        VideoToImageFragment.openShareScreen(fragment, imagePath);
    }
}
