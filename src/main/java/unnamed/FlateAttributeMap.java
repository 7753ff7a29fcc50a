package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * A PDF stream: a dictionary with its bytes, which flateCompress deflates (filter FlateDecode,
 * Length updated).
 */
public class FlateAttributeMap extends PdfDictionary {
    public byte[] bytes;
    public boolean compressed;

    public FlateAttributeMap() {
        type = STREAM;
    }

    /** Deflates the bytes at the given level (-1 default, 0 none); does nothing when already done. */
    public void flateCompress(int compressionLevel) throws java.io.IOException {
        if (compressed || bytes == null || compressionLevel == Deflater.NO_COMPRESSION) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Deflater deflater = new Deflater(compressionLevel);
        try (DeflaterOutputStream zip = new DeflaterOutputStream(out, deflater)) {
            zip.write(bytes);
        } finally {
            deflater.end();
        }
        bytes = out.toByteArray();
        put(AttributeName.FILTER, AttributeName.FLATEDECODE);
        put(AttributeName.LENGTH, new IntegerValue(bytes.length));
        compressed = true;
    }
}
