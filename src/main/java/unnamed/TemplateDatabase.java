package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;

/**
 * The saved designs as the "my designs" list uses them: all of them at once, newest change first,
 * and deleting one with the count of rows removed.
 */
public class TemplateDatabase extends DesignDao {

    public TemplateDatabase(Context context) {
        super(context);
    }

    /** Deletes the design with this id; returns the number of rows deleted (0 when none). */
    public int deleteTemplate(int id) {
        if (contentResolver == null) {
            return 0;
        }
        return contentResolver.delete(BusinessCardContentProvider.CONTENT_URI_RE_EDIT, "id = ?",
                new String[]{String.valueOf(id)});
    }

    /** Every saved design, each carrying its row id as re-edit id, most recently updated first. */
    public ArrayList<FlyerTemplate> getAllTemplates() {
        ArrayList<FlyerTemplate> templates = new ArrayList<>();
        if (contentResolver == null) {
            return templates;
        }
        Cursor cursor = contentResolver.query(BusinessCardContentProvider.CONTENT_URI_RE_EDIT, null, null, null,
                "updated_time DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    FlyerTemplate template = gson.fromJson(cursor.getString(cursor.getColumnIndex("json_data")),
                            FlyerTemplate.class);
                    if (template != null) {
                        template.setReEdit_Id(cursor.getInt(cursor.getColumnIndex("id")));
                        templates.add(template);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return templates;
    }
}
