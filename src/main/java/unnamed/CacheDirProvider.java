package unnamed;

import java.io.File;

/**
 * Gives the folder a disk cache keeps its files in.
 */
public interface CacheDirProvider {
    File getCacheDir();
}
