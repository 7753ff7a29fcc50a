package unnamed;

import java.io.File;

/**
 * Writes the given data to the given file.
 */
public interface FileEncoder {
    /**
     * encode declares no checked exception, so IOExceptions have to be caught inside; the boolean
     * is its only declared outcome.
     */
    boolean encode(Object data, File file, com.bumptech.glide.load.Options options);
}
