/*
 * Queries the device's external image store through a CursorLoader and passes each finished cursor
 * to the adapter, which the loader callbacks keep in step with the loader's lifecycle. The fields
 * are public and are set from outside; activity must be set before the loader is created, because
 * it is the loader's context. getSelectedItems reads the adapter's selection and never touches the
 * cursor.
 */
package unnamed;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Loads the photos of an album from the media store, newest first, into the picker's grid, and
 * gives back the picked paths (a path picked twice comes twice).
 */
public final class GalleryHelper implements LoaderManager.LoaderCallbacks<Cursor> {
    public Activity activity;
    public LoaderManager loaderManager;
    public PresenterHolder selectionListener;
    public PickerPhotoAdapter adapter;

    public ArrayList<String> getSelectedItems() {
        ArrayList<String> paths = new ArrayList<>();
        if (adapter != null) {
            // Each item adds its path count times, so a count of 2 gives two equal entries and a
            // count of 0 gives none; a null adapter gives an empty list.
            for (SelectedItem item : adapter.selectedItems) {
                for (int i = 0; i < item.count; i++) {
                    paths.add(item.path);
                }
            }
        }
        return paths;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Missing args or a missing ARGS_ALBUM entry leave album null, which loads photos from
        // every bucket.
        Album album = args != null ? (Album) args.getParcelable("ARGS_ALBUM") : null;
        // Entries with a size of 0 are left out of every query.
        String selection = MediaStore.Images.Media.SIZE + " > 0";
        String[] selectionArgs = null;
        // An album that reports isAll gets no bucket filter; the id of any other album is bound as
        // a "?" argument rather than pasted into the SQL.
        if (album != null && !album.isAll()) {
            selection += " AND " + MediaStore.Images.Media.BUCKET_ID + " = ?";
            selectionArgs = new String[]{album.id};
        }
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        // DATE_ADDED DESC puts the most recently added image first.
        return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection,
                selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (adapter != null) {
            adapter.swapCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (adapter != null) {
            // Handing the adapter null on reset makes it stop using the cursor the loader is
            // letting go of.
            adapter.swapCursor(null);
        }
    }
}
