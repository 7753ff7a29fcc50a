package unnamed;

import android.media.MediaScannerConnection;
import android.os.AsyncTask;

/**
 * After the card editor's video export (mode 1): makes the exported file known to the media store,
 * then closes the progress and saves the design with it.
 */
public final class ToolHelper extends AsyncTask<String, Void, String> {
    public final CardEditorFragment fragment;
    public final int mode;

    public ToolHelper(CardEditorFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    protected String doInBackground(String... paths) {
        String path = paths.length > 0 ? paths[0] : null;
        if (path != null && fragment.activity != null) {
            MediaScannerConnection.scanFile(fragment.activity, new String[]{path}, null, null);
        }
        return path;
    }

    @Override
    protected void onPostExecute(String path) {
        CardEditorFragment.dismissProgressDialog(fragment);
        fragment.isAutoSaving = false;
        if (path != null && fragment.isAdded()) {
            fragment.runBackgroundTask(path);
        }
    }
}
