package unnamed;

import android.view.View;

import com.ui.feature_layout.view.ExoPlayerTextureView;
import com.ui.view.sticker.StickerView;

/**
 * A tap on the empty image of a video slot: the sticker view's listener is asked to pick a video
 * for that slot (by the video's id). kind tells which restore path set it up; all act the same.
 */
public final class IconClickListener implements View.OnClickListener {
    public final StickerView stickerView;
    public final ExoPlayerTextureView playerView;
    public final int kind;

    public IconClickListener(StickerView stickerView, ExoPlayerTextureView playerView, int kind) {
        this.stickerView = stickerView;
        this.playerView = playerView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlayerListener listener = stickerView.stickerListener;
        if (listener != null && playerView != null) {
            listener.requestStoragePermission(playerView.getVideoId());
        }
    }
}
