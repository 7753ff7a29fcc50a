package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Loads images with Glide: into an ImageView (the listener hears of the result), or as a bitmap
 * into a target. A url is a web address, a file or content uri, an absolute file path, or a path
 * inside the app's assets (such as "ic_view_all.webp").
 */
public class ImageLoader implements ImageLoader2 {
    public static final String ASSET_PREFIX = "file:///android_asset/";

    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /** A path with no scheme that is not absolute is taken from the assets. */
    public static String resolve(String url) {
        if (url == null || url.isEmpty() || url.startsWith("/") || Uri.parse(url).getScheme() != null) {
            return url;
        }
        return ASSET_PREFIX + url;
    }

    @SuppressWarnings("unchecked")
    private RequestBuilder<Drawable> drawableRequest(String url, RequestListener listener) {
        return Glide.with(context).load(resolve(url)).listener(listener);
    }

    @SuppressWarnings("unchecked")
    private void bitmapRequest(String url, RequestListener listener, Target target, Priority priority) {
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(resolve(url)).listener(listener);
        request.priority(priority).into((Target<Bitmap>) target);
    }

    /** Loads the image as a drawable into the target; the listener hears of the result first. */
    @SuppressWarnings("unchecked")
    public void load(String url, RequestListener listener, Target target, Priority priority) {
        drawableRequest(url, listener).priority(priority).into((Target<Drawable>) target);
    }

    public void load(ImageView imageView, String url, RequestListener listener) {
        drawableRequest(url, listener).into(imageView);
    }

    public void load(ImageView imageView, String url, RequestListener listener, Priority priority) {
        drawableRequest(url, listener).priority(priority).into(imageView);
    }

    /** Shows the image cut by the transformation, such as rounded corners. */
    public void loadRoundedImage(ImageView imageView, String url, Transformation<Bitmap> transformation, Priority priority) {
        Glide.with(context).load(resolve(url)).transform(transformation).priority(priority).into(imageView);
    }

    public void displayThumbnail(ImageView imageView, String url, Transformation<Bitmap> transformation, Priority priority) {
        loadRoundedImage(imageView, url, transformation, priority);
    }

    public void loadWithPriority(ImageView imageView, String url, RequestListener listener, Priority priority) {
        load(imageView, url, listener, priority);
    }

    public void loadImage(ImageView imageView, String url, RequestListener listener, Priority priority) {
        load(imageView, url, listener, priority);
    }

    public void loadImage(ImageView imageView, String url, RequestListener listener) {
        load(imageView, url, listener);
    }

    public void newSession(ImageView imageView, String url, RequestListener listener, Priority priority) {
        load(imageView, url, listener, priority);
    }

    /** The progress view is hidden when the load ends, whether it worked or not. */
    public void loadWithProgress(ImageView imageView, String url, final ProgressHider progressHider, Priority priority) {
        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressHider.hideProgress();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                    boolean isFirstResource) {
                progressHider.onLoaded(resource);
                return false;
            }
        };
        load(imageView, url, listener, priority);
    }

    /** Shows the image cut by the transformation (rounded corners and the like). */
    public void load(ImageView imageView, String url, Transformation<Bitmap> transformation) {
        Glide.with(context).load(resolve(url)).transform(transformation).into(imageView);
    }

    public void load(ImageView imageView, String url, Transformation<Bitmap> transformation, Priority priority) {
        loadRoundedImage(imageView, url, transformation, priority);
    }

    public void loadWithPriority(ImageView imageView, String url, Transformation<Bitmap> transformation, Priority priority) {
        loadRoundedImage(imageView, url, transformation, priority);
    }

    public void loadIntoView(ImageView imageView, String url, Transformation<Bitmap> transformation) {
        load(imageView, url, transformation);
    }

    /** Loads the image as a bitmap cut by the transformation into the target. */
    @SuppressWarnings("unchecked")
    public void loadImage(String url, Transformation<Bitmap> transformation, Target target, Priority priority) {
        Glide.with(context).asBitmap().load(resolve(url)).transform(transformation).priority(priority)
                .into((Target<Bitmap>) target);
    }

    public void loadIntoView(ImageView imageView, String url, RequestListener listener) {
        load(imageView, url, listener);
    }

    public void displayImage(ImageView imageView, String url, RequestListener listener) {
        load(imageView, url, listener);
    }

    /** Shows an image or an animated GIF. */
    public void display(ImageView imageView, String url, RequestListener listener) {
        load(imageView, url, listener);
    }

    public void loadWithOptions(ImageView imageView, String url, RequestOptions options, RequestListener listener, Priority priority) {
        drawableRequest(url, listener).apply(options).priority(priority).into(imageView);
    }

    public void loadImageWithOptions(ImageView imageView, String url, RequestOptions options, RequestListener listener, Priority priority) {
        loadWithOptions(imageView, url, options, listener, priority);
    }

    /** Loads the image as a bitmap into the target. */
    public void loadImage(String url, RequestListener listener, Target target, Priority priority) {
        bitmapRequest(url, listener, target, priority);
    }

    public void loadWithOptions(String url, RequestListener listener, Target target, Priority priority) {
        bitmapRequest(url, listener, target, priority);
    }

    public void loadWithTarget(String url, RequestListener listener, Target target, Priority priority) {
        bitmapRequest(url, listener, target, priority);
    }

    public void preloadImage(String url, RequestListener listener, Target target, Priority priority) {
        bitmapRequest(url, listener, target, priority);
    }

    /** Cancels the view's load and frees its image. */
    public void clear(ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    public void clearImage(ImageView imageView) {
        clear(imageView);
    }

    /** Loads a local image file as a bitmap of width x height pixels into the target. */
    @SuppressWarnings("unchecked")
    public void loadBitmapFromPath(String path, float width, float height, RequestListener listener, Target target, Priority priority) {
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(resolve(path)).listener(listener);
        request.override(Math.max(1, Math.round(width)), Math.max(1, Math.round(height)))
                .priority(priority).into((Target<Bitmap>) target);
    }

    /** Shows the image at the uri, sized width x height pixels. */
    public void load(ImageView imageView, Uri uri, int width, int height) {
        Glide.with(context).load(uri).override(width, height).centerCrop().into(imageView);
    }
}
