package unnamed;

/**
 * What the editor's panels and dialogs report back to the editor: zoom buttons and drags, progress,
 * and the video time dialog's results (m0 after saving, P when the duration changed, r0 with the
 * music switches, x0 on back). An editor without zoom or progress panels takes only the dialog's.
 */
public interface EditorCallbacks2 {
    default void onZoomInPressed() {
    }

    default void onZoomOutPressed() {
    }

    default void onZoomProgress(boolean zoomIn) {
    }

    default void onZoomTouchEnd() {
    }

    default void onProgressChanged(int progress) {
    }

    default void onSecondaryProgressChanged(int progress) {
    }

    void m0();

    void P();

    void r0(boolean externalMusicOn, boolean originalMusicOn);

    void x0();
}
