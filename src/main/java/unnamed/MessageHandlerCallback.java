/*
 * Handler callback that routes messages to a frame loader: what 1 passes the target to
 * onFrameReady and reports the message handled, and what 2 clears the target through the loader's
 * request manager.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageHandlerCallback
implements Handler.Callback {
    public final FrameLoader owner;

    public MessageHandlerCallback(FrameLoader frameLoader) {
        this.owner = frameLoader;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        FrameLoader frameLoader = this.owner;
        if (what == 1) {
            frameLoader.onFrameReady((FrameTarget)message.obj);
            return true;
        }
        if (what == 2) {
            FrameTarget target = (FrameTarget)message.obj;
            frameLoader.requestManager.clear(target);
        }
        // Any other what value, and what 2 as well, returns false, so the Handler's own
        // handleMessage still runs.
        return false;
    }
}
