package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ui.eraser.EraserActivity;

/**
 * Background work of the eraser screen's fragment. Kind 1 saves the erased image as a PNG in the
 * app's eraser folder (BusinessCardApplication.imageEraserDir) and hands its path back to the
 * caller as "img_path" (RESULT_OK), the same extra that EraserActivity.finishEditing returns empty
 * when nothing is saved. A failed save only hides the progress dialog, and the screen stays open.
 */
public final class AudioLoadTask extends AsyncTask<Void, Void, String> {
    public final AudioFragment fragment;
    public final int kind;

    public AudioLoadTask(AudioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPreExecute() {
        if (fragment.activity != null) {
            fragment.activity.showProgressDialog();
        }
    }

    @Override
    public String doInBackground(Void... voids) {
        Bitmap bitmap = fragment.editedBitmap != null ? fragment.editedBitmap : fragment.originalBitmap;
        if (bitmap == null || fragment.activity == null) {
            return null;
        }
        return MediaFileUtils.saveBitmapToFile(fragment.activity, bitmap, com.ui.BusinessCardApplication.imageEraserDir,
                MediaFileUtils.generateUniqueFileName("eraser"), Bitmap.CompressFormat.PNG);
    }

    @Override
    public void onPostExecute(String path) {
        EraserActivity activity = fragment.activity;
        if (activity == null || !AppUtils.isContextAlive(activity)) {
            return;
        }
        activity.hideProgressDialog();
        if (path != null && !path.isEmpty()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("img_path", path);
            intent.putExtras(bundle);
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
