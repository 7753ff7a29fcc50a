package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.ui.videotrim.widget.VideoTrimmerView;
import com.videoflyermaker.R;

/**
 * Binding of layout activity_video_trim: its root and the trimmer view. The layout binds no
 * variables, so running the bindings only clears the dirty flags.
 */
public final class ActivityVideoTrimBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.videoTrimmerView, 1);
    }

    public final VideoTrimmerView videoTrimmerView;
    public long dirtyFlags;

    public ActivityVideoTrimBinding(View root, VideoTrimmerView videoTrimmerView) {
        super(root);
        this.videoTrimmerView = videoTrimmerView;
    }

    @Override
    public void W() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
