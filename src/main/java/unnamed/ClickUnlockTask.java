package unnamed;

import android.content.Intent;

import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.SplashActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * A task posted to a handler or view. The kind picks what it does and the type of target: 6
 * leaves the splash screen for the home screen, 8 and 17 let a list take clicks again after a
 * click, 9 shows the first catalog page of the sticker screen, 15 updates a player's progress and
 * 18 follows the trimmer's playback until the end of the selection.
 */
public final class ClickUnlockTask implements Runnable {
    public final Object target;
    public final int kind;

    public ClickUnlockTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                SplashActivity activity = (SplashActivity) target;
                if (AppUtils.isActivityAlive(activity)) {
                    activity.startActivity(new Intent(activity, NEWBusinessCardMainActivity.class));
                    activity.finish();
                }
                return;
            }
            case 8:
                ((StickerListFragment2) target).itemClickPending = false;
                return;
            case 9: {
                // Page 0 is "Pick Your Own"; the first catalog, when there is one, is page 1.
                StickerCategoryFragment fragment = (StickerCategoryFragment) target;
                if (fragment.viewPager != null && fragment.pagerAdapter != null && fragment.pagerAdapter.getCount() > 1) {
                    fragment.viewPager.setCurrentItem(1);
                }
                return;
            }
            case 15:
                ((PlaybackController) target).updateProgress();
                return;
            case 17:
                ((VideoListFragment) target).clickPending = false;
                return;
            case 18: {
                // Stops at the end of the selection; until then it looks again on the next frame.
                VideoTrimmerView view = (VideoTrimmerView) target;
                if (view.player == null) {
                    return;
                }
                if (view.player.player.getCurrentPosition() >= view.trimEnd) {
                    view.pausePlayback();
                } else {
                    view.handler.postDelayed(this, 16L);
                }
                return;
            }
            default:
        }
    }
}
