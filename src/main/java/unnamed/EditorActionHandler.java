/*
 * Handles several unrelated jobs in one class, and the value of kind picks which one an instance
 * does: Room schema migration for the work database, holding a complex color parsed from XML (a
 * ColorStateList or a gradient Shader), parsing and printing HTTP or ICY status lines, recording
 * editor changes into undo history, and acting on delete-confirmation dialog buttons. The untyped
 * fields extra, payload and value mean something different in each role, so every method casts
 * them to the types its constructor stored there. Calling a method on an instance built for
 * another role fails with a ClassCastException. onRunTask switches on kind to one of three undo
 * recorders. Each recorder clones the current design, fills one changed slot, pushes the clone
 * onto the undo stack and then posts a follow-up to the UI thread. migrate either replays a chain
 * of registered migrations or, when no chain exists and none is required, drops and recreates the
 * tables.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.TypedArrayUtils;

import androidx.work.impl.WorkDatabase_Impl;

import com.ui.feature_layout.view.ExoPlayerTextureView;
import com.ui.view.sticker.StickerView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Serves both callback interfaces through onButtonClick and onRunTask. Both switch on kind, so one
 * object answers whichever callback it is registered for, as long as its kind matches the branch
 * that callback expects.
 */
public final class EditorActionHandler implements ClickListener2, RefreshCallback {

    /** Selects which role this instance plays. */
    public final int kind;

    /**
     * Holds the owner object for the role: the fragment or editor for undo and dialog roles, the
     * MultiCallback2 for migration, the ColorStateList for colors, the HttpProtocol for status
     * lines, or the throttled adapter for kind 2.
     */
    public Object extra;

    /**
     * Holds the subject object for the role: the Sticker or ExoPlayerTextureView being recorded,
     * the item being deleted or restored, the TaskDispatcher registry of migrations, the gradient
     * Shader, the status-line message, or the UpdateSource.
     */
    public Object payload;

    /**
     * Holds an integer whose meaning depends on kind: the mutation code in the undo recorders, the
     * adapter position a cancelled delete restores to, the HTTP status code, or the default color
     * of a color list (0 for gradients).
     */
    public int value;

    /**
     * Stores the int in value and the serializable in payload, with kind taken from the last
     * argument. The argument order differs from the other four-argument constructor, where the int
     * comes second.
     */
    public EditorActionHandler(BaseFragment3 fragment, Serializable serializable, int i, int i1) {
        this.kind = i1;
        this.extra = fragment;
        this.payload = serializable;
        this.value = i;
    }

    /**
     * Generic form used by parseStatusLine as (protocol, code, message, 10). The third argument
     * goes into payload and the second into value, so swapping them compiles but breaks toString.
     */
    public EditorActionHandler(Object o, int i, Object o1, int i1) {
        this.kind = i1;
        this.extra = o;
        this.value = i;
        this.payload = o1;
    }

    /**
     * Brings the schema from startVersion to endVersion. It first looks for a chain of registered
     * migrations. If a chain exists it runs the chain, checks the schema and stamps the master
     * table. Otherwise it either throws or falls back to dropping and recreating every table. The
     * instance must have been built with the (TaskDispatcher, MultiCallback2) constructor, since
     * extra and payload are cast to those types.
     */
    public void migrate(ResourceWrapper db, int startVersion, int endVersion) {
        MultiCallback2 callback =
                (MultiCallback2) this.extra;
        // Becomes true only when a migration chain was found and run. Leaving it false sends
        // control to the destructive fallback below.
        boolean applied = false;
        if (this.payload != null) {
            // registry.getClass() only dereferences the registry. A non-null payload of the wrong
            // type would already have failed at the cast.
            TaskDispatcher registry = (TaskDispatcher) this.payload;
            registry.getClass();
            List migrations;
            // Walks the registered migrations to find a path from startVersion to endVersion; null if none exists.
            findPath: {
                // Equal versions give an empty chain, which still counts as found. The trigger
                // cleanup, schema check and master-table stamp below therefore still run.
                if (startVersion != endVersion) {
                    // The direction decides both the loop bound and which end of each TreeMap is
                    // searched first.
                    boolean upgrade = endVersion > startVersion;
                    ArrayList result = new ArrayList<>();
                    int current = startVersion;
                    // Each iteration advances current by exactly one migration. The loop ends once
                    // current reaches endVersion or a step can't be found.
                    while (upgrade ? current < endVersion : current > endVersion) {
                        // registry.target maps a start version to a TreeMap from target version to
                        // Migration. No entry for current means no edge leaves this version.
                        TreeMap targets = (TreeMap) ((HashMap) registry.target).get(current);
                        if (targets != null) {
                            // On an upgrade the largest usable target is tried first, so the chain
                            // takes the longest jumps. For example, from 1 to 4 with migrations
                            // 1→2, 1→3 and 3→4, the walk picks 1→3 and then 3→4. On a downgrade
                            // the ascending order picks the lowest target that is still at or
                            // above endVersion.
                            Iterator iterator = (upgrade ? targets.descendingKeySet() : targets.keySet()).iterator();
                            boolean found = false;
                            while (iterator.hasNext()) {
                                Integer target = (Integer) iterator.next();
                                int targetVersion = target;
                                // A target counts only if it moves toward endVersion without
                                // passing it. For an upgrade that means current < target ≤ end;
                                // for a downgrade it means end ≤ target < current.
                                if (upgrade
                                        ? targetVersion <= endVersion && targetVersion > current
                                        : targetVersion >= endVersion && targetVersion < current) {
                                    // The migration is added before current moves, so the result
                                    // list stays in the order the migrations must run.
                                    result.add(targets.get(target));
                                    current = targetVersion;
                                    found = true;
                                    break;
                                }
                            }
                            // A found step continues the outer while. A missing map and a map with
                            // no usable target both fall through to the null result below.
                            if (found) {
                                continue;
                            }
                        }
                        // Any version with no way forward makes the whole chain unavailable, even
                        // if later steps exist. Breaking the labelled block skips the assignment
                        // of the partial list.
                        migrations = null;
                        break findPath;
                    }
                    // Reached only when the loop ran until current equalled endVersion.
                    migrations = result;
                } else {
                    migrations = Collections.emptyList();
                }
            }
            if (migrations != null) {
                applied = true;
                // Dereferences the callback, so a missing MultiCallback2 fails here before any SQL
                // runs.
                callback.getClass();
                // Despite its name, this list collects the name of every trigger in sqlite_master,
                // not only full-text ones. The prefix test below picks which triggers are dropped.
                List<String> ftsTables = new ArrayList<>();
                Cursor cursor = db.rawQueryString("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    // Column 0 is the only selected column, name.
                    while (cursor.moveToNext()) {
                        ftsTables.add(cursor.getString(0));
                    }
                } finally {
                    // The cursor is closed before any DDL runs, whether or not reading the names
                    // threw.
                    cursor.close();
                }
                for (String table : ftsTables) {
                    // Only triggers with this prefix are dropped before migrating. Other triggers
                    // stay, and the migrations themselves must deal with them.
                    if (table.startsWith("room_fts_content_sync_")) {
                        db.execSql("DROP TRIGGER IF EXISTS ".concat(table));
                    }
                }
                // Runs each step in chain order on the same database. An exception from any step
                // propagates out of migrate, and the steps after it never run.
                for (Migration migration : (List<Migration>) migrations) {
                    migration.migrate(db);
                }
                // Checks the migrated schema against what the database code expects. The result
                // carries a validity flag and a message describing the mismatch.
                androidx.room.RoomOpenHelper.ValidationResult callback1 =
                        MultiCallback2.validateSchema(db);
                if (!callback1.isValid) {
                    // A schema that doesn't match after migrating is treated as fatal, and the
                    // master table is not stamped.
                    throw new IllegalStateException(
                            "Migration didn't properly handle: " + callback1.expectedFoundMsg);
                }
                // Stamped last, so a failed migration or schema check leaves the stored identity
                // hash unchanged.
                createRoomMasterTable(db);
            }
        }
        // Reached when there is no registry or when no chain links the two versions.
        if (!applied) {
            TaskDispatcher holder =
                    (TaskDispatcher) this.payload;
            // A null registry always throws. Otherwise the registry's isMigrationRequired decides
            // between failing and destroying the data.
            if (holder == null || holder.isMigrationRequired(startVersion, endVersion)) {
                // Builds the message from the two versions and the fixed text pieces around them.
                throw new IllegalStateException(RequestQueueHelper.formatRange(startVersion, endVersion,
                        "A migration from ", " to ", " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods."));
            }
            // Dereferences the callback before any destructive SQL.
            callback.getClass();
            // Every work table is dropped. IF EXISTS lets this run on databases where some of the
            // tables were never created.
            db.execSql("DROP TABLE IF EXISTS `Dependency`");
            db.execSql("DROP TABLE IF EXISTS `WorkSpec`");
            db.execSql("DROP TABLE IF EXISTS `WorkTag`");
            db.execSql("DROP TABLE IF EXISTS `SystemIdInfo`");
            db.execSql("DROP TABLE IF EXISTS `WorkName`");
            db.execSql("DROP TABLE IF EXISTS `WorkProgress`");
            db.execSql("DROP TABLE IF EXISTS `Preference`");
            int implMarker = WorkDatabase_Impl.MAX_BIND_PARAMETER_CNT;
            // callback.target must be the WorkDatabase_Impl whose callbacks are consulted. Any
            // other type throws ClassCastException here, after the tables are already gone.
            WorkDatabase_Impl db1 = (WorkDatabase_Impl) callback.target;
            // Read by reflection, so this may be null. The loop then runs no iterations.
            List list = roomCallbacks(db1);
            if (list != null) {
                int size = list.size();
                // Each registered callback is only dereferenced and has no method called on it, so
                // a null entry throws NullPointerException here.
                for (int index = 0; index < size; index++) {
                    ((androidx.room.RoomDatabase.Callback) list.get(index)).getClass();
                }
            }
            // Recreates the tables that were just dropped, which leaves an empty schema at the new
            // version.
            MultiCallback2.createTables(db);
        }
    }

