package unnamed;

/**
 * Runs shortly after the editor's sticker panel opened for the first time (kind 1): the sticker
 * list is refreshed once the panel is laid out.
 */
public final class DelayedStickerTask implements Runnable {
    public final VideoPickerListener listener;
    public final int kind;

    public DelayedStickerTask(VideoPickerListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        CardEditorFragment fragment = listener.host;
        if (kind == 1 && fragment != null && fragment.isAdded()) {
            fragment.refreshStickerList();
        }
    }
}
