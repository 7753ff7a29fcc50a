package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.BusinessCardApplication;
import com.ui.activity.ShareImgActivity;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

public abstract class MediaFileUtils {
    /**
     * Read once at class load; the pre-29 branches of createMediaUri and saveBitmapToPictures, and
     * getOrCreateDirectory, build their folders under it.
     */
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();

    /**
     * Copies the source to the destination in 1 KB chunks, overwriting it. Errors are printed, not
     * thrown: if the source cannot be opened, in stays null, the first read throws, and the outer
     * catch prints it and returns.
     */
    public static void copyFile(String SourcePath, String DestinationPath) {
        File src = new File(SourcePath);
        File dest = new File(DestinationPath);
        InputStream in = null;
        try {
            try {
                in = new FileInputStream(src);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The try-with-resources closes the output on both normal and failed exits; the input
            // is closed separately, below on success or in the catch.
            try (OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        } catch (Throwable th) {
            try {
                th.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            return;
        }
        try {
            in.close();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Copies a bundled asset into the app's internal folderName directory under the same name and
     * returns the absolute destination path. The path is returned whether or not the copy
     * succeeded; failures are only printed.
     */
    public static String copyAssetFile(Activity activity, String assetName, String folderName) {
        File f = new File(ErrorUtils.join(new StringBuilder().append(getInternalDirectory(activity, folderName)), File.separator, assetName));
        // An existing copy is deleted first so the new asset data replaces it.
        if (f.exists()) {
            f.exists();
            f.delete();
            f.exists();
        }
        InputStream in = null;
        try {
            in = activity.getAssets().open(assetName);
            try (OutputStream out = new FileOutputStream(f.getAbsoluteFile())) {
                byte[] buf = new byte[1024];
                while (true) {
                    int len = in.read(buf);
                    if (len > 0) {
                        out.write(buf, 0, len);
                    } else {
                        in.close();
                        out.close();
                        break;
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return f.getAbsolutePath();
    }

    /**
     * Copies a local mp4 or gif into the shared gallery under the app's folder. Example:
     * "/x/clip.mp4" gives the name "clip.mp4" and type "video/mp4". createMediaUri maps that type
     * to a Movies entry and returns its content URI on API 29+. Below 29 it returns the folder
     * path, and the target becomes folder/clip.mp4, which is then scanned.
     */
    public static void saveMediaToGallery(Activity act, String filePath) {
        // Nothing happens for a null or empty path, or for a context that AppUtils reports as not
        // alive.
        if (filePath != null && !filePath.isEmpty() && AppUtils.isContextAlive(act)) {
            File inFile = new File(filePath);
            inFile.getName();
            try {
                InputStream is = act.getContentResolver().openInputStream(Uri.fromFile(inFile));
                String fname = getFileName(filePath);
                // Any path that does not contain ".mp4" is given the gif type, whatever the file
                // really holds.
                String mimeType = filePath.contains(".mp4") ? "video/mp4" : "image/gif";
                String uriString = createMediaUri(act, BusinessCardApplication.appName, fname, mimeType);
                Uri outUri = Build.VERSION.SDK_INT >= 29 ? Uri.parse(uriString) : Uri.fromFile(new File(uriString, fname));
                OutputStream os = act.getContentResolver().openOutputStream(outUri);
                Analytics.copyStream(is, os);
                // Only the pre-29 plain-file target needs a manual scan; on 29+ the target is
                // already a MediaStore row.
                if (Build.VERSION.SDK_INT < 29) MediaScannerConnection.scanFile(act, new String[]{outUri.getPath()}, null, null);
                inFile.getPath();
            } catch (FileNotFoundException e) {
                e.getMessage();
                e.printStackTrace();
            } catch (IOException e2) {
                e2.getMessage();
                e2.printStackTrace();
            }
        }
    }

    public static File pathToFile(String fileToSavePath) {
        File savedFile = new File(fileToSavePath);
        if (fileToSavePath == null || !fileToSavePath.startsWith("file://")) {
            return savedFile;
        }
        return new File(fileToSavePath.replace("file://", ""));
    }

    public static void deleteFile(String filePath) {
        if (filePath == null) {
            return;
        }
        File f = new File(filePath.replace("file://", ""));
        if (f.exists() && f.isFile()) {
            f.toString();
            f.delete();
        }
    }

    public static boolean fileExists(String fileUri) {
        return fileUri != null && fileUri.length() != 0 && new File(fileUri.replace("file://", "")).exists();
    }

    /**
     * Decides by extension, case-insensitively: "clip.MP4" gives "mp4" and so true, while
     * "clip.mkv" gives false.
     */
    public static Boolean isVideoFile(String filePath) {
        return filePath != null && !filePath.isEmpty() && (getFileExtension(filePath).equals("mp4") || getFileExtension(filePath).equals("3gp"));
    }

    /**
     * Joins the first 13 hex characters of a random UUID with its dashes removed, the prefix and
     * the current time in milliseconds. For prefix "card" the form is <13 hex
     * chars>_card_file_<millis>.
     */
    public static String generateUniqueFileName(String prefix) {
        return "".concat(UUID.randomUUID().toString().replace("-", "").substring(0, 13)).concat("_").concat(prefix).concat("_file_" + System.currentTimeMillis());
    }

    /**
     * Returns the lowercased text after the last '.', or the whole lowercased name when there is
     * none. "a/b.JPG" gives "jpg" and "README" gives "readme". "/dir.v2/file" gives "v2/file",
     * because the dot search is not limited to the last path segment.
     */
    public static String getFileExtension(String fileName) {
        return (fileName == null || fileName.length() == 0) ? "" : fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
    }

    /**
     * Returns the text after the last occurrence of character 47, or the whole string when it does
     * not occur; null input throws.
     */
    public static String getFileName(String filePath) {
        return filePath.substring(filePath.lastIndexOf(47) + 1);
    }

    /**
     * Classifies by substring anywhere in the string, not only the extension, testing video, then
     * audio, then image; the first group that matches wins. So "video/mp4" gives "video",
     * "audio/mpeg" gives "audio" and "image/png" gives "image". createMediaUri passes MIME types
     * here. Returns null for null, empty or unmatched input.
     */
    public static String getMediaType(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return null;
        }
        if (filePath.contains("mp4") || filePath.contains("3gp") || filePath.contains("mkv")) {
            return "video";
        }
        if (filePath.contains("mp3") || filePath.contains("ogg") || filePath.contains("wav") || filePath.contains("aac") || filePath.contains("mpeg") || filePath.contains("amr") || filePath.contains("m4a")) {
            return "audio";
        }
        if (filePath.contains("jpg") || filePath.contains("jpeg") || filePath.contains("png") || filePath.contains("gif")) {
            return "image";
        }
        return null;
    }

    /**
     * Resolves a URI to a file-system path. Document URIs are first mapped, per provider, to a
     * content URI plus an optional selection. Content URIs are then queried for the "_data"
     * column, and file URIs return their path. Anything that cannot be resolved gives "".
     */
    public static String getPathFromUri(final Activity context, Uri uri) {
        Uri contentUri;
        String selection;
        String[] selectionArgs;
        if (AppUtils.isContextAlive(context) && uri != null) {
            if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
                if (FileUtils.isExternalStorageDocument(uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    String[] split = docId.split(":");
                    // A document id such as "primary:DCIM/a.jpg" yields the external storage root
                    // plus "/DCIM/a.jpg". The volume part before the colon is not used, and the id
                    // must contain a colon for split[1] to exist.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                } else if (FileUtils.isDownloadsDocument(uri)) {
                    String id = DocumentsContract.getDocumentId(uri);
                    // The document id must be a plain number here; any other id yields "".
                    long downloadId;
                    try {
                        downloadId = Long.parseLong(id);
                    } catch (NumberFormatException e) {
                        return "";
                    }
                    // A numeric id such as "17" becomes ".../public_downloads/17" and is queried
                    // without a selection.
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), downloadId);
                    selection = null;
                    selectionArgs = null;
                } else if (FileUtils.isMediaDocument(uri)) {
                    String docId2 = DocumentsContract.getDocumentId(uri);
                    String[] split2 = docId2.split(":");
                    String type2 = split2[0];
                    if ("image".equals(type2)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type2)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type2)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = uri;
                    }
                    selection = "_id=?";
                    // An id such as "image:42" selects the Images collection and the row whose _id
                    // is 42. An unknown type keeps the original URI but still filters by _id.
                    selectionArgs = new String[]{split2[1]};
                } else {
                    contentUri = uri;
                    selection = null;
                    selectionArgs = null;
                }
            } else {
                contentUri = uri;
                selection = null;
                selectionArgs = null;
            }
            // Only content URIs are queried, and only while the context is alive and has a
            // resolver.
            if ("content".equalsIgnoreCase(contentUri.getScheme()) && AppUtils.isContextAlive(context) && context.getContentResolver() != null) {
                Cursor cursor = null;
                String column = "_data";
                String[] projection = {column};
                try {
                    try {
                        cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
                        if (cursor != null) {
                            int column_index = cursor.getColumnIndexOrThrow(column);
                            // Only the first row's value is used; a cursor with no rows falls
                            // through to the close and the "" result below.
                            if (cursor.moveToFirst()) {
                                String string = cursor.getString(column_index);
                                cursor.close();
                                return string;
                            }
                            cursor.close();
                        }
                        if (cursor == null) {
                            return "";
                        }
                    } catch (Exception e) {
                        // Query errors, such as getColumnIndexOrThrow throwing when the _data
                        // column is absent, are printed and treated as no result.
                        e.printStackTrace();
                        if (cursor == null) {
                            return "";
                        }
                    }
                    cursor.close();
                    return "";
                } catch (Throwable th) {
                    // Anything not caught above still closes the cursor before it propagates.
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw th;
                }
            } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
                return contentUri.getPath();
            }
        }
        return "";
    }

    public static File toFileIfValid(String fileUri) {
        if (fileUri == null || fileUri.length() == 0) {
            return null;
        }
        return new File(fileUri.replace("file://", ""));
    }

    /** A plain file path: a "file://" URI loses its scheme ("file:///a/b.mp4" gives "/a/b.mp4"). */
    public static String normalizePath(String filePath) {
        return filePath == null ? null : filePath.replace("file://", "");
    }

    public static String toFileUriString(String filePath) {
        if (filePath == null || filePath.startsWith("file://")) {
            return filePath;
        }
        return "file://" + filePath;
    }

    /**
     * Reads metadata key 9 from the file as a string. The result is null when the retriever holds
     * no value for the key, and "" when the retriever throws. The retriever is released in every
     * case.
     */
    public static String readDurationMs(File inFile) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(inFile.getAbsolutePath());
            String duration = retriever.extractMetadata(9);
            return duration;
        } catch (RuntimeException e) {
            AppUtils.logException(new Throwable("FileUtils: getDuration" + e));
            return "";
        } finally {
            releaseRetriever(retriever);
        }
    }

    /**
     * Release errors are printed and swallowed so they never replace the caller's result.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the same metadata key through a content URI and parses it as a long. Null arguments, a
     * missing value and any failure, including an unparsable number, all give 0.
     */
    public static long readUriDurationMs(Context context, Uri uri) {
        if (context == null || uri == null) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(9);
            long lDuration = 0;
            if (duration != null && !duration.isEmpty()) {
                lDuration = Long.parseLong(duration);
            }
            return lDuration;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return 0;
        } catch (SecurityException e2) {
            e2.printStackTrace();
            return 0;
        } catch (Throwable th) {
            th.printStackTrace();
            return 0;
        } finally {
            releaseRetriever(retriever);
        }
    }

