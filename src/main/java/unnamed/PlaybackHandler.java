package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ui.filtervideo.activity.TrimVideoActivity;
import com.videoflyermaker.R;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler of the filter screen: each thumbnail that TrimTask extracts (message
 * MSG_THUMBNAIL, the bitmap as obj) is added to the screen's thumbnail strip while the screen
 * lives.
 */
public final class PlaybackHandler extends Handler {
    public final WeakReference<TrimVideoActivity> activity;

    public PlaybackHandler(TrimVideoActivity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        TrimVideoActivity screen = activity.get();
        if (screen == null || screen.isFinishing() || msg.what != TrimTask.MSG_THUMBNAIL || !(msg.obj instanceof Bitmap)) {
            return;
        }
        LinearLayout strip = screen.findViewById(R.id.ll_trim_container);
        if (strip == null) {
            return;
        }
        ImageView thumbnail = new ImageView(screen);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setImageBitmap((Bitmap) msg.obj);
        int size = DisplayUtils.dpToPx(40);
        strip.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
    }
}