    /** Shader-backed gradient. */
    public EditorActionHandler(Shader shader, ColorStateList colors, int i) {
        // Fixes kind at 1. A gradient passes a Shader with null colors and value 0, while a
        // selector passes a null Shader, the ColorStateList and its default color.
        this.kind = 1;
        this.payload = shader;
        this.extra = colors;
        this.value = i;
    }

    /**
     * Leaves extra and payload null and value 0. The role methods that cast these fields need one
     * of the other constructors.
     */
    public EditorActionHandler() {
        this.kind = 0;
    }

    /**
     * Deletes an SQLite database file through the platform helper, which also removes its journal
     * and companion files. Problems are logged instead of thrown.
     */
    public static void deleteDatabaseFile(String path) {
        // In-memory databases (matched case-insensitively) and blank paths have no file, so they
        // are skipped without logging.
        if (!path.equalsIgnoreCase(":memory:") && path.trim().length() != 0) {
            Log.w("SupportSQLite", "deleting the database file: ".concat(path));
            try {
                SQLiteDatabase.deleteDatabase(new File(path));
            } catch (Exception e) {
                Log.w("SupportSQLite", "delete failed: ", e);
            }
        }
    }

    /** The callbacks registered on the database (RoomDatabase keeps them in a protected field). */
    private static List roomCallbacks(androidx.room.RoomDatabase database) {
        try {
            // Looks up the field on RoomDatabase itself, so it is found even when database is a
            // subclass such as WorkDatabase_Impl.
            java.lang.reflect.Field field = androidx.room.RoomDatabase.class.getDeclaredField("mCallbacks");
            // Required because the field is not public. Without it, get throws
            // IllegalAccessException, which the catch turns into null.
            field.setAccessible(true);
            return (List) field.get(database);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field yields null rather than an exception, and migrate
            // then skips the callback loop.
            return null;
        }
    }

