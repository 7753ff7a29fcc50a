package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * Scrolling the frame strip of VideoTrimmerView moves the window of video the range bar covers:
 * the window starts at scrolled pixels times frameScale (ms per pixel). When the strip stops, the
 * selection is taken again relative to the new window and the player seeks to its start.
 */
public final class FramesScrollListener extends RecyclerView.OnScrollListener {
    public final VideoTrimmerView view;
    public final int kind;
    public int scrolledX;

    public FramesScrollListener(VideoTrimmerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrolledX += dx;
        view.viewStartMs = (long) (Math.max(0, scrolledX) * view.frameScale);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || view.rangeSeekBar == null || view.player == null) {
            return;
        }
        long start = view.rangeSeekBar.getSelectedMinValue() + view.viewStartMs;
        view.playPosition = start;
        view.selectedMinMs = start;
        view.trimStart = start;
        view.trimEnd = view.rangeSeekBar.getSelectedMaxValue() + view.viewStartMs;
        view.pausePlayback();
        view.seekTo(start);
    }
}
