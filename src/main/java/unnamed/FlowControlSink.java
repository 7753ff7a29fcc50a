/*
 * Sink that buffers outgoing bytes for one stream and sends them as data frames only as far as the
 * stream's write window allows. Writes pile up in the buffer, which is drained whenever 16384
 * bytes are buffered, on flush and on close. Window checks, the window deduction and the closed
 * flag are guarded by the stream's monitor, while the frame itself is written outside it under the
 * write timeout.
 */
package unnamed;

public final class FlowControlSink
implements Xb0 {
    public boolean closed;
    public boolean finished;
    public final Ez stream;
    public final Buffer2 buffer;

    public FlowControlSink(Ez stream) {
        this.stream = stream;
        this.buffer = new Buffer2();
    }

    @Override
    public final hh0 timeout() {
        return this.stream.writeTimeout;
    }

    public final void writeDataFrame(boolean outFinished) {
        long toWrite;
        Ez lockedStream;
        synchronized (this.stream) {
            this.stream.writeTimeout.enter();
            try {
                // Wait until the peer grants write window or the stream ends.
                while (this.stream.writeWindow <= 0L && !this.finished && !this.closed && this.stream.errorCode == null) {
                    this.stream.waitForWindow();
                }
            }
            catch (Throwable throwable) {
                // The timeout is exited before rethrowing so a failed wait does not leave it
                // entered.
                this.stream.writeTimeout.exit();
                throw throwable;
            }
            this.stream.writeTimeout.exit();
            this.stream.checkWritable();
            // Sends only what fits: with a window of 10000 and 16384 bytes buffered, 10000 go now
            // and the other 6384 wait for the next call.
            toWrite = Math.min(this.stream.writeWindow, this.buffer.size);
            lockedStream = this.stream;
            // The window is reduced while the lock is still held, so concurrent writers cannot
            // spend the same credit twice.
            lockedStream.writeWindow -= toWrite;
        }
        lockedStream.writeTimeout.enter();
        try {
            Ez current = this.stream;
            // End of stream is flagged only when outFinished is set and this frame empties the
            // buffer.
            current.connection.writeData(current.streamId, outFinished && toWrite == this.buffer.size, this.buffer, toWrite);
        }
        finally {
            this.stream.writeTimeout.exit();
        }
    }

    @Override
    public final void close() {
        synchronized (this.stream) {
            // A second close returns at once.
            if (this.closed) {
                return;
            }
        }
        Ez current = this.stream;
        // Unless the stream's sink has already finished, the buffer is drained with the final
        // frame flagged as the end; if nothing is buffered, an empty data frame carrying the end
        // flag is sent instead.
        if (!current.sink.finished) {
            if (this.buffer.size > 0L) {
                while (this.buffer.size > 0L) {
                    this.writeDataFrame(true);
                }
            } else {
                current.connection.writeData(current.streamId, true, null, 0L);
            }
        }
        synchronized (this.stream) {
            this.closed = true;
        }
        this.stream.connection.flush();
        this.stream.cancelIfNeeded();
    }

    @Override
    public final void flush() {
        synchronized (this.stream) {
            this.stream.checkWritable();
        }
        while (this.buffer.size > 0L) {
            this.writeDataFrame(false);
            this.stream.connection.flush();
        }
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        Buffer2 sinkBuffer = this.buffer;
        sinkBuffer.write(source, byteCount);
        // Frames go out only once 16384 bytes are buffered; smaller remainders wait for flush or
        // close.
        while (sinkBuffer.size >= 16384L) {
            this.writeDataFrame(false);
        }
    }
}
