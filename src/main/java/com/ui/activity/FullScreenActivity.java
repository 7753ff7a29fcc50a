/*
 * Shows one media file full screen, choosing the view by the file extension of the "img_path"
 * intent extra: PNG, JPEG and unlisted types go to a zoomable image view through Glide, GIFs to a
 * GIF view, and MP4s to an ExoPlayer-backed player view. onCreate reads the extras, sizes the card
 * by the passed aspect ratio, locks orientation and may load a top banner ad before choosing the
 * view. Playback state lives in three fields that releasePlayer fills and loadMedia reads, so
 * pausing and resuming continues where the video stopped. onPause, onDestroy and
 * onDetachedFromWindow each release the player.
 */
package com.ui.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.ui.view.MyCardViewEditor;
import com.videoflyermaker.R;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.ActivityClickListener;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BaseActivity2;
import unnamed.FullScreenImageLoader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import unnamed.ImageLoader;
import unnamed.MediaFileUtils;

public class FullScreenActivity extends BaseActivity2 implements Player.Listener {


    public MyCardViewEditor cardView;
    public GifImageView gifImageView;
    public String imagePath;
    public int orientation;
    public ImageView closeButton;
    public FrameLayout bannerContainer;
    /**
     * Mode value handed to the close button's ActivityClickListener.
     */
    public final static int DEFAULT_MODE = 0;
    /**
     * Width and height parts of the requested aspect ratio; both default to 1.0 when the extras
     * are missing.
     */
    public float imageRatioWidth = 1.0f, imageRatioHeight = 1.0f;
    //video
    public ExoPlayer player;
    public SubsamplingScaleImageView scaleImageView;
    public StyledPlayerView playerView;

    public ImageLoader adLoader;


    /**
     * Playback state saved by releasePlayer and restored by loadMedia; the defaults make the first
     * load start at the beginning of the first item and play at once.
     */
    public boolean playWhenReady = true;
    public int windowIndex = 0;
    public long playbackPosition = 0;


