/*
 * A Runnable that loads a URI into the ringtone dialog's player. It reads the player field when it
 * runs, not when it is created, and does nothing if the player is null by then.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

public final class MediaItemLoader implements Runnable {

    public final RingtoneDialogFragment fragment;


    public final Uri uri;

    public MediaItemLoader(RingtoneDialogFragment ringtoneDialogFragment, Uri uri) {
        this.fragment = ringtoneDialogFragment;
        this.uri = uri;
    }

    @Override
    public final void run() {
        RingtoneDialogFragment ringtoneDialogFragment = this.fragment;
        if (ringtoneDialogFragment.player != null) {
            DebugLog.trace();
            ringtoneDialogFragment.player.setMediaItem(new MediaItem.Builder().setUri(this.uri).build());
            // ExoPlayer starts loading only on prepare, which is called after the media item is
            // set so that this item is the one loaded.
            ringtoneDialogFragment.player.prepare();
        }
    }
}
