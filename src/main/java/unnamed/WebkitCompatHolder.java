/*
 * A static adapter over the webkit glue's converter, created when the class loads.
 */
package unnamed;

public abstract class WebkitCompatHolder {
    public static final PdfParserAdapter compat = new PdfParserAdapter(androidx.webkit.internal.WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter(), 22);
}
