/*
 * Runs one of three editor steps on an EditActivity, chosen by mode. Mode 1 saves the design as
 * JSON through the DAO, then either opens the editor directly or, when the design has image
 * stickers and no saved id, starts a media export or a toolbar build depending on maxRetries. Mode
 * 0 writes the design JSON into the existing provider row and then downloads images. Any other
 * mode re-enables the edit button if the activity is still alive.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.ContentValues;
import android.net.Uri;
import android.view.View;

import com.core.database.providers.BusinessCardContentProvider;
import com.ui.activity.EditActivity;
import com.videoflyermaker.R;

import java.util.Objects;

public final class EditSaveRunnable implements Runnable {
    public final int mode;
    public final EditActivity editActivity;

    public EditSaveRunnable(EditActivity editActivity, int mode) {
        this.mode = mode;
        this.editActivity = editActivity;
    }

    @Override
    public final void run() {
        EditActivity editActivity = this.editActivity;
        switch (this.mode) {
            case 1:
                int i = EditActivity.DEFAULT_FLAG;
                // Saving is skipped when isOffline is 1, when hasReEditId() is true, or when there
                // is no content resolver helper.
                if (editActivity.isOffline != 1 && !editActivity.hasReEditId() && editActivity.contentResolverHelper != null) {
                    if (editActivity.reEditId != -1) {
                        // A provider row that already has this id is updated in place. Otherwise a
                        // new row is inserted, and reEditId takes the value insert returns, which
                        // the check below compares with -1.
                        if (editActivity.contentResolverHelper.isRecordExist(BusinessCardContentProvider.CONTENT_URI, "id", (long) editActivity.reEditId)) {
                            DesignDao networkHelper = editActivity.networkHelper;
                            String para = editActivity.getGson().toJson(editActivity.designData);
                            networkHelper.update(editActivity.reEditId, para);
                        } else {
                            editActivity.reEditId = Integer.valueOf(editActivity.networkHelper.insert(editActivity.getGson().toJson(editActivity.designData)));
                        }
                    } else {
                        editActivity.reEditId = Integer.valueOf(editActivity.networkHelper.insert(editActivity.getGson().toJson(editActivity.designData)));
                    }
                }
                FlyerTemplate data = editActivity.designData;
                if (data != null && data.getImageStickerJson() != null) {
                    Objects.toString(data.getImageStickerJson());
                    // Only non-null stickers are counted, so a list holding only nulls counts as 0
                    // and goes straight to openEditor.
                    int count = 0;
                    for (ImageStickerJson sticker : data.getImageStickerJson()) {
                        if (sticker != null) {
                            count++;
                        }
                    }
                    // Example: two non-null stickers with reEditId -1 continue below. A reEditId
                    // of 5, or zero stickers, opens the editor with a null second argument.
                    if (count <= 0 || data.getImageStickerJson() == null || data.getImageStickerJson().size() <= 0 || editActivity.reEditId != -1) {
                        editActivity.openEditor(data, (String) null);
                        return;
                    }
                    editActivity.designData = data;
                    int i2 = editActivity.maxRetries;
                    // maxRetries 2 starts a MediaExporter wired to resultCallback, and 1 builds
                    // the toolbar below. Any other value ends the run with nothing opened.
                    if (i2 != 1) {
                        if (i2 == 2) {
                            MediaExporter mediaPickerHelper = new MediaExporter(editActivity, 1);
                            editActivity.mediaPickerHelper = mediaPickerHelper;
                            mediaPickerHelper.callback = editActivity.resultCallback;
                            mediaPickerHelper.enabled = false;
                            mediaPickerHelper.start();
                            return;
                        }
                        return;
                    }
                    String str = ApiConstants.apiKey;
                    try {
                        new ImageLoader(editActivity);
                        int color = ContextCompat.getColor(editActivity, R.color.white);
                        ToolbarOptions toolbarOptions = new ToolbarOptions(0);
                        toolbarOptions.activity = editActivity;
                        toolbarOptions.color = color;
                        toolbarOptions.iconRes = R.drawable.ic_back;
                        ToolbarBuilder.applyOptions(toolbarOptions);
                        // count2 repeats the non-null count on designData, which was set to data
                        // above, and becomes the builder's end value.
                        int count2 = 0;
                        for (ImageStickerJson next : editActivity.designData.getImageStickerJson()) {
                            if (next != null) {
                                count2++;
                            }
                        }
                        ToolbarBuilder toolbarBuilder = new ToolbarBuilder();
                        toolbarBuilder.style = 1;
                        toolbarBuilder.layout = 4;
                        toolbarBuilder.menuId = -1;
                        // host is static, so this activity is shared by every ToolbarBuilder until
                        // it is reassigned.
                        ToolbarBuilder.host = editActivity;
                        toolbarBuilder.start = -1;
                        toolbarBuilder.end = count2;
                        // layout ends as ApiConstants.defaultType, replacing the 4 set above.
                        toolbarBuilder.layout = ApiConstants.defaultType;
                        toolbarBuilder.style = 1;
                        toolbarBuilder.template = data;
                        toolbarBuilder.menuId = editActivity.reEditId;
                        toolbarBuilder.build();
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 0:
                int i3 = editActivity.reEditId;
                // The row is updated only when the helper and Gson exist, reEditId is not -1, and
                // the provider has a row with that id. Images are downloaded in every case.
                if (!(editActivity.contentResolverHelper == null || editActivity.getGson() == null || editActivity.reEditId == -1 || !editActivity.contentResolverHelper.isRecordExist(BusinessCardContentProvider.CONTENT_URI, "id", (long) editActivity.reEditId))) {
                    DesignDao networkHelper2 = editActivity.networkHelper;
                    String para2 = editActivity.getGson().toJson(editActivity.designData);
                    int reEditId2 = editActivity.reEditId;
                    networkHelper2.getClass();
                    Uri mUri2 = BusinessCardContentProvider.CONTENT_URI;
                    if (!(networkHelper2.resolver == null || mUri2 == null)) {
                        ContentValues values2 = new ContentValues();
                        values2.put("json_data", para2);
                        String where2 = "id =?";
                        // Example: reEditId 12 sets json_data on the row matching "id =?" with the
                        // argument "12", and observers of CONTENT_URI are then notified.
                        networkHelper2.resolver.update(mUri2, values2, where2, new String[]{String.valueOf(reEditId2)});
                        networkHelper2.resolver.notifyChange(BusinessCardContentProvider.CONTENT_URI, null);
                    }
                }
                editActivity.downloadImages();
                return;
            default:
                // The button is touched only while the activity is alive, and only if editButton
                // was assigned.
                if (EditActivity.isActivityAlive(editActivity)) {
                    View view = editActivity.editButton;
                    if (view != null) {
                        view.setEnabled(true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
