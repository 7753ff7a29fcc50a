package unnamed;

import android.app.Activity;
import android.view.View;

import com.ui.videotrim.widget.VideoTrimmerView;
import com.videoflyermaker.R;

/**
 * The views of the trim screens (layout activity_video_trimmer): its root and the trimmer view
 * (videoTrimmerView, also named trimmerView).
 */
public final class VideoTrimmerBinding {
    public final View root;
    public final VideoTrimmerView videoTrimmerView;
    public final VideoTrimmerView trimmerView;

    public VideoTrimmerBinding(View root) {
        this.root = root;
        this.videoTrimmerView = root.findViewById(R.id.videoTrimmerView);
        this.trimmerView = this.videoTrimmerView;
    }

    /** Sets the trim layout as the activity's content and binds it. */
    public static VideoTrimmerBinding inflate(Activity activity) {
        activity.setContentView(R.layout.activity_video_trimmer);
        return bind(activity);
    }

    /** Binds the trim layout, setting it as the content first when it is not there yet. */
    public static VideoTrimmerBinding bind(Activity activity) {
        if (activity.findViewById(R.id.videoTrimmerView) == null) {
            activity.setContentView(R.layout.activity_video_trimmer);
        }
        return new VideoTrimmerBinding(activity.findViewById(android.R.id.content));
    }
}
