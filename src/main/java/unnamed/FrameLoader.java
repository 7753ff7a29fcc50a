package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the frames of an animation one after another through a RequestManager; each ready frame
 * becomes the current one, the listeners redraw, and the previous frame's request is cleared
 * (message 2 to MessageHandlerCallback).
 */
public class FrameLoader {
    public final RequestManager requestManager;
    public final Handler handler;
    public final List<Runnable> frameListeners = new ArrayList<>();
    public FrameTarget current;

    public FrameLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
        this.handler = new Handler(Looper.getMainLooper(), new MessageHandlerCallback(this));
    }

    public Bitmap getCurrentFrame() {
        return current != null ? current.resource : null;
    }

    public void onFrameReady(FrameTarget frame) {
        FrameTarget previous = current;
        current = frame;
        for (Runnable listener : new ArrayList<>(frameListeners)) {
            listener.run();
        }
        if (previous != null) {
            handler.obtainMessage(2, previous).sendToTarget();
        }
    }
}
