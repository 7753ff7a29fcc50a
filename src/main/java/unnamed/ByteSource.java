package unnamed;

/**
 * Random-access bytes: read a range or one byte at a position (-1 past the end), its length, close.
 */
public interface ByteSource {
    int readAt(long position, byte[] buffer, int offset, int count);

    int readByte(long position);

    long length();

    void close();

    /** The bytes from the start, one by one (as SortComparator compares two sources). */
    default ByteIterator iterator() {
        return new ByteIterator() {
            private long position;

            @Override
            public boolean hasNext() {
                return position < length();
            }

            @Override
            public byte nextByte() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return (byte) readByte(position++);
            }

            @Override
            public Byte next() {
                return nextByte();
            }
        };
    }

    /** The length, as an int (capped). */
    default int size() {
        return (int) Math.min(Integer.MAX_VALUE, length());
    }

    /** The byte as an unsigned value, 0 to 255. */
    static int toInt(byte b) {
        return b & 0xFF;
    }
}
