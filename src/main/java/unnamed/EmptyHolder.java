package unnamed;

/**
 * A download's start listener that has nothing to do when the download starts (kind 29).
 */
public final class EmptyHolder implements DownloadStartListener {
    public final int kind;

    public EmptyHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void release() {
    }
}