    /**
     * Like readUriDurationMs but for a File. A retriever failure stores "0", and a null or
     * non-numeric value makes Long.parseLong throw, which leaves duration at 0.
     */
    public static long readDurationMsFromFile(Activity activity, File inFile) {
        String retriver;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(activity, Uri.fromFile(inFile));
            retriver = retriever.extractMetadata(9);
        } catch (Throwable th) {
            th.printStackTrace();
            retriver = "0";
        } finally {
            try {
                retriever.release();
            } catch (Throwable th2) {
                // release failures are ignored
            }
        }
        long duration = 0;
        try {
            duration = Long.parseLong(retriver);
        } catch (Throwable th3) {
            th3.printStackTrace();
        }
        return duration;
    }


    /**
     * On API 29+, creates an empty MediaStore entry named displayName under Music, Pictures or
     * Movies plus folderName, chosen from mimeType via getMediaType. It returns that entry's
     * content URI string for the caller to write into. Below 29 it only ensures
     * externalStorageDir/folderName exists and returns that path, ignoring displayName and
     * mimeType. Returns "" when the context is not alive, the type is not audio, image or video,
     * no volume is found, or the insert fails.
     */
    public static String createMediaUri(Context context, String folderName, String displayName, String mimeType) {
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= 29) {
            if (AppUtils.isContextAlive(context)) {
                ContentValues putValues = new ContentValues();
                String filePath = getMediaType(mimeType);
                if (filePath == null || filePath.isEmpty()) {
                    return "";
                }
                // 65535 is the no-match marker. The hash code comparison picks a candidate branch
                // and the equals check confirms it, so c ends at 0, 1 or 2 only for "audio",
                // "image" or "video".
                char c = 65535;
                int hashCode = filePath.hashCode();
                if (hashCode != 93166550) {
                    if (hashCode != 100313435) {
                        if (hashCode == 112202875 && filePath.equals("video")) {
                            c = 2;
                        }
                    } else if (filePath.equals("image")) {
                        c = 1;
                    }
                } else if (filePath.equals("audio")) {
                    c = 0;
                }
                String finalPathString = "";
                String finalKey = "is_pending";
                if (c == 0) {
                    putValues.put("_display_name", displayName);
                    putValues.put("relative_path", Environment.DIRECTORY_MUSIC + File.separator + folderName);
                } else if (c == 1) {
                    putValues.put("_display_name", displayName);
                    putValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + folderName);
                } else if (c != 2) {
                    // For any other type the pending key is blanked, so no is_pending flag is
                    // written; such types also get no collection URI below and end in "".
                    finalKey = finalPathString;
                } else {
                    putValues.put("_display_name", displayName);
                    putValues.put("relative_path", Environment.DIRECTORY_MOVIES + File.separator + folderName);
                }
                if (!finalKey.isEmpty()) {
                    // The entry starts pending, which keeps it hidden from other apps until the
                    // flag is cleared after the insert.
                    putValues.put(finalKey, (Integer) 1);
                }
                putValues.put("mime_type", mimeType);
                ContentResolver resolver = context.getContentResolver();
                Set<String> externalVolumeList = MediaStore.getExternalVolumeNames(context);
                if (externalVolumeList == null || externalVolumeList.isEmpty()) {
                    CrashReporter.logError(AppUtils.buildErrorReport("externalVolumeList not found", "makeDirectory", externalVolumeList != null ? externalVolumeList.toString() : "null", "externalVolumeList is empty or null"), FirebaseCrashlytics.getInstance());
                    return "";
                }
                ArrayList<String> externalVolumeNames = new ArrayList<>(externalVolumeList);
                if (externalVolumeNames.size() <= 0) {
                    return "";
                }
                // Prefer the primary external volume, then the generic one, else the first available
                String firstMediaPathString = "external_primary";
                if (!externalVolumeNames.contains("external_primary")) {
                    firstMediaPathString = "external";
                    if (!externalVolumeNames.contains("external")) {
                        // For example, a device that lists only a removable volume uses that
                        // volume's name.
                        firstMediaPathString = externalVolumeNames.get(0);
                    }
                }
                if (firstMediaPathString != null && !firstMediaPathString.isEmpty()) {
                    // The same type test is repeated to pick the matching collection URI on the
                    // chosen volume.
                    char c2 = 65535;
                    int hashCode2 = filePath.hashCode();
                    if (hashCode2 != 93166550) {
                        if (hashCode2 != 100313435) {
                            if (hashCode2 == 112202875 && filePath.equals("video")) {
                                c2 = 2;
                            }
                        } else if (filePath.equals("image")) {
                            c2 = 1;
                        }
                    } else if (filePath.equals("audio")) {
                        c2 = 0;
                    }
                    if (c2 == 0) {
                        contentUri = MediaStore.Audio.Media.getContentUri(firstMediaPathString);
                    } else if (c2 == 1) {
                        contentUri = MediaStore.Images.Media.getContentUri(firstMediaPathString);
                    } else if (c2 != 2) {
                        contentUri = null;
                    } else {
                        contentUri = MediaStore.Video.Media.getContentUri(firstMediaPathString);
                    }
                } else {
                    contentUri = null;
                }
                if (resolver != null && contentUri != null) {
                    Uri uri = resolver.insert(contentUri, putValues);
                    if (uri != null) {
                        OutputStream outputStream = null;
                        try {
                            // Opening and closing a stream with nothing written leaves the entry
                            // empty; saveMediaToGallery writes the real bytes through the returned
                            // URI afterwards.
                            outputStream = resolver.openOutputStream(uri);
                            if (outputStream != null) {
                                outputStream.flush();
                                outputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }
                        // The values are cleared so the update changes only the pending flag,
                        // setting it to 0 to publish the entry.
                        putValues.clear();
                        if (!finalKey.isEmpty()) {
                            putValues.put(finalKey, (Integer) 0);
                        }
                        resolver.update(uri, putValues, null, null);
                        uri.toString();
                        return uri.toString();
                    }
                    putValues.clear();
                    if (!finalKey.isEmpty()) {
                        putValues.put(finalKey, (Integer) 0);
                    }
                } else {
                    putValues.clear();
                    if (!finalKey.isEmpty()) {
                        putValues.put(finalKey, (Integer) 0);
                    }
                }
            }
            return "";
        }
        // Pre-29 branch: only the folder is created, and the caller builds the file inside it, as
        // saveMediaToGallery does with folder/fname.
        File fileDirectory = new File(CrashReporter.joinPath(new StringBuilder(), externalStorageDir, "/", folderName));
        if (!fileDirectory.exists()) {
            fileDirectory.getName();
            fileDirectory.mkdirs();
        }
        return fileDirectory.getAbsolutePath();
    }

    /**
     * Same folder logic as the pre-29 branch of createMediaUri, but on any API level; returns the
     * absolute path of externalStorageDir/folderName.
     */
    public static String getOrCreateDirectory(String folderName) {
        File fileDirectory = new File(CrashReporter.joinPath(new StringBuilder(), externalStorageDir, "/", folderName));
        if (!fileDirectory.exists()) {
            fileDirectory.getName();
            fileDirectory.mkdirs();
        }
        return fileDirectory.getAbsolutePath();
    }

    /**
     * Returns filesDir/folderName, creating it if needed, or "" when AppUtils reports the context
     * as not alive. copyAssetFile and saveBitmapToFile place their files here.
     */
    public static String getInternalDirectory(Context context, String folderName) {
        if (AppUtils.isContextAlive(context)) {
            File fileDirectory = new File(context.getFilesDir().getAbsolutePath() + "/" + folderName);
            if (!fileDirectory.exists()) {
                fileDirectory.getName();
                fileDirectory.mkdirs();
            }
            return fileDirectory.getAbsolutePath();
        }
        return "";
    }


    /**
     * Copies an existing video into filesDir/frame_video and returns the new path, but only if its
     * path contains a space, comma or other whitespace, or two '@' signs. The copy is named with
     * all spaces removed; any other path is returned unchanged. Example: "/sdcard/My Clip.mp4"
     * becomes ".../files/frame_video/MyClip.mp4".
     */
    public static String cacheVideoFile(Context ctx, String filePath) {
        String to;
        if (AppUtils.isContextAlive(ctx) && filePath != null && filePath.length() > 0 && fileExists(filePath) && Pattern.compile("[ ,\\s]|@.*@").matcher(filePath).find()) {
            String to2 = filePath.replace(" ", "");
            String dest = ctx.getFilesDir().getAbsolutePath() + "/frame_video";
            String result = ErrorUtils.appendTo(dest, "/").append(getFileName(to2)).toString();
            // frame_video is created first so the copy has a folder to land in.
            new File(dest).mkdirs();
            if (StorageHelper.exists(dest)) {
                StorageHelper.copy(filePath.replace("file://", ""), ErrorUtils.appendTo(dest, "/").append(getFileName(to2)).toString());
            }
            to = result;
        } else {
            to = filePath;
        }
        return to;
    }

    /**
     * Writes the bitmap at quality 100 in the given format into the internal folderName directory,
     * named from fileName and ".png", replacing any existing file. It then requests a media scan
     * and returns the absolute path. A null activity or any write failure gives null.
     */
    public static String saveBitmapToFile(Activity activity, Bitmap bitmap, String folderName, String fileName, Bitmap.CompressFormat format) {
        if (activity == null) {
            return null;
        }
        File folder = new File(CrashReporter.joinPath(new StringBuilder().append(getInternalDirectory(activity, folderName)), File.separator, fileName, ".png"));
        if (folder.exists()) {
            folder.exists();
            folder.delete();
            folder.exists();
        }
        try {
            OutputStream fout = new FileOutputStream(folder);
            bitmap.compress(format, 100, fout);
            fout.flush();
            fout.close();
            folder.getAbsolutePath();
            MediaScannerConnection.scanFile(activity, new String[]{folder.getAbsolutePath()}, null, new MediaScanCallback(5));
            return folder.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            e.getMessage();
            return null;
        }
    }

    /**
     * On API 29+, saves the bitmap as a PNG entry in the shared Pictures/folderName collection and
     * returns its content URI string. Below 29 it writes the file under
     * externalStorageDir/folderName, scans it and returns the file path. fragmentName is used only
     * in the diagnostic report. Returns "" on failure or when the context is not alive.
     */
    public static String saveBitmapToPictures(Activity activity, Bitmap bitmap, String folderName, String fileName, Bitmap.CompressFormat format, String fragmentName) {
        String savedUri = "";
        if (!AppUtils.isContextAlive(activity)) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= 29) {
            if (AppUtils.isContextAlive(activity)) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", fileName + ".png");
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + folderName);
                contentValues.put("mime_type", "image/png");
                contentValues.put("_size", Integer.valueOf(bitmap.getByteCount()));
                contentValues.put("width", Integer.valueOf(bitmap.getWidth()));
                contentValues.put("height", Integer.valueOf(bitmap.getHeight()));
                // Pending keeps the entry hidden until the bitmap is written and the flag is
                // cleared below.
                contentValues.put("is_pending", (Integer) 1);
                ContentResolver resolver = activity.getContentResolver();
                Set<String> externalVolumeList = MediaStore.getExternalVolumeNames(activity);
                if (externalVolumeList != null && !externalVolumeList.isEmpty()) {
                    ArrayList<String> externalVolumeNames = new ArrayList<>(externalVolumeList);
                    if (externalVolumeNames.size() > 0) {
                        // Prefer the primary external volume, then the generic one, else the first available
                        String firstMediaPathString = "external_primary";
                        if (!externalVolumeNames.contains("external_primary")) {
                            firstMediaPathString = "external";
                            if (!externalVolumeNames.contains("external")) {
                                firstMediaPathString = externalVolumeNames.get(0);
                            }
                        }
                        Uri imageMediaPointerPath;
                        if (firstMediaPathString != null && !firstMediaPathString.isEmpty()) {
                            imageMediaPointerPath = MediaStore.Images.Media.getContentUri(firstMediaPathString);
                        } else {
                            imageMediaPointerPath = null;
                        }
                        Uri uri;
                        if (resolver != null && imageMediaPointerPath != null) {
                            String checkValue = imageMediaPointerPath.getAuthority();
                            // A collection URI without an authority is treated as unusable. A
                            // report with the screen name, device, locale, time zone and content
                            // values is recorded to Crashlytics instead, and "" is returned.
                            if (checkValue == null || checkValue.isEmpty()) {
                                StringBuilder addedTextValue = CrashReporter.newBuilder("ScreenName : ", fragmentName, "\nDevice Info : ");
                                AppInfoHolder appInfo3 = AppInfoHolder.getInstance();
                                StringBuilder deviceInfo = ErrorUtils.appendTo(ErrorUtils.appendTo(ErrorUtils.appendTo("\n1) Platform: Android\n2) getDeviceModelName: " + Build.MODEL, "\n3) getDeviceVendorName: ").append(Build.MANUFACTURER).toString(), "\n4) getOSVersion: ").append(Build.VERSION.RELEASE).toString(), "\n5) getResolution: ");
                                Display display = ((WindowManager) appInfo3.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                                DisplayMetrics outMetrics = new DisplayMetrics();
                                display.getMetrics(outMetrics);
                                String withResolution = deviceInfo.append(outMetrics.widthPixels + "x" + outMetrics.heightPixels).toString();
                                String withLanguage = ErrorUtils.appendTo(ErrorUtils.appendTo(withResolution, "\n6) getCountry: ").append(appInfo3.getCountryCode()).toString(), "\n7) getLanguage: ").append(Locale.getDefault().getLanguage()).toString();
                                String withLocale = CrashReporter.concat(withLanguage, "\n8) getLocaleCode: NA");
                                String withTimeZone = ErrorUtils.appendTo(withLocale, "\n9) getTimeZone: ").append(TimeZone.getDefault().getID()).toString();
                                // A masked screen layout size of 3 or more is reported as tablet.
                                boolean tablet = (appInfo3.context.getResources().getConfiguration().screenLayout & 15) >= 3;
                                String common = ErrorUtils.appendTo(withTimeZone, "\n10) getDeviceType: ").append(tablet ? "tablet" : "phone").toString();
                                String gLines = addedTextValue.append(common).append("\nDeveloperMessage : Uri hasn't Authenticate.\nFile Uri : ").append(imageMediaPointerPath.toString()).append("\nContentValues : ").append(contentValues.toString()).append("\n").toString();
                                if (FirebaseCrashlytics.getInstance() != null) {
                                    FirebaseCrashlytics.getInstance().recordException(new Throwable(gLines));
                                }
                                return "";
                            }
                            uri = resolver.insert(imageMediaPointerPath, contentValues);
                            if (uri != null) {
                                OutputStream outputStream = null;
                                boolean written = false;
                                try {
                                    outputStream = resolver.openOutputStream(uri);
                                    if (outputStream != null) {
                                        // compress returns false when encoding fails; that, or an
                                        // IOException, marks the write as failed.
                                        written = bitmap.compress(format, 100, outputStream);
                                        outputStream.flush();
                                        outputStream.close();
                                    }
                                } catch (IOException e) {
                                    written = false;
                                    e.printStackTrace();
                                    e.getMessage();
                                }
                                // A failed write deletes the inserted row, so no empty entry is
                                // left behind.
                                if (!written) {
                                    resolver.delete(uri, null, null);
                                    uri = null;
                                }
                            }
                        } else {
                            uri = null;
                        }
                        // Publishes an entry only when the bitmap was written to it.
                        contentValues.clear();
                        contentValues.put("is_pending", (Integer) 0);
                        if (resolver != null && uri != null) {
                            resolver.update(uri, contentValues, null, null);
                            uri.toString();
                        }
                        if (uri != null) {
                            savedUri = uri.toString();
                        }
                    }
                }
            }
            return savedUri;
        }
        // Pre-29 branch: getOrCreateDirectory ensures the folder exists before the file is opened.
        File folder = new File(CrashReporter.joinPath(new StringBuilder().append(getOrCreateDirectory(folderName)), File.separator, fileName, ".png"));
        if (folder.exists()) {
            folder.exists();
            folder.delete();
        }
        try {
            OutputStream fout = new FileOutputStream(folder);
            bitmap.compress(format, 100, fout);
            fout.flush();
            fout.close();
            folder.getAbsolutePath();
            MediaScannerConnection.scanFile(activity, new String[]{folder.getAbsolutePath()}, null, new MediaScanCallback(3));
            return folder.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            e.getMessage();
            return "";
        }
    }

}
