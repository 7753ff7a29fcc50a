package unnamed;

/**
 * Asked to load a list again, for example after a failed load.
 */
public interface ReloadListener {
    void onReload();
}
