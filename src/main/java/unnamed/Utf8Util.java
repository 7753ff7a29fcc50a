/*
 * Chooses a UTF-8 processor once at class load and supplies two kinds of helpers. One counts the
 * bytes a CharSequence needs in UTF-8. The other packs the lead byte and up to two trailing bytes
 * of an incomplete sequence into one int state, with -1 meaning malformed.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class Utf8Util {
    public static final Utf8Processor processor;

    static {
        // Variant 1 is used only when both UnsafeSupport flags are true and the platform check
        // reports no Android device; otherwise variant 0 is used.
        processor = (UnsafeSupport.arrayOpsSupported && UnsafeSupport.bufferOpsSupported && !PlatformCheck.isAndroidDevice()) ? new UnsafeOrSafeProcessor(1) : new UnsafeOrSafeProcessor(0);
    }

    /** Packs the last lead byte and up to two trailing bytes into a partial state, or -1 when malformed. */
    public static int partialStateBytes(byte[] bytes, int index, int limit) {
        int byteState = bytes[index - 1];
        // The switch value is how many bytes follow the lead byte. Anything outside 0 to 2 raises
        // an AssertionError, so callers must not pass more.
        switch (limit - index) {
            case 0:
                return byteState > -12 ? -1 : byteState;
            case 1:
                return combineOneTrail(byteState, bytes[index]);
            case 2:
                return combineTwoTrail(byteState, bytes[index], bytes[index + 1]);
        }
        throw new AssertionError();
    }

    /** Same as {@link #partialStateBytes} for a buffer, with the number of remaining bytes given directly. */
    public static int partialStateBuffer(ByteBuffer byteBuffer, int byteState, int index, int remaining) {
        switch (remaining) {
            case 0:
                return byteState > -12 ? -1 : byteState;
            case 1:
                return combineOneTrail(byteState, byteBuffer.get(index));
            case 2:
                return combineTwoTrail(byteState, byteBuffer.get(index), byteBuffer.get(index + 1));
        }
        throw new AssertionError();
    }

    /** Counts the UTF-8 encoded length of the sequence; unpaired surrogates throw. */
    public static int encodedLength(CharSequence sequence) {
        int sIndex;
        int length = sequence.length();
        // Starts at one byte per char; the loops then add only the extra bytes beyond that.
        int utf8Length = length;
        int index = 0;
        while (index < length && sequence.charAt(index) < 128) {
            index++;
        }
        while (true) {
            if (index < length) {
                char charAt = sequence.charAt(index);
                if (charAt < 2048) {
                    // (127 - c) >>> 31 is 1 when c exceeds 127 and 0 otherwise. For example, c =
                    // 200 gives -73, whose sign bit becomes 1, for two bytes in total.
                    utf8Length += (127 - charAt) >>> 31;
                    index++;
                } else {
                    int limit = sequence.length();
                    int extraLength = 0;
                    while (index < limit) {
                        char charAt2 = sequence.charAt(index);
                        if (charAt2 < 2048) {
                            extraLength += (127 - charAt2) >>> 31;
                        } else {
                            extraLength += 2;
                            // Each char from 2048 up costs two extra bytes. A valid surrogate pair
                            // skips its low half, so the pair totals 2 + 2 extra, or four bytes,
                            // while a lone surrogate throws.
                            if (55296 <= charAt2 && charAt2 <= 57343) {
                                if (Character.codePointAt(sequence, index) < 65536) {
                                    throw new UnpairedSurrogateException(index, limit);
                                }
                                index++;
                            }
                        }
                        index++;
                    }
                    sIndex = utf8Length + extraLength;
                    break;
                }
            } else {
                sIndex = utf8Length;
                break;
            }
        }
        // A total past Integer.MAX_VALUE wraps negative and so falls below length; adding 2^32
        // recovers the true count for the message.
        if (sIndex >= length) {
            return sIndex;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (sIndex + 4294967296L));
    }

    public static int combineOneTrail(int bytes, int trail) {
        if (bytes > -12 || trail > -65) {
            return -1;
        }
        return bytes ^ (trail << 8);
    }

    public static int combineTwoTrail(int bytes, int byte1, int byte2) {
        if (bytes > -12 || byte1 > -65 || byte2 > -65) {
            return -1;
        }
        return (bytes ^ (byte1 << 8)) ^ (byte2 << 16);
    }
}
