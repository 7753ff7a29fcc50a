package unnamed;

/**
 * What the editor's panels and dialogs report back to the editor: zoom buttons and drags, progress,
 * and the video time dialog's results (m0 after saving, P when the duration changed, r0 with the
 * music switches, x0 on back).
 */
public interface EditorCallbacks2 {
    void onZoomInPressed();

    void onZoomOutPressed();

    void onZoomProgress(boolean zoomIn);

    void onZoomTouchEnd();

    void onProgressChanged(int progress);

    void onSecondaryProgressChanged(int progress);

    void m0();

    void P();

    void r0(boolean externalMusicOn, boolean originalMusicOn);

    void x0();
}
