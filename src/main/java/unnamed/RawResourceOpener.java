package unnamed;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Opens a raw resource as data of one class (e.g. an AssetFileDescriptor) and closes it again.
 */
public interface RawResourceOpener {
    Object openRawFd(Resources resources, int resourceId, Resources.Theme theme);

    void closeAsset(Object data) throws IOException;

    Class getAssetClass();
}
