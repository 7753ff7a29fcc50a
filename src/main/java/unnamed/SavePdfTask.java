/*
 * AsyncTask whose background step asks createPdfFile for a path, streams the already drawn
 * PdfDocument there, closes the document, and saves the bitmap as an image under the same
 * timestamp name. onPostExecute treats an empty or null PDF path as failure and otherwise passes
 * both paths on.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Writes the card of VideoToImageFragment as a PDF (the drawn document) and its image off the main
 * thread, closes the document, then, with the wait dialog closed, opens the share screen with
 * both.
 */
public final class SavePdfTask extends AsyncTask<Bitmap, Void, String[]> {
    public final VideoToImageFragment fragment;
    public final PdfDocument document;

    public SavePdfTask(VideoToImageFragment fragment, PdfDocument document) {
        this.fragment = fragment;
        this.document = document;
    }

    @Override
    protected String[] doInBackground(Bitmap... bitmaps) {
        // The PDF and the image share this one name.
        String name = "Card_" + System.currentTimeMillis();
        // A missing bitmap stays null; then no image is saved and paths[0] is null.
        Bitmap bitmap = bitmaps != null && bitmaps.length > 0 ? bitmaps[0] : null;
        String pdfPath = VideoToImageFragment.createPdfFile(fragment, bitmap, name);
        try {
            if (pdfPath != null && !pdfPath.isEmpty()) {
                OutputStream stream = pdfPath.startsWith("content://")
                        ? fragment.activity.getContentResolver().openOutputStream(Uri.parse(pdfPath))
                        : new FileOutputStream(pdfPath);
                if (stream != null) {
                    try {
                        document.writeTo(stream);
                    } finally {
                        // Closed in finally, so the stream does not stay open when writeTo throws.
                        stream.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An empty path is the failure signal that onPostExecute checks.
            pdfPath = "";
        } finally {
            // The document is closed on every path, so this task can use a given document only
            // once.
            document.close();
        }
        String imagePath = bitmap != null ? VideoToImageFragment.saveImage(fragment, bitmap, name) : null;
        return new String[]{imagePath, pdfPath};
    }

    @Override
    protected void onPostExecute(String[] paths) {
        fragment.hideProgressBar();
        // Success rests on the PDF path alone; the image path may be null.
        if (paths[1] == null || paths[1].isEmpty()) {
            fragment.isMergeStart = fragment.PROCESS_FAILED;
            return;
        }
        fragment.isMergeStart = fragment.PROCESS_COMPLETE;
        VideoToImageFragment.openShareScreenWithPdf(fragment, paths[0], paths[1]);
    }
}
