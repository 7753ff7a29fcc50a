package unnamed;

/**
 * How a downloaded animation file is stored: its file kind with the extension of its cache file
 * (a download in progress has ".temp" before it), or the in-memory cache, which has no file.
 */
public enum CacheType {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz"),
    MEMORY_CACHE("");

    public final String extension;

    CacheType(String extension) {
        this.extension = extension;
    }

    public String tempExtension() {
        return ".temp" + extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
