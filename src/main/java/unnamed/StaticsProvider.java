package unnamed;

/**
 * Role marker of the hub classes (CallbackHolder, MultiCallback, MultiCallbackAdapter,
 * MultiPurposeHolder, PdfParserAdapter); no caller calls a method through it.
 */
public interface StaticsProvider {
}