    /**
     * Writes the identity hash that later opens compare against. It runs after a successful
     * migration chain.
     */
    public void createRoomMasterTable(ResourceWrapper db) {
        // IF NOT EXISTS keeps this a no-op on databases that already have the table.
        db.execSql(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed primary key 42 keeps exactly one row, so repeated calls
        // overwrite the hash instead of adding rows.
        db.execSql(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Records an image, sticker, text, background or layer change in the undo history.
     */
    private void applyStickerUpdate() {
        // extra must be a FlyerEditorFragment for kind 3. The cast is outside any try, so a wrong
        // type throws to the caller.
        final FlyerEditorFragment editor =
                (FlyerEditorFragment) this.extra;
        // Runs before the guards, so the editor update happens even when no undo entry is
        // recorded.
        FlyerEditorFragment.postEditorUpdate(editor);
        final FlyerTemplate undoSnapshot;
        final int mutation;
        try {
            // Without the design or a live activity there is nothing to snapshot, and the method
            // returns before touching the redo stack.
            if (editor.frameData == null
                    || !AppUtils.isContextAlive(editor.activity)) {
                return;
            }
            // Any new edit makes the redo history invalid, so it is cleared before the snapshot is
            // taken.
            editor.redoStack.clear();
            // The clone becomes the undo entry, so later edits to frameData do not change it. A
            // null clone ends the method with the redo stack already cleared.
            undoSnapshot = FlyerEditorFragment.cloneFrame(editor.frameData);
            if (undoSnapshot == null) {
                return;
            }
            mutation = this.value;
        } catch (Throwable t) {
            t.printStackTrace();
            return;
        }
        // Outside both try blocks, so a payload that is not a Sticker throws to the onRunTask
        // caller instead of being printed. Text cases cast it again to TextSticker.
        final Sticker sticker = (Sticker) this.payload;
        try {
            // Mutation codes map to status values. Adds (0, 4, 8) use status 1, codes 1, 3, 5, 7,
            // 9 and 11 use status 2, and codes 2, 6 and 10 use status 3. Code 12 records the
            // background and 14 the layer order. Codes 1 to 11 first require a matching id in the
            // snapshot's list.
            switch (mutation) {
                // An added image sticker is recorded without an id match, because the sticker may
                // not yet be in the snapshot's list. The snapshot only needs to have an
                // image-sticker list at all.
                case 0:
                    if (undoSnapshot.getImageStickerJson() != null) {
                        ImageStickerJson imageJson =
                                editor.imageStickerView
                                        .getStickerInfoWithDrawable(sticker);
                        // Status 1 marks this changed entry as an add.
                        imageJson.setStatus(1);
                        imageJson.toString();
                        undoSnapshot.setChangedImageStickerJson(imageJson);
                        // The same mutation code is handed to the editor together with the
                        // snapshot before the other slots are cleared.
                        editor.applyTemplateChange(0,
                                undoSnapshot);
                    }
                    // After the call, every other changed slot is nulled, so the entry pushed onto
                    // the undo stack carries only the image-sticker change. The clone may have
                    // copied such slots from frameData.
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    undoSnapshot.setChangedFrameStickerJson(null);
                    break;
                // Records the image sticker only if one entry in the snapshot has the same id.
                // Otherwise the image slot is left as cloned and the editor is not called.
                case 1:
                    if (undoSnapshot.getImageStickerJson() != null) {
                        boolean matched = false;
                        // Entries with a null id are skipped rather than unboxed, so they never
                        // match.
                        for (ImageStickerJson existing : undoSnapshot.getImageStickerJson()) {
                            if (existing != null
                                    && existing.getId() != null
                                    && existing.getId().intValue() == sticker.id) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            // Codes 1 and 3 build the entry with getStickerDataImageSticker, while
                            // codes 0 and 2 use getStickerInfoWithDrawable.
                            ImageStickerJson lightJson =
                                    editor.imageStickerView
                                            .getStickerDataImageSticker(
                                                    sticker);
                            lightJson.setStatus(2);
                            lightJson.toString();
                            undoSnapshot.setChangedImageStickerJson(
                                    lightJson);
                            editor.applyTemplateChange(1,
                                    undoSnapshot);
                        }
                    }
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    undoSnapshot.setChangedFrameStickerJson(null);
                    break;
                // Same id check as code 1, but it records the variant with the drawable under
                // status 3.
                case 2:
                    if (undoSnapshot.getImageStickerJson() != null) {
                        boolean matched = false;
                        for (ImageStickerJson existing : undoSnapshot.getImageStickerJson()) {
                            if (existing != null
                                    && existing.getId() != null
                                    && existing.getId().intValue() == sticker.id) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            ImageStickerJson fullJson =
                                    editor.imageStickerView
                                            .getStickerInfoWithDrawable(sticker);
                            fullJson.setStatus(3);
                            fullJson.toString();
                            undoSnapshot.setChangedImageStickerJson(
                                    fullJson);
                            editor.applyTemplateChange(2,
                                    undoSnapshot);
                        }
                    }
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    undoSnapshot.setChangedFrameStickerJson(null);
                    break;
                // Dereferences the sticker first. A null sticker throws into the catch below, so
                // no undo entry is pushed and no UI follow-up is posted.
                case 3:
                    sticker.getClass();
                    if (undoSnapshot.getImageStickerJson() != null) {
                        boolean matched = false;
                        for (ImageStickerJson existing : undoSnapshot.getImageStickerJson()) {
                            if (existing != null
                                    && existing.getId() != null
                                    && existing.getId().intValue() == sticker.id) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            ImageStickerJson lightJson =
                                    editor.imageStickerView
                                            .getStickerDataImageSticker(
                                                    sticker);
                            lightJson.setStatus(2);
                            lightJson.toString();
                            undoSnapshot.setChangedImageStickerJson(
                                    lightJson);
                            editor.applyTemplateChange(3,
                                    undoSnapshot);
                        }
                    }
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    undoSnapshot.setChangedFrameStickerJson(null);
                    break;
                // Non-text stickers are read from the second sticker view and are also passed to
                // addTextSticker, in its third argument with the text argument null.
                case 4:
                    if (undoSnapshot.getStickerJson() != null) {
                        StickerJson stickerJson =
                                editor.imageStickerView2
                                        .getStickerData(sticker);
                        stickerJson.setStatus(1);
                        stickerJson.toString();
                        undoSnapshot.setChangedStickerJson(
                                stickerJson);
                        // Called before applyTemplateChange, so the editor sees the sticker entry
                        // before the template change.
                        FlyerEditorFragment.addTextSticker(editor, null,
                                stickerJson);
                        editor.applyTemplateChange(4,
                                undoSnapshot);
                    }
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    undoSnapshot.setChangedFrameStickerJson(null);
                    break;
                // Same id check as the image cases, but against the snapshot's sticker list. The
                // entry is built with getStickerDataNoDrawable.
                case 5:
                    if (undoSnapshot.getStickerJson() != null) {
                        boolean matched = false;
                        for (StickerJson existing : undoSnapshot.getStickerJson()) {
                            if (existing != null
                                    && existing.getId() != null
                                    && existing.getId().intValue() == sticker.id) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            StickerJson lightJson =
                                    editor.imageStickerView2
                                            .getStickerDataNoDrawable(
                                                    sticker);
                            lightJson.setStatus(2);
                            lightJson.toString();
                            undoSnapshot.setChangedStickerJson(
                                    lightJson);
                            FlyerEditorFragment.addTextSticker(
                                    editor, null,
                                    lightJson);
                            editor.applyTemplateChange(5,
                                    undoSnapshot);
                        }
                    }
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    undoSnapshot.setChangedFrameStickerJson(null);
                    break;
                // This id check also tests the sticker for null, so a null sticker simply fails to
                // match instead of throwing.
                case 6:
                    if (undoSnapshot.getStickerJson() != null) {
                        boolean matched = false;
                        for (StickerJson existing : undoSnapshot.getStickerJson()) {
                            if (sticker != null
                                    && existing != null
                                    && existing.getId() != null
                                    && existing.getId().intValue() == sticker.id) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            // The full getStickerData variant with status 3, as opposed to the
                            // no-drawable variant used by codes 5 and 7.
                            StickerJson fullJson =
                                    editor.imageStickerView2
                                            .getStickerData(sticker);
                            fullJson.setStatus(3);
                            fullJson.toString();
                            undoSnapshot.setChangedStickerJson(
                                    fullJson);
                            FlyerEditorFragment.addTextSticker(
                                    editor, null,
                                    fullJson);
                            editor.applyTemplateChange(6,
                                    undoSnapshot);
                        }
                    }
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    undoSnapshot.setChangedFrameStickerJson(null);
                    break;
                case 7:
                    // Dereferences the sticker before the search, as code 3 does for image
                    // stickers.
                    sticker.getClass();
                    if (undoSnapshot.getStickerJson() != null) {
                        boolean matched = false;
                        for (StickerJson existing : undoSnapshot.getStickerJson()) {
                            if (existing != null
                                    && existing.getId() != null
                                    && existing.getId().intValue() == sticker.id) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            StickerJson lightJson =
                                    editor.imageStickerView2
                                            .getStickerDataNoDrawable(
                                                    sticker);
                            lightJson.setStatus(2);
                            lightJson.toString();
                            undoSnapshot.setChangedStickerJson(
                                    lightJson);
                            FlyerEditorFragment.addTextSticker(
                                    editor, null,
                                    lightJson);
                            editor.applyTemplateChange(7,
                                    undoSnapshot);
                        }
                    }
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    undoSnapshot.setChangedFrameStickerJson(null);
                    break;
                // Text cases cast the payload to TextSticker. Any other Sticker throws
                // ClassCastException, which the surrounding catch prints, and the undo push is
                // skipped.
                case 8:
                    if (undoSnapshot.getTextJson() != null) {
                        // The text entry comes from the sticker itself, not from a view, and the
                        // same conversion serves statuses 1, 2 and 3.
                        TextJson textJson =
                                ((TextSticker) sticker)
                                        .toTextJson();
                        textJson.setStatus(1);
                        textJson.toString();
                        undoSnapshot.setChangedTextJson(textJson);
                        // Text entries go in addTextSticker's second argument, with the sticker
                        // argument null.
                        FlyerEditorFragment.addTextSticker(editor,
                                textJson, null);
                        editor.applyTemplateChange(8,
                                undoSnapshot);
                    }
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    undoSnapshot.setChangedFrameStickerJson(null);
                    break;
                // Compares each text entry's id with the TextSticker's id, so a sticker not yet in
                // the text list records nothing.
                case 9:
                    if (undoSnapshot.getTextJson() != null) {
                        boolean matched = false;
                        for (TextJson existing : undoSnapshot.getTextJson()) {
                            if (existing != null
                                    && existing.getId() != null
                                    && existing.getId().intValue()
                                            == ((TextSticker) sticker)
                                                    .id) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            TextJson lightJson =
                                    ((TextSticker) sticker)
                                            .toTextJson();
                            lightJson.setStatus(2);
                            lightJson.toString();
                            undoSnapshot.setChangedTextJson(lightJson);
                            FlyerEditorFragment.addTextSticker(editor,
                                    lightJson, null);
                            editor.applyTemplateChange(9,
                                    undoSnapshot);
                        }
                    }
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    undoSnapshot.setChangedFrameStickerJson(null);
                    break;
                // Same match as code 9, recorded with status 3.
                case 10:
                    if (undoSnapshot.getTextJson() != null) {
                        boolean matched = false;
                        for (TextJson existing : undoSnapshot.getTextJson()) {
                            if (existing != null
                                    && existing.getId() != null
                                    && existing.getId().intValue()
                                            == ((TextSticker) sticker)
                                                    .id) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            TextJson fullJson =
                                    ((TextSticker) sticker)
                                            .toTextJson();
                            fullJson.setStatus(3);
                            fullJson.toString();
                            undoSnapshot.setChangedTextJson(fullJson);
                            FlyerEditorFragment.addTextSticker(editor,
                                    fullJson, null);
                            editor.applyTemplateChange(10,
                                    undoSnapshot);
                        }
                    }
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    undoSnapshot.setChangedFrameStickerJson(null);
                    break;
                case 11:
                    ((TextSticker) sticker).getClass();
                    if (undoSnapshot.getTextJson() != null) {
                        boolean matched = false;
                        for (TextJson existing : undoSnapshot.getTextJson()) {
                            if (existing != null
                                    && existing.getId() != null
                                    && existing.getId().intValue()
                                            == ((TextSticker) sticker)
                                                    .id) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            TextJson lightJson =
                                    ((TextSticker) sticker)
                                            .toTextJson();
                            lightJson.setStatus(2);
                            lightJson.toString();
                            undoSnapshot.setChangedTextJson(lightJson);
                            FlyerEditorFragment.addTextSticker(editor,
                                    lightJson, null);
                            editor.applyTemplateChange(11,
                                    undoSnapshot);
                        }
                    }
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    undoSnapshot.setChangedFrameStickerJson(null);
                    break;
                case 12:
                    // Code 12 has no list or id check. It always records the current background
                    // image and color from historyManager, even when both are null.
                    String backgroundPath = editor.historyManager.getBackgroundImage();
                    String backgroundColor = editor.historyManager.getBackgroundColor();
                    BackgroundJson backgroundJson =
                            new BackgroundJson();
                    backgroundJson.setBackgroundColor(backgroundColor);
                    backgroundJson.setBackgroundImage(backgroundPath);
                    backgroundJson.toString();
                    undoSnapshot.setChangedBackgroundJson(
                            backgroundJson);
                    editor.applyTemplateChange(12, undoSnapshot);
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    undoSnapshot.setChangedFrameStickerJson(null);
                    break;
                // There is no case 13, so that code falls through the switch and the snapshot is
                // pushed with its slots exactly as cloned.
                case 14:
                    // Copies the last move's from and to positions and the position list into a
                    // new CustomSettings. The list itself is stored by reference.
                    Integer fromPosition =
                            editor.customSettings.getFromPosition();
                    Integer toPosition = editor.customSettings.getToPosition();
                    ArrayList<CustomSettings> layerMoveList =
                            editor.customSettings.getLayerPositionList();
                    CustomSettings layerMove = new CustomSettings();
                    layerMove.setFromPosition(fromPosition);
                    layerMove.setToPosition(toPosition);
                    layerMove.setLayerPositionList(layerMoveList);
                    layerMove.toString();
                    undoSnapshot.setChangedLayerJson(layerMove);
                    editor.applyTemplateChange(14,
                            undoSnapshot);
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedFrameStickerJson(null);
                    break;
            }
            // Reached for every mutation value, including values with no case. Those push a clone
            // whose changed slots are as copied from frameData.
            editor.undoStack.add(undoSnapshot);
            editor.undoStack.size();
        } catch (Throwable t) {
            t.printStackTrace();
            return;
        }
        try {
            // The follow-up is posted only while the activity is alive and the fragment is
            // attached. Errors while posting are swallowed.
            if (AppUtils.isContextAlive(editor.activity)
                    && editor.isAdded()) {
                // Posts a DispatchRunnable built from this handler with code 25, and it runs later
                // on the UI thread.
                editor.activity.runOnUiThread(
                        new DispatchRunnable(this, 25));
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Records a video-sticker change in the undo history.
     */
    private void applyVideoStickerUpdate() {
        // Same guard, clone and push sequence as the sticker recorder, but for kind 4 and codes 15
        // to 19.
        final FlyerEditorFragment editor =
                (FlyerEditorFragment) this.extra;
        FlyerEditorFragment.postEditorUpdate(editor);
        final FlyerTemplate undoSnapshot;
        final int mutation;
        try {
            if (editor.frameData == null
                    || !AppUtils.isContextAlive(editor.activity)) {
                return;
            }
            editor.redoStack.clear();
            undoSnapshot = FlyerEditorFragment.cloneFrame(editor.frameData);
            if (undoSnapshot == null) {
                return;
            }
            mutation = this.value;
        } catch (Throwable t) {
            t.printStackTrace();
            return;
        }
        // Cast outside both try blocks, so a payload that is not an ExoPlayerTextureView throws to
        // the onRunTask caller.
        final ExoPlayerTextureView videoView = (ExoPlayerTextureView) this.payload;
        try {
            // Codes 15, 16 and 19 record status 2, code 17 records status 4 and code 18 records
            // status 1. Only code 18 skips the id match. None of the cases clears the
            // frame-sticker slot, since that is the slot being set.
            switch (mutation) {
                case 15:
                    if (undoSnapshot.getFrameVideoStickerJson() != null) {
                        boolean matched = false;
                        // Matches on the video view's id. A null videoView throws here only when
                        // the list has a non-null entry with a non-null id.
                        for (FrameImageSticker existing : undoSnapshot.getFrameVideoStickerJson()) {
                            if (existing != null
                                    && existing.getId() != null
                                    && existing.getId().intValue() == videoView.getVideoId()) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            // Only dereferences the container. The entry is built by a static
                            // StickerView method from the video view.
                            editor.frameStickerContainer.getClass();
                            FrameImageSticker stickerJson =
                                    StickerView
                                            .exoplayerToStickerOpacity(videoView);
                            stickerJson.setStatus(2);
                            stickerJson.toString();
                            undoSnapshot.setChangedFrameStickerJson(
                                    stickerJson);
                            // The new frame-sticker entry goes in the third argument, with the
                            // first two null and the flag false.
                            editor.showStickerEditor(null, null, stickerJson,
                                    false);
                            // Codes 15, 16, 18 and 19 all pass 15 to applyTemplateChange, and only
                            // code 17 passes its own code.
                            editor.applyTemplateChange(15,
                                    undoSnapshot);
                        }
                    }
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    break;
                // Same match as 15, but the entry is built with exoplayerToStickerNoUrl instead of
                // the opacity variant.
                case 16:
                    if (undoSnapshot.getFrameVideoStickerJson() != null) {
                        boolean matched = false;
                        for (FrameImageSticker existing : undoSnapshot.getFrameVideoStickerJson()) {
                            if (existing != null
                                    && existing.getId() != null
                                    && existing.getId().intValue() == videoView.getVideoId()) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            Objects.toString(editor.frameStickerContainer);
                            editor.frameStickerContainer.getClass();
                            FrameImageSticker stickerJson =
                                    StickerView
                                            .exoplayerToStickerNoUrl(videoView);
                            stickerJson.setStatus(2);
                            stickerJson.toString();
                            undoSnapshot.setChangedFrameStickerJson(
                                    stickerJson);
                            editor.showStickerEditor(null, null, stickerJson,
                                    false);
                            editor.applyTemplateChange(15,
                                    undoSnapshot);
                        }
                    }
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    break;
                // Same match as 15, but status 4, and 17 is passed to applyTemplateChange.
                case 17:
                    if (undoSnapshot.getFrameVideoStickerJson() != null) {
                        boolean matched = false;
                        for (FrameImageSticker existing : undoSnapshot.getFrameVideoStickerJson()) {
                            if (existing != null
                                    && existing.getId() != null
                                    && existing.getId().intValue() == videoView.getVideoId()) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            editor.frameStickerContainer.getClass();
                            FrameImageSticker stickerJson =
                                    StickerView
                                            .exoplayerToStickerOpacity(videoView);
                            stickerJson.setStatus(4);
                            stickerJson.toString();
                            undoSnapshot.setChangedFrameStickerJson(
                                    stickerJson);
                            editor.showStickerEditor(null, null, stickerJson,
                                    false);
                            editor.applyTemplateChange(17,
                                    undoSnapshot);
                        }
                    }
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    break;
                // An add: any snapshot that has a frame-video list records the full
                // exoplayerToSticker entry with status 1, without an id check.
                case 18:
                    if (undoSnapshot.getFrameVideoStickerJson() != null) {
                        editor.frameStickerContainer.getClass();
                        FrameImageSticker stickerJson =
                                StickerView
                                        .exoplayerToSticker(videoView);
                        stickerJson.setStatus(1);
                        stickerJson.toString();
                        undoSnapshot.setChangedFrameStickerJson(
                                stickerJson);
                        editor.showStickerEditor(null, null, stickerJson,
                                false);
                        editor.applyTemplateChange(15,
                                undoSnapshot);
                    }
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    break;
                // Same steps as code 15, with only the order of the slot clearing differing.
                case 19:
                    if (undoSnapshot.getFrameVideoStickerJson() != null) {
                        boolean matched = false;
                        for (FrameImageSticker existing : undoSnapshot.getFrameVideoStickerJson()) {
                            if (existing != null
                                    && existing.getId() != null
                                    && existing.getId().intValue() == videoView.getVideoId()) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            editor.frameStickerContainer.getClass();
                            FrameImageSticker stickerJson =
                                    StickerView
                                            .exoplayerToStickerOpacity(videoView);
                            stickerJson.setStatus(2);
                            stickerJson.toString();
                            undoSnapshot.setChangedFrameStickerJson(
                                    stickerJson);
                            editor.showStickerEditor(null, null, stickerJson,
                                    false);
                            editor.applyTemplateChange(15,
                                    undoSnapshot);
                        }
                    }
                    undoSnapshot.setChangedStickerJson(null);
                    undoSnapshot.setChangedImageStickerJson(null);
                    undoSnapshot.setChangedTextJson(null);
                    undoSnapshot.setChangedBackgroundJson(null);
                    undoSnapshot.setChangedLayerJson(null);
                    break;
            }
            // As in the sticker recorder, codes outside 15 to 19 still push the unchanged clone.
            editor.undoStack.add(undoSnapshot);
            editor.undoStack.size();
            editor.undoStack.toString();
        } catch (Throwable t) {
            t.printStackTrace();
            return;
        }
        try {
            if (AppUtils.isContextAlive(editor.activity)
                    && editor.isAdded()) {
                // Posts a DispatchRunnable with code 26, compared with 25 from the sticker
                // recorder.
                editor.activity.runOnUiThread(
                        new DispatchRunnable(this, 26));
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The only constructor that sets kind 9. migrate casts payload to TaskDispatcher and extra to
     * MultiCallback2, so those fields must be filled this way.
     */
    public EditorActionHandler(TaskDispatcher dispatcher, MultiCallback2 callback) {
        this.kind = 9;
        this.value = 12;
        this.payload = dispatcher;
        this.extra = callback;
    }

    /**
     * True only for a plain color list that has states. A gradient, with its non-null Shader, is
     * never stateful, and a null color list returns false without a call.
     */
    public boolean isStateful() {
        return (Shader) this.payload == null
                && (ColorStateList) this.extra != null
                && ((ColorStateList) this.extra).isStateful();
    }

    /**
     * extra gets DebugLog.throttle(150, adapter), where the adapter is built from this instance
     * and 13. payload is assigned after that call, so it is still null while the throttle call
     * runs.
     */
    public EditorActionHandler(UpdateSource source) {
        this.kind = 2;
        this.extra =
                DebugLog.throttle(
                        150,
                        new MultiCallbackAdapter(this, 13));
        this.payload = source;
    }

    /**
     * Inflates a complex color resource. A root <selector> becomes a ColorStateList and a root
     * <gradient> becomes a Shader, both wrapped in a kind-1 instance. Any other root tag, a
     * missing start tag or a malformed gradient throws XmlPullParserException. The parser is
     * closed on every path.
     */
    public static EditorActionHandler createFromXml(
            Resources resources,
            int id,
            Resources.Theme theme)
            throws IOException, XmlPullParserException
    {
        AttributeSet attributeSet;
        XmlResourceParser parser = resources.getXml(id);
        try {
        // The attribute set is backed by the parser, so when it is read later it reflects
        // whichever tag the parser is on, which is how each <item> gets its own attributes.
        attributeSet = Xml.asAttributeSet(parser);
        int eventType;
        // Skips the prolog, whitespace and comments until the first start tag, or the end of a
        // document that has none.
        do
        {
            eventType = parser.next();
        } while (eventType != XmlPullParser.START_TAG
                && eventType != XmlPullParser.END_DOCUMENT);

        if (eventType != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        String name = parser.getName();
        name.getClass();
        switch (name) {
            case "selector":
                // The library inflater reads the rest of the selector from the current position
                // and resolves theme attributes.
                ColorStateList colorStateList = ColorStateListInflaterCompat.createFromXmlInner(
                        resources,
                        parser,
                        attributeSet,
                        theme);
                // The default color is kept in value, and the Shader slot is null, which is what
                // makes isStateful consult the list.
                return new EditorActionHandler(
                        null,
                        colorStateList,
                        colorStateList.getDefaultColor());
            case "gradient":
                final String innerName = parser.getName();
                // The parser has not moved since the switch matched the name, so this check passes
                // whenever this case is reached.
                if (!innerName.equals("gradient")) {
                    throw new XmlPullParserException(
                            parser.getPositionDescription()
                                    + ": invalid gradient color tag " + innerName);
                }
                // Reads the gradient's attributes through the theme, so theme references resolve.
                TypedArray array = TypedArrayUtils.obtainAttributes(
                        resources,
                        theme,
                        attributeSet,
                        androidx.core.R.styleable.GradientColor);
                // Each attribute is read only if the tag has it and is 0 otherwise. For example, a
                // gradient with only startColor and endColor has every coordinate at 0, so a
                // linear gradient runs from (0,0) to (0,0).
                float startX = TypedArrayUtils.hasAttribute(parser, "startX")
                        ? array.getFloat(
                                androidx.core.R.styleable.GradientColor_android_startX,
                                0)
                        : 0;
                float startY = TypedArrayUtils.hasAttribute(parser, "startY")
                        ? array.getFloat(
                                androidx.core.R.styleable.GradientColor_android_startY,
                                0)
                        : 0;

                float endX = TypedArrayUtils.hasAttribute(parser, "endX")
                        ? array.getFloat(
                                androidx.core.R.styleable.GradientColor_android_endX,
                                0)
                        : 0;
                float endY = TypedArrayUtils.hasAttribute(parser, "endY")
                        ? array.getFloat(
                                androidx.core.R.styleable.GradientColor_android_endY,
                                0)
                        : 0;
                float centerX = TypedArrayUtils.hasAttribute(parser, "centerX")
                        ? array.getFloat(
                                androidx.core.R.styleable.GradientColor_android_centerX,
                                0)
                        : 0;
                float centerY = TypedArrayUtils.hasAttribute(parser, "centerY")
                        ? array.getFloat(
                                androidx.core.R.styleable.GradientColor_android_centerY,
                                0)
                        : 0;
                // A type of 0 or any value without its own case gives a linear gradient.
                int type = TypedArrayUtils.hasAttribute(parser, "type")
                        ? array.getInt(
                                androidx.core.R.styleable.GradientColor_android_type,
                                0)
                        : 0;
                int startColor = TypedArrayUtils.hasAttribute(parser, "startColor")
                        ? array.getColor(
                                androidx.core.R.styleable.GradientColor_android_startColor,
                                0)
                        : 0;
                // Presence is tracked separately because a center color of 0 is valid and can't be
                // told apart from a missing one by its value.
                boolean hasCenterColor = TypedArrayUtils.hasAttribute(parser, "centerColor");
                int centerColor = TypedArrayUtils.hasAttribute(parser, "centerColor")
                        ? array.getColor(
                                androidx.core.R.styleable.GradientColor_android_centerColor,
                                0)
                        : 0;
                int endColor = TypedArrayUtils.hasAttribute(parser, "endColor")
                        ? array.getColor(
                                androidx.core.R.styleable.GradientColor_android_endColor,
                                0)
                        : 0;
                int tileMode = TypedArrayUtils.hasAttribute(parser, "tileMode")
                        ? array.getInt(
                                androidx.core.R.styleable.GradientColor_android_tileMode,
                                0)
                        : 0;

                float gradientRadius = TypedArrayUtils.hasAttribute(parser, "gradientRadius")
                        ? array.getFloat(
                                androidx.core.R.styleable.GradientColor_android_gradientRadius,
                                0)
                        : 0;
                // Recycled before the child loop, and the variable is reused for each <item>.
                array.recycle();
                // Items count only at the depth just below <gradient>. This value also marks where
                // the loop stops.
                final int innerDepth = parser.getDepth() + 1;
                ArrayList<Integer> iList = new ArrayList<>(20);
                ArrayList<Float> fList = new ArrayList<>(20);
                // Reads events until the gradient's own end tag or the end of the document. Nested
                // tags deeper than the item level are passed over.
                while (true) {
                    eventType = parser.next();
                    int innerType = eventType;
                    final int depth = parser.getDepth();
                    if (innerType == XmlPullParser.END_DOCUMENT) {
                        break;
                    }
                    // An end tag shallower than the item level can only be the closing
                    // </gradient>.
                    if (depth < innerDepth
                            && innerType == XmlPullParser.END_TAG) {
                        break;
                    }
                    if (innerType == XmlPullParser.START_TAG
                            && depth <= innerDepth
                            && parser.getName().equals("item")) {
                        // Obtained while the parser sits on the <item>, so the values come from
                        // that item.
                        array = TypedArrayUtils.obtainAttributes(
                                resources,
                                theme,
                                attributeSet,
                                androidx.core.R.styleable.GradientColorItem);
                        boolean hasColor =
                                array.hasValue(
                                        androidx.core.R.styleable.GradientColorItem_android_color);
                        boolean hasOffset =
                                array.hasValue(
                                        androidx.core.R.styleable.GradientColorItem_android_offset);
                        // An item missing either attribute aborts the whole parse. Items are kept
                        // in document order, and the offsets are not sorted.
                        if (hasColor && hasOffset) {
                            int color = array.getColor(
                                    androidx.core.R.styleable.GradientColorItem_android_color,
                                    0);
                            float offset = array.getFloat(
                                    androidx.core.R.styleable.GradientColorItem_android_offset,
                                    0);
                            array.recycle();
                            iList.add(Integer.valueOf(color));
                            fList.add(Float.valueOf(offset));
                        } else {
                            throw new XmlPullParserException(
                                    parser.getPositionDescription()
                                            + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                        }
                    }
                }
                MultiTypeHolder2 holder = null;
                // Explicit items win over startColor, centerColor and endColor. Those attributes
                // are used only when no <item> was found.
                if (iList.size() > 0) {
                    holder = new MultiTypeHolder2(iList, fList);
                }
                if (holder == null) {
                    // Without items, a center color gives three stops and otherwise there are two.
                    // For example, red to blue with no center color becomes two colors.
                    if (hasCenterColor) {
                        holder = new MultiTypeHolder2(
                                startColor,
                                centerColor,
                                endColor);
                    } else {
                        holder = new MultiTypeHolder2(
                                startColor,
                                endColor);
                    }
                }
                Shader shader = null;
                // holder.data is passed as the colors array and holder.extra as the positions
                // array of each platform gradient.
                switch (type) {
                    case 1: {
                        // A radial type needs a positive radius. A missing attribute reads as 0
                        // and fails here.
                        if (gradientRadius <= 0.0f) {
                            throw new XmlPullParserException(
                                    "<gradient> tag requires 'gradientRadius' "
                                            + "attribute with radial type");
                        }
                        // A tileMode of 1 repeats, 2 mirrors, and any other value, including a
                        // missing one, clamps.
                        switch (tileMode) {
                            case 1:
                                shader =
                                        new RadialGradient(
                                                centerX,
                                                centerY,
                                                gradientRadius,
                                                (int[])
                                                        holder.data,
                                                (float[])
                                                        holder.extra,
                                                Shader.TileMode.REPEAT);
                                break;
                            case 2:
                                shader =
                                        new RadialGradient(
                                                centerX,
                                                centerY,
                                                gradientRadius,
                                                (int[])
                                                        holder.data,
                                                (float[])
                                                        holder.extra,
                                                Shader.TileMode.MIRROR);
                                break;
                            default:
                                shader =
                                        new RadialGradient(
                                                centerX,
                                                centerY,
                                                gradientRadius,
                                                (int[])
                                                        holder.data,
                                                (float[])
                                                        holder.extra,
                                                Shader.TileMode.CLAMP);
                                break;
                        }

                        break;
                    }

                    // Sweep gradients take no tile mode, so tileMode is ignored for type 2.
                    case 2:
                        shader =
                                new SweepGradient(
                                        centerX,
                                        centerY,
                                        (int[])
                                                holder.data,
                                        (float[])
                                                holder.extra);
                        break;

                    case 0:
                    default: {
                        switch (tileMode) {
                            case 1:
                                shader =
                                        new LinearGradient(
                                                startX,
                                                startY,
                                                endX,
                                                endY,
                                                (int[])
                                                        holder.data,
                                                (float[])
                                                        holder.extra,
                                                Shader.TileMode.REPEAT);
                                break;
                            case 2:
                                shader =
                                        new LinearGradient(
                                                startX,
                                                startY,
                                                endX,
                                                endY,
                                                (int[])
                                                        holder.data,
                                                (float[])
                                                        holder.extra,
                                                Shader.TileMode.MIRROR);
                                break;
                            default:
                                shader =
                                        new LinearGradient(
                                                startX,
                                                startY,
                                                endX,
                                                endY,
                                                (int[])
                                                        holder.data,
                                                (float[])
                                                        holder.extra,
                                                Shader.TileMode.CLAMP);
                                break;
                        }

                        break;
                    }
                }
                // Gradient results carry a null ColorStateList and value 0.
                return new EditorActionHandler(
                        shader,
                        null,
                        0);
            default:
                // Reached for any root tag other than selector or gradient. The position
                // description names the tag and where it appears.
                final String out = parser.getPositionDescription()
                        + ": unsupported complex color tag " + name;
                throw new XmlPullParserException(out);
        }
        } finally {
            // Closed in finally, so a parse error or an early return never leaves the resource
            // parser open.
            parser.close();
        }
    }

    @Override
    public void onRunTask() {
        // Kinds 3 and 4 go to the flyer-editor recorders. Every other kind runs the card-editor
        // recorder inline, which needs extra to be a CardEditorFragment.
        switch (this.kind) {
            case 3:
                applyStickerUpdate();
                break;
            case 4:
                applyVideoStickerUpdate();
                break;
            default:
                final CardEditorFragment editor =
                        (CardEditorFragment) this.extra;
                // Called before the guards, so it runs even when nothing ends up recorded.
                CardEditorFragment.runOnUiSafe(editor);
                FlyerTemplate undoSnapshot = null;
                final int mutation;
                try {
                    if (editor.editedDesign == null
                            || !AppUtils.isContextAlive(editor.activity)) {
                        return;
                    }
                    // Redo history is cleared before the clone, as in the flyer recorders.
                    editor.redoStack.clear();
                    // A clone failure is swallowed here. The snapshot stays null, and the next
                    // check returns without pushing.
                    try {
                        undoSnapshot = editor.editedDesign.clone();
                    } catch (final Throwable t) {
                        t.toString();
                    }
                    if (undoSnapshot == null) {
                        return;
                    }
                    mutation = this.value;
                } catch (final Throwable t) {
                    t.printStackTrace();
                    return;
                }
                // Cast outside both try blocks, as in the flyer recorder.
                final Sticker sticker = (Sticker) this.payload;
                try {
                    // Uses the same codes and statuses as the flyer sticker recorder, but calls
                    // applyEditorChange and openStickerEditor. There is no frame-sticker slot to
                    // clear and no video codes.
                    switch (mutation) {
                        case 0:
                            // Like code 0 in the flyer recorder, an added image sticker needs only
                            // an image-sticker list in the snapshot.
                            if (undoSnapshot.getImageStickerJson() != null) {
                                ImageStickerJson imageJson =
                                        editor.imageStickerView
                                                .getStickerInfoWithDrawable(sticker);
                                imageJson.setStatus(1);
                                imageJson.toString();
                                undoSnapshot.setChangedImageStickerJson(
                                        imageJson);
                                editor.applyEditorChange(0,
                                        undoSnapshot);
                            }
                            undoSnapshot.setChangedStickerJson(null);
                            undoSnapshot.setChangedTextJson(null);
                            undoSnapshot.setChangedBackgroundJson(null);
                            undoSnapshot.setChangedLayerJson(null);
                            break;
                        case 1:
                            if (undoSnapshot.getImageStickerJson() != null) {
                                boolean matched = false;
                                for (ImageStickerJson existing : undoSnapshot.getImageStickerJson()) {
                                    if (existing != null
                                            && existing.getId() != null
                                            && existing.getId().intValue() == sticker.id) {
                                        matched = true;
                                        break;
                                    }
                                }
                                if (matched) {
                                    ImageStickerJson lightJson =
                                            editor.imageStickerView
                                                    .getStickerDataImageSticker(
                                                            sticker);
                                    lightJson.setStatus(2);
                                    lightJson.toString();
                                    undoSnapshot.setChangedImageStickerJson(
                                            lightJson);
                                    editor.applyEditorChange(1,
                                            undoSnapshot);
                                }
                            }
                            undoSnapshot.setChangedStickerJson(null);
                            undoSnapshot.setChangedTextJson(null);
                            undoSnapshot.setChangedBackgroundJson(null);
                            undoSnapshot.setChangedLayerJson(null);
                            break;
                        case 2:
                            if (undoSnapshot.getImageStickerJson() != null) {
                                boolean matched = false;
                                for (ImageStickerJson existing : undoSnapshot.getImageStickerJson()) {
                                    if (existing != null
                                            && existing.getId() != null
                                            && existing.getId().intValue() == sticker.id) {
                                        matched = true;
                                        break;
                                    }
                                }
                                if (matched) {
                                    ImageStickerJson fullJson =
                                            editor.imageStickerView
                                                    .getStickerInfoWithDrawable(sticker);
                                    fullJson.setStatus(3);
                                    fullJson.toString();
                                    undoSnapshot.setChangedImageStickerJson(
                                            fullJson);
                                    editor.applyEditorChange(2,
                                            undoSnapshot);
                                }
                            }
                            undoSnapshot.setChangedStickerJson(null);
                            undoSnapshot.setChangedTextJson(null);
                            undoSnapshot.setChangedBackgroundJson(null);
                            undoSnapshot.setChangedLayerJson(null);
                            break;
                        case 3:
                            sticker.getClass();
                            if (undoSnapshot.getImageStickerJson() != null) {
                                boolean matched = false;
                                for (ImageStickerJson existing : undoSnapshot.getImageStickerJson()) {
                                    if (existing != null
                                            && existing.getId() != null
                                            && existing.getId().intValue() == sticker.id) {
                                        matched = true;
                                        break;
                                    }
                                }
                                if (matched) {
                                    ImageStickerJson lightJson =
                                            editor.imageStickerView
                                                    .getStickerDataImageSticker(
                                                            sticker);
                                    lightJson.setStatus(2);
                                    lightJson.toString();
                                    undoSnapshot.setChangedImageStickerJson(
                                            lightJson);
                                    editor.applyEditorChange(3,
                                            undoSnapshot);
                                }
                            }
                            undoSnapshot.setChangedStickerJson(null);
                            undoSnapshot.setChangedTextJson(null);
                            undoSnapshot.setChangedBackgroundJson(null);
                            undoSnapshot.setChangedLayerJson(null);
                            break;
                        case 4:
                            if (undoSnapshot.getStickerJson() != null) {
                                StickerJson stickerJson =
                                        editor.imageStickerView2
                                                .getStickerData(sticker);
                                stickerJson.setStatus(1);
                                stickerJson.toString();
                                undoSnapshot.setChangedStickerJson(
                                        stickerJson);
                                // openStickerEditor takes the text entry first and the sticker
                                // entry second. Sticker cases pass null text and false.
                                editor.openStickerEditor(null, stickerJson,
                                        false);
                                editor.applyEditorChange(4,
                                        undoSnapshot);
                            }
                            undoSnapshot.setChangedTextJson(null);
                            undoSnapshot.setChangedImageStickerJson(null);
                            undoSnapshot.setChangedBackgroundJson(null);
                            undoSnapshot.setChangedLayerJson(null);
                            break;
                        case 5:
                            if (undoSnapshot.getStickerJson() != null) {
                                boolean matched = false;
                                for (StickerJson existing : undoSnapshot.getStickerJson()) {
                                    if (existing != null
                                            && existing.getId() != null
                                            && existing.getId().intValue() == sticker.id) {
                                        matched = true;
                                        break;
                                    }
                                }
                                if (matched) {
                                    StickerJson lightJson =
                                            editor.imageStickerView2
                                                    .getStickerDataNoDrawable(
                                                            sticker);
                                    lightJson.setStatus(2);
                                    lightJson.toString();
                                    undoSnapshot.setChangedStickerJson(
                                            lightJson);
                                    editor.openStickerEditor(null, lightJson,
                                            false);
                                    editor.applyEditorChange(5,
                                            undoSnapshot);
                                }
                            }
                            undoSnapshot.setChangedTextJson(null);
                            undoSnapshot.setChangedImageStickerJson(null);
                            undoSnapshot.setChangedBackgroundJson(null);
                            undoSnapshot.setChangedLayerJson(null);
                            break;
                        case 6:
                            // Unlike code 6 in the flyer recorder, this id test doesn't check the
                            // sticker for null, so a null sticker throws here when the list has a
                            // non-null id and the catch skips the push.
                            if (undoSnapshot.getStickerJson() != null) {
                                boolean matched = false;
                                for (StickerJson existing : undoSnapshot.getStickerJson()) {
                                    if (existing != null
                                            && existing.getId() != null
                                            && existing.getId().intValue() == sticker.id) {
                                        matched = true;
                                        break;
                                    }
                                }
                                if (matched) {
                                    StickerJson fullJson =
                                            editor.imageStickerView2
                                                    .getStickerData(sticker);
                                    fullJson.setStatus(3);
                                    fullJson.toString();
                                    undoSnapshot.setChangedStickerJson(
                                            fullJson);
                                    editor.openStickerEditor(null, fullJson,
                                            false);
                                    editor.applyEditorChange(6,
                                            undoSnapshot);
                                }
                            }
                            undoSnapshot.setChangedTextJson(null);
                            undoSnapshot.setChangedImageStickerJson(null);
                            undoSnapshot.setChangedBackgroundJson(null);
                            undoSnapshot.setChangedLayerJson(null);
                            break;
                        case 7:
                            sticker.getClass();
                            if (undoSnapshot.getStickerJson() != null) {
                                boolean matched = false;
                                for (StickerJson existing : undoSnapshot.getStickerJson()) {
                                    if (existing != null
                                            && existing.getId() != null
                                            && existing.getId().intValue() == sticker.id) {
                                        matched = true;
                                        break;
                                    }
                                }
                                if (matched) {
                                    StickerJson lightJson =
                                            editor.imageStickerView2
                                                    .getStickerDataNoDrawable(
                                                            sticker);
                                    lightJson.setStatus(2);
                                    lightJson.toString();
                                    undoSnapshot.setChangedStickerJson(
                                            lightJson);
                                    editor.openStickerEditor(null, lightJson,
                                            false);
                                    editor.applyEditorChange(7,
                                            undoSnapshot);
                                }
                            }
                            undoSnapshot.setChangedTextJson(null);
                            undoSnapshot.setChangedImageStickerJson(null);
                            undoSnapshot.setChangedBackgroundJson(null);
                            undoSnapshot.setChangedLayerJson(null);
                            break;
                        case 8:
                            if (undoSnapshot.getTextJson() != null) {
                                TextJson textJson =
                                        ((TextSticker) sticker)
                                                .toTextJson();
                                textJson.setStatus(1);
                                textJson.toString();
                                undoSnapshot.setChangedTextJson(textJson);
                                // Text cases fill the first argument and leave the sticker
                                // argument null.
                                editor.openStickerEditor(textJson, null, false);
                                editor.applyEditorChange(8,
                                        undoSnapshot);
                            }
                            undoSnapshot.setChangedStickerJson(null);
                            undoSnapshot.setChangedImageStickerJson(null);
                            undoSnapshot.setChangedBackgroundJson(null);
                            undoSnapshot.setChangedLayerJson(null);
                            break;
                        case 9:
                            if (undoSnapshot.getTextJson() != null) {
                                boolean matched = false;
                                for (TextJson existing : undoSnapshot.getTextJson()) {
                                    if (existing != null
                                            && existing.getId() != null
                                            && existing.getId().intValue()
                                                    == ((TextSticker) sticker)
                                                            .id) {
                                        matched = true;
                                        break;
                                    }
                                }
                                if (matched) {
                                    TextJson lightJson =
                                            ((TextSticker) sticker)
                                                    .toTextJson();
                                    lightJson.setStatus(2);
                                    lightJson.toString();
                                    undoSnapshot.setChangedTextJson(
                                            lightJson);
                                    editor.openStickerEditor(lightJson, null,
                                            false);
                                    editor.applyEditorChange(9,
                                            undoSnapshot);
                                }
                            }
                            undoSnapshot.setChangedStickerJson(null);
                            undoSnapshot.setChangedImageStickerJson(null);
                            undoSnapshot.setChangedBackgroundJson(null);
                            undoSnapshot.setChangedLayerJson(null);
                            break;
                        case 10:
                            if (undoSnapshot.getTextJson() != null) {
                                boolean matched = false;
                                for (TextJson existing : undoSnapshot.getTextJson()) {
                                    if (existing != null
                                            && existing.getId() != null
                                            && existing.getId().intValue()
                                                    == ((TextSticker) sticker)
                                                            .id) {
                                        matched = true;
                                        break;
                                    }
                                }
                                if (matched) {
                                    TextJson fullJson =
                                            ((TextSticker) sticker)
                                                    .toTextJson();
                                    fullJson.setStatus(3);
                                    fullJson.toString();
                                    undoSnapshot.setChangedTextJson(
                                            fullJson);
                                    editor.openStickerEditor(fullJson, null,
                                            false);
                                    editor.applyEditorChange(10,
                                            undoSnapshot);
                                }
                            }
                            undoSnapshot.setChangedStickerJson(null);
                            undoSnapshot.setChangedImageStickerJson(null);
                            undoSnapshot.setChangedBackgroundJson(null);
                            undoSnapshot.setChangedLayerJson(null);
                            break;
                        case 11:
                            ((TextSticker) sticker).getClass();
                            if (undoSnapshot.getTextJson() != null) {
                                boolean matched = false;
                                for (TextJson existing : undoSnapshot.getTextJson()) {
                                    if (existing != null
                                            && existing.getId() != null
                                            && existing.getId().intValue()
                                                    == ((TextSticker) sticker)
                                                            .id) {
                                        matched = true;
                                        break;
                                    }
                                }
                                if (matched) {
                                    TextJson lightJson =
                                            ((TextSticker) sticker)
                                                    .toTextJson();
                                    lightJson.setStatus(2);
                                    lightJson.toString();
                                    undoSnapshot.setChangedTextJson(
                                            lightJson);
                                    editor.openStickerEditor(lightJson, null,
                                            false);
                                    editor.applyEditorChange(11,
                                            undoSnapshot);
                                }
                            }
                            undoSnapshot.setChangedStickerJson(null);
                            undoSnapshot.setChangedImageStickerJson(null);
                            undoSnapshot.setChangedBackgroundJson(null);
                            undoSnapshot.setChangedLayerJson(null);
                            break;
                        case 12:
                            // The background is read from editor.frameData, a different source
                            // from the historyManager used by the flyer recorder.
                            String backgroundPath = editor.frameData.getBackgroundImage();
                            String backgroundColor = editor.frameData.getBackgroundColor();
                            BackgroundJson backgroundJson =
                                    new BackgroundJson();
                            backgroundJson.setBackgroundColor(backgroundColor);
                            backgroundJson.setBackgroundImage(backgroundPath);
                            backgroundJson.toString();
                            undoSnapshot.setChangedBackgroundJson(
                                    backgroundJson);
                            editor.applyEditorChange(12, undoSnapshot);
                            undoSnapshot.setChangedStickerJson(null);
                            undoSnapshot.setChangedTextJson(null);
                            undoSnapshot.setChangedImageStickerJson(null);
                            undoSnapshot.setChangedLayerJson(null);
                            break;
                        case 14:
                            // Layer move data comes from layerList2 and is copied into a fresh
                            // CustomSettings as in the flyer recorder.
                            Integer fromPosition =
                                    editor.layerList2.getFromPosition();
                            Integer toPosition =
                                    editor.layerList2.getToPosition();
                            ArrayList<CustomSettings> layerMoveList =
                                    editor.layerList2.getLayerPositionList();
                            CustomSettings layerMove = new CustomSettings();
                            layerMove.setFromPosition(fromPosition);
                            layerMove.setToPosition(toPosition);
                            layerMove.setLayerPositionList(layerMoveList);
                            layerMove.toString();
                            undoSnapshot.setChangedLayerJson(layerMove);
                            editor.applyEditorChange(14,
                                    undoSnapshot);
                            undoSnapshot.setChangedStickerJson(null);
                            undoSnapshot.setChangedTextJson(null);
                            undoSnapshot.setChangedImageStickerJson(null);
                            undoSnapshot.setChangedBackgroundJson(null);
                            break;
                    }
                    // Unhandled codes, including 13, still push the clone as it was taken.
                    editor.undoStack.add(undoSnapshot);
                    editor.undoStack.size();
                } catch (final Throwable t) {
                    t.printStackTrace();
                    return;
                }
                try {
                    if (AppUtils.isContextAlive(editor.activity)
                            && editor.isAdded()) {
                        // The follow-up here is a TaskRunner with code 15, not the
                        // DispatchRunnable used by the flyer recorders.
                        editor.activity.runOnUiThread(
                                new TaskRunner(this, 15));
                    }
                } catch (final Throwable ignored) {
                }
                break;
        }
    }

    /** Parses HTTP/1.x or ICY status. */
    public static EditorActionHandler parseStatusLine(String
                                           statusLine)
    {
        // Any failure, including the ProtocolExceptions thrown below and a NullPointerException
        // for a null line, is rethrown unchanged by sneakyThrow without being wrapped.
        try {
            HttpProtocol protocol;
            int code;
            int offset;
            // "HTTP/1." is checked first. Other protocols and versions fall through to the ICY
            // test and then to the rejection.
            if (statusLine.startsWith("HTTP/1.")) {
                int codeStart = 9;
                // For "HTTP/1.x", index 7 is the minor version digit, index 8 must be a space, and
                // the code starts at index 9.
                if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: "
                            + statusLine);
                }
                // A minor version of 0 or 1 is accepted. For example, "HTTP/1.2 200 OK" gives 2
                // and is rejected.
                int httpMinorVersion = statusLine.charAt(7) - '0';
                if (httpMinorVersion == 0) {
                    protocol = HttpProtocol.HTTP_1_0;
                } else if (httpMinorVersion == 1) {
                    protocol = HttpProtocol.HTTP_1_1;
                } else {
                    throw new ProtocolException("Unexpected status line: "
                            + statusLine);
                }
                offset = codeStart;
            } else if (statusLine.startsWith("ICY ")) {
                // ICY lines are treated as HTTP/1.0 with the code starting at index 4.
                protocol = HttpProtocol.HTTP_1_0;
                offset = 4;
            } else {
                throw new ProtocolException("Unexpected status line: "
                        + statusLine);
            }
            // The code is exactly three characters after the offset. For example, "HTTP/1.1 200
            // OK" reads "200" from indices 9 to 11.
            int defaultMax = 3;
            if (statusLine.length() < offset + defaultMax) {
                throw new ProtocolException("Unexpected status line: "
                        + statusLine);
            }
            try {
                code = Integer.parseInt(statusLine.substring(offset, offset
                        + defaultMax));
            } catch (NumberFormatException e) {
                throw new ProtocolException("Unexpected status line: "
                        + statusLine);
            }
            // A line that ends right after the code, such as "HTTP/1.1 204", gives an empty
            // message, not null.
            String message = "";
            if (statusLine.length() > offset + defaultMax) {
                // Any text after the code must start with a space. For example, "HTTP/1.1 200OK"
                // is rejected, while "ICY 200 OK" gives the message "OK".
                if (statusLine.charAt(offset + defaultMax) != ' ') {
                    throw new ProtocolException("Unexpected status line: "
                            + statusLine);
                }
                message = statusLine.substring(offset + defaultMax + 1);
            }

            // Builds a kind-10 instance with the protocol in extra, the code in value and the
            // message in payload.
            return new EditorActionHandler(protocol,
                    code,
                    message,
                    10);
        } catch (Throwable t) {
            // Declared as a throw of the returned exception, so the method needs no return after
            // it, while the original Throwable keeps its type and stack.
            throw sneakyThrow(t);
        }
    }

    /** Packed {@code protocol code message}. */
    @Override
    public String toString() {
        // Only kind 10 is formatted. Every other kind uses Object's class-and-hash form.
        switch (this.kind) {
            case 10:
                StringBuilder statusLine = new StringBuilder();
                // Anything that isn't HTTP_1_0 prints as HTTP/1.1. An ICY line, stored as
                // HTTP_1_0, prints back as "HTTP/1.0", so "ICY 200 OK" becomes "HTTP/1.0 200 OK".
                statusLine.append((HttpProtocol) this.extra == HttpProtocol.HTTP_1_0
                        ? "HTTP/1.0"
                        : "HTTP/1.1");
                statusLine.append(' ');
                statusLine.append(this.value);

                String message = (String) this.payload;
                // An empty message from a line with no text after the code is not null. A space is
                // still appended, so "HTTP/1.1 204" prints as "HTTP/1.1 204 ".
                if (message != null) {
                    statusLine.append(' ');
                    statusLine.append(message);
                }

                return statusLine.toString();
            default:
                return super.toString();
        }
    }

    /** Delete confirmation dialog click: positive deletes, negative restores the item. */
    @Override
    public void onButtonClick(DialogInterface dialogInterface, final int button) {
        // Kinds 6 and 7 handle the two recorded-audio lists. Every other kind is treated as the
        // text-to-speech list, with extra and payload cast to match.
        switch (kind) {
            case 6:
                final MyDownloadAudioFragment fragment =
                        (MyDownloadAudioFragment) this.extra;
                final RecordingItem item = (RecordingItem) this.payload;
                // Button -1 is the dialog's positive button and -2 its negative button. Any other
                // value, such as the neutral button, does nothing.
                if (button != -2) {
                    if (button == -1) {
                        if (fragment.musicList.size() == 0) {
                            DebugLog.v();
                        }
                        DebugLog.v();
                        // Deletion happens only for an item with a non-empty path whose file
                        // exists, and only while the fragment still has an activity. Otherwise the
                        // click changes nothing.
                        if (item.getData() != null && item.getData().length() > 0) {
                            item.getData();
                            DebugLog.v();
                            if (new File(item.getData()).exists() && fragment.activity != null) {
                                // The file is deleted before the database row. If the database
                                // step is skipped, the row stays while the file is gone.
                                ActivityUtils.deleteFile(item.getData());
                                if (fragment.adapter != null) {
                                    // The row is removed only when both the adapter and the loader
                                    // exist, using the item's id as the single bound argument.
                                    if (fragment.musicLoader != null) {
                                        fragment.musicLoader.dbHelper.getWritableDatabase()
                                                .delete("AUDIO_TABLE",
                                                        "ID = ?",
                                                        new String[]{
                                                                String.valueOf(item.getId())
                                                        });
                                        DebugLog.v();
                                        item.getId();
                                        DebugLog.v();
                                    }
                                    // Shows the empty view when the backing list has no items
                                    // left, and otherwise refreshes the whole adapter.
                                    if (fragment.musicList.size() == 0) {
                                        fragment.showEmptyView();
                                    } else {
                                        fragment.adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Cancelling puts the item back into the adapter's list at value, the position
                    // it was shown at, and announces a single insertion there.
                    DebugLog.v();
                    List musicList =
                            fragment.adapter.items;
                    musicList.add(this.value, item);
                    fragment.adapter.notifyItemInserted(this.value);
                }
                break;
            case 7:
                final RecordingFragment fragment2 =
                        (RecordingFragment) this.extra;
                final RecordingItem item2 = (RecordingItem) this.payload;
                if (button != -2) {
                    if (button == -1) {
                        if (fragment2.recordingList.size() == 0) {
                            DebugLog.v();
                        }
                        DebugLog.v();
                        if (item2.getData() != null && item2.getData().length() > 0) {
                            item2.getData();
                            DebugLog.v();
                            // Same rules as the download list: the file must exist and the
                            // fragment must have an activity.
                            if (new File(item2.getData()).exists() && fragment2.activity != null) {
                                ActivityUtils.deleteFile(item2.getData());
                                DebugLog.v();
                                if (fragment2.adapter != null) {
                                    if (fragment2.activity != null) {
                                        // A new RecordingDatabase helper is opened for this one
                                        // delete and closed in finally, so it is released even if
                                        // the delete throws.
                                        RecordingDatabase recordingDatabase = new RecordingDatabase(fragment2.activity);
                                        try {
                                            recordingDatabase
                                                .getWritableDatabase()
                                                .delete("Recording_table",
                                                        "ID = ?",
                                                        new String[]{
                                                                String.valueOf(item2.getId())
                                                        });
                                        } finally {
                                            recordingDatabase.close();
                                        }
                                        DebugLog.v();
                                        item2.getId();
                                        DebugLog.v();
                                    }
                                    if (fragment2.recordingList.size() == 0) {
                                        fragment2.showEmptyView();
                                    } else {
                                        fragment2.adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    DebugLog.v();
                    List musicList =
                            fragment2.adapter.items;
                    musicList.add(this.value, item2);
                    fragment2.adapter.notifyItemInserted(this.value);
                }
                break;
            default:
                // Speech items have no file. A confirmed delete only removes the database row.
                final StoredAudioItem item3 = (StoredAudioItem) this.payload;
                final TextToSpeechFragment fragment3 =
                        (TextToSpeechFragment) this.extra;
                if (button != -2) {
                    if (button == -1) {
                        DebugLog.v();
                        if (fragment3.speechList.size() == 0) {
                            DebugLog.v();
                        }
                        // Without a DAO nothing is deleted and the list is not reloaded.
                        if (fragment3.speechDao != null) {
                            fragment3.speechDao.dbHelper.getWritableDatabase().delete("TextToSpeech_table",
                                    "ID = ?",
                                    new String[]{
                                            String.valueOf(item3.getId())
                                    });
                            DebugLog.v();
                            // The empty check happens before the reload, so it sees the list as it
                            // was before this delete was reloaded.
                            if (fragment3.speechList.size() == 0) {
                                fragment3.showEmptyView();
                            }
                            // Reloading refreshes the list after the row is gone, instead of
                            // notifying the adapter directly.
                            fragment3.reloadList();
                        }
                    }
                } else {
                    DebugLog.v();
                    List<StoredAudioItem> mAllTranslatesLit =
                            fragment3.adapter.items;
                    // Restores the item at value in the adapter's own list, as the other two
                    // branches do.
                    mAllTranslatesLit.add(this.value, item3);
                    fragment3.adapter.notifyItemInserted(this.value);
                }
                break;
        }
    }

    /**
     * The unchecked cast is erased, so the original Throwable is thrown as is, checked or not,
     * without being wrapped or declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
