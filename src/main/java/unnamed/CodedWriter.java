package unnamed;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.io.IOException;

/**
 * Writes the fields of a protocol buffer message in the wire format: each value is preceded by
 * a tag made of its field number and wire type. adapter is the field writer that wraps this one;
 * nested groups write through it.
 */
public abstract class CodedWriter {
    public CallbackHolder adapter;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeBytes(int fieldNumber, ByteString value) throws IOException;

    public abstract void writeMessage(int fieldNumber, MessageLite value, MessageWriter schema) throws IOException;
}
