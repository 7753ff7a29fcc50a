/*
 * Draws images onto an Android PdfDocument, one new page for each add, with each image stretched
 * into the page less its margins. open must come before add, and PdfFileWriter.bind sets output
 * before close. close writes the pages to output, then closes the document and the stream, and
 * clears document.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A one-page-per-image PDF written to the stream bound by PdfFileWriter: the page has the set
 * size, and each added image fills it inside the margins. close writes the file and throws when
 * that fails.
 */
public final class PdfFileDocument {
    public PageRect pageSize = new PageRect(595f, 842f);
    public float marginLeft = 36f;
    public float marginRight = 36f;
    public float marginTop = 36f;
    public float marginBottom = 36f;
    public OutputStream output;
    public PdfDocument document;

    public void setPageSize(PageRect pageSize) {
        this.pageSize = pageSize;
    }

    public void setMargins(float left, float right, float top, float bottom) {
        marginLeft = left;
        marginRight = right;
        marginTop = top;
        marginBottom = bottom;
    }

    public void open() {
        document = new PdfDocument();
    }

    public void add(PdfImage image) throws PdfDocumentException {
        if (document == null) {
            throw new PdfDocumentException("The document is not open", null);
        }
        // Page numbers start at 1: the first add finds no pages and numbers its page 1.
        int pageNumber = document.getPages().size() + 1;
        // The int casts drop fractions of a point, so a width of 595.9 becomes 595.
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder((int) pageSize.width, (int) pageSize.height, pageNumber).create());
        Canvas canvas = page.getCanvas();
        // A null source rectangle takes the whole bitmap and stretches it to the box, without
        // keeping the aspect ratio. With the defaults, the box runs from 36,36 to 559,806.
        canvas.drawBitmap(image.bitmap, null, new RectF(marginLeft, marginTop, pageSize.width - marginRight, pageSize.height - marginBottom), null);
        document.finishPage(page);
    }

    public void close() throws IOException {
        if (document == null) {
            return;
        }
        try {
            if (output != null) {
                document.writeTo(output);
            }
        } finally {
            document.close();
            // With document cleared, a second close returns at once and a later add throws.
            document = null;
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    // A failure to close the stream is only printed, so it cannot replace an
                    // exception thrown by writeTo.
                    e.printStackTrace();
                }
            }
        }
    }
}
