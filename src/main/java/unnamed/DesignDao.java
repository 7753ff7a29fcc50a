package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;

/**
 * The user's saved designs (the re-edit table): each row holds a design as the JSON of its
 * FlyerTemplate (json_data) with its id and created and updated times.
 */
public class DesignDao {
    // The same resolver under both names that the callers use.
    public ContentResolver contentResolver;
    public ContentResolver resolver;
    public final Gson gson = new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    public DesignDao(Context context) {
        this.contentResolver = context.getContentResolver();
        this.resolver = this.contentResolver;
    }

    /**
     * Adds a design and returns its new row id, or -1 when nothing was inserted.
     */
    public int insertDesign(String json) {
        if (contentResolver == null) {
            return -1;
        }
        String now = DatabaseUtils.getCurrentTime();
        ContentValues values = new ContentValues();
        values.put("json_data", json);
        values.put("created_time", now);
        values.put("updated_time", now);
        Uri row = contentResolver.insert(BusinessCardContentProvider.CONTENT_URI_RE_EDIT, values);
        if (row == null || row.getLastPathSegment() == null) {
            return -1;
        }
        try {
            return Integer.parseInt(row.getLastPathSegment());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public int insert(String json) {
        return insertDesign(json);
    }

    /**
     * As insertDesign, with the id as text.
     */
    public String addDesign(String json) {
        return String.valueOf(insertDesign(json));
    }

    /**
     * Replaces the JSON of the design with this id and stamps its updated time.
     */
    public void updateDesign(int id, String json) {
        if (contentResolver == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("json_data", json);
        values.put("updated_time", DatabaseUtils.getCurrentTime());
        contentResolver.update(BusinessCardContentProvider.CONTENT_URI_RE_EDIT, values, "id = ?",
                new String[]{String.valueOf(id)});
    }

    public void update(int id, String json) {
        updateDesign(id, json);
    }

    /**
     * The design with this id, carrying its id as re-edit id; null when there is no such row.
     */
    public FlyerTemplate getDesign(int id) {
        if (contentResolver == null) {
            return null;
        }
        FlyerTemplate template = null;
        Cursor cursor = contentResolver.query(BusinessCardContentProvider.CONTENT_URI_RE_EDIT, null, "id = ?",
                new String[]{String.valueOf(id)}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    template = gson.fromJson(cursor.getString(cursor.getColumnIndex("json_data")), FlyerTemplate.class);
                    if (template != null) {
                        template.setReEdit_Id(cursor.getInt(cursor.getColumnIndex("id")));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return template;
    }

    public FlyerTemplate findById(int id) {
        return getDesign(id);
    }

    public void delete(int id) {
        if (contentResolver == null) {
            return;
        }
        contentResolver.delete(BusinessCardContentProvider.CONTENT_URI_RE_EDIT, "id = ?", new String[]{String.valueOf(id)});
    }
}
