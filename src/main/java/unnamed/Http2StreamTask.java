/*
 * Runnable that acts on one HTTP/2 stream according to mode. Modes 0 and 1 send a CANCEL reset for
 * the stream and remove it from the connection's current push requests, ignoring write failures.
 * Mode 2 sends a reset with the stored error code and fails the whole connection if that write
 * throws.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/*
  mode 0: push request, mode 1: push headers, mode 2: reset of a stream with the given error code.
 */
public final class Http2StreamTask extends NamedRunnable {
  public final Http2Connection connection;
  public final int streamId;
  public final Object payload;
  /**
   * Set to 0, 1 or 2 by the constructor; the default branch of execute handles 2.
   */
  public final int mode;

  public Http2StreamTask(Http2Connection connection, Object[] args, int streamId, ArrayList list) {
    super("OkHttp %s Push Request[%s]", args);
    this.mode = 0;
    this.connection = connection;
    this.streamId = streamId;
    this.payload = list;
  }

  public Http2StreamTask(Http2Connection connection, Object[] args, int streamId, ArrayList list, boolean x) {
    super("OkHttp %s Push Headers[%s]", args);
    this.mode = 1;
    this.connection = connection;
    this.streamId = streamId;
    this.payload = list;
  }

  public Http2StreamTask(Http2Connection connection, Object[] args, int streamId, ErrorCode errorCode) {
    super("OkHttp %s stream %d", args);
    this.mode = 2;
    this.connection = connection;
    this.streamId = streamId;
    this.payload = errorCode;
  }

  private void cancelStream() {
    this.connection.pushObserver.getClass();
    try {
      this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
      // Synchronizes on the connection before changing currentPushRequests. This step is reached
      // only if the reset write did not throw.
      synchronized (this.connection) {
        this.connection.currentPushRequests.remove(this.streamId);
      }
    } catch (IOException iOException) {
    }
  }

  @Override
  public void execute() {
    switch (this.mode) {
      case 0: {
        this.connection.pushObserver.getClass();
        try {
          this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
          synchronized (this.connection) {
            this.connection.currentPushRequests.remove(this.streamId);
          }
        } catch (IOException e) {
        }
      }
      return;
      case 1: {
        cancelStream();
      }
      return;
      default: {
        Http2Connection http2Connection = connection;
        try {
          http2Connection.writer.rstStream(streamId, (ErrorCode) payload);
        } catch (IOException e) {
          // A failed reset write here fails the entire connection, whereas modes 0 and 1 ignore
          // it.
          http2Connection.failConnection();
        }
        return;
      }
    }
  }

}
