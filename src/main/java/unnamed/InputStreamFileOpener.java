package unnamed;

import com.bumptech.glide.load.model.FileLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a file as a stream for glide's FileLoader, the opener that MultiCallbackAdapter kind 9
 * hands to each FileLoader it builds. kind is kept as given.
 */
public final class InputStreamFileOpener implements FileLoader.FileOpener<InputStream> {
    public final int kind;

    public InputStreamFileOpener(int kind) {
        this.kind = kind;
    }

    @Override
    public InputStream open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
