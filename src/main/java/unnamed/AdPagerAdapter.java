/*
 * Backs the advertise pager with one new ImageView for each entry of the list. Each view loads the
 * entry's compressed banner URL through the shared ImageLoader. The view itself serves as the page
 * key.
 */
package unnamed;

import com.bumptech.glide.Priority;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the home screen's advertise pager: one banner image for each ad of the list.
 */
public final class AdPagerAdapter extends PagerAdapter {
    public final int mode;
    public final ImageLoader imageLoader;
    /** The screen that shows the pager. */
    public final Object owner;
    public final ArrayList items;

    public AdPagerAdapter(int mode, ImageLoader imageLoader, Activity activity, ArrayList items) {
        this.mode = mode;
        this.imageLoader = imageLoader;
        this.owner = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so a plain identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Every entry must be an AppInfo, or this cast throws.
        AppInfo item = (AppInfo) items.get(position);
        String banner = item.getFgCompressedImg();
        // A page with a null or empty URL stays blank but is still added, so the pages stay lined
        // up with the list.
        if (banner != null && banner.length() > 0) {
            imageLoader.loadImage(imageView, banner, (ImageCallback) null, Priority.IMMEDIATE);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the ImageView that instantiateItem returned.
        container.removeView((View) object);
    }
}
