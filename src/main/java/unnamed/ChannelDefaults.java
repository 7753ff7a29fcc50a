/*
 * Holds one shared default buffer size, computed once at class load through
 * BitmapUtil.readIntProperty.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int defaultBuffer = ((int) BitmapUtil.readIntProperty(64, 1, 2147483646, "kotlinx.coroutines.channels.defaultBuffer"));

}
