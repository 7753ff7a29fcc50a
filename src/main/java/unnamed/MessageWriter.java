package unnamed;

import java.io.IOException;

/**
 * Writes the fields of one kind of protobuf message through a field writer (the schema of the
 * message type).
 */
public interface MessageWriter {
    void writeTo(Object message, CallbackHolder writer) throws IOException;
}
