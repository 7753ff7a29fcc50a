/*
 * Named runnable that passes two int payload words and an ack flag to connection.C.C. If that
 * throws IOException, it calls the connection's d() instead of propagating.
 */
package unnamed;

import java.io.IOException;

public final class PingTask extends NamedRunnable {

    public final Http2Connection connection;
    public final boolean ack;
    public final int data1;
    public final int data2;

    @Override
    public final void execute() {
        int i = this.data1;
        int i2 = this.data2;
        boolean z = this.ack;
        Http2Connection http2Connection = this.connection;
        http2Connection.getClass();
        try {
            http2Connection.C.C(i, i2, z);
        } catch (IOException unused) {
            http2Connection.d();
        }
    }

    public PingTask(Http2Connection http2Connection, int i, int i2) {
        // The thread name shows each payload int as eight hex digits, so 1 and 255 give
        // 00000001000000ff.
        super("OkHttp %s ping %08x%08x", new Object[]{http2Connection.d, Integer.valueOf(i), Integer.valueOf(i2)});
        this.connection = http2Connection;
        this.ack = true;
        this.data1 = i;
        this.data2 = i2;
    }
}
