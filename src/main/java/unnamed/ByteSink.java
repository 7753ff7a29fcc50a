/*
 * Abstract destination for raw bytes, taking either a ByteBuffer or a byte array with offset and
 * limit; both writes may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 바이트 출력 구현기
 */
public abstract class ByteSink {
  public abstract void writeBuffer(ByteBuffer buffer) throws IOException;
  
  public abstract void writeBytes(byte[] buffer, int offset, int limit) throws IOException;
}
