/*
 * Stream error handler whose handle calls c on the given stream with Po.REFUSED_STREAM.
 */
package unnamed;

public final class RefusedStreamHandler extends StreamErrorHandler {
    @Override
    public final void handle(Ez stream) {
        stream.c(Po.REFUSED_STREAM);
    }
}
