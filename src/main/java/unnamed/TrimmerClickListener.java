package unnamed;

import android.view.View;

import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * Buttons of VideoTrimmerView: 0 cancel and 2 back close the trim screen, 1 plays or pauses the
 * selection, 3 saves (trims) it.
 */
public final class TrimmerClickListener implements View.OnClickListener {
    public final VideoTrimmerView view;
    public final int kind;

    public TrimmerClickListener(VideoTrimmerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
                VideoTrimmerView.togglePlayback(view);
                break;
            case 3:
                VideoTrimmerView.startTrim(view);
                break;
            default:
                if (view.trimListener != null) {
                    view.trimListener.clear();
                }
                break;
        }
    }
}
