/*
 * Wraps a response source so that the end of the stream is reported once through finish(true,
 * null), and a close before the end reports finish(false, null). read refuses negative counts and
 * reads after close, and once the end is reached it returns -1 without touching the underlying
 * source.
 */
package unnamed;

public final class ExhaustSource extends BaseResponseSource {
                public boolean exhausted;

                public ExhaustSource(ResponseCodec source) {
                    super(source);
                }

                @Override
                public long read(Buffer2 sink, long byteCount) {
                    if (byteCount < 0) {
                        throw new IllegalArgumentException("byteCount < 0: " + byteCount);
                    } else if (closed) {
                        throw new IllegalStateException("closed");
                    } else if (exhausted) {
                        return -1L;
                    } else {
                        long read = super.read(sink, byteCount);
                        if (read == -1) {
                            exhausted = true;
                            finish(true, null);
                            return -1L;
                        }
                        return read;
                    }
                }

                @Override
                public void close() {
                    if (closed) {
                        return;
                    }

                    // An exhausted source skips finish here because read has already called it.
                    if (!exhausted) {
                        finish(false, null);
                    }

                    closed = true;
                }
            }
