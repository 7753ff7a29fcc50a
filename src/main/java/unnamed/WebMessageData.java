package unnamed;

import androidx.webkit.WebMessagePortCompat;

/**
 * One message posted from a web page: its data, either text or an array buffer, and the ports
 * sent with it.
 */
public class WebMessageData {
    public static final int TYPE_STRING = 0;
    public static final int TYPE_ARRAY_BUFFER = 1;

    private final int type;
    private final String string;
    private final byte[] arrayBuffer;
    private final WebMessagePortCompat[] ports;

    public WebMessageData(String data, WebMessagePortCompat[] ports) {
        this.type = TYPE_STRING;
        this.string = data;
        this.arrayBuffer = null;
        this.ports = ports;
    }

    public WebMessageData(byte[] arrayBuffer, WebMessagePortCompat[] ports) {
        this.type = TYPE_ARRAY_BUFFER;
        this.string = null;
        this.arrayBuffer = arrayBuffer;
        this.ports = ports;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return string;
    }

    public byte[] getArrayBuffer() {
        return arrayBuffer;
    }

    public WebMessagePortCompat[] getPorts() {
        return ports;
    }
}
