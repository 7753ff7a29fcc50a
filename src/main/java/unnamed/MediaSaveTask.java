/*
 * Runs one of five save jobs off the main thread, chosen by mode, each tied to a different host
 * object held in target. onPreExecute shows progress on the host, doInBackground copies or writes
 * the file and returns its path (an empty string or null on failure), and onPostExecute hands that
 * path back to the host: a share screen for modes 0 and 1, the host's listener for modes 2 and 3,
 * and an activity result otherwise. Background work reads the host's timeline, positions and audio
 * editor and writes trimDuration, which onPostExecute then reads.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.BusinessCardApplication;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MediaSaveTask extends AsyncTask {
    /**
     * Selects the job and the type target is cast to: 0 EditorPreviewFragment, 1
     * VideoToImageFragment, 2 RingtoneDialogFragment, 3 AudioRecordDialogFragment, and any other
     * value ObCShapeMainActivity. A mode paired with a host of another type fails with
     * ClassCastException at the first cast.
     */
    public final int mode;
    /**
     * Host whose fields are read and written from both the background thread and the main thread;
     * the task keeps a strong reference to it for its whole life.
     */
    public final Object target;

    public MediaSaveTask(Object target, int i) {
        super(); this.mode = i; this.target = target;
    }

    /**
     * Returns the result as a String in every mode. Modes 0 and 1 return the source outPath after
     * copying it; modes 2 and 3 return the trimmed audio file's path or an empty string; other
     * modes return a saved PNG path or content URI string, or null.
     */
    @Override
    public final Object doInBackground(Object[] p1) {
        switch (this.mode) {
            case 0:
                // The copy keeps the file name of outPath but sits in the app's internal directory
                // for appName, so repeated exports of the same outPath target the same copy path.
                String initialPath = MediaFileUtils.getInternalDirectory(((EditorPreviewFragment) this.target).activity, BusinessCardApplication.appName) + File.separator + MediaFileUtils.getFileName(((EditorPreviewFragment) this.target).outPath);
                File oldFile = new File(initialPath);
                // The share path is recorded as a file URI string before the copy runs, so it
                // names the copy's location even if the copy then fails.
                EditorPreviewFragment.setSharePath(((EditorPreviewFragment) this.target), MediaFileUtils.toFileUriString(oldFile.getAbsolutePath()));
                MediaFileUtils.copyFile(((EditorPreviewFragment) this.target).outPath, oldFile.getAbsolutePath());
                // The source path, not the copy, is what onPostExecute scans and shares.
                return ((EditorPreviewFragment) this.target).outPath;
            case 1:
                // The name is the current time as day, month, four-digit year, an underscore, then
                // hours, minutes and seconds, with no extension; two runs within the same second
                // produce the same name.
                String fileName = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
                String targetPath2 = MediaFileUtils.getInternalDirectory(((VideoToImageFragment) this.target).activity, BusinessCardApplication.appName) + File.separator + fileName;
                // The re-edit JSON is saved with the copy's file URI before the copy exists;
                // outPath is then copied there and outPath itself is returned.
                File f2 = new File(targetPath2);
                ((VideoToImageFragment) this.target).saveReEditJson(MediaFileUtils.toFileUriString(f2.getAbsolutePath()));
                MediaFileUtils.copyFile(((VideoToImageFragment) this.target).outPath, f2.getAbsolutePath());
                return ((VideoToImageFragment) this.target).outPath;
            case 2: {
                Log.v("ObBottomDialogFragment", "doInBackground: ");

                File outFile = null;
                String outputFilename = "";
                // If the hosting activity is gone or the fragment is detached, nothing is written
                // and the initial empty outputFilename is returned, which onPostExecute treats as
                // failure.
                if (ActivityUtils.isActive(((RingtoneDialogFragment) this.target).activity) && ((RingtoneDialogFragment) this.target).isAdded()) {
                    // A missing format is replaced with MP3 on the shared AdsManager instance
                    // itself, so later reads of audioFormat anywhere see MP3 too.
                    if (AdsManager.getInstance().audioFormat == null) {
                        AdsManager.getInstance().audioFormat = AudioFormat.MP3;
                    }

                    String extension = ".mp3";

                    // Maps the chosen format to a file extension; MP3 and any value not listed
                    // give ".mp3".
                    switch (AdsManager.getInstance().audioFormat) {
                        case OGG:
                            extension = ".ogg";
                            break;
                        case M4A:
                            extension = ".m4a";
                            break;
                        case AAC:
                            extension = ".aac";
                            break;
                        case WAV:
                            extension = ".wav";
                            break;
                        case AMR:
                            extension = ".amr";
                            break;
                        case MP3:
                        default:
                            extension = ".mp3";
                            break;
                    }

                    // Every format except WAV goes through this branch; WAV is written by the else
                    // branch below with its own error handling.
                    if (!extension.equals(".wav")) {
                        DebugLog.trace();
                        outputFilename = RingtoneDialogFragment.createOutputPath(((RingtoneDialogFragment) this.target), ((RingtoneDialogFragment) this.target).fileName, extension);
                        DebugLog.trace();

                        // Positions are converted to seconds and then to frames. trimDuration
                        // rounds the span to the nearest whole second: start 1.2 s and end 4.9 s
                        // give (int) (3.7 + 0.5) = 4, while a span under 0.5 s gives 0, which
                        // onPostExecute answers with a zero-second message instead of calling the
                        // listener.
                        double startTime = ((RingtoneDialogFragment) this.target).timeline.toSeconds(((RingtoneDialogFragment) this.target).startPosition);
                        double endTime = ((RingtoneDialogFragment) this.target).timeline.toSeconds(((RingtoneDialogFragment) this.target).endPosition);
                        final int startFrame = ((RingtoneDialogFragment) this.target).timeline.toFrames(startTime);
                        final int endFrame = ((RingtoneDialogFragment) this.target).timeline.toFrames(endTime);
                        ((RingtoneDialogFragment) this.target).trimDuration = (int) (endTime - startTime + 0.5);
                        outFile = new File(outputFilename);
                        // Number of frames written from startFrame onward; frames 100 to 400 give
                        // 300.
                        final int durationFrames = endFrame - startFrame;
                        try {
                            // On Android Q (API 29) and above, a source loaded from shared
                            // external storage is read through the content resolver rather than
                            // through the editor's own file access.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                String adobeFilePath = ((RingtoneDialogFragment) this.target).tempFile.getAbsolutePath();
                                // The source counts as external when the temp file's absolute path
                                // contains the external storage root path; a null or empty path
                                // counts as not external.
                                boolean isLoadedFileFromExternalStorage = adobeFilePath != null && !adobeFilePath.isEmpty() && adobeFilePath.contains(Environment.getExternalStorageDirectory().getAbsolutePath());
                                if (isLoadedFileFromExternalStorage && ActivityUtils.isActive(((RingtoneDialogFragment) this.target).activity) && ((RingtoneDialogFragment) this.target).isAdded()) {
                                    Log.i("ObBottomDialogFragment", "run: Your Device is > Q =29 OS !! Your file is at External storage ");
                                    // With a uri, the source is opened read-only as a file
                                    // descriptor and streamed into writeFromStream with the same
                                    // start frame and frame count.
                                    if (((RingtoneDialogFragment) this.target).uri != null) {
                                        //write from file Descriptor
                                        ParcelFileDescriptor parcelFileDescriptor =
                                                ((RingtoneDialogFragment) this.target).activity.getContentResolver().openFileDescriptor((((RingtoneDialogFragment) this.target).uri), "r");
                                        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                                        FileInputStream inputStream = new FileInputStream(fileDescriptor);
                                        //write from input Stream
                                        ((RingtoneDialogFragment) this.target).audioEditor.writeFromStream(outFile, inputStream, startFrame, durationFrames);
                                    } else {
                                        // Without a uri, no audio is written, any existing file
                                        // at the output path is removed and an empty string is
                                        // returned.
                                        if (outFile.exists()) {
                                            outFile.delete();
                                        }
                                        outputFilename = "";
                                    }

                                } else {
                                    // Sources that are not external, or a host that went inactive,
                                    // fall back to writeFile, as do devices below Q in the outer
                                    // else.
                                    Log.i("ObBottomDialogFragment", "run: Your Device is < Q =29 OS !! ");
                                    ((RingtoneDialogFragment) this.target).audioEditor.writeFile(outFile, startFrame, durationFrames);
                                }
                            } else {
                                Log.i("ObBottomDialogFragment", "run: Your Device is < Q =29 OS !! ");
                                ((RingtoneDialogFragment) this.target).audioEditor.writeFile(outFile, startFrame, durationFrames);
                            }
                        } catch (Exception e) {
                            // A failure in either write path shows the save error while the host
                            // is still active, deletes any partly written file and clears the
                            // name, so the empty string signals failure to onPostExecute.
                            e.printStackTrace();
                            if (ActivityUtils.isActive(((RingtoneDialogFragment) this.target).activity) && ((RingtoneDialogFragment) this.target).isAdded()) {
                                RingtoneDialogFragment.showError(((RingtoneDialogFragment) this.target), ((RingtoneDialogFragment) this.target).getString(StringRes.obaudiopicker_err_save_audio));
                            }
                            if (outFile.exists()) {
                                outFile.delete();
                            }
                            outputFilename = "";
                            StringWriter stringWriter = new StringWriter();
                            e.printStackTrace(new PrintWriter(stringWriter));
                        }
                    } else {
                        // WAV output uses the same position-to-frame conversion and trimDuration
                        // rounding, but writes only through writeFile, with no content-resolver
                        // path.
                        outputFilename = RingtoneDialogFragment.createOutputPath(((RingtoneDialogFragment) this.target), ((RingtoneDialogFragment) this.target).fileName, ".wav");
                        double startTime = ((RingtoneDialogFragment) this.target).timeline.toSeconds(((RingtoneDialogFragment) this.target).startPosition);
                        double endTime = ((RingtoneDialogFragment) this.target).timeline.toSeconds(((RingtoneDialogFragment) this.target).endPosition);
                        final int startFrame = ((RingtoneDialogFragment) this.target).timeline.toFrames(startTime);
                        final int endFrame = ((RingtoneDialogFragment) this.target).timeline.toFrames(endTime);
                        ((RingtoneDialogFragment) this.target).trimDuration = (int) (endTime - startTime + 0.5);
                        Log.i("ObBottomDialogFragment", "[saveRingtone] trimPathDuration: " + ((RingtoneDialogFragment) this.target).trimDuration);

                        outFile = new File(outputFilename);
                        final int durationFrames = endFrame - startFrame;
                        Log.i("ObBottomDialogFragment", "[saveRingtone] wav");
                        // Catches Throwable rather than Exception, so errors as well as exceptions
                        // end in the error message, removal of the partial file and an empty
                        // result.
                        try {
                            ((RingtoneDialogFragment) this.target).audioEditor.writeFile(outFile, startFrame, durationFrames);
                        } catch (Throwable t) {
                            RingtoneDialogFragment.showError(((RingtoneDialogFragment) this.target), ((RingtoneDialogFragment) this.target).getString(StringRes.obaudiopicker_err_save_audio));
                            if (outFile.exists()) {
                                outFile.delete();
                            }
                            outputFilename = "";
                            t.printStackTrace();
                        }

                    }


                }
                // Non-empty when the fragment was active and the write succeeded; a failed write
                // returns an empty string.
                return outputFilename;
            }
            case 3: {
                String outputFilename3 = "";
                File file3;
                // useAmr forces the ".amr" extension regardless of the shared audioFormat, which
                // this branch neither reads nor defaults.
                if (((AudioRecordDialogFragment) this.target).useAmr) {
                    DebugLog.trace();
                    outputFilename3 = AudioRecordDialogFragment.createOutputPath(((AudioRecordDialogFragment) this.target), ((AudioRecordDialogFragment) this.target).baseName, ".amr");
                    double startTime = ((AudioRecordDialogFragment) this.target).timeline.toSeconds(((AudioRecordDialogFragment) this.target).startPosition);
                    double endTime = ((AudioRecordDialogFragment) this.target).timeline.toSeconds(((AudioRecordDialogFragment) this.target).endPosition);
                    final int startFrame = ((AudioRecordDialogFragment) this.target).timeline.toFrames(startTime);
                    final int endFrame = ((AudioRecordDialogFragment) this.target).timeline.toFrames(endTime);
                    ((AudioRecordDialogFragment) this.target).trimDuration = (int) (endTime - startTime + 0.5);
                    final File outFile = new File(outputFilename3);
                    final int durationFrames = endFrame - startFrame;
                    try {
                        ((AudioRecordDialogFragment) this.target).audioEditor.writeFile(outFile, startFrame, durationFrames);
                    } catch (Exception e) {
                        // The error message and the deletion of a partial file happen only while
                        // the activity is active and the fragment added; the name is cleared on
                        // every failure.
                        if (ActivityUtils.isActive(((AudioRecordDialogFragment) this.target).activity) && ((AudioRecordDialogFragment) this.target).isAdded()) {
                            AudioRecordDialogFragment.showError(((AudioRecordDialogFragment) this.target), ((AudioRecordDialogFragment) this.target).getString(StringRes.obaudiopicker_err_save_audio));
                            if (outFile.exists()) {
                                outFile.delete();
                            }
                            StringWriter stringWriter = new StringWriter();
                            e.printStackTrace(new PrintWriter(stringWriter));
                        }
                        outputFilename3 = "";
                    }
                } else {
                    // Same MP3 default and extension mapping as mode 2, again stored back on the
                    // shared AdsManager instance.
                    if (AdsManager.getInstance().audioFormat == null) {
                        AdsManager.getInstance().audioFormat = AudioFormat.MP3;
                    }

                    String extension = ".mp3";

                    switch (AdsManager.getInstance().audioFormat) {
                        case OGG:
                            extension = ".ogg";
                            break;
                        case M4A:
                            extension = ".m4a";
                            break;
                        case AAC:
                            extension = ".aac";
                            break;
                        case WAV:
                            extension = ".wav";
                            break;
                        case AMR:
                            extension = ".amr";
                            break;
                        case MP3:
                        default:
                            extension = ".mp3";
                            break;
                    }

                    // Non-WAV formats are written with writeFile from the editor; unlike mode 2
                    // there is no content-resolver path here.
                    if (!extension.equals(".wav")) {
                        DebugLog.trace();
                        outputFilename3 = AudioRecordDialogFragment.createOutputPath(((AudioRecordDialogFragment) this.target), ((AudioRecordDialogFragment) this.target).baseName, extension);
                        double startTime = ((AudioRecordDialogFragment) this.target).timeline.toSeconds(((AudioRecordDialogFragment) this.target).startPosition);
                        double endTime = ((AudioRecordDialogFragment) this.target).timeline.toSeconds(((AudioRecordDialogFragment) this.target).endPosition);
                        final int startFrame = ((AudioRecordDialogFragment) this.target).timeline.toFrames(startTime);
                        final int endFrame = ((AudioRecordDialogFragment) this.target).timeline.toFrames(endTime);
                        ((AudioRecordDialogFragment) this.target).trimDuration = (int) (endTime - startTime + 0.5);

                        final File outFile = new File(outputFilename3);
                        final int durationFrames = endFrame - startFrame;
                        try {
                            ((AudioRecordDialogFragment) this.target).audioEditor.writeFile(outFile, startFrame, durationFrames);
                        } catch (Exception e) {
                            if (ActivityUtils.isActive(((AudioRecordDialogFragment) this.target).activity) && ((AudioRecordDialogFragment) this.target).isAdded()) {
                                AudioRecordDialogFragment.showError(((AudioRecordDialogFragment) this.target), ((AudioRecordDialogFragment) this.target).getString(StringRes.obaudiopicker_err_save_audio));
                                if (outFile.exists()) {
                                    outFile.delete();
                                }
                                StringWriter stringWriter = new StringWriter();
                                e.printStackTrace(new PrintWriter(stringWriter));
                            }
                            outputFilename3 = "";
                        }
                    } else {
                        // WAV output; the frame count is computed inline as endFrame - startFrame
                        // with the same rounding of trimDuration.
                        outputFilename3 = AudioRecordDialogFragment.createOutputPath(((AudioRecordDialogFragment) this.target), ((AudioRecordDialogFragment) this.target).baseName, ".wav");
                        double startTime = ((AudioRecordDialogFragment) this.target).timeline.toSeconds(((AudioRecordDialogFragment) this.target).startPosition);
                        double endTime = ((AudioRecordDialogFragment) this.target).timeline.toSeconds(((AudioRecordDialogFragment) this.target).endPosition);
                        final int startFrame = ((AudioRecordDialogFragment) this.target).timeline.toFrames(startTime);
                        final int endFrame = ((AudioRecordDialogFragment) this.target).timeline.toFrames(endTime);
                        ((AudioRecordDialogFragment) this.target).trimDuration = (int) (endTime - startTime + 0.5);
                        Log.i("BottomDialogRecordFrag", "[saveRingtone] trimPathDuration: " + ((AudioRecordDialogFragment) this.target).trimDuration);
                        file3 = new File(outputFilename3);

                        Log.i("BottomDialogRecordFrag", "[saveRingtone] wav");

                        try {
                            ((AudioRecordDialogFragment) this.target).audioEditor.writeFile(file3, startFrame, endFrame - startFrame);
                        } catch (Throwable t) {
                            // Here the error shows when the activity is active, without an isAdded
                            // check, and the partial file is deleted in either case.
                            if (ActivityUtils.isActive(((AudioRecordDialogFragment) this.target).activity)) {
                                AudioRecordDialogFragment.showError(((AudioRecordDialogFragment) this.target), ((AudioRecordDialogFragment) this.target).getString(StringRes.obaudiopicker_err_save_audio));
                            }
                            if (file3.exists()) {
                                file3.delete();
                            }
                            outputFilename3 = "";
                            t.printStackTrace();
                        }
                    }

                }


                // Empty when the write failed (or createOutputPath produced an empty string).
                return outputFilename3;
            }
            default: {
                // Stays null unless a write completes, so a failed image save returns null rather
                // than an empty string.
                String filePath = null;
                // The timestamp becomes the PNG file name, so saves within the same second share a
                // name.
                String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
                Context context = (ObCShapeMainActivity) this.target;

                // A non-empty custom directory selects the Pictures folder. Otherwise the image
                // goes to AppConfigHolder.shapeCacheDir.
                if (AppConfigHolder.getInstance().customDir != null && !AppConfigHolder.getInstance().customDir.isEmpty()) {
                    // execute must be given a Bitmap array with at least one element; only the
                    // first bitmap is saved.
                    Bitmap bitmap = ((Bitmap[]) p1)[0];
                    String desFolderName = AppConfigHolder.getInstance().customDir;
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    // From Q (API 29) the image is inserted through MediaStore under Pictures;
                    // earlier releases write a file directly under PathConstants.picturesDir.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String separator = File.separator;
                        // only the last segment of the custom dir is used as folder name
                        if (desFolderName.contains(separator)) {
                            // Only the last path segment names the folder: in "a/b/Cards" the last
                            // separator is at 3, so index is 4 and 9 - 4 = 5 > 0 gives "Cards". A
                            // trailing separator, as in "a/b/", leaves 0 characters and the whole
                            // string is kept.
                            int index = desFolderName.lastIndexOf(separator) + 1;
                            if (desFolderName.length() - index > 0) {
                                desFolderName = desFolderName.substring(index);
                            }
                        }
                        // Describes the new MediaStore row: timestamped PNG name, relative path
                        // inside Pictures, PNG MIME type, and the bitmap's byte count and
                        // dimensions.
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, timeStamp + ".png");
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + separator + desFolderName);
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                        values.put(MediaStore.Images.Media.SIZE, bitmap.getByteCount());
                        values.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth());
                        values.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight());
                        // IS_PENDING 1 keeps the new row hidden from other apps while its bytes
                        // are written; it is set back to 0 after the stream is closed.
                        values.put(MediaStore.Images.Media.IS_PENDING, 1);

                        ContentResolver resolver = context.getContentResolver();
                        Uri externalContentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                        Uri uri;
                        // A missing resolver or collection URI, or a failed insert, leaves uri and
                        // therefore filePath null.
                        if (resolver != null && externalContentUri != null) {
                            uri = resolver.insert(externalContentUri, values);
                            if (uri != null) {
                                try {
                                    OutputStream outputStream = resolver.openOutputStream(uri);
                                    if (outputStream != null) {
                                        bitmap.compress(format, 100, outputStream);
                                        outputStream.flush();
                                        outputStream.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    e.getMessage();
                                }
                                // Runs after a caught write failure too, so the row is published
                                // and its URI returned even when the stream failed.
                                values.clear();
                                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                                resolver.update(uri, values, null, null);
                                uri.toString();
                            }
                        } else {
                            uri = null;
                        }
                        // On this path the result is a content URI string, not a file system path.
                        if (uri != null) {
                            filePath = uri.toString();
                        }
                    } else {
                        // Before Q the full custom directory string, not only its last segment, is
                        // appended to the pictures directory, and missing folders are created.
                        File dir = new File(PathConstants.picturesDir + "/" + desFolderName);
                        if (!dir.exists()) {
                            dir.getName();
                            dir.mkdirs();
                        }
                        File file = new File(dir.getAbsolutePath() + File.separator + timeStamp + ".png");
                        // A file already at the timestamped name is deleted and then replaced by
                        // the new PNG.
                        if (file.exists()) {
                            file.exists();
                            file.delete();
                        }
                        try {
                            FileOutputStream outputStream = new FileOutputStream(file);
                            bitmap.compress(format, 100, outputStream);
                            outputStream.flush();
                            outputStream.close();
                            file.getAbsolutePath();
                            // After writing, the file is handed to the media scanner; filePath is
                            // set only if every step before it succeeded.
                            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScanCallback(7));
                            filePath = file.getAbsolutePath();
                        } catch (Throwable e) {
                            e.printStackTrace();
                            e.getMessage();
                        }
                    }
                } else {
                    //default path to save image
                    Bitmap bitmap = ((Bitmap[]) p1)[0];
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    // Without a custom directory the PNG goes to AppConfigHolder.shapeCacheDir,
                    // which is created if missing.
                    File dir = new File(AppConfigHolder.shapeCacheDir);
                    if (!dir.exists()) {
                        dir.getName();
                        dir.mkdirs();
                    }
                    File file = new File(dir.getAbsolutePath() + File.separator + timeStamp + ".png");
                    if (file.exists()) {
                        file.exists();
                        file.delete();
                        file.exists();
                    } else {
                        file.toString();
                    }
                    try {
                        FileOutputStream outputStream = new FileOutputStream(file);
                        bitmap.compress(format, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                        file.getAbsolutePath();
                        // A scan-file broadcast carrying the file's URI asks the media scanner to
                        // index the new PNG.
                        Uri uri = Uri.fromFile(file);
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                        filePath = file.getAbsolutePath();
                    } catch (Throwable e) {
                        e.printStackTrace();
                        e.getMessage();
                    }
                }
                // Null when no branch finished writing.
                return filePath;
            }
        }
    }

    /**
     * Runs on the main thread with the String from doInBackground. Modes 0 and 1 close the export
     * dialog and open sharing, modes 2 and 3 dismiss the progress dialog and notify the listener,
     * and other modes return bitmaps to the pool and finish the activity with the result.
     */
    @Override
    public final void onPostExecute(Object p1) {
        switch (this.mode) {
            case 0:
                super.onPostExecute((String) p1);
                EditorPreviewFragment.dismissExportDialog(((EditorPreviewFragment) this.target));


                // The returned source path is passed to the media scanner while the host is alive
                // and attached.
                if (AppUtils.isContextAlive(((EditorPreviewFragment) this.target).activity) && ((EditorPreviewFragment) this.target).isAdded()) {
                    MediaScannerConnection.scanFile(((EditorPreviewFragment) this.target).activity, new String[]{(String) p1}, null, new MediaScanCallback(0));
                }

                // A non-empty path marks the process complete and opens the share screen; null or
                // empty clears isSaveProcessStart and marks it failed. Mode 0 returns outPath
                // unchanged, so this fails only when outPath itself was null or empty.
                if (p1 != null && ((String) p1).length() > 0) {
                    ((EditorPreviewFragment) this.target).SHARE_IMAGE = (String) p1;
                    ((EditorPreviewFragment) this.target).isMergeStart = ((EditorPreviewFragment) this.target).PROCESS_COMPLETE;
                    EditorPreviewFragment.openShareScreen(((EditorPreviewFragment) this.target), ((EditorPreviewFragment) this.target).SHARE_IMAGE);
                } else {
                    ((EditorPreviewFragment) this.target).isSaveProcessStart = false;
                    ((EditorPreviewFragment) this.target).isMergeStart = ((EditorPreviewFragment) this.target).PROCESS_FAILED;

                }
                long lastClickTime = ((EditorPreviewFragment) this.target).endTime;
                break;
            case 1:
                super.onPostExecute((String) p1);
                VideoToImageFragment.dismissExportDialog(((VideoToImageFragment) this.target));


                if (AppUtils.isContextAlive(((VideoToImageFragment) this.target).activity) && ((VideoToImageFragment) this.target).isAdded()) {
                    MediaScannerConnection.scanFile(((VideoToImageFragment) this.target).activity, new String[]{(String) p1}, null, new MediaScanCallback(1));
                }

                // Same success and failure handling as mode 0, applied to VideoToImageFragment.
                if (p1 != null && ((String) p1).length() > 0) {
                    ((VideoToImageFragment) this.target).SHARE_IMAGE = (String) p1;
                    ((VideoToImageFragment) this.target).isMergeStart = ((VideoToImageFragment) this.target).PROCESS_COMPLETE;
                    VideoToImageFragment.openShareScreen(((VideoToImageFragment) this.target), ((VideoToImageFragment) this.target).SHARE_IMAGE);
                } else {
                    ((VideoToImageFragment) this.target).isSaveProcessStart = false;
                    ((VideoToImageFragment) this.target).isMergeStart = ((VideoToImageFragment) this.target).PROCESS_FAILED;

                }
                long lastClickTime2 = ((VideoToImageFragment) this.target).endTime;
                break;
            case 2:
                super.onPostExecute((String) p1);
                Log.v("ObBottomDialogFragment", "onPostExecute: filePath");

                // If the activity is gone or the fragment detached, nothing runs, including
                // dismissal of the progress dialog.
                if (ActivityUtils.isActive(((RingtoneDialogFragment) this.target).activity) && ((RingtoneDialogFragment) this.target).isAdded()) {
                    if (((RingtoneDialogFragment) this.target).progressDialog != null && ((RingtoneDialogFragment) this.target).progressDialog.isShowing()) {
                        ((RingtoneDialogFragment) this.target).progressDialog.dismiss();
                    }

                    // Success needs a non-empty path; with no listener the file is kept but not
                    // reported and the dialog stays open.
                    if (p1 != null && ((String) p1).length() > 0) {
                        String filePath = (String) p1;
                        Log.i("ObBottomDialogFragment", "onPostExecute()" + filePath);
                        if (((RingtoneDialogFragment) this.target).listener != null) {
                            // A trimDuration of 0, from a span under half a second, shows a
                            // message and skips the listener, leaving the dialog open.
                            if (((RingtoneDialogFragment) this.target).trimDuration == 0) {
                                Toast.makeText(((RingtoneDialogFragment) this.target).activity, StringRes.obaudiopicker_err_audio_0_sec, Toast.LENGTH_LONG).show();
                            } else {
                                Log.i("ObBottomDialogFragment", "onPostExecute:getStorageInstance :  " + StorageHelper.describe(filePath));
                                ((RingtoneDialogFragment) this.target).listener.onAudioSaved(((RingtoneDialogFragment) this.target).trimDuration, filePath, ((RingtoneDialogFragment) this.target).options);

                                // Activity state and attachment are checked again after the
                                // listener call before the dialog is dismissed with state loss
                                // allowed.
                                if (ActivityUtils.isActive(((RingtoneDialogFragment) this.target).activity) && ((RingtoneDialogFragment) this.target).isAdded()) {
                                    ((RingtoneDialogFragment) this.target).dismissAllowingStateLoss();
                                }

                            }
                        }

                    } else {
                        // A null or empty path shows the save error while the activity is active.
                        if (ActivityUtils.isActive(((RingtoneDialogFragment) this.target).activity)) {
                            RingtoneDialogFragment.showError(((RingtoneDialogFragment) this.target), ((RingtoneDialogFragment) this.target).getString(StringRes.obaudiopicker_err_save_audio));
                        }

                    }

                }
                break;
            case 3:
                super.onPostExecute((String) p1);


                // Same flow as mode 2 for the recording dialog: nothing runs unless the activity
                // is active and the fragment attached.
                if (ActivityUtils.isActive(((AudioRecordDialogFragment) this.target).activity) && ((AudioRecordDialogFragment) this.target).isAdded()) {
                    if (((AudioRecordDialogFragment) this.target).progressDialog != null && ((AudioRecordDialogFragment) this.target).progressDialog.isShowing()) {
                        ((AudioRecordDialogFragment) this.target).progressDialog.dismiss();
                    }

                    if (p1 != null && ((String) p1).length() > 0) {
                        DebugLog.trace();
                        String filePath = (String) p1;

                        if (((AudioRecordDialogFragment) this.target).listener != null) {

                            // Zero seconds after rounding shows a message, guarded again by
                            // activity state, and skips the listener.
                            if (((AudioRecordDialogFragment) this.target).trimDuration == 0) {
                                if (ActivityUtils.isActive(((AudioRecordDialogFragment) this.target).activity) && ((AudioRecordDialogFragment) this.target).isAdded()) {
                                    Toast.makeText(((AudioRecordDialogFragment) this.target).activity, StringRes.obaudiopicker_err_audio_0_sec, Toast.LENGTH_LONG).show();
                                }

                            } else {
                                ((AudioRecordDialogFragment) this.target).listener.onAudioSaved(((AudioRecordDialogFragment) this.target).trimDuration, filePath, ((AudioRecordDialogFragment) this.target).options);
                                Log.i("BottomDialogRecordFrag", "onPostExecute: Comppleted saving....");
                                if (ActivityUtils.isActive(((AudioRecordDialogFragment) this.target).activity) && ((AudioRecordDialogFragment) this.target).isAdded()) {
                                    ((AudioRecordDialogFragment) this.target).dismissAllowingStateLoss();
                                }

                            }

                        }

                    } else if (ActivityUtils.isActive(((AudioRecordDialogFragment) this.target).activity)) {
                        AudioRecordDialogFragment.showError(((AudioRecordDialogFragment) this.target), ((AudioRecordDialogFragment) this.target).getString(StringRes.obaudiopicker_err_save_audio));
                    }

                }
                break;
            default:
                super.onPostExecute((String) p1);
                // Source and result bitmaps that are not yet recycled go back to the shared pool
                // before it is trimmed.
                if (((ObCShapeMainActivity) this.target).sourceBitmap != null && !((ObCShapeMainActivity) this.target).sourceBitmap.isRecycled()) {
                    MultiPurposeHolder.putToPool(((ObCShapeMainActivity) this.target).sourceBitmap);
                }

                if (((ObCShapeMainActivity) this.target).resultBitmap != null && !((ObCShapeMainActivity) this.target).resultBitmap.isRecycled()) {
                    MultiPurposeHolder.putToPool(((ObCShapeMainActivity) this.target).resultBitmap);
                }
                // The pool stored in MultiPurposeHolder's data is trimmed to size 0, and the same
                // trim is made again on the pool fetched just below.
                BitmapPool bitmapPool = (BitmapPool) MultiPurposeHolder.getInstance().data;
                if (Log.isLoggable("IG", 3)) {
                    Log.d("IG", "clearMemory");
                }
                bitmapPool.trimToSize(0);
                BitmapPool bitmapPool2 = (BitmapPool) MultiPurposeHolder.getInstance().data;
                if (Log.isLoggable("IG", 3)) {
                    Log.d("IG", "trimMemory, level=80");
                }
                if (Log.isLoggable("IG", 3)) {
                    Log.d("IG", "clearMemory");
                }
                bitmapPool2.trimToSize(0);

                ((ObCShapeMainActivity) this.target).releaseResources();
                // The path, or null after a failed save, goes back as the "crop_result" extra with
                // RESULT_OK, after the activity releases its resources, and the activity then
                // finishes.
                Intent result = new Intent();
                result.putExtra("crop_result", ((String) p1));
                ((ObCShapeMainActivity) this.target).setResult(ObCShapeMainActivity.RESULT_OK, result);
                ((ObCShapeMainActivity) this.target).finish();
                break;
        }
    }

    /**
     * Runs on the main thread before the background work: modes 0 and 1 set export progress to
     * 100, modes 2 and 3 show the host's progressDialog, which must already exist, and other modes
     * show the please-wait message.
     */
    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                EditorPreviewFragment.updateExportProgress(((EditorPreviewFragment) this.target), 100);
                break;
            case 1:
                super.onPreExecute();
                VideoToImageFragment.updateExportProgress(((VideoToImageFragment) this.target), 100);
                break;
            case 2:
                super.onPreExecute();
                Log.v("ObBottomDialogFragment", "onPreExecute: ");
                ((RingtoneDialogFragment) this.target).progressDialog.show();

                break;
            case 3:
                super.onPreExecute();
                ((AudioRecordDialogFragment) this.target).progressDialog.show();
                break;
            default:
                super.onPreExecute();
                ((ObCShapeMainActivity) this.target).showMessage(ShapeCropStringRes.ob_cs_please_wait);
                break;
        }
    }

    /**
     * Modes 2 and 3 expect progress as an Integer array, and another array type fails the cast;
     * beyond the base class, no mode acts on progress.
     */
    @Override
    public void onProgressUpdate(Object[] p1) {
        switch (this.mode) {
            case 2:
                super.onProgressUpdate((Integer[]) p1);
                Log.i("ObBottomDialogFragment", "onProgressUpdate: progress:" + (Integer[]) p1);
                break;
            case 3:
                super.onProgressUpdate((Integer[]) p1);
                break;
            default:
                super.onProgressUpdate(p1);
                break;
        }
    }

    /**
     * Every mode only runs the base behaviour on cancellation, so dialogs and flags on the host
     * are left as they were.
     */
    @Override
    public void onCancelled() {
        switch (this.mode) {
            case 0:
                super.onCancelled();
                break;
            case 1:
                super.onCancelled();
                break;
            default:
                super.onCancelled();
                break;
        }
    }

}
