/*
 * A RecyclerView adapter that shows images from a cursor with _id, _data and _display_name columns
 * as square grid cells. It records which file paths the user picked and how many times each was
 * picked. swapCursor moves the content and data-set observers to the new cursor and refreshes the
 * grid. The count and id methods read the cursor only while cursorValid is set. Binding loads each
 * thumbnail at cellSize and wires the click listeners. selectPhoto bumps a path's count unless the
 * total already reached maxCount, then fills the host PhotoPickerActivity's first unmodified
 * sticker; when the limit is reached it shows a snackbar instead.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ui.obgallarylib.activity.PhotoPickerActivity;
import com.ui.obgallarylib.widget.SquareRelativeLayout;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class PickerPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Limits the sum of all SelectedItem counts, not the number of distinct paths. The constructor
     * starts it at 1.
     */
    public int maxCount;
    /**
     * Cell width in pixels, also used as the square thumbnail decode size.
     */
    public final int cellSize;
    public final Context context;
    public final ImageLoader imageLoader;
    /**
     * One entry per picked path. Picking the same path again raises that entry's count rather than
     * adding a duplicate.
     */
    public final ArrayList<SelectedItem> selectedItems;
    public final LayoutInflater inflater;
    /**
     * 1 gives the checkbox a click listener and 2 hides it. Other values leave the checkbox
     * unwired.
     */
    public final int selectionMode;
    public final CursorDataSetObserver dataSetObserver;
    public final Context viewContext;
    /**
     * May be null. When set, its target must be a PhotoPickerActivity, because selectPhoto casts
     * it.
     */
    public PresenterHolder pickerHost;
    public final CursorContentObserver contentObserver;
    public Cursor cursor = null;
    /**
     * True only while a non-null cursor is attached. Until then the count and ids are reported as
     * zero.
     */
    public boolean cursorValid = false;
    /**
     * The _id column of the current cursor, or -1 while none is set.
     */
    public int idColumnIndex;

    public PickerPhotoAdapter(final Context context, int selectionMode, int tiles) {
        this.context = context;
        this.idColumnIndex = -1;
        this.contentObserver = new CursorContentObserver(this);
        this.dataSetObserver = new CursorDataSetObserver(this, 0);
        // Stable ids come from the cursor's _id column through getItemId.
        this.setHasStableIds(true);
        this.maxCount = 1;
        this.inflater = LayoutInflater.from(context);
        // Example: a 1080-pixel-wide screen with 3 tiles gives 360-pixel cells. A tiles value of 0
        // throws ArithmeticException.
        this.cellSize = ScreenMetrics.screenSize.x / tiles;
        this.selectedItems = new ArrayList<SelectedItem>();
        this.selectionMode = selectionMode;
        this.viewContext = context;
        this.imageLoader = new ImageLoader(context.getApplicationContext());
    }

    /**
     * Writes count on the cell's checkbox. Zero hides the badge and the minus button and removes
     * the tint. Any other value shows both and darkens the photo with a fixed multiply colour
     * filter.
     */
    public static void updateBadge(final SquareRelativeLayout squareRelativeLayout, final int count) {
        squareRelativeLayout.checkbox.setText(String.valueOf(count));
        if (count == 0) {
            squareRelativeLayout.checkbox.setVisibility(View.GONE);
            squareRelativeLayout.photoView.clearColorFilter();
            squareRelativeLayout.minusButton.setVisibility(View.GONE);
            return;
        }
        squareRelativeLayout.checkbox.setVisibility(View.VISIBLE);
        squareRelativeLayout.photoView.setColorFilter(-12303292, PorterDuff.Mode.MULTIPLY);
        squareRelativeLayout.minusButton.setVisibility(View.VISIBLE);
    }

    public final void swapCursor(final Cursor cursor) {
        // Passing the current cursor again returns early, so its observers are not registered a
        // second time.
        if (cursor == this.cursor) {
            return;
        }
        // The old cursor's observers are removed before the new one's are added. The old cursor is
        // not closed here.
        if (this.cursor != null) {
            if (this.contentObserver != null) {
                this.cursor.unregisterContentObserver(this.contentObserver);
            }
            if (this.dataSetObserver != null) {
                this.cursor.unregisterDataSetObserver(this.dataSetObserver);
            }
        }
        this.cursor = cursor;
        if (cursor != null) {
            if (this.contentObserver != null) {
                cursor.registerContentObserver(this.contentObserver);
            }
            if (this.dataSetObserver != null) {
                cursor.registerDataSetObserver(this.dataSetObserver);
            }
            // Throws IllegalArgumentException if the cursor has no _id column. The cursor is then
            // already stored and observed, but cursorValid keeps its previous value.
            this.idColumnIndex = cursor.getColumnIndexOrThrow("_id");
            this.cursorValid = true;
            this.notifyDataSetChanged();
            return;
        }
        this.idColumnIndex = -1;
        this.cursorValid = false;
        this.notifyDataSetChanged();
    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Sums the counts over all selected paths. Example: with maxCount 3, counts of 2 and 1 total
     * 3, so the selection is full.
     */
    public final boolean isSelectionFull() {
        int total = 0;
        final Iterator<SelectedItem> iterator = this.selectedItems.iterator();
        while (iterator.hasNext()) {
            total += iterator.next().count;
        }
        return total >= this.maxCount;
    }

    @Override
    public final int getItemCount() {
        if (this.cursorValid && this.cursor != null) {
            return this.cursor.getCount();
        }
        return 0;
    }

    @Override
    public final long getItemId(final int position) {
        if (this.cursorValid && this.cursor != null && this.cursor.moveToPosition(position)) {
            return this.cursor.getLong(this.idColumnIndex);
        }
        // Returns 0 when no cursor is attached or the position cannot be reached.
        return 0L;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View inflate = this.inflater.inflate(R.layout.obgallerylib_picker_photo_item, viewGroup, false);
        // Each cell gets its own center-cropped ImageView handed to the square layout. A failure
        // is only printed, and the holder is still returned.
        try {
            final SquareRelativeLayout squareRelativeLayout = (SquareRelativeLayout)inflate.findViewById(R.id.photo_cell);
            final ImageView photoView = new ImageView(this.viewContext);
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            squareRelativeLayout.setPhotoView(photoView);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        final CellViewHolder cellViewHolder = new CellViewHolder(inflate);
        // The layout is found again because the one inside the try block is out of scope here.
        cellViewHolder.layout = (SquareRelativeLayout)inflate.findViewById(R.id.photo_cell);
        return cellViewHolder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Binding is expected only while cursorValid is set. A cursor that cannot move to the
        // position also throws, below.
        if (!this.cursorValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (this.cursor.moveToPosition(position)) {
            final Cursor cursor = this.cursor;
            try {
                final CellViewHolder cellViewHolder = (CellViewHolder)holder;
                final String string = cursor.getString(cursor.getColumnIndex("_data"));
                // The item carries the row's _id, _display_name and _data path. The path also keys
                // the selection state and the tag.
                final PhotoItem photoItem = new PhotoItem(cursor.getLong(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("_display_name")), string);
                cursor.getPosition();
                // The path is turned into a file Uri and decoded to a square of cellSize on each
                // side.
                this.imageLoader.load(cellViewHolder.layout.photoView, new Uri.Builder().scheme("file").path(string).build(), this.cellSize, this.cellSize);
                cellViewHolder.layout.photoView.setOnClickListener(new PhotoClickListener(this, cellViewHolder, photoItem, 0));
                cellViewHolder.layout.minusButton.setOnClickListener(new ClickDispatcher2(23, this, photoItem));
                switch (this.selectionMode) {
                    case 1: {
                        cellViewHolder.layout.checkbox.setOnClickListener(new PhotoClickListener(this, cellViewHolder, photoItem, 1));
                        break;
                    }
                    case 2: {
                        cellViewHolder.layout.checkbox.setVisibility(View.INVISIBLE);
                        break;
                    }
                }
                // Resets the reused holder to the unselected look. Because this runs after the
                // switch, the checkbox ends GONE in every mode until a matching selection shows
                // the badge.
                cellViewHolder.layout.checkbox.setVisibility(View.GONE);
                cellViewHolder.layout.photoView.clearColorFilter();
                cellViewHolder.layout.minusButton.setVisibility(View.GONE);
                // A cell whose path is among the selected items gets that entry's count as its
                // badge.
                for (final SelectedItem selectedItem : this.selectedItems) {
                    if (selectedItem.path.equals(string)) {
                        updateBadge(cellViewHolder.layout, selectedItem.count);
                    }
                }
                cellViewHolder.layout.setTag(string);
            }
            catch (Throwable t) {
                // Any binding error is only printed, which can leave the cell partly bound.
                t.printStackTrace();
            }
            return;
        }
        throw new IllegalStateException(ErrorUtils.format(position, "couldn't move cursor to position "));
    }

    /**
     * Handles one pick of photoItem in the given cell. The selection rules live here, while the
     * tap listeners in onBindViewHolder only route to it.
     */
    public static void selectPhoto(final PickerPhotoAdapter pickerPhotoAdapter, final SquareRelativeLayout squareRelativeLayout, final PhotoItem photoItem) {
        pickerPhotoAdapter.isSelectionFull();
        // Proceeds only while the summed counts are below maxCount. Otherwise execution falls
        // through to the snackbar.
        if (!pickerPhotoAdapter.isSelectionFull()) {
            final ArrayList<SelectedItem> selectedItems = pickerPhotoAdapter.selectedItems;
            final Iterator<SelectedItem> iterator = selectedItems.iterator();
            // Searches by path. A match has its count raised and redrawn; with no match a new
            // entry is appended and the badge shows 1.
            while (true) {
                if (!iterator.hasNext()) {
                    selectedItems.add(new SelectedItem(photoItem.path));
                    updateBadge(squareRelativeLayout, 1);
                    break;
                }
                final SelectedItem selectedItem = iterator.next();
                if (selectedItem.path.equals(photoItem.path)) {
                    ++selectedItem.count;
                    updateBadge(squareRelativeLayout, selectedItem.count);
                    break;
                }
            }
            if (pickerPhotoAdapter.pickerHost != null) {
                final String path = photoItem.path;
                final PhotoPickerActivity photoPickerActivity = (PhotoPickerActivity)pickerPhotoAdapter.pickerHost.target;
                final ArrayList<ImageStickerJson> imageStickers = photoPickerActivity.imageStickers;
                if (imageStickers != null) {
                    // Put the photo into the first sticker that has not been modified yet
                    for (final ImageStickerJson imageStickerJson : imageStickers) {
                        imageStickerJson.isModified();
                        if (!imageStickerJson.isModified()) {
                            imageStickerJson.setImageStickerImage(MediaFileUtils.toFileUriString(path));
                            imageStickerJson.setModified(true);
                            break;
                        }
                    }
                    // Runs even when every sticker was already modified and none changed.
                    photoPickerActivity.addImageStickers(photoPickerActivity.selectedJsonObj);
                    return;
                }
            }
            return;
        }
        final Snackbar snackbar;
        // The message is formatted with the current maxCount.
        final String string = pickerPhotoAdapter.context.getResources().getString(R.string.obgallerylib_error_maximun_nine_photos, pickerPhotoAdapter.maxCount);
        try {
            // The snackbar is shown only when the context is alive, the cell exists and the text
            // is non-empty. A duration of 0 is Snackbar.LENGTH_LONG.
            if (AppUtils.isContextAlive(pickerPhotoAdapter.context) && squareRelativeLayout != null && string != null && !string.isEmpty()) {
                snackbar = Snackbar.make(squareRelativeLayout, string, 0);
                snackbar.show();
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