    @Override
    public final void onCreate(Bundle view) {
        super.onCreate(view);
        System.gc();
        setContentView(R.layout.activity_full_screen_image);
        gifImageView = findViewById(R.id.imageViewTest);
        cardView = findViewById(R.id.layoutFHostFront);
        closeButton = findViewById(R.id.btnClose);
        bannerContainer = findViewById(R.id.bannerAdView);
        playerView = findViewById(R.id.firstSurface);
        scaleImageView = findViewById(R.id.finalImg);
        adLoader = new ImageLoader(getApplicationContext());
        Intent intent = getIntent();

        if (intent != null) {
            imagePath = intent.getStringExtra("img_path");
            // A missing orientation defaults to portrait, which also keeps the banner eligible
            // below.
            orientation = intent.getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
            imageRatioWidth = intent.getFloatExtra("image_ratio_width", 1.0f);
            imageRatioHeight = intent.getFloatExtra("image_ratio_height", 1.0f);
        }

        try {
            if (cardView == null) {
                cardView = findViewById(R.id.layoutFHostFront);
            }

            // A ratio other than 1 is applied only when both parts differ from 1; width 16 with
            // height 9 gives the card 16/9 ≈ 1.78, while width 4 with height 1 falls back to a
            // square ratio of 1. The raw parts are passed along either way.
            if (imageRatioHeight != 1f) {
                if (imageRatioWidth != 1f) {


                    cardView.setAspectRatio(imageRatioWidth / imageRatioHeight, imageRatioWidth, imageRatioHeight);
                } else {
                    cardView.setAspectRatio(1f, imageRatioWidth, imageRatioHeight);
                }
            } else {
                cardView.setAspectRatio(1f, imageRatioWidth, imageRatioHeight);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        // Any value other than portrait, including an undefined orientation, locks the screen to
        // landscape.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        closeButton.setOnClickListener(new ActivityClickListener(this, DEFAULT_MODE));


        // The banner is requested only when the preference is not ready, the activity is still
        // alive and the screen is portrait, so landscape screens get no ad here.
        if (!AppPrefs.getInstance().isReady()) {
            if (AppUtils.isContextAlive(this)) {
                if (bannerContainer != null && orientation == Configuration.ORIENTATION_PORTRAIT) {
                    AdManager.getInstance().loadAdaptiveBannerAd(bannerContainer, this, AdPosition.TOP);
                }
            }
        }
        try {
            if (imagePath != null) {
                // The extension decides which of the three views is visible; "jpg" and other
                // unlisted names take the default branch, which behaves like the PNG/JPEG branch.
                switch (MediaFileUtils.getFileExtension(imagePath)) {
                    case "png":
                    case "jpeg":
                        if (gifImageView != null) {
                            gifImageView.setVisibility(View.GONE);
                        }
                        if (playerView != null) {
                            playerView.setVisibility(View.GONE);
                        }
                        if (scaleImageView != null) {
                            scaleImageView.setVisibility(View.VISIBLE);
                        }
                        if (imagePath != null && !imagePath.isEmpty()) {
                            // Content URIs are parsed into Uri objects for Glide; other paths are
                            // loaded as strings.
                            if (imagePath.startsWith("content://")) {
                                RequestBuilder<android.graphics.Bitmap> load = 
                                Glide.with(this.getApplicationContext()).asBitmap().
                                        load(Uri.parse(imagePath)).dontAnimate();
                                // Each load branch passes its own code to FullScreenImageLoader
                                // along with this activity, which receives the loaded bitmap.
                                load.into(new FullScreenImageLoader(this,0));

                            } else {
                                // Local paths are rewritten to file URI strings, while anything
                                // starting with "http" reaches Glide unchanged; the rewritten
                                // value is stored back into imagePath, which onResume later reads.
                                if (!imagePath.startsWith("http") && !imagePath.startsWith("https")) {
                                    imagePath = MediaFileUtils.toFileUriString(imagePath);
                                }
                                RequestBuilder<android.graphics.Bitmap> load =

                                        Glide.with(this.getApplicationContext())
                                                .asBitmap().
                                                load(imagePath).dontAnimate();
                                load.into(new FullScreenImageLoader(this,1));
                            }
                        }
                        break;
                    case "gif":
                        if (gifImageView != null) {
                            gifImageView.setVisibility(View.VISIBLE);
                        }
                        if (playerView != null) {
                            playerView.setVisibility(View.GONE);
                        }
                        if (scaleImageView != null) {
                            scaleImageView.setVisibility(View.GONE);
                        }
                        String.valueOf(Uri.parse(MediaFileUtils.toFileUriString(imagePath)));
                        // The GIF view reads the file directly through its file URI, without
                        // Glide.
                        gifImageView.setImageURI(Uri.parse(MediaFileUtils.toFileUriString(imagePath)));
                        break;

                    case "mp4"  :
                        if (gifImageView != null) {
                            gifImageView.setVisibility(View.GONE);
                        }
                        if (playerView != null) {
                            playerView.setVisibility(View.VISIBLE);
                        }
                        if (scaleImageView != null) {
                            scaleImageView.setVisibility(View.GONE);
                        }
                        // Video playback starts through loadMedia using the file URI form of the
                        // path.
                        loadMedia(MediaFileUtils.toFileUriString(imagePath));
                        break;
                    default:
                        if (gifImageView != null) {
                            gifImageView.setVisibility(View.GONE);
                        }
                        if (playerView != null) {
                            playerView.setVisibility(View.GONE);
                        }
                        if (scaleImageView != null) {
                            scaleImageView.setVisibility(View.VISIBLE);
                        }
                        if (imagePath != null && !imagePath.isEmpty()) {
                            if (imagePath.startsWith("content://")) {
                                RequestBuilder<android.graphics.Bitmap> load =
                                        Glide.with(this.getApplicationContext()).asBitmap().
                                        load(Uri.parse(imagePath)).dontAnimate();
                                load.into(new FullScreenImageLoader(this,2));

                            } else {
                                if (!imagePath.startsWith("http") && !imagePath.startsWith("https")) {
                                    imagePath = MediaFileUtils.toFileUriString(imagePath);
                                }
                                RequestBuilder<android.graphics.Bitmap> load =  Glide.with(this.getApplicationContext())
                                        .asBitmap().load(imagePath).dontAnimate();

                                load.into(new FullScreenImageLoader(this,3));
                            }
                        }
                        break;
                }
            } else {
                // With no path at all, a placeholder drawable is shown in the GIF view.
                if (gifImageView != null) {
                    gifImageView.setImageResource(R.drawable.app_img_loader);
                }
            }
        } catch (Throwable throwable){
            // Any failure while choosing or loading a view, including a null extension reaching
            // the switch, is only logged.
            try {
                throwable.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Builds a fresh player for the given path, restoring the position and play state saved by the
     * last releasePlayer. releasePlayer runs first, so any existing player is stopped and its
     * state captured before a new one is created and bound to playerView with controls and fill
     * resizing.
     */
    public final void loadMedia(String filePath) {

        Context mainContext = getApplicationContext();

        releasePlayer();

        if (player == null) {
            // Define the ExoPlayer parameters
            player = new com.google.android.exoplayer2.ExoPlayer.Builder(mainContext)
                    .build();

            // Bind the player to the UI component
            playerView.setPlayer(player);
            playerView.setUseController(true);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        }
        // Null or empty paths stop here after the player has already been created, leaving an
        // empty player attached to the view.
        if (player == null) return;
        if (filePath == null) return;
        if (filePath.length() <= 0) return;

        Objects.toString(MediaFileUtils.toFileIfValid(filePath.replace(" ", "%20")));
        // Spaces are encoded as %20 before the path becomes a File and then a file Uri; the media
        // is declared as MP4 regardless of the actual file.
        Uri MEDIA_URI = Uri.fromFile(MediaFileUtils.toFileIfValid(filePath.replace(" ", "%20")));
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(MEDIA_URI)
                .setMimeType(MimeTypes.VIDEO_MP4)
                .build();

        player.clearMediaItems();
        player.setMediaItem(mediaItem);
        // Repeat-all loops the single item, and seekTo with the saved window index and position
        // resumes where the previous player stopped, for example 12000 ms into item 0.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(windowIndex, playbackPosition);
        // This activity is registered as a listener before prepare starts loading.
        player.addListener(this);
        player.prepare();
    }


    /**
     * Captures play-when-ready, position and window index into the fields, then stops, releases
     * and clears the player; with no player it does nothing, so repeated calls are harmless.
     */
    public final void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            windowIndex = player.getCurrentWindowIndex();
            player.stop();
            player.release();
            player = null;
        }
    }


    @Override
    public final void onPause() {
        // Releasing here stops playback while the screen is hidden and saves the position for
        // onResume.
        releasePlayer();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Whenever the stored path names an existing file, the player is rebuilt, so a paused
        // video continues from the saved position.
        if (imagePath != null && !imagePath.isEmpty()) {
            if (MediaFileUtils.fileExists(imagePath)) {
                loadMedia(MediaFileUtils.toFileUriString(imagePath));
            }
        }
        // Once the preference is ready, the banner container is hidden.
        if (AppPrefs.getInstance().isReady()) {
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // All of this app's notifications are cancelled when the screen is destroyed.
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancelAll();
        super.onDestroy();
        // The player is released and the view references cleared, so the destroyed activity keeps
        // no player or views.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        if (gifImageView != null) {
            gifImageView.setImageDrawable(null);
            gifImageView = null;
        }
        if (cardView != null) {
            cardView = null;
        }
        if (closeButton != null) {
            closeButton = null;
        }
        if (bannerContainer != null) {
            bannerContainer = null;
        }

        releasePlayer();
        if (adLoader != null) {
            adLoader = null;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases any player still present when the window detaches.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

    }
}
