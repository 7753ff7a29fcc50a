package unnamed;

import java.io.OutputStream;

/**
 * Binds a PDF document to the stream it is written to when closed.
 */
public final class PdfFileWriter {
    public final PdfFileDocument document;

    private PdfFileWriter(PdfFileDocument document) {
        this.document = document;
    }

    public static PdfFileWriter bind(PdfFileDocument document, OutputStream output) throws PdfDocumentException {
        if (document == null || output == null) {
            throw new PdfDocumentException("No document or stream", null);
        }
        document.output = output;
        return new PdfFileWriter(document);
    }
}
