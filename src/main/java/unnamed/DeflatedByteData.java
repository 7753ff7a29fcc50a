/*
 * Wraps raw bytes as an attribute map, storing their count under LENGTH plus either numbered part
 * lengths or a subtype name, then calls flateCompress. Any exception is rethrown as a
 * WrappedException.
 */
package unnamed;

public final class DeflatedByteData extends FlateAttributeMap {
    public DeflatedByteData(final byte[] bytes, int[] sizes, int attribs) {
        try {
            this.bytes = bytes;
            this.put(AttributeName.LENGTH, new IntegerValue(bytes.length));
            int count = 0;
            while (count < sizes.length) {
                // The pre-increment numbers the keys from 1, so sizes {10, 20} become Length1 = 10
                // and Length2 = 20.
                this.put(new AttributeName("Length" + ++count), new IntegerValue(sizes[count - 1]));
            }
            flateCompress(attribs);
        } catch (Exception exception) {
            throw new WrappedException(exception);
        }
    }

    public DeflatedByteData(final byte[] bytes, final String name, final int attribs) {
        try {
            this.bytes = bytes;
            this.put(AttributeName.LENGTH, new IntegerValue(bytes.length));
            if (name != null) {
                this.put(AttributeName.SUBTYPE, new AttributeName(name));
            }
            flateCompress(attribs);
        } catch (Exception exception) {
            throw new WrappedException(exception);
        }
    }
}
