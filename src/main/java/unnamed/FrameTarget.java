package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives one decoded animation frame and hands it to the loader's handler (message 1) at the time
 * the frame is due.
 */
public final class FrameTarget extends CustomTarget<Bitmap> {
    public final Handler handler;
    public final long targetTime;
    public Bitmap resource;

    public FrameTarget(Handler handler, long targetTime) {
        this.handler = handler;
        this.targetTime = targetTime;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.resource = resource;
        handler.sendMessageAtTime(handler.obtainMessage(1, this), targetTime);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        this.resource = null;
    }
}
