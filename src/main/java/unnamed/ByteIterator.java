package unnamed;

import java.util.Iterator;

/**
 * Walks the bytes of a byte source one by one without boxing them.
 */
public interface ByteIterator extends Iterator<Byte> {
    byte nextByte();
}
