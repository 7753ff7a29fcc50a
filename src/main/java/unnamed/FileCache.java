package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The disk cache of downloaded animations: each url's file is first written under a temporary
 * name and renamed once it parsed.
 */
public final class FileCache {
    public final Context context;

    public FileCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public File cacheDir() {
        File dir = new File(context.getCacheDir(), "lottie_network_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** "lottie_cache_" plus the url without its non-word characters, plus the type's extension. */
    public static String cacheFileName(String url, CacheType cacheType, boolean temp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temp ? cacheType.tempExtension() : cacheType.extension);
    }

    public File writeTempCacheFile(String url, InputStream stream, CacheType cacheType) throws IOException {
        File file = new File(cacheDir(), cacheFileName(url, cacheType, true));
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            stream.close();
        }
        return file;
    }
}
