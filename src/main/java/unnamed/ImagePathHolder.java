package unnamed;

/**
 * Hands a picked image to an editor (BackgroundTask2 type 24): its path, or a message when there
 * is none.
 */
public final class ImagePathHolder {
    public final Editor editor;

    public ImagePathHolder(Editor editor) {
        this.editor = editor;
    }

    public interface Editor {
        void setImagePath(String path);

        void showToast(String message);
    }
}
