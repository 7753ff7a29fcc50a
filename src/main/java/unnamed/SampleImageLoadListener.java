/*
 * A Glide target for one template's sample image: the decoded bitmap is written to local storage,
 * then the template's row is updated through the content provider. manager only supplies the
 * application context, and jsonId both names the file and selects the row. The update runs only
 * after the file is written, so the row is changed only when the bitmap reached disk.
 */
package unnamed;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.database.providers.BusinessCardContentProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The sample image of a synced template was loaded: it is kept as a file in the app's storage
 * (sample_images/JSON_ID.png) and the template's row points at that file and counts as cached.
 */
public final class SampleImageLoadListener extends CustomTarget<Bitmap> {
    public final CatalogSyncManager manager;
    public final String sampleImage;
    public final int jsonId;

    public SampleImageLoadListener(CatalogSyncManager manager, String sampleImage, int jsonId) {
        this.manager = manager;
        this.sampleImage = sampleImage;
        this.jsonId = jsonId;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Without a context there is no files directory or content resolver, so the bitmap is
        // dropped and the row is left as it was.
        if (manager.appContext == null) {
            return;
        }
        File dir = new File(manager.appContext.getFilesDir(), "sample_images");
        // If the folder is missing and cannot be made, nothing is written and the row is not
        // touched.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Example: jsonId 42 gives sample_images/42.png; a later load for the same id overwrites
        // that file.
        File file = new File(dir, jsonId + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            resource.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write returns before the update, so the row is not pointed at that file.
            return;
        }
        ContentValues values = new ContentValues();
        values.put("sample_image", file.getAbsolutePath());
        values.put("is_cache", 1);
        // Rows are matched by json_id; if no row matches, nothing changes.
        manager.appContext.getContentResolver().update(BusinessCardContentProvider.JSON_URI, values,
                "json_id = ?", new String[]{String.valueOf(jsonId)});
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
