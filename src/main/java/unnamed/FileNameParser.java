/*
 * Opens a font file read-only and walks it in two steps. First it scans the table directory for
 * the 'name' table's offset. Then it scans that table's name records for name id 4 (full name) or
 * id 1 (family name), reading each matching string at its own offset. The first non-empty full
 * name wins at once; otherwise the first non-empty family name is used. The file is closed by
 * try-with-resources on every path, including thrown IOExceptions.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads the name of a TrueType or OpenType font file from its 'name' table: the full name (name
 * id 4), else the family name (id 1). Throws when the file is no such font.
 */
public final class FileNameParser {
    /**
     * Always holds the String passed to the private constructor.
     */
    public final Object name;

    private FileNameParser(String name) {
        this.name = name;
    }

    public static FileNameParser parse(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // In the font header, the table count is the unsigned short at byte 4, and table
            // records start at byte 12.
            file.seek(4);
            int numTables = file.readUnsignedShort();
            file.seek(12);
            long nameOffset = -1;
            // Each table record is 16 bytes: a 4-byte tag, a checksum, an offset and a length;
            // only the tag and offset are kept.
            for (int i = 0; i < numTables; i++) {
                byte[] tag = new byte[4];
                file.readFully(tag);
                file.readInt();
                // The offset is an unsigned 32-bit value; masking it into a long stops an offset
                // of 2^31 or more from turning negative.
                long offset = file.readInt() & 0xFFFFFFFFL;
                file.readInt();
                if ("name".equals(new String(tag, StandardCharsets.US_ASCII))) {
                    nameOffset = offset;
                    break;
                }
            }
            if (nameOffset < 0) {
                throw new IOException("No name table in " + path);
            }
            // The name table starts with format, count and string-storage offset (2 bytes each);
            // the first two bytes are skipped.
            file.seek(nameOffset + 2);
            int count = file.readUnsignedShort();
            int stringOffset = file.readUnsignedShort();
            String family = null;
            for (int i = 0; i < count; i++) {
                // Name records are 12 bytes each after the 6-byte header; for example, record 2
                // sits at nameOffset + 6 + 24.
                file.seek(nameOffset + 6 + i * 12L);
                int platformId = file.readUnsignedShort();
                // The encoding and language ids are skipped; only the platform id chooses the
                // charset.
                file.readUnsignedShort();
                file.readUnsignedShort();
                int nameId = file.readUnsignedShort();
                int length = file.readUnsignedShort();
                int offset = file.readUnsignedShort();
                if (nameId != 4 && nameId != 1) {
                    continue;
                }
                byte[] bytes = new byte[length];
                // A string's bytes lie at its record offset within the storage area, which starts
                // stringOffset bytes into the table.
                file.seek(nameOffset + stringOffset + offset);
                file.readFully(bytes);
                // Windows and Unicode names are UTF-16BE, Macintosh ones single-byte.
                String value = platformId == 1 ? new String(bytes, StandardCharsets.ISO_8859_1)
                        : new String(bytes, StandardCharsets.UTF_16BE);
                if (nameId == 4 && !value.isEmpty()) {
                    return new FileNameParser(value);
                }
                // Only a non-empty id 1 can reach here, because a non-empty id 4 has already
                // returned; an empty string of either id is ignored.
                if (family == null && !value.isEmpty()) {
                    family = value;
                }
            }
            // No usable id 1 or id 4 string means the file is treated as unnamed and rejected.
            if (family == null) {
                throw new IOException("No font name in " + path);
            }
            return new FileNameParser(family);
        }
    }
}
