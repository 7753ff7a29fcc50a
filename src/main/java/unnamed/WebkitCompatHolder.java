package unnamed;

public abstract class WebkitCompatHolder {
    /**
     * Built once when this class is first initialized, then shared by every user.
     */
    public static final PdfParserAdapter compat = new PdfParserAdapter(WebViewProviderHolder.factory.getWebkitToCompatConverter(), 22);
}
