/*
 * Turns an animation document into a CompositionResult that holds either the parsed JSON object or
 * the exception. parseJSON reads the whole stream as UTF-8 JSON. parseZip walks the zip entries to
 * the first usable .json file. Both close the stream they were given, whether parsing succeeds or
 * fails.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads an animation document: a JSON stream, or a zip (.lottie) holding one .json entry. A
 * failure is given back in the result, not thrown.
 */
public final class CompositionParser {
    private CompositionParser() {
    }

    public static CompositionResult parseJSON(InputStream stream, String cacheKey) {
        try {
            return new CompositionResult(new JSONObject(readAll(stream)));
        } catch (Exception e) {
            return new CompositionResult(e);
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static CompositionResult parseZip(Context context, ZipInputStream stream, String cacheKey) {
        try {
            ZipEntry entry;
            // Stops at the first entry that is a file ending in .json outside __MACOSX folders;
            // readAll then reads just that entry, because ZipInputStream ends reads at the current
            // entry's end.
            while ((entry = stream.getNextEntry()) != null) {
                String name = entry.getName();
                if (!entry.isDirectory() && name.endsWith(".json") && !name.contains("__MACOSX")) {
                    return new CompositionResult(new JSONObject(readAll(stream)));
                }
            }
            // An archive with no such entry yields a failure result rather than an exception.
            return new CompositionResult(new IllegalArgumentException("Unable to parse composition"));
        } catch (Exception e) {
            return new CompositionResult(e);
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // Decodes only after all bytes are in, so a multi-byte UTF-8 character split across two
        // reads stays whole.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
